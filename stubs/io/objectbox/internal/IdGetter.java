// Stand-in for ObjectBox (not served / no Arm native library): a minimal, working replacement written from the app's callers.
package io.objectbox.internal;

/** Reads the id of an entity object (0 = not stored yet). */
public interface IdGetter<T> {
    long getId(T object);
}
