/*
 * Array-backed binary min-heap ordered by compareTo, whose nodes record their own slot and heap so
 * removeAt can take out any node by index. push, removeAt and swap keep each node's index equal to
 * its array position, and siftUp moves a node toward the root until its parent is not greater.
 * After removal a node's heap is null and its index is -1.
 */
package app.coroutine

internal open class PriorityHeap<T> where T: HeapNode, T: Comparable<T> {
    var items: Array<T?>? = null
    @Volatile private var _size = 0

    fun push(r: T) {
        r.setHeap(this)
        var a = items
        if (a == null) {
            a = arrayOfNulls<HeapNode>(4) as Array<T?>
            items = a
        } else if (_size >= a.size) {
            // A full array doubles in size, so a capacity of 4 becomes 8.
            a = a.copyOf(_size * 2)
            items = a
        }
        a[_size] = r
        r.setIndex(_size)
        siftUp(_size++)
    }

    fun removeAt(index: Int): T {
        val a = items!!
        _size--
        if (index < _size) {
            swap(index, _size)
            val j = (index - 1) / 2
            if (index > 0 && a[index]!!.compareTo(a[j]!!) < 0) {
                swap(index, j)
                siftUp(j)
            } else {
                var k = index
                while (true) {
                    var j = 2 * k + 1
                    if (j >= _size) break
                    if (j + 1 < _size && a[j+1]!!.compareTo(a[j]!!) < 0) j++
                    if (a[k]!!.compareTo(a[j]!!) <= 0) break
                    swap(k, j)
                    k = j
                }
            }
        }
        val result = a[_size]!!
        result.setHeap(null)
        result.setIndex(-1)
        a[_size] = null
        return result
    }

    fun poll(): T? = synchronized(this) { if (_size > 0) removeAt(0) else null }

    fun siftUp(i: Int) {
        var k = i
        while (k > 0) {
            val a = items!!
            // The parent of slot k is (k-1)/2; for example, slot 5 has parent 2.
            val j = (k - 1) / 2
            if (a[j]!!.compareTo(a[k]!!) <= 0) break
            swap(k, j)
            k = j
        }
    }

    fun swap(i: Int, j: Int) {
        val a = items!!
        val t = a[j]!!
        val u = a[i]!!
        a[i] = t
        a[j] = u
        t.setIndex(i)
        u.setIndex(j)
    }

    /**
     * Returns null when the heap is empty, because removal nulls the slot it vacates.
     */
    fun peek(): T? = items?.get(0)

    val isEmpty: Boolean get() = _size == 0
}
