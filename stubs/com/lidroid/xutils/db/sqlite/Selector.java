// Stand-in for xUtils 2 (not served): a minimal, working replacement written from the app's callers.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/** What DbUtils.findAll and count read: an entity class, conditions, order and limit. */
public class Selector {
    private final Class<?> entityType;
    private WhereBuilder whereBuilder;
    private final List<String> orderBy = new ArrayList<>();
    private int limit;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String columnName, String op, Object value) {
        whereBuilder = WhereBuilder.b(columnName, op, value);
        return this;
    }

    /** Adds a condition; the first one starts the WHERE clause. */
    public Selector and(String columnName, String op, Object value) {
        if (whereBuilder == null) {
            return where(columnName, op, value);
        }
        whereBuilder.and(columnName, op, value);
        return this;
    }

    public Selector orderBy(String columnName, boolean desc) {
        orderBy.add(WhereBuilder.quote(columnName) + (desc ? " DESC" : " ASC"));
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public WhereBuilder getWhereBuilder() {
        return whereBuilder;
    }

    /** The ORDER BY terms ("col" ASC/DESC, ...), or null when there are none. */
    public String getOrderBy() {
        if (orderBy.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String term : orderBy) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(term);
        }
        return sb.toString();
    }

    /** The limit, or 0 for none. */
    public int getLimit() {
        return limit;
    }
}
