/*
 * Adapts a lambda into a java.util.TimerTask whose run logs any Throwable instead of letting it
 * reach the Timer's thread, which an uncaught exception would terminate.
 */
package com.dorvomex.sdk.llprivate

import java.util.TimerTask

class LLFaultTolerantTimerTask(val llFaultTolerantRun: ()->Unit) : TimerTask() {
    override fun run() {
        try {
            llFaultTolerantRun()
        } catch (exception: Throwable) {
            llLogFailure(exception)
        }
    }
}
