// Stand-in for ObjectBox (not served / no Arm native library): a minimal, working replacement written from the app's callers.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** A built query: finds the objects of its box (in id order) that meet all its conditions. */
public class Query<T> {
    static final class Condition {
        final String fieldName;
        final String value;
        Field field;

        Condition(String fieldName, String value) {
            this.fieldName = fieldName;
            this.value = value;
        }
    }

    private final Box<T> box;
    private final List<Condition> conditions;

    Query(Box<T> box, List<Condition> conditions) {
        this.box = box;
        this.conditions = conditions;
    }

    public List<T> find() {
        return scan(false);
    }

    /** The first match (lowest id), or null. */
    public T findFirst() {
        List<T> found = scan(true);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Nothing to free in this stand-in. */
    public void close() {
    }

    private List<T> scan(boolean firstOnly) {
        List<T> found = new ArrayList<>();
        Cursor<T> reader = box.getReader();
        try {
            for (T entity = reader.first(); entity != null; entity = reader.next()) {
                if (matches(entity)) {
                    found.add(entity);
                    if (firstOnly) {
                        break;
                    }
                }
            }
        } finally {
            box.releaseReader(reader);
        }
        return found;
    }

    private boolean matches(T entity) {
        for (Condition condition : conditions) {
            Object actual = valueOf(entity, condition);
            if (condition.value == null ? actual != null
                    : !(actual instanceof String && ((String) actual).equalsIgnoreCase(condition.value))) {
                return false;
            }
        }
        return true;
    }

    private static Object valueOf(Object entity, Condition condition) {
        try {
            if (condition.field == null) {
                Field field = null;
                for (Class<?> c = entity.getClass(); c != null && field == null; c = c.getSuperclass()) {
                    try {
                        field = c.getDeclaredField(condition.fieldName);
                    } catch (NoSuchFieldException ignored) {
                        // look in the superclass
                    }
                }
                if (field == null) {
                    throw new IllegalArgumentException(entity.getClass() + " has no field " + condition.fieldName);
                }
                field.setAccessible(true);
                condition.field = field;
            }
            return condition.field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
