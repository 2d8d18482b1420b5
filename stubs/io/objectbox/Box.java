// Stand-in for ObjectBox (not served / no Arm native library): a minimal, working replacement written from the app's callers.
package io.objectbox;

import io.objectbox.internal.IdGetter;
import io.objectbox.query.QueryBuilder;

import java.util.Collection;

/** The objects of one entity in a BoxStore: put, remove, query and read them. */
public class Box<T> {
    private final BoxStore store;
    private final Class<T> entityClass;
    private final EntityInfo<T> entityInfo;

    @SuppressWarnings("unchecked")
    Box(BoxStore store, Class<T> entityClass) {
        this.store = store;
        this.entityClass = entityClass;
        this.entityInfo = (EntityInfo<T>) store.table(entityClass).info;
    }

    /**
     * Stores the object: a new one (id 0) gets the next id, which is also set on the object; an object with an
     * id replaces the stored one. Returns the id.
     */
    public long put(final T entity) {
        return store.write(new BoxStore.Work<Long>() {
            @Override
            public Long run() {
                Cursor<T> cursor = newCursor(false);
                try {
                    return cursor.put(entity);
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /** Removes the given objects (by their ids); objects that are not stored are skipped. */
    public void remove(final Collection<T> entities) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        store.write(new BoxStore.Work<Void>() {
            @Override
            public Void run() {
                IdGetter<T> idGetter = entityInfo.getIdGetter();
                BoxStore.Table table = store.table(entityClass);
                for (T entity : entities) {
                    table.rows.remove(idGetter.getId(entity));
                }
                return null;
            }
        });
    }

    /** Removes every object of this entity; ids are not reused. */
    public void removeAll() {
        store.write(new BoxStore.Work<Void>() {
            @Override
            public Void run() {
                store.table(entityClass).rows.clear();
                return null;
            }
        });
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** A cursor to read the objects with (first()/next()); give it back with releaseReader. */
    public Cursor<T> getReader() {
        return newCursor(true);
    }

    public void releaseReader(Cursor<T> cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    private Cursor<T> newCursor(boolean readOnly) {
        Transaction tx = new Transaction(store, readOnly);
        return entityInfo.getCursorFactory().createCursor(tx, Cursor.newHandle(), store);
    }
}
