@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutine

import kotlinx.coroutines.internal.LockFreeLinkedListNode as ListNode

/**
 * Wraps a ListNode to mark it as removed; prints as Removed[node].
 */
internal class RemovedHolder(@JvmField val value: ListNode) {
    override fun toString(): String = "Removed[$value]"
}
