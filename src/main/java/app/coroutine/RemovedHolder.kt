package app.coroutine

/**
 * Wraps a ListNode to mark it as removed; prints as Removed[node].
 */
internal class RemovedHolder(@JvmField val value: ListNode) {
    override fun toString(): String = "Removed[$value]"
}
