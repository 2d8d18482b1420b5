/*
 * Adds the given elements to this collection and reports whether the collection changed.
 */
package app.collection

/**
 * A Collection argument goes to addAll in one call. Any other Iterable is added item by item,
 * returning true if at least one add changed this collection: adding 1 and 2 to {1} gives true.
 */
public fun <T> MutableCollection<T>.addAllTo(elements: Iterable<T>): Boolean = when (elements) {
    is Collection -> addAll(elements)
    else -> {
        var result = false
        for (item in elements) if (add(item)) result = true
        result
    }
}
