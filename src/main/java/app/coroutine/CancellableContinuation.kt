/*
 * Coroutine that passes its final state to a wrapped continuation after converting it with
 * recoverResult. afterResume resumes that continuation directly, while afterCompletion resumes
 * continuation.intercepted() through StateRegistry.resumeCancellableWith. isScopedCoroutine always
 * reports true.
 */
package app.coroutine

import continuations.CoroutineStackFrame
import coroutines.AbstractCoroutine
import dispatch.StateRegistry
import results.recoverResult
import util.intercepted
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

@Suppress("UNCHECKED_CAST")
internal open class CancellableContinuation<T>(
    context: CoroutineContext,
    @JvmField val continuation: Continuation<T>
) : AbstractCoroutine<T>(context, true), CoroutineStackFrame {

    override fun afterResume(state: Any?) {
        continuation.resumeWith((state as T?).recoverResult())
    }


    override fun afterCompletion(state: Any?) {

       StateRegistry.resumeCancellableWith(continuation.intercepted(), (state as T?).recoverResult(), null)
    }

    final override fun isScopedCoroutine(): Boolean {
        return true
    }

}
