// Stand-in for ObjectBox (not served / no Arm native library): a minimal, working replacement written from the app's callers.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;

/** Collects the conditions of a query (all must hold) on one box. */
public class QueryBuilder<T> {
    private final Box<T> box;
    private final List<Query.Condition> conditions = new ArrayList<>();

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    /** The string property equals the value, ignoring case. */
    public QueryBuilder<T> equal(Property<T> property, String value) {
        if (property.name == null) {
            throw new IllegalArgumentException("Property " + property.id + " has no name to query on");
        }
        conditions.add(new Query.Condition(property.name, value));
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions));
    }
}
