@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutine

import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * Wraps a LockFreeLinkedListNode to mark it as removed; prints as Removed[node].
 */
internal class RemovedHolder(@JvmField val value: LockFreeLinkedListNode) {
    override fun toString(): String = "Removed[$value]"
}
