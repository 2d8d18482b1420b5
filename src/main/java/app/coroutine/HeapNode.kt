/*
 * Lets PriorityHeap record each node's array slot and owning heap.
 */
package app.coroutine

internal interface HeapNode {
    fun setIndex(index: Int)
    fun getIndex(): Int
    fun setHeap(heap: PriorityHeap<*>?)
    fun getHeap(): PriorityHeap<*>?
}
