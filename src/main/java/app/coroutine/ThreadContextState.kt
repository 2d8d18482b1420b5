/*
 * Per-call storage for values saved from thread context elements, with index as a cursor into
 * values.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

internal class ThreadContextState(
    @JvmField val context: CoroutineContext,
    numberOfElements: Int
) {

    @JvmField var index = 0
    @JvmField var values = arrayOfNulls<Any?>(numberOfElements)
}
