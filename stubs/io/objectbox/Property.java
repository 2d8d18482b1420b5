// Stand-in for ObjectBox (not served / no Arm native library): a minimal, working replacement written from the app's callers.
package io.objectbox;

/**
 * One property of an entity. {@code id} is the property id of the model (the key its value is stored under);
 * {@code name} is the entity's field name. The id property is made without a name: the store takes its name
 * from the model (MyObjectBox) when it opens.
 */
public class Property<ENTITY> {
    public final int id;
    public final String name;

    /** The id property of an entity. */
    public Property(EntityInfo<ENTITY> entity, int id) {
        this(entity, id, null);
    }

    public Property(EntityInfo<ENTITY> entity, int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return "Property \"" + name + "\" (id: " + id + ")";
    }
}
