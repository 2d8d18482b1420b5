// Stand-in for ObjectBox (not served / no Arm native library): a minimal, working replacement written from the app's callers.
package io.objectbox;

import io.objectbox.exception.DbException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Reads and writes the objects of one entity inside a transaction. The generated subclasses (XxxCursor) write
 * an object with one or more collect* calls: flag 1 starts a put, flag 2 completes it and stores the row,
 * returning the object's id (a new one when the id passed is 0). A property id of 0 skips that slot.
 * Reading walks the rows in id order with first() and next().
 */
public abstract class Cursor<T> {
    static final int PUT_FLAG_FIRST = 1;
    static final int PUT_FLAG_COMPLETE = 2;

    private static final AtomicLong HANDLES = new AtomicLong();
    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;

    private Map<Integer, Object> pending;
    private List<Map.Entry<Long, Map<Integer, Object>>> readRows;
    private int readIndex;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
        if (OPEN.putIfAbsent(cursor, this) != null) {
            throw new DbException("Cursor handle " + cursor + " is in use");
        }
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    /** The first object (lowest id), or null when there is none. */
    public T first() {
        readRows = boxStoreForEntities.read(new BoxStore.Work<List<Map.Entry<Long, Map<Integer, Object>>>>() {
            @Override
            public List<Map.Entry<Long, Map<Integer, Object>>> run() {
                return boxStoreForEntities.snapshot(entityInfo.getEntityClass());
            }
        });
        readIndex = 0;
        return current();
    }

    /** The object after the last one returned by first()/next(), or null at the end. */
    public T next() {
        if (readRows == null) {
            return first();
        }
        readIndex++;
        return current();
    }

    @SuppressWarnings("unchecked")
    private T current() {
        if (readIndex >= readRows.size()) {
            return null;
        }
        BoxStore.Table table = boxStoreForEntities.table(entityInfo.getEntityClass());
        return (T) table.read(readRows.get(readIndex).getValue());
    }

    static long newHandle() {
        return HANDLES.incrementAndGet();
    }

    void close() {
        OPEN.remove(cursor, this);
        pending = null;
        readRows = null;
    }

    // ---- the put protocol of the generated cursors ----

    private static Cursor<?> open(long handle) {
        Cursor<?> c = OPEN.get(handle);
        if (c == null) {
            throw new IllegalStateException("Cursor " + handle + " is not open");
        }
        return c;
    }

    private static void begin(Cursor<?> c, int flags) {
        if (c.tx.readOnly) {
            throw new DbException("Cannot put in a read transaction");
        }
        if ((flags & PUT_FLAG_FIRST) != 0 || c.pending == null) {
            c.pending = new HashMap<>();
        }
    }

    private static void value(Cursor<?> c, int propertyId, Object value) {
        if (propertyId != 0 && value != null) {
            c.pending.put(propertyId, value);
        }
    }

    private static long end(Cursor<?> c, long keyOrId, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        Map<Integer, Object> row = c.pending;
        c.pending = null;
        return c.boxStoreForEntities.table(c.entityInfo.getEntityClass()).commit(keyOrId, row);
    }

    /** Four string properties. */
    protected static long collect400000(long cursor, long keyOrId, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        Cursor<?> c = open(cursor);
        begin(c, flags);
        value(c, idStr1, valueStr1);
        value(c, idStr2, valueStr2);
        value(c, idStr3, valueStr3);
        value(c, idStr4, valueStr4);
        return end(c, keyOrId, flags);
    }

    /** Three strings, one byte array, three longs, three ints, one float and one double. */
    protected static long collect313311(long cursor, long keyOrId, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBytes, byte[] valueBytes,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3,
                                        int idInt1, int valueInt1, int idInt2, int valueInt2,
                                        int idInt3, int valueInt3,
                                        int idFloat, float valueFloat, int idDouble, double valueDouble) {
        Cursor<?> c = open(cursor);
        begin(c, flags);
        value(c, idStr1, valueStr1);
        value(c, idStr2, valueStr2);
        value(c, idStr3, valueStr3);
        value(c, idBytes, valueBytes == null ? null : valueBytes.clone());
        value(c, idLong1, valueLong1);
        value(c, idLong2, valueLong2);
        value(c, idLong3, valueLong3);
        value(c, idInt1, valueInt1);
        value(c, idInt2, valueInt2);
        value(c, idInt3, valueInt3);
        value(c, idFloat, valueFloat);
        value(c, idDouble, valueDouble);
        return end(c, keyOrId, flags);
    }

    /** Four long properties. */
    protected static long collect004000(long cursor, long keyOrId, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        Cursor<?> c = open(cursor);
        begin(c, flags);
        value(c, idLong1, valueLong1);
        value(c, idLong2, valueLong2);
        value(c, idLong3, valueLong3);
        value(c, idLong4, valueLong4);
        return end(c, keyOrId, flags);
    }
}
