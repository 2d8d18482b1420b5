// Stand-in for xUtils 2 (not served): a minimal, working replacement written from the app's callers.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An SQLite database of entity objects (see TableMapping for how a class maps to a table). A table is made when
 * it is first used. Every value in a condition is a bound parameter.
 */
public class DbUtils {
    private static final Map<String, DbUtils> DAO_MAP = new HashMap<>();

    private final SQLiteDatabase database;
    private final Set<Class<?>> madeTables = new HashSet<>();

    private DbUtils(DaoConfig config) {
        this.database = config.context.openOrCreateDatabase(config.dbName, Context.MODE_PRIVATE, null);
        int oldVersion = database.getVersion();
        if (oldVersion != config.dbVersion) {
            if (oldVersion != 0) {
                // No upgrade step is known: the tables are dropped and made again as they are used.
                dropAllTables();
            }
            database.setVersion(config.dbVersion);
        }
    }

    /** The DbUtils of the configured database name (one per name). */
    public static synchronized DbUtils create(DaoConfig daoConfig) {
        DbUtils dao = DAO_MAP.get(daoConfig.dbName);
        if (dao == null) {
            dao = new DbUtils(daoConfig);
            DAO_MAP.put(daoConfig.dbName, dao);
        }
        return dao;
    }

    public long count(Selector selector) throws DbException {
        TableMapping table = table(selector.getEntityType());
        List<String> args = new ArrayList<>();
        String sql = "SELECT COUNT(*) FROM " + table.quotedTable() + where(selector.getWhereBuilder(), args);
        try (Cursor cursor = database.rawQuery(sql, args.toArray(new String[0]))) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } catch (RuntimeException e) {
            throw new DbException(sql, e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        TableMapping table = table(selector.getEntityType());
        List<String> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(table.quotedTable())
                .append(where(selector.getWhereBuilder(), args));
        if (selector.getOrderBy() != null) {
            sql.append(" ORDER BY ").append(selector.getOrderBy());
        }
        if (selector.getLimit() > 0) {
            sql.append(" LIMIT ").append(selector.getLimit()); // an int, not text
        }
        List<T> result = new ArrayList<>();
        try (Cursor cursor = database.rawQuery(sql.toString(), args.toArray(new String[0]))) {
            while (cursor.moveToNext()) {
                result.add((T) table.read(cursor));
            }
        } catch (RuntimeException e) {
            throw new DbException(sql.toString(), e);
        }
        return result;
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    /** Deletes the rows that meet the conditions (all rows when there are none). */
    public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        TableMapping table = table(entityType);
        List<String> args = new ArrayList<>();
        String clause = clause(whereBuilder, args);
        try {
            database.delete(table.quotedTable(), clause, args.toArray(new String[0]));
        } catch (RuntimeException e) {
            throw new DbException("delete from " + table.tableName, e);
        }
    }

    /** Writes the named columns (all but the id when none are named) of entity into the rows that meet the conditions. */
    public void update(Object entity, WhereBuilder whereBuilder, String... updateColumnNames) throws DbException {
        TableMapping table = table(entity.getClass());
        List<String> args = new ArrayList<>();
        String clause = clause(whereBuilder, args);
        try {
            database.update(table.quotedTable(), table.values(entity, updateColumnNames), clause,
                    args.toArray(new String[0]));
        } catch (RuntimeException e) {
            throw new DbException("update " + table.tableName, e);
        }
    }

    public void dropTable(Class<?> entityType) throws DbException {
        TableMapping table = TableMapping.of(entityType);
        try {
            database.execSQL("DROP TABLE IF EXISTS " + table.quotedTable());
        } catch (RuntimeException e) {
            throw new DbException("drop " + table.tableName, e);
        }
        synchronized (madeTables) {
            madeTables.remove(entityType);
        }
    }

    private TableMapping table(Class<?> entityType) throws DbException {
        TableMapping table = TableMapping.of(entityType);
        synchronized (madeTables) {
            if (!madeTables.contains(entityType)) {
                try {
                    database.execSQL(table.createTableSql());
                } catch (RuntimeException e) {
                    throw new DbException("create " + table.tableName, e);
                }
                madeTables.add(entityType);
            }
        }
        return table;
    }

    private static String clause(WhereBuilder whereBuilder, List<String> args) {
        if (whereBuilder == null || whereBuilder.getWhereItemSize() == 0) {
            return null;
        }
        return whereBuilder.toSql(args);
    }

    private static String where(WhereBuilder whereBuilder, List<String> args) {
        String clause = clause(whereBuilder, args);
        return clause == null ? "" : " WHERE " + clause;
    }

    private void dropAllTables() {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = database.rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name <> 'android_metadata'",
                null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        for (String name : names) {
            database.execSQL("DROP TABLE IF EXISTS \"" + name.replace("\"", "\"\"") + "\"");
        }
    }

    /** Which database to open: name and version (a changed version drops the old tables). */
    public static class DaoConfig {
        private final Context context;
        private String dbName = "xUtils.db";
        private int dbVersion = 1;

        public DaoConfig(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public void setDbName(String dbName) {
            if (dbName != null && !dbName.isEmpty()) {
                this.dbName = dbName;
            }
        }

        public void setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
        }
    }
}
