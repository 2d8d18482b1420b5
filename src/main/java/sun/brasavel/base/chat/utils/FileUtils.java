/*
 * Deletes single files or whole directory trees, given a path or a File, ignoring missing targets
 * and any exception, and logs each delete result to logcat. The String form checks and resolves
 * the path, then hands off to the recursive File form.
 */
package sun.brasavel.base.chat.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class FileUtils {

    private static final String TAG = "FileUtils";


    /**
     * 删除指定的一个文件
     *
     * @param strFileName 文件路径+文件名称
     */

    public static void deleteFile(String strFileName) {
        // Null or empty paths do nothing.
        if (!TextUtils.isEmpty(strFileName)) {
            try {
                File fileDelete = new File(strFileName);
                if (fileDelete.exists()) {
                    deleteFile(fileDelete);
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * 删除指定文件或文件夹
     */
    @SuppressWarnings("all")
    public static void deleteFile(File fileDelete) {
        // A null argument throws inside the try and is swallowed, so the call does nothing.
        try {
            if (!fileDelete.exists()) {
                return;
            }
            if (fileDelete.isFile()) {
                boolean success = fileDelete.delete();
                Log.d(TAG, "删除文件[" + fileDelete.getPath() + "]" + (!success ? "失败" : "成功"));
            } else if (fileDelete.isDirectory()) {
                // Children are deleted first because a directory must be empty before it can be
                // deleted; if listFiles returns null, the directory delete is tried anyway and
                // fails while contents remain.
                File[] files = fileDelete.listFiles();
                if (files != null && files.length != 0) {
                    for (File file : files) {
                        //递归调用本方法，删除子目录下文件（夹）
                        deleteFile(file);
                    }
                    boolean success = fileDelete.delete();
                    Log.d(TAG, "删除文件夹[" + fileDelete.getPath() + "]" + (!success ? "失败" : "成功"));
                } else {
                    boolean success = fileDelete.delete();
                    Log.d(TAG, "删除文件夹[" + fileDelete.getPath() + "]" + (!success ? "失败" : "成功"));
                }
            }
        } catch (Exception e) {
        }
    }
}
