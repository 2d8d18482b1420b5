/*
 * Exposes an Iterable as a Sequence, and each iterator() call asks the wrapped iterable for a
 * fresh iterator.
 */
package app.collection

public class IterableSequence(val iterable: Iterable<Any?>) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = iterable.iterator()
}
