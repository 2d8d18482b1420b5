/*
 * Schema migration steps for the message database, one static method per target version; only the
 * version 3 step changes anything.
 */
package sun.brasavel.base.chat.database;

import android.database.sqlite.SQLiteDatabase;

public class DBUpgrade {

    public static void upgradeToVersion3(SQLiteDatabase database) {
        // Dropping first discards every stored message, so the table comes back empty with the new
        // column set.
        database.execSQL("DROP TABLE IF EXISTS message_list");
        database.execSQL("CREATE TABLE IF NOT EXISTS message_list (_id INTEGER PRIMARY KEY AUTOINCREMENT,holderId TEXT,msgId TEXT,type TEXT,bizDatatype TEXT,title TEXT,latitude TEXT,content TEXT,fileUrl TEXT,longitude TEXT,battery TEXT,locTime TEXT,msgTime TEXT,fenceName TEXT);");
    }

    public static void upgradeToVersion4(SQLiteDatabase database) {

    }

    public static void upgradeToVersion13(SQLiteDatabase database) {
    }
}
