// Stand-in for ObjectBox (not served / no Arm native library): a minimal, working replacement written from the app's callers.
package io.objectbox;

/**
 * A read or write transaction of a BoxStore, handed to the entity cursors. The store runs every write under its
 * lock (BoxStore.runInTx); a Transaction only tells a cursor which store and kind of access it belongs to.
 */
public class Transaction {
    final BoxStore store;
    final boolean readOnly;

    Transaction(BoxStore store, boolean readOnly) {
        this.store = store;
        this.readOnly = readOnly;
    }

    @Override
    public String toString() {
        return "Transaction(" + (readOnly ? "read" : "write") + ")";
    }
}
