// Stand-in for xUtils 2 (not served): a minimal, working replacement written from the app's callers.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.database.Cursor;

import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * How an entity class maps to a table: the table is named after the class (its name with '.' as '_'), each
 * field of a simple type (numbers, boolean, char, String, byte[], Date) is a column of the same name, and a
 * field "id" or "_id" is the primary key (auto-incremented when it is a number).
 */
final class TableMapping {
    private static final Map<Class<?>, TableMapping> CACHE = new HashMap<>();

    final Class<?> entityType;
    final String tableName;
    final Map<String, Field> columns;
    final Field id;

    private TableMapping(Class<?> entityType) throws DbException {
        this.entityType = entityType;
        this.tableName = entityType.getName().replace('.', '_');
        Map<String, Field> map = new LinkedHashMap<>();
        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> c = entityType; c != null && c != Object.class; c = c.getSuperclass()) {
            hierarchy.add(c);
        }
        Collections.reverse(hierarchy);
        Field idField = null;
        for (Class<?> c : hierarchy) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || sqlType(field.getType()) == null || map.containsKey(field.getName())) {
                    continue;
                }
                WhereBuilder.quote(field.getName()); // a plain identifier
                field.setAccessible(true);
                map.put(field.getName(), field);
                if (idField == null && (field.getName().equals("id") || field.getName().equals("_id"))) {
                    idField = field;
                }
            }
        }
        if (map.isEmpty()) {
            throw new DbException(entityType + " has no field to store");
        }
        this.columns = Collections.unmodifiableMap(map);
        this.id = idField;
    }

    static synchronized TableMapping of(Class<?> entityType) throws DbException {
        TableMapping mapping = CACHE.get(entityType);
        if (mapping == null) {
            mapping = new TableMapping(entityType);
            CACHE.put(entityType, mapping);
        }
        return mapping;
    }

    String quotedTable() {
        return "\"" + tableName + "\"";
    }

    String createTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quotedTable()).append(" (");
        boolean first = true;
        for (Field field : columns.values()) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            String type = sqlType(field.getType());
            sql.append('"').append(field.getName()).append("\" ").append(type);
            if (field == id) {
                sql.append(type.equals("INTEGER") ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        return sql.append(')').toString();
    }

    /** The values of the named columns (all but the id when no name is given). */
    ContentValues values(Object entity, String... columnNames) throws DbException {
        List<Field> fields = new ArrayList<>();
        if (columnNames == null || columnNames.length == 0) {
            for (Field field : columns.values()) {
                if (field != id) {
                    fields.add(field);
                }
            }
        } else {
            for (String name : columnNames) {
                Field field = columns.get(name);
                if (field == null) {
                    throw new DbException("No column " + name + " in " + tableName);
                }
                fields.add(field);
            }
        }
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields) {
                put(values, field.getName(), field.get(entity));
            }
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
        return values;
    }

    /** A new entity object filled from the cursor's current row. */
    Object read(Cursor cursor) throws DbException {
        try {
            Constructor<?> constructor = entityType.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object entity = constructor.newInstance();
            for (Field field : columns.values()) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0) {
                    continue;
                }
                Class<?> type = field.getType();
                if (cursor.isNull(index)) {
                    if (!type.isPrimitive()) {
                        field.set(entity, null);
                    }
                    continue;
                }
                field.set(entity, get(cursor, index, type));
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new DbException("Could not make a " + entityType.getName() + " from a row", e);
        }
    }

    static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || Date.class.isAssignableFrom(type)) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Integer) {
            values.put(key, (Integer) value);
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        } else if (value instanceof Short) {
            values.put(key, (Short) value);
        } else if (value instanceof Byte) {
            values.put(key, (Byte) value);
        } else if (value instanceof Boolean) {
            values.put(key, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Float) {
            values.put(key, (Float) value);
        } else if (value instanceof Double) {
            values.put(key, (Double) value);
        } else if (value instanceof byte[]) {
            values.put(key, (byte[]) value);
        } else if (value instanceof Date) {
            values.put(key, ((Date) value).getTime());
        } else {
            values.put(key, value.toString());
        }
    }

    private static Object get(Cursor cursor, int index, Class<?> type) throws ReflectiveOperationException {
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == short.class || type == Short.class) return cursor.getShort(index);
        if (type == byte.class || type == Byte.class) return (byte) cursor.getInt(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        if (type == byte[].class) return cursor.getBlob(index);
        if (type == char.class || type == Character.class) {
            String s = cursor.getString(index);
            return s.isEmpty() ? (char) 0 : s.charAt(0);
        }
        if (Date.class.isAssignableFrom(type)) {
            return type.getConstructor(long.class).newInstance(cursor.getLong(index));
        }
        return cursor.getString(index);
    }
}
