/*
 * Calls the lambda only when reported progress equals exactly 1.0; for example, 0.99 is ignored.
 */
package com.rallazo.app.ui.maps

import com.dorvomex.sdk.llpublic.LLOnProgressListener

class ProgressListenerAdapter(private val callback: () -> Unit) : LLOnProgressListener {

    override fun onProgressUpdate(progress: Double, progressDescription: String) {
        if (1.0 == progress) {
            callback()
        }
    }

}
