/*
 * Defines the per-friend chat table contract: column names and value codes for chat message rows,
 * the operations a table handle offers, a change listener, and arrays of bundled emoji and sticker
 * image resource ids. ChatDatabaseReal.DbWrapper implements these operations over a table built
 * from the same column names and calls UpdateListener after writes that change rows.
 */
package sun.umeox.base.chat.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import java.util.ArrayList;

import sun.umeox.base.R;

public interface ChatDatabase {
    /**
     * Extends BaseColumns, so _ID ("_id") names the autoincrement primary key of the created
     * table; msg_id is declared unique, and inserting a row with an existing msg_id replaces the
     * old row instead of failing.
     */
    class ChatConstants implements BaseColumns {
        public static final String LATITUDE = "latitude";           //纬度 double
        public static final String LONGITUDE = "longitude";         //经度 double

        public static final String DIRECTION = "direction";         //传输方向 integer 0 inbox; 1 outbox;
        public static final String MSG_ID = "msg_id";               //消息id
        public static final String SUB_URL = "sub_url";             //远程服务器url 文件夹 dat
        public static final String URL = "url";                     //远程服务器url 字符串文件path
        public static final String CONTENT_URL = "contentUrl";      //远程服务器url 字符串文件path
        public static final String PATH = "path";                   //文件本地路径
        public static final String TIME = "time";                   //发送消息时间
        public static final String LENGTH = "length";               //文件时间
        public static final String STATE = "state";                 //下载状态
        public static final String MSG_TYPE = "type";               //消息类型 0 text; 1 sound; 2 sticker; 3 image 4 video
        public static final String ADDRESS = "address";
        public static final String REPORT_TIME = "reportTime";
        public static final String TITLE = "title";
        public static final String CONTENT = "content";
        public static final String MSG = "msg";                     //文本
        public static final String TARGET = "target";

        public static final int DIRECTION_IN = 0;
        public static final int DIRECTION_OUT = 1;
        /**
         * Codes for the STATE column: the download states 0-2, the unread flag 3 and the send
         * states 4-6 share one integer column, so a row holds only one of them at a time.
         */
        public static final int STATE_DOWNLOADING = 0;
        public static final int STATE_DOWNLOAD_FAILED = 1;
        public static final int STATE_DOWNLOAD = 2;
        public static final int STATE_UNREAD = 3;
        public static final int STATE_SENDING = 4;
        public static final int STATE_SENT = 5;
        public static final int STATE_SEND_FAILED = 6;

        //必须字段
        public static ArrayList<String> getRequiredColumns() {
            // Builds a new list on each call, so a caller changing it does not affect other
            // callers; the five names are the columns marked above as required for every message
            // row.
            ArrayList<String> tmpList = new ArrayList<>();
            tmpList.add(MSG_ID);
            tmpList.add(DIRECTION);
            tmpList.add(TIME);
            tmpList.add(STATE);
            tmpList.add(LENGTH);
            return tmpList;
        }
    }

    /**
     * Arguments follow SQLiteDatabase.query; the implementation supplies the table name, so
     * callers pass only the projection, filter, sort order and row limit.
     */
    Cursor query(String[] projection, String selection, String[] selectionArgs, String sortOrder, String limit);

    /**
     * Returns the number of rows changed; s is the WHERE clause, and its ? placeholders are filled
     * in order from as.
     */
    int update(ContentValues contentvalues, String s, String[] as);

    boolean isClosed();

    /**
     * In DbWrapper this returns the new row id, or -1 when SQLite rejects the row.
     */
    long insert(ContentValues contentvalues);

    int delete(String s, String[] as);

    /**
     * DbWrapper implements this as a DELETE of all rows, which leaves the table and its columns in
     * place.
     */
    void dropTable();

    /**
     * Called after a write that changed at least one row, with the owning user name first and the
     * friend name second.
     */
    public interface UpdateListener {
        public void onUpdate(String s, String fried);
    }

    static final int MSG_TYPE_TEXT = 0;
    static final int MSG_TYPE_AMR = 1;
    static final int MSG_TYPE_STICKER = 2;
    static final int MSG_TYPE_PICTURE = 3;
    static final int MSG_TYPE_VIDEO = 4;
    /**
     * Mipmap resource ids of the bundled emoji images, 54 entries kept in the listed order.
     */
    static final int k11_emoji[] = {R.mipmap.k11_moji1, R.mipmap.k11_moji2, R.mipmap.k11_moji3, R.mipmap.k11_moji4, R.mipmap.k11_emoji5_1, R.mipmap.k11_moji5, R.mipmap.k11_moji6, R.mipmap.k11_moji7, R.mipmap.k11_moji8, R.mipmap.k11_moji9, R.mipmap.k11_moji10, R.mipmap.k11_moji11, R.mipmap.k11_moji12, R.mipmap.k11_moji13, R.mipmap.k11_moji14, R.mipmap.k11_moji15, R.mipmap.k11_moji16, R.mipmap.k11_moji17, R.mipmap.k11_moji18, R.mipmap.k11_moji19, R.mipmap.k11_moji20, R.mipmap.k11_moji21, R.mipmap.k11_moji22, R.mipmap.k11_moji23, R.mipmap.k11_moji24, R.mipmap.k11_moji25, R.mipmap.k11_moji26, R.mipmap.k11_moji27, R.mipmap.k11_moji28, R.mipmap.k11_moji29, R.mipmap.k11_moji30, R.mipmap.k11_moji31, R.mipmap.k11_moji32, R.mipmap.k11_moji33, R.mipmap.k11_moji34, R.mipmap.k11_moji35, R.mipmap.k11_moji36, R.mipmap.k11_moji37, R.mipmap.k11_moji38, R.mipmap.k11_moji39, R.mipmap.k11_moji40, R.mipmap.k11_moji41, R.mipmap.k11_moji42, R.mipmap.k11_moji43, R.mipmap.k11_moji44, R.mipmap.k11_moji45, R.mipmap.k11_moji46, R.mipmap.k11_moji47, R.mipmap.k11_moji48, R.mipmap.k11_moji49, R.mipmap.k11_moji50, R.mipmap.k11_moji51, R.mipmap.k11_moji52, R.mipmap.k11_moji53};
    /**
     * Mipmap resource ids of the bundled sticker images, 16 entries kept in the listed order.
     */
    static final int k11_Sticker[] = {R.mipmap.k11_sticker_drink1, R.mipmap.k11_sticker_drink2, R.mipmap.k11_sticker_drink3, R.mipmap.k11_sticker_drink4, R.mipmap.k11_sticker_drink5, R.mipmap.k11_sticker_drink6, R.mipmap.k11_sticker_drink7, R.mipmap.k11_sticker_drink8, R.mipmap.k11_sticker_drink17, R.mipmap.k11_sticker_drink18, R.mipmap.k11_sticker_drink19, R.mipmap.k11_sticker_drink20, R.mipmap.k11_sticker_drink21, R.mipmap.k11_sticker_drink22, R.mipmap.k11_sticker_drink23, R.mipmap.k11_sticker_drink24};

}
