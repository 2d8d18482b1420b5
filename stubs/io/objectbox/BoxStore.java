// Stand-in for ObjectBox (not served / no Arm native library): a minimal, working replacement written from the app's callers.
package io.objectbox;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.objectbox.exception.DbException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The object store: one table of rows per entity, a row being the entity's property values keyed by property
 * id, as the generated cursors hand them over (Cursor.collect*). Rows are kept in memory and, when the store
 * has a directory, written to {@value #DATA_FILE} in it (Gson) after every write transaction.
 * All access runs under one re-entrant lock; runInTx is atomic (on an exception its changes are rolled back).
 */
public class BoxStore {
    static final String DATA_FILE = "objectbox-data.json";

    /** One entity's rows. */
    static final class Table {
        final EntityInfo<?> info;
        final int idPropertyId;
        /** Property id -> field name, from the model (the id property has no name of its own). */
        final Map<Integer, String> names = new HashMap<>();
        TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
        long lastId;
        private Map<Integer, Field> fields;

        Table(EntityInfo<?> info) {
            this.info = info;
            this.idPropertyId = info.getIdProperty().id;
        }

        /** Stores a row given by a cursor's put; id 0 means a new object, which gets the next id. */
        long commit(long id, Map<Integer, Object> row) {
            if (id < 0) {
                throw new DbException("Illegal id " + id + " for " + info.getEntityName());
            }
            if (id == 0) {
                id = ++lastId;
            } else if (id > lastId) {
                lastId = id;
            }
            row.put(idPropertyId, id);
            rows.put(id, row);
            return id;
        }

        /** Makes a new entity object from a row. */
        Object read(Map<Integer, Object> row) {
            try {
                Constructor<?> constructor = info.getEntityClass().getDeclaredConstructor();
                constructor.setAccessible(true);
                Object entity = constructor.newInstance();
                for (Map.Entry<Integer, Field> e : fields().entrySet()) {
                    Object value = row.get(e.getKey());
                    if (value != null) {
                        Field field = e.getValue();
                        field.set(entity, convert(value, field.getType()));
                    }
                }
                return entity;
            } catch (ReflectiveOperationException e) {
                throw new DbException("Could not read a " + info.getEntityName() + " object", e);
            }
        }

        private synchronized Map<Integer, Field> fields() {
            if (fields == null) {
                Map<Integer, Field> map = new LinkedHashMap<>();
                for (Map.Entry<Integer, String> e : names.entrySet()) {
                    Field field = findField(info.getEntityClass(), e.getValue());
                    if (field == null) {
                        throw new DbException("Entity " + info.getEntityName() + " has no field " + e.getValue());
                    }
                    field.setAccessible(true);
                    map.put(e.getKey(), field);
                }
                fields = map;
            }
            return fields;
        }

        private static Object convert(Object value, Class<?> type) {
            if (value instanceof Number) {
                Number n = (Number) value;
                if (type == boolean.class || type == Boolean.class) return n.longValue() != 0;
                if (type == int.class || type == Integer.class) return n.intValue();
                if (type == long.class || type == Long.class) return n.longValue();
                if (type == short.class || type == Short.class) return n.shortValue();
                if (type == byte.class || type == Byte.class) return n.byteValue();
                if (type == float.class || type == Float.class) return n.floatValue();
                if (type == double.class || type == Double.class) return n.doubleValue();
                if (type == char.class || type == Character.class) return (char) n.intValue();
            }
            if (value instanceof byte[]) {
                return ((byte[]) value).clone();
            }
            return value;
        }
    }

    private final Map<Class<?>, Table> tables = new LinkedHashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final ReentrantLock lock = new ReentrantLock();
    private final File dataFile;
    private int txDepth;
    private boolean dirty;

    public BoxStore(BoxStoreBuilder builder) {
        File directory = builder.directory;
        if (directory == null && builder.baseDirectory != null) {
            directory = new File(builder.baseDirectory, "objectbox");
        }
        if (directory != null) {
            directory = new File(getCanonicalPath(directory));
            dataFile = new File(directory, DATA_FILE);
        } else {
            dataFile = null;
        }

        ModelBuilder.Model model;
        try {
            model = ModelBuilder.parse(builder.model);
        } catch (RuntimeException e) {
            throw new DbException("Could not read the model", e);
        }
        for (EntityInfo<?> info : builder.entityInfoList) {
            tables.put(info.getEntityClass(), checkedTable(info, model));
        }
        load();
    }

    /** Canonical path of a store directory; the directory is made if it is missing. */
    public static String getCanonicalPath(File directory) {
        if (!directory.exists() && !directory.mkdirs() && !directory.exists()) {
            throw new DbException("Could not create directory: " + directory.getAbsolutePath());
        }
        if (!directory.isDirectory()) {
            throw new DbException("Is not a directory: " + directory.getAbsolutePath());
        }
        try {
            return directory.getCanonicalPath();
        } catch (IOException e) {
            throw new DbException("Could not verify dir", e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        lock.lock();
        try {
            Box<T> box = (Box<T>) boxes.get(entityClass);
            if (box == null) {
                if (!tables.containsKey(entityClass)) {
                    throw new IllegalArgumentException(entityClass + " is not a known entity");
                }
                box = new Box<>(this, entityClass);
                boxes.put(entityClass, box);
            }
            return box;
        } finally {
            lock.unlock();
        }
    }

    /** Runs the work in one write transaction: all its changes are kept, or none if it throws. */
    public void runInTx(final Runnable runnable) {
        write(new Work<Void>() {
            @Override
            public Void run() {
                runnable.run();
                return null;
            }
        });
    }

    // ---- used by Box, Cursor and Query (package io.objectbox) ----

    interface Work<R> {
        R run();
    }

    <R> R write(Work<R> work) {
        lock.lock();
        Map<Class<?>, TreeMap<Long, Map<Integer, Object>>> savedRows = null;
        Map<Class<?>, Long> savedIds = null;
        try {
            if (txDepth == 0) {
                savedRows = new HashMap<>();
                savedIds = new HashMap<>();
                for (Map.Entry<Class<?>, Table> e : tables.entrySet()) {
                    savedRows.put(e.getKey(), new TreeMap<>(e.getValue().rows));
                    savedIds.put(e.getKey(), e.getValue().lastId);
                }
            }
            txDepth++;
            boolean ok = false;
            try {
                R result = work.run();
                dirty = true;
                ok = true;
                return result;
            } finally {
                txDepth--;
                if (txDepth == 0) {
                    if (ok) {
                        save();
                    } else {
                        for (Map.Entry<Class<?>, Table> e : tables.entrySet()) {
                            e.getValue().rows = savedRows.get(e.getKey());
                            e.getValue().lastId = savedIds.get(e.getKey());
                        }
                        dirty = false;
                    }
                }
            }
        } finally {
            lock.unlock();
        }
    }

    <R> R read(Work<R> work) {
        lock.lock();
        try {
            return work.run();
        } finally {
            lock.unlock();
        }
    }

    Table table(Class<?> entityClass) {
        Table table = tables.get(entityClass);
        if (table == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return table;
    }

    // ---- model check and the data file ----

    private static Table checkedTable(EntityInfo<?> info, ModelBuilder.Model model) {
        ModelBuilder.ModelEntity entity = null;
        for (ModelBuilder.ModelEntity candidate : model.entities) {
            if (candidate.name.equals(info.getDbName())) {
                entity = candidate;
            }
        }
        if (entity == null) {
            throw new DbException("Entity " + info.getDbName() + " is not in the model");
        }
        if (entity.id != info.getEntityId()) {
            throw new DbException("Entity " + info.getDbName() + " has id " + info.getEntityId()
                    + " but id " + entity.id + " in the model");
        }
        Table table = new Table(info);
        for (Property<?> property : info.getAllProperties()) {
            ModelBuilder.ModelProperty found = null;
            for (ModelBuilder.ModelProperty candidate : entity.properties) {
                if (candidate.id == property.id) {
                    found = candidate;
                }
            }
            if (found == null) {
                throw new DbException("Property id " + property.id + " of " + info.getDbName() + " is not in the model");
            }
            if (property.name != null && !property.name.equals(found.name)) {
                throw new DbException("Property " + property.name + " of " + info.getDbName()
                        + " is called " + found.name + " in the model");
            }
            table.names.put(property.id, found.name);
        }
        return table;
    }

    private static final Type FILE_TYPE =
            new TypeToken<Map<String, Map<String, Map<String, String>>>>() {}.getType();
    private static final String LAST_ID = "lastId";

    /** File layout: entity name -> ("lastId" -> {"": id}, object id -> {property id -> typed value}). */
    private void save() {
        if (!dirty || dataFile == null) {
            dirty = false;
            return;
        }
        Map<String, Map<String, Map<String, String>>> out = new LinkedHashMap<>();
        for (Table table : tables.values()) {
            Map<String, Map<String, String>> rows = new LinkedHashMap<>();
            Map<String, String> lastId = new HashMap<>();
            lastId.put("", Long.toString(table.lastId));
            rows.put(LAST_ID, lastId);
            for (Map.Entry<Long, Map<Integer, Object>> row : table.rows.entrySet()) {
                Map<String, String> values = new LinkedHashMap<>();
                for (Map.Entry<Integer, Object> value : row.getValue().entrySet()) {
                    values.put(Integer.toString(value.getKey()), encode(value.getValue()));
                }
                rows.put(Long.toString(row.getKey()), values);
            }
            out.put(table.info.getDbName(), rows);
        }
        File tmp = new File(dataFile.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), ModelBuilder.UTF8)) {
            new Gson().toJson(out, FILE_TYPE, writer);
        } catch (IOException | RuntimeException e) {
            throw new DbException("Could not write " + tmp, e);
        }
        if (!tmp.renameTo(dataFile)) {
            dataFile.delete();
            if (!tmp.renameTo(dataFile)) {
                throw new DbException("Could not replace " + dataFile);
            }
        }
        dirty = false;
    }

    private void load() {
        if (dataFile == null || !dataFile.isFile() || dataFile.length() == 0) {
            return;
        }
        Map<String, Map<String, Map<String, String>>> in;
        try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), ModelBuilder.UTF8)) {
            in = new Gson().fromJson(reader, FILE_TYPE);
        } catch (IOException | RuntimeException e) {
            // An unreadable file is kept aside, and the store starts empty rather than failing every start.
            File aside = new File(dataFile.getPath() + ".unreadable");
            aside.delete();
            dataFile.renameTo(aside);
            System.err.println("BoxStore: could not read " + dataFile + ", moved to " + aside + ": " + e);
            return;
        }
        if (in == null) {
            return;
        }
        for (Table table : tables.values()) {
            Map<String, Map<String, String>> rows = in.get(table.info.getDbName());
            if (rows == null) {
                continue;
            }
            for (Map.Entry<String, Map<String, String>> row : rows.entrySet()) {
                if (LAST_ID.equals(row.getKey())) {
                    table.lastId = Math.max(table.lastId, Long.parseLong(row.getValue().get("")));
                    continue;
                }
                long id = Long.parseLong(row.getKey());
                Map<Integer, Object> values = new HashMap<>();
                for (Map.Entry<String, String> value : row.getValue().entrySet()) {
                    values.put(Integer.valueOf(value.getKey()), decode(value.getValue()));
                }
                table.rows.put(id, values);
                table.lastId = Math.max(table.lastId, id);
            }
        }
    }

    private static String encode(Object value) {
        if (value instanceof String) return "S:" + value;
        if (value instanceof Long) return "L:" + value;
        if (value instanceof Integer) return "I:" + value;
        if (value instanceof Double) return "D:" + value;
        if (value instanceof Float) return "F:" + value;
        if (value instanceof byte[]) {
            StringBuilder hex = new StringBuilder("B:");
            for (byte b : (byte[]) value) {
                hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return hex.toString();
        }
        throw new DbException("Cannot store a value of " + value.getClass());
    }

    private static Object decode(String text) {
        String value = text.substring(2);
        switch (text.charAt(0)) {
            case 'S': return value;
            case 'L': return Long.valueOf(value);
            case 'I': return Integer.valueOf(value);
            case 'D': return Double.valueOf(value);
            case 'F': return Float.valueOf(value);
            case 'B': {
                byte[] bytes = new byte[value.length() / 2];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) Integer.parseInt(value.substring(2 * i, 2 * i + 2), 16);
                }
                return bytes;
            }
            default: throw new DbException("Unknown stored value: " + text);
        }
    }

    static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    /** The rows of one entity in id order, as they are now (copied: later writes do not change it). */
    List<Map.Entry<Long, Map<Integer, Object>>> snapshot(Class<?> entityClass) {
        List<Map.Entry<Long, Map<Integer, Object>>> list = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> e : table(entityClass).rows.entrySet()) {
            list.add(new AbstractMap.SimpleImmutableEntry<>(e.getKey(), e.getValue()));
        }
        return list;
    }
}
