/*
 * Static helpers over the PushMessageData table in the database returned by
 * ContextHolder.getDataBase, built with the xUtils Selector and WhereBuilder. Most reads filter by
 * holderId and sort by locTime, newest first. The mark-as-read methods write 1 into isRead, and
 * the unread count looks for 0. Where a DbException is caught, it becomes 0, an empty list, or a
 * printed stack trace.
 */
package sun.umeox.base.chat.database;

import android.content.Context;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

import sun.umeox.base.chat.bean.PushMessageData;
import sun.brasavel.base.util.ContextHolder;

public class DBAdapter {
    /**
     * Drops the whole PushMessageData table rather than deleting its rows; failures are only
     * printed.
     */
    public static void clearPushMessage(Context context) {
        try {
            ContextHolder.getDataBase(context).dropTable(PushMessageData.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static long countAllPushData(Context context, long holderId) {
        try {
            // Counts the holder's rows whose isRead is 0; returns 0 on error as well as when there
            // are none.
            long count = ContextHolder.getDataBase(context).count(Selector.from(PushMessageData.class).and("isRead", "=", 0).and("holderId", "=", holderId));
            return count;
        } catch (DbException e) {
        }
        return 0;
    }

    public static long delPushMessageDatas(Context context, PushMessageData vo) {
        return 0;
    }

    public static long deletePushData(Context context, long msgId) {
        try {
            // Returns 1 whenever no exception is thrown, even if no row matched msgId, and 0 only
            // on DbException.
            ContextHolder.getDataBase(context).delete(PushMessageData.class, WhereBuilder.b("msgId", "=", msgId));
        } catch (DbException e) {
            return 0;
        }
        return 1;
    }

    public static long deletePushDataByHolderId(Context context, long holdId) {
        try {
            // Same 1 or 0 result as deletePushData, matching rows on holderId instead.
            ContextHolder.getDataBase(context).delete(PushMessageData.class, WhereBuilder.b("holderId", "=", holdId));
        } catch (DbException e) {
            return 0;
        }
        return 1;
    }

    public static List<PushMessageData> getPushMessageByType(Context context, long holderId, int type) {
        try {
            // In xUtils the true argument to orderBy means descending, so the newest locTime comes
            // first.
            List<PushMessageData> temps = ContextHolder.getDataBase(context).findAll(Selector.from(PushMessageData.class).where("holderId", "=", holderId).and("type", "=", type).orderBy("locTime", true));
            return temps;
        } catch (DbException e) {
        }
        return new ArrayList<>();
    }

    public static List<PushMessageData> getPushMessageDatas(Context context, long holderId) {
        List<PushMessageData> model = null;
        try {
            model = ContextHolder.getDataBase(context).findAll(Selector.from(PushMessageData.class).where("holderId", "=", holderId).orderBy("locTime", true));
        } catch (DbException e) {
        }
        // findAll may return null, so null is also mapped to an empty list.
        return model == null ? new ArrayList<PushMessageData>() : model;
    }

    public static List<PushMessageData> getPushMessageDatas_limit(Context context,
                                                                  String holderId, int count) {
        List<PushMessageData> model = null;
        try {
            // Returns at most count rows, newest locTime first; here holderId is compared in the
            // string form it is given.
            model = ContextHolder.getDataBase(context).findAll(
                    Selector.from(PushMessageData.class)
                            .where("holderId", "=", holderId)
                            .orderBy("locTime", true)
                            .limit(count));
        } catch (DbException e) {
        }
        return model == null ? new ArrayList<PushMessageData>() : model;
    }

    public static boolean isHasPushMessage(Context context, PushMessageData vo) {
        return false;
    }

    public static List<PushMessageData> readPushDatas(Context context) {
        try {
            // Every row for every holder, in no requested order.
            List<PushMessageData> list = ContextHolder.getDataBase(context).findAll(PushMessageData.class);
            return list;
        } catch (DbException e) {
        }
        return new ArrayList<>();
    }

    public static long savePushDataList(Context context, List<PushMessageData> models, String fence_id) {
        return 0;
    }

    public static long updateIsRead(Context context, PushMessageData vo) {
        return 0;
    }

    public static long updateIsReadBy(Context context, String locTime, long holderId) {
        try {
            // Only the isRead column named in update is written, so the other default fields of
            // the template object do not overwrite stored values.
            PushMessageData temp = new PushMessageData();
            temp.setIsRead(1);
            ContextHolder.getDataBase(context).update(temp, WhereBuilder.b("locTime", "=", locTime).and("holderId", "=", holderId), "isRead");
        } catch (DbException e) {
            return 0;
        }
        return 1;
    }

    public static long updatePushDataState(Context context, long msgId, int state) {
        PushMessageData message = new PushMessageData();
        // Writes state into isRead as given, so any integer can be stored there; the method
        // returns 1 unless a DbException occurs.
        message.setIsRead(state);

        try {
            ContextHolder.getDataBase(context).update(message, WhereBuilder.b("msgId", "=", msgId), "isRead");
        } catch (DbException e) {
            return 0;
        }
        return 1;
    }

    public static long updatePushDataToRead(Context context, long holderId) {
        try {
            PushMessageData message = new PushMessageData();
            message.setIsRead(1);

            // Counted before the update and over all of the holder's rows, read or not, so the
            // result is the number of rows matched, not how many changed from unread.
            long total = ContextHolder.getDataBase(context).count(Selector.from(PushMessageData.class).where("holderId", "=", holderId));

            ContextHolder.getDataBase(context).update(message, WhereBuilder.b("holderId", "=", holderId), "isRead");
            return total;
        } catch (DbException e) {
            return 0;
        }
    }

    private DBAdapter() {
    }
}
