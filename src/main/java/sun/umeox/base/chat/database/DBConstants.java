package sun.umeox.base.chat.database;

/**
 * 数据库常量
 */
public class DBConstants {

    /**
     * Increase this together with a new case in DBHelper.onUpgrade.
     */
    public static final int DATABASE_VERSION = 16;
    public static final String DATABASE_NAME = "com.brasavel.capsule.db";

    /********************************************
     * 1.All Message Table
     ********************************************/
    public static final String ALL_MESSAGE_TABLE_NAME = "message_list";

    // === < Fields that all message table has > ===
    public static final String TABLE_ALL_MESSAGE_CREATE = "CREATE TABLE IF NOT EXISTS "
            + ALL_MESSAGE_TABLE_NAME
            + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "holderId TEXT,"
			/* Identifier common field */
            + "msgId TEXT,"
			/* Normal field */
            + "type TEXT,"
            + "bizDatatype TEXT,"
            /* Transforming field */
            + "title TEXT,"
            + "latitude TEXT,"
            + "content TEXT,"
            + "fileUrl TEXT,"
            + "longitude TEXT,"
            + "battery TEXT,"
            + "locTime TEXT,"
            + "msgTime TEXT,"
            + "fenceName TEXT);";
    // === </ Fields that all message table has > ===
}
