/*
 * Starts suspend lambdas directly on the calling thread, without dispatch, and sends their outcome
 * to a completion continuation. Each start either yields a value, throws, or returns
 * COROUTINE_SUSPENDED. A value resumes the completion, a throw resumes it with the failure, and a
 * suspension leaves the lambda to resume the completion later. The select runners start a block
 * with the select as its continuation and pass an immediate result to select.n0, which decides
 * whether the caller gets a value, a suspension marker or a thrown exception.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.a0_2
import kotlinx.coroutines.e2_2
import kotlinx.coroutines.internal.b0_2
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

internal fun <R, T> (suspend (R) -> T).startUndispatchedWithContext(
    receiver: R,
    completion: Continuation<T>
) {
    // The continuation returned by probeCoroutineCreated, not completion itself, is used both to
    // start the lambda and to resume it.
    probeCoroutineCreated(completion).let {
        val result = try {
            val context = completion.context
            // The completion's thread context is installed only while the lambda runs up to its
            // first suspension or return. The finally block restores the old state even when the
            // start throws, so the context never stays on the caller's thread.
            val oldState = updateThreadContext(context, null)
            try {
                startCoroutineUninterceptedOrReturn(receiver, it)
            } finally {
                restoreThreadContext(context, oldState)
            }
        } catch (e: Throwable) {
            // Returning here keeps the completion from being resumed a second time with a result.
            it.resumeWithException(e)
            return
        }
        // The unchecked cast holds because any non-suspended return is the lambda's own value of
        // type T.
        @Suppress("UNCHECKED_CAST")
        if (result !== COROUTINE_SUSPENDED) it.resume(result as T)
    }
}
internal fun <T> (suspend () -> T).startUndispatched(completion: Continuation<T>) {
    probeCoroutineCreated(completion).let {
        val result = try {
            startCoroutineUninterceptedOrReturn(it)
        } catch (e: Throwable) {
            it.resumeWithException(e)
            return
        }
        @Suppress("UNCHECKED_CAST")
        if (result !== COROUTINE_SUSPENDED) it.resume(result as T)
    }
}
internal fun <R, T> (suspend R.() -> T).startUndispatchedWithReceiver(
    receiver: R,
    completion: Continuation<T>
) {
    probeCoroutineCreated(completion).let {
        val result = try {
            startCoroutineUninterceptedOrReturn(receiver, it)
        } catch (e: Throwable) {
            it.resumeWithException(e)
            return
        }
        @Suppress("UNCHECKED_CAST")
        if (result !== COROUTINE_SUSPENDED) it.resume(result as T)
    }
}

internal fun <T, R> runSelectBlock(
    select: b0_2<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val blockResult = try {
        // The select is the continuation, so a later resumption of the block goes to the select
        // rather than back here.
        block.startCoroutineUninterceptedOrReturn(receiver, select)
    } catch (e: Throwable) {
        // A thrown failure is wrapped in a0_2 so it takes the same n0 path as a normal value.
        a0_2(e)
    }
    val result = blockResult.run {
        if (this === COROUTINE_SUSPENDED)
            COROUTINE_SUSPENDED
        else {
            val res = select.n0(this)
            // When n0 answers with e2_2.b, the caller is told the select has suspended.
            if (res === e2_2.b)
                COROUTINE_SUSPENDED
            else {
                if (res is a0_2)
                    // A failure answer is unwrapped and rethrown from field a.
                    throw res.a
                else
                    return@run e2_2.h(res)
            }
        }
    }

    return result

}

/**
 * Like [runSelectBlock], but a timeout raised for this very scope is not rethrown:
 * the block's own failure is thrown instead, or its own result is returned.
 */
internal fun <T, R> runSelectBlockCatchingTimeout(
    select: b0_2<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val blockResult = try {
        block.startCoroutineUninterceptedOrReturn(receiver, select)
    } catch (e: Throwable) {
        a0_2(e)
    }
    val result = blockResult.run {
        if (this === COROUTINE_SUSPENDED)
            COROUTINE_SUSPENDED
        else {
            val res = select.n0(this)
            if (res === e2_2.b)
                COROUTINE_SUSPENDED
            else {
                if (res is a0_2) {
                    // Any failure other than a TimeoutCancellationException whose a is this same
                    // select is rethrown unchanged.
                    res.a.also { thr ->
                        if (thr !is TimeoutCancellationException || thr.a !== select)
                            throw thr
                    }
                    // For a timeout belonging to this select, a block that failed throws its own
                    // exception. Otherwise its raw result is returned without passing through
                    // e2_2.h.
                    if (this is a0_2)
                        throw this.a
                    this
                } else
                   e2_2.h(res)
            }
        }
    }

    return result
}
