/*
 * Creates and upgrades the app-wide message database, whose single table, message_list, is defined
 * in DBConstants.
 */
package sun.umeox.base.chat.database;

import android.content.Context;
import sun.brasavel.base.chat.database.DBUpgrade;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据帮助类，用于数据库的创建和版本管理。
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Errors are propagated, so a failed create does not mark the database with the current version.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL(DBConstants.TABLE_ALL_MESSAGE_CREATE);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Opens DBConstants.DATABASE_NAME at DATABASE_VERSION 16, so SQLiteOpenHelper runs onCreate on
     * a new file and onUpgrade on an older one.
     */
    public DBHelper(Context context) {
        super(context, DBConstants.DATABASE_NAME, null, DBConstants.DATABASE_VERSION);
    }

    /**
     * Step i moves the schema from version i to i + 1, and the loop stops before newVersion; only
     * steps 2, 3 and 12 do work. Example: upgrading from 2 to 16 runs upgradeToVersion3,
     * upgradeToVersion4 and upgradeToVersion13 in that order, while upgrading from 4 to 12 runs
     * nothing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (int i = oldVersion; i < newVersion; i++) {
            switch (i) {
                case 2:
                    try {
                        DBUpgrade.upgradeToVersion3(db);
                    } catch (Exception e) {
                        // On failure the upgrade is aborted and the database keeps its old
                        // version.
                        throw new RuntimeException(e);
                    }
                    break;
                case 3:
                    try {
                        DBUpgrade.upgradeToVersion4(db);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    break;

                case 12:
                    try {
                        DBUpgrade.upgradeToVersion13(db);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    break;

            }
        }
    }

}
