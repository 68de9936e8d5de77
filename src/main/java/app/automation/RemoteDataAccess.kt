/*
 * Wraps a remote data source so callers can stream updates from remoteData.L("in_app_messages"),
 * check or refresh an i_2, and wait before running a callback. The blocking methods use
 * runBlocking on the injected dispatcher. subscribe and waitFullRefresh launch into one shared
 * scope instead. Wherever a source is needed, it falls back to m_2.APP when the info or its c() is
 * null.
 */
package app.automation

import android.content.Context
import androidx.core.util.Consumer
import com.urbanairship.UALog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import pm.f_2
import pm.i_2
import pm.j_2
import pm.m_2
import qm.f0_2
import java.lang.Runnable

internal open class RemoteDataAccess (
    private val context: Context,
    private val remoteData: f_2,
    private val network: f0_2,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    private fun cancelJob(job: Job) {
        job.cancel()
    }

    constructor(context: Context, remoteData: f_2) : this(
        context, remoteData, f0_2(), bk.a_2.b()
    )

    /**
     * With SupervisorJob, one launched job can fail or be cancelled without cancelling the other
     * jobs in this scope.
     */
    private val coroutineScope = CoroutineScope(coroutineDispatcher + SupervisorJob())


    /**
     * Collection runs until the returned handle cancels remoteDataJob. Each emitted list reaches
     * onUpdate on coroutineDispatcher, not on the caller's thread.
     */
    internal open fun subscribe(onUpdate: Consumer<List<j_2>>): vk.f_2 {
        val remoteDataJob = coroutineScope.launch {
            remoteData.L("in_app_messages").collect(object : FlowCollector<List<j_2>> {
                override suspend fun emit(value: List<j_2>) {
                    onUpdate.accept(value)
                }
            })
        }
        return vk.f_2 {
            cancelJob(remoteDataJob)
        }
    }


    /**
     * Null short-circuits, so remoteData.I is only ever called with a non-null value.
     */
    internal open fun isInfoUsable(remoteDataInfo: i_2?): Boolean {
        return remoteDataInfo != null && remoteData.I(remoteDataInfo)
    }


    /**
     * Blocks the caller. Unusable info returns false. An UP_TO_DATE status returns true without
     * touching the network. Otherwise a0 runs only when network.b(context) is true, and the answer
     * comes from a second usability check, so a refresh that does not help still gives false.
     */
    internal open fun bestEffortRefresh(remoteDataInfo: i_2?): Boolean {
        val source = remoteDataInfo?.c() ?: m_2.APP
        return runBlocking(coroutineDispatcher) {
            if (!isInfoUsable(remoteDataInfo)) {
                return@runBlocking false
            }
            if (remoteData.U(source) === f_2.e_2.UP_TO_DATE) return@runBlocking true
            if (network.b(context)) {
                remoteData.a0(source)
            }
            return@runBlocking isInfoUsable(remoteDataInfo)
        }
    }


    /**
     * Null or unusable info always asks for a refresh. Otherwise only OUT_OF_DATE does, and STALE
     * counts as needing no refresh.
     */
    internal open fun shouldRefresh(remoteDataInfo: i_2?): Boolean {
        if (!isInfoUsable(remoteDataInfo)) {
            return true
        }
        val source = remoteDataInfo?.c() ?: m_2.APP
        return when (remoteData.U(source)) {
            f_2.e_2.STALE, f_2.e_2.UP_TO_DATE -> false
            f_2.e_2.OUT_OF_DATE -> true
        }
    }


     internal open fun notifyOutdated(remoteDataInfo: i_2?) {
        // The message is logged before the null check, so a null argument is still logged.
        UALog.v(null) { "Refreshing outdated remoteDataInfo $remoteDataInfo" }
        if (remoteDataInfo == null) return


        // Blocks the calling thread until remoteData.K returns.
        runBlocking(coroutineDispatcher) {
            remoteData.K(remoteDataInfo)
        }
    }


    internal open fun waitFullRefresh(remoteDataInfo: i_2?, runnable: Runnable) {
        val source = remoteDataInfo?.c() ?: m_2.APP


        // Returns at once. runnable runs on coroutineDispatcher after Y(source) returns, and is
        // skipped if Y throws or the job is cancelled first.
        coroutineScope.launch {
            remoteData.Y(source)
            runnable.run()
        }
    }
}
