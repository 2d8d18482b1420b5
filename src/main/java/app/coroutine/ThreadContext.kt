package app.coroutine

import coroutines.ThreadContextElement
import symbols.Symbol
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

internal object ThreadContext {
    /**
     * Returned by updateThreadContext when the context holds no ThreadContextElement, so restore
     * returns at once.
     */
    val zeroMarker = Symbol("ZERO", 9)

    val countFold = CountFold

    val findElementFold = FindElementFold

    val storeFold = StoreFold

    val restoreFold = RestoreFold

    /**
     * Folding from 0 gives 0 with no elements, the element itself with exactly one, and the count
     * with two or more (the second element turns it into 2).
     */
    object CountFold : Lambda<Any?>(2), Function2<Any?, CoroutineContext.Element, Any?> {
        override fun invoke(oldState: Any?, element: CoroutineContext.Element): Any? {
            var state = oldState
            if (element is ThreadContextElement<*>) {
                // Take the first element of the associated thread context into account
                val n = state as? Int ?: 1
                state = if (n == 0) element else n + 1
            }
            return state
        }
    }

    /**
     * Keeps the first ThreadContextElement met, or null if there is none.
     */
    object FindElementFold : Lambda<ThreadContextElement<*>?>(2), Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {

        override fun invoke(state: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? {
            return state ?: if (element is ThreadContextElement<*>) element else null
        }
    }

    /**
     * Updates each element in fold order and stores its returned old value at the next index.
     */
    object StoreFold :
        Lambda<ThreadContextState>(2),
        Function2<ThreadContextState, CoroutineContext.Element, ThreadContextState> {

        override fun invoke(state: ThreadContextState, element: CoroutineContext.Element): ThreadContextState {
            if (element is ThreadContextElement<*>) {
                val oldValue = element.updateThreadContext(state.context)
                state.values[state.index++] = oldValue
            }
            return state
        }
    }

    /**
     * Must walk the context in the same order as StoreFold, so each element gets back the value it
     * stored.
     */
    object RestoreFold :
        Lambda<ThreadContextState>(2),
        Function2<ThreadContextState, CoroutineContext.Element, ThreadContextState> {

        override fun invoke(state: ThreadContextState, element: CoroutineContext.Element): ThreadContextState {
            if (element is ThreadContextElement<*>) {
                val oldValue = state.values[state.index++]
                (element as ThreadContextElement<Any?>).restoreThreadContext(oldValue)
            }
            return state
        }
    }



    /**
     * Updates the state of the coroutine context based on the oldState value returned
     * from [updateThreadContext] and notifies the thread context elements
     * so they could restore the thread state.
     */
    public fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        // No element was updated, so there is nothing to restore.
        if (oldState === zeroMarker) return // very fast path when nothing to do
        // Restore thread context elements
        if (oldState is ThreadContextState) {
            // Reset first so RestoreFold reads values from slot 0, matching StoreFold.
            oldState.index = 0
            context.fold(oldState, restoreFold)
        } else {
            // Exactly one element: oldState is that element's own old value.
            val element = context.fold(null, findElementFold) as ThreadContextElement<Any?>
            element.restoreThreadContext(oldState)
        }
    }

    /**
     * Updates the state of the coroutine context to capture
     * or use initial thread context elements and returns an
     * object that needs to be passed to [restoreThreadContext].
     */
     fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
        var state = oldState
        // Count only when the caller passed no earlier count result.
        if (state == null) state = context.fold(0, countFold)!!
        if (state == 0) return zeroMarker // very fast path when nothing to do
        // Allocate & init state object with indices & values
        val contextState = if (state is Int) {
            // Two or more elements: the values array is sized by the count.
            context.fold(ThreadContextState(context, state), storeFold)
        } else {
            // Exactly one element: its old value is returned as is, with no state object.
            val oldValue = (state as ThreadContextElement<Any?>).updateThreadContext(context)
            oldValue
        }
        return contextState
    }
}
