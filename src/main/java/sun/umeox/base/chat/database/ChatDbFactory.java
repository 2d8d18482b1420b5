/*
 * Hands out chat table handles through a static cache holding one ChatDatabaseReal per user,
 * created on first request; friend handles are then cached inside that helper. Listener
 * registration and closing look up the existing helper and do nothing when the user has none yet.
 */
package sun.umeox.base.chat.database;

import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import sun.brasavel.base.util.ContextHolder;
import sun.brasavel.base.util.DateUtils;
import sun.umeox.base.util.FileUtil;

public class ChatDbFactory {
    private static final ConcurrentHashMap<String, ChatDatabaseReal> sDbMap = new ConcurrentHashMap();

    public ChatDbFactory() {
    }

    public static void closeAllDatabases() {
        // Locks the same class object as createDatabase, so no helper is added while the map is
        // being emptied.
        synchronized (ChatDatabaseReal.class) {
            Iterator iterator = sDbMap.values().iterator();
            while (iterator.hasNext()) {
                ChatDatabaseReal db1 = (ChatDatabaseReal) iterator.next();
                db1.clearListeners();
                db1.close();
            }
            sDbMap.clear();
            return;
        }
    }

    public static void closeDatabase(String user, String friend) {
        ChatDatabaseReal real = (ChatDatabaseReal) sDbMap.get(user);
        if (real != null) {
            real.closeWrapper(friend);
        }
    }

    /**
     * Closes the helper and its wrappers but keeps the helper in sDbMap, so a later
     * createDbWrapper reuses it together with its listeners.
     */
    public static void closeDatabases(String user) {
        ChatDatabaseReal real = (ChatDatabaseReal) sDbMap.get(user);
        if (real != null) {
            real.close();
        }

    }

    /**
     * Returns null for a null context or an empty user; otherwise it creates and caches the helper
     * once, checking the map again under the class lock.
     */
    private static ChatDatabaseReal createDatabase(Context context, String user) {
        if (context == null || TextUtils.isEmpty(user)) {
            return null;
        }
        ChatDatabaseReal real = (ChatDatabaseReal) sDbMap.get(user);
        if (real == null) {
            synchronized (ChatDatabaseReal.class) {
                real = (ChatDatabaseReal) sDbMap.get(user);
                if (real == null) {
                    real = new ChatDatabaseReal(context, user);
                    sDbMap.put(user, real);
                }
            }
        }
        return real;
    }

    public static ChatDatabase createDbWrapper(Context context, String user, String friend) {
        ChatDatabaseReal real = createDatabase(context, user);
        if (real != null) {
            return real.createDatabaseWarapper(friend);
        } else {
            return null;
        }
    }

    /**
     * Ignores both names: the path is the storage root from FileUtil, then /im/, then a folder for
     * today's date, ending with a slash.
     */
    public static String generateFilePath(String user, String friend) {
        String path = FileUtil.INSTANCE.getSDPath(ContextHolder.getContext()) + "/im/";
        DateUtils utils =DateUtils.INSTANCE;
        return path + utils.getFormatedDate(System.currentTimeMillis(), utils.getFormaterYMD2(), "") + "/";
    }

    /**
     * Has effect only once a helper exists for the user, so createDbWrapper must run first;
     * otherwise the listener is silently dropped.
     */
    public static void registerDbListener(String user, ChatDatabase.UpdateListener updateListener) {
        ChatDatabaseReal real = (ChatDatabaseReal) sDbMap.get(user);
        if (real != null) {
            real.addListener(updateListener);
        }
    }

    public static void unregisterDbListener(String user, ChatDatabase.UpdateListener updateListener) {
        ChatDatabaseReal real = (ChatDatabaseReal) sDbMap.get(user);
        if (real != null) {
            real.removeListener(updateListener);
        }
    }

    /**
     * Example: "a.b@c" becomes "a_b_c"; s must not be null.
     */
    public static String processName(String s) {
        return s.replace("@", "_").replace(".", "_");
    }

}
