/*
 * Keeps one SQLite file per user, named chat_ plus the user name with @ and . turned into _, and
 * holds one message table per friend inside it. Callers get a DbWrapper per friend from
 * createDatabaseWarapper, which caches it in mTableMap. Each wrapper operation first opens the
 * writable database and creates the friend's table if it is absent, because onCreate makes
 * nothing. Inserts, updates and deletes that change rows call notifyUpdate, which passes the user
 * and friend to each registered listener. Closing a wrapper or the whole helper removes wrappers
 * from the cache and marks them closed, after which their operations throw.
 */
package sun.umeox.base.chat.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import sun.brasavel.base.chat.utils.FileLogger;

/**
 * Database manage
 */
public class ChatDatabaseReal extends SQLiteOpenHelper {
    /**
     * Open wrappers keyed by the raw friend name; a closed wrapper is removed, so the next request
     * for that friend builds a fresh one.
     */
    private ConcurrentHashMap<String, ChatDatabase> mTableMap = new ConcurrentHashMap();
    private HashSet<ChatDatabase.UpdateListener> mListeners = new HashSet<>();


    /**
     * Raw user name passed to listeners; only the file name uses the processed form.
     */
    private String mUser;
    /**
     * Columns added to each existing chat table when upgrading to version 2, with %s as the table
     * name; SQL_CREATE already lists them, so tables created later need no ALTER.
     */
    public static final String ALTER_TABLE_TOV1_1 = "ALTER TABLE %s ADD COLUMN longitude REAL";
    public static final String ALTER_TABLE_TOV1_2 = "ALTER TABLE %s ADD COLUMN latitude REAL";
    public static final String ALTER_TABLE_TOV1_3 = "ALTER TABLE %s ADD COLUMN reportTime TEXT";
    public static final String ALTER_TABLE_TOV1_4 = "ALTER TABLE %s ADD COLUMN address TEXT";
    public static final String ALTER_TABLE_TOV1_5 = "ALTER TABLE %s ADD COLUMN title TEXT";
    public static final String ALTER_TABLE_TOV1_6 = "ALTER TABLE %s ADD COLUMN content TEXT";
    public static final String ALTER_TABLE_TOV1_7 = "ALTER TABLE %s ADD COLUMN target INTEGER";
    public static final String ALTER_TABLE_TOV1_8 = "ALTER TABLE %s ADD COLUMN contentUrl TEXT";
    private static final String DB_NAME = "chat_%s.db";
    /**
     * IF NOT EXISTS lets ensureTable run before every operation without error; the ON CONFLICT
     * REPLACE on msg_id makes re-inserting a message with the same id overwrite the stored row.
     */
    private static final String SQL_CREATE = "CREATE TABLE IF NOT EXISTS %s("
            + "_id  INTEGER PRIMARY KEY AUTOINCREMENT"
            + ",msg_id TEXT UNIQUE ON CONFLICT REPLACE"
            + ",direction INTEGER"
            + ",url TEXT"
            + ",sub_url TEXT"
            + ",path TEXT"
            + ",time TEXT"
            + ",state INTEGER"
            + ",msg TEXT"
            + ",type INTEGER"
            + ",longitude REAL"
            + ",latitude REAL"
            + ",reportTime TEXT"
            + ",address TEXT"
            + ",title TEXT"
            + ",content TEXT"
            + ",target INTEGER"
            + ",contentUrl TEXT"
            + ",length INTEGER"
            + ");";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade the next time an older file is opened.
     */
    private static final int DB_VERSION = 2;

    public ChatDatabaseReal(Context context, String name) {
        super(context, String.format(DB_NAME, ChatDbFactory.processName(name)), null, DB_VERSION);
        mUser = name;
    }


    private void dispatchUpdateExent(String s) {
        Iterator iterator = mListeners.iterator();

        while (iterator.hasNext()) {
            ChatDatabase.UpdateListener updatelistener = (ChatDatabase.UpdateListener) iterator.next();
            updatelistener.onUpdate(mUser, s);
        }

    }

    /**
     * Walks a snapshot of the keys because closeWrapper removes entries from mTableMap during the
     * loop; after super.close, a later getWritableDatabase reopens the file.
     */
    @Override
    public void close() {
        ArrayList al = new ArrayList();
        al.addAll(mTableMap.keySet());
        for (Iterator iterator = al.iterator(); iterator.hasNext(); ) {
            String s = (String) iterator.next();
            closeWrapper(s);
        }
        mTableMap.clear();
        super.close();
    }

    /**
     * Removes the wrapper from the cache before closing it, so a later createDatabaseWarapper call
     * for that friend builds a new wrapper instead of returning the closed one; unknown names are
     * ignored.
     */
    public void closeWrapper(String s) {
        DbWrapper dbwrapper = (DbWrapper) mTableMap.remove(s);
        if (dbwrapper != null) {
            DbWrapper.closeWrapper2(dbwrapper);
        }
    }

    /**
     * Double-checked lookup: the unlocked get serves the common case, and the second get inside
     * the lock keeps two threads from each creating and caching a wrapper for the same friend.
     */
    public ChatDatabase createDatabaseWarapper(String fried) {
        DbWrapper wrapper = (DbWrapper) mTableMap.get(fried);
        if (wrapper == null) {
            synchronized (this) {
                wrapper = (DbWrapper) mTableMap.get(fried);
                if (wrapper == null) {
                    wrapper = new DbWrapper(fried, this);
                    mTableMap.put(fried, wrapper);
                }
            }
        }
        return wrapper;
    }

    /**
     * Creates nothing; friend tables appear only when DbWrapper.checkCondition calls ensureTable.
     */
    @Override
    public void onCreate(SQLiteDatabase sqlitedatabase) {
    }

    /**
     * For each table named chat_..., k runs from the old to the new version inclusive and only k
     * == 2 does work, so an upgrade from 1 to 2 runs the eight ALTERs once per table. If one ALTER
     * throws, the rest for that table are skipped and the error is logged, and the upgrade still
     * returns normally.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j) {
        FileLogger.e("************************数据库升级**************************");
        // Reads the table list from sqlite_master, so every friend table stored in the file is
        // upgraded, including those with no open wrapper.
        Cursor c = sqlitedatabase.rawQuery("select name from sqlite_master where type='table' order by name", null);
        ArrayList<String> all = new ArrayList();
        while (c.moveToNext()) {
            String s = c.getString(0);
            if (s != null) {
                if (s.startsWith("chat_")) {
                    all.add(s);
                }
            }
        }
        c.close();

        for (String tableName : all) {
            for (int k = i; k <= j; k++) {
                switch (k) {
                    case 2:
                        try {
                            sqlitedatabase.execSQL(String.format(ALTER_TABLE_TOV1_1, tableName));
                            sqlitedatabase.execSQL(String.format(ALTER_TABLE_TOV1_2, tableName));
                            sqlitedatabase.execSQL(String.format(ALTER_TABLE_TOV1_3, tableName));
                            sqlitedatabase.execSQL(String.format(ALTER_TABLE_TOV1_4, tableName));
                            sqlitedatabase.execSQL(String.format(ALTER_TABLE_TOV1_5, tableName));
                            sqlitedatabase.execSQL(String.format(ALTER_TABLE_TOV1_6, tableName));
                            sqlitedatabase.execSQL(String.format(ALTER_TABLE_TOV1_7, tableName));
                            sqlitedatabase.execSQL(String.format(ALTER_TABLE_TOV1_8, tableName));
                        } catch (Exception e) {
                            FileLogger.e("升级数据库发送错误:"+e);
                            break;
                        }
                    default:
                        break;
                }
            }

        }

    }


    /**
     * Static accessors through which DbWrapper reaches the cache and the listener dispatch of its
     * owning helper.
     */
    public static ConcurrentHashMap getTableMap(ChatDatabaseReal chatdatabaseReal) {
        return chatdatabaseReal.mTableMap;
    }

    public static void notifyUpdate(ChatDatabaseReal chatdatabaseReal, String s) {
        chatdatabaseReal.dispatchUpdateExent(s);
    }


    /**
     * Runs CREATE TABLE IF NOT EXISTS, so calling it for a table that already exists changes
     * nothing.
     */
    private static void checkTableExists(SQLiteDatabase sqlitedatabase, String tableName) {
        String s = String.format(SQL_CREATE, tableName);
        sqlitedatabase.execSQL(s);
    }

    public static void ensureTable(SQLiteDatabase sqlitedatabase, String tableName) {
        checkTableExists(sqlitedatabase, tableName);
    }

    /**
     * Null is ignored; because mListeners is a HashSet, adding the same listener twice still gives
     * one call per change.
     */
    public void addListener(ChatDatabase.UpdateListener updatelistener) {
        if (updatelistener != null) {
            mListeners.add(updatelistener);
        }
    }

    public void clearListeners() {
        mListeners.clear();
    }

    public void removeListener(ChatDatabase.UpdateListener updatelistener) {
        if (updatelistener != null) {
            mListeners.remove(updatelistener);
        }
    }

    /**
     * Handle on one friend's table; it keeps a reference to the helper until closed, and close
     * drops that reference, so every later call fails in checkCondition.
     */
    public static class DbWrapper implements ChatDatabase {
        private ChatDatabaseReal db;
        private String friend;
        private boolean isClosed;
        private String tableName;

        /**
         * Runs at the start of each operation: throws once the wrapper is closed, otherwise opens
         * the writable database, which may run onUpgrade first, and creates the table if it is
         * missing.
         */
        private void checkCondition() {
            if (isClosed) {
                throw new UnsupportedOperationException("Can't call query() after closed Dbwrapper");
            } else {
                SQLiteDatabase sqlitedatabase = db.getWritableDatabase();
                ensureTable(sqlitedatabase, tableName);
                return;
            }
        }

        /**
         * Marks the wrapper closed and removes it from the helper's cache; when reached through
         * closeWrapper, the entry is already gone and this remove does nothing.
         */
        private void close() {
            isClosed = true;
            if (db != null) {
                ChatDatabaseReal.getTableMap(db).remove(friend);
            }
            db = null;
        }

        public static void closeWrapper2(DbWrapper dbwrapper) {
            dbwrapper.close();
        }

        @Override
        public int delete(String s, String[] as) {
            checkCondition();

            // Listeners hear only about deletes that removed at least one row.
            int i = db.getWritableDatabase().delete(tableName, s, as);
            if (i > 0) {
                notifyUpdate(db, friend);
            }
            return i;
        }

        /**
         * Deletes every row but keeps the table; any SQL error is dropped, and listeners are not
         * notified.
         */
        @Override
        public void dropTable() {
            checkCondition();
            try {
                String sql = "DELETE FROM " + tableName;
                db.getWritableDatabase().execSQL(sql);
            } catch (Exception e) {
            }
        }

        @Override
        public long insert(ContentValues contentvalues) {
            checkCondition();
            // SQLiteDatabase.insert returns -1 on failure, so only a stored row notifies
            // listeners.
            long l = db.getWritableDatabase().insert(tableName, null, contentvalues);
            if (l > 0L) {
                notifyUpdate(db, friend);
            }
            return l;
        }

        @Override
        public Cursor query(String[] as, String s, String[] as1, String orderBy, String limit) {
            checkCondition();
            // Uses the readable database after checkCondition has opened the writable one; the
            // caller owns the returned Cursor and must close it.
            return db.getReadableDatabase().query(tableName, as, s, as1, null, null, orderBy, limit);
        }

        @Override
        public int update(ContentValues contentvalues, String s, String[] as) {
            checkCondition();
            int i = db.getWritableDatabase().update(tableName, contentvalues, s, as);
            if (i > 0) {
                notifyUpdate(db, friend);
            }
            return i;
        }


        private DbWrapper(String s, ChatDatabaseReal chatdatabaseReal) {
            isClosed = false;
            friend = s;
            db = chatdatabaseReal;
            tableName = String.format("chat_%s", ChatDbFactory.processName(s));
        }


        @Override
        public boolean isClosed() {
            return isClosed;
        }


    }


}
