/*
 * Downloads a message's remote file to local storage and then records the result. run derives a
 * file name from sender, type and time, and a directory from sender and receiver, then
 * loadVoiceFile streams the URL held in the message body into that file. On success the body
 * becomes the local path and the length becomes the file's duration. AmrManager then updates the
 * stored message and removes the download task keyed by the body.
 */
package sun.brasavel.base.chat.manager;

import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import sun.umeox.base.chat.database.ChatDbFactory;
import sun.umeox.base.chat.utils.SilentRecord;
import sun.umeox.base.chat.utils.StringUtil;
import sun.brasavel.base.chat.utils.Utility;
import sun.brasavel.base.database.bean.ChatMsgBean;
import sun.brasavel.base.util.ContextHolder;
import sun.umeox.base.util.LogUtils;

public class DownloadTask implements Runnable {

    /**
     * The message being fetched; run changes its body and length in place, so the object passed to
     * AmrManager already carries the download result.
     */
    private ChatMsgBean msgBean;

    public DownloadTask(ChatMsgBean msgBean) {
        this.msgBean = msgBean;
    }

    /**
     * Logs close failures instead of throwing them, so both streams in loadVoiceFile's finally
     * block get a close attempt.
     */
    private void closeSilent(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every type other than 3 gets .amr; for example, member m1 with type 3 gives m1_<name>.jpg,
     * where the generator derives the name from msgTime.
     */
    private String generateFileName(String memberId, int msgType, long msgTime) {
        // 类型 3 为图片消息
        if (msgType == 3) {
            return String.format("%s_%s.jpg", memberId, new SilentRecord.DefaultAmrNameGenerator().generateName(msgTime));
        }
        return String.format("%s_%s.amr", memberId, new SilentRecord.DefaultAmrNameGenerator().generateName(msgTime));
    }

    /**
     * Returns the absolute path of the written file, or null when creating the file or any part of
     * the transfer fails; after a transfer error the partly written file stays on disk.
     */
    private String loadVoiceFile(String url, String path, String fileName) {
        File f = new File(path);
        if (!f.exists()) {
            f.mkdirs();
        } else if ((f.exists()) && (f.isFile())) {
            f.deleteOnExit();
            f.mkdirs();
        }
        File content = new File(f, fileName);
        try {
            content.createNewFile();
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.INSTANCE.d("下载语聊文件，创建文件的时候报错：" + ex);
            return null;
        }
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URLConnection ucon;
            URL u = new URL(url);
            ucon = u.openConnection();
            is = ucon.getInputStream();
            fos = new FileOutputStream(content);
            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            return content.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("下载文件", "下载语聊文件，创建文件的时候报错：" + "2222 " + e.toString());
            return null;
        } finally {
            closeSilent(is);
            closeSilent(fos);
        }
    }

    private void postResult() {
        LogUtils.INSTANCE.d("文件下载完成，更新数据库状态");
        Log.e("下载文件","文件下载完成 =========================");
        AmrManager.getManager().updateInMessageById(ContextHolder.getContext(), msgBean);
    }

    @Override
    public void run() {
        String fileName = generateFileName(msgBean.getFromMemberId(), msgBean.getMsgType(), msgBean.getMsgTime());
        String filePath = ChatDbFactory.generateFilePath(msgBean.getFromMemberId(), msgBean.getToMemberId());
        String amrPath = loadVoiceFile(msgBean.getMsgBody(), filePath, fileName);
        // The local path and its duration replace the body only when a local file exists; on
        // failure amrPath is null and the remote URL stays, so the file can be fetched again.
        if (!StringUtil.isEmpty(amrPath)) {
            msgBean.setMsgBody(amrPath);
            msgBean.setLength(Utility.getFileDuration(amrPath));
        }

        // The message is saved even when the download failed.
        postResult();
        removeTask();

    }

    /**
     * Keys by the current message body, which run has already replaced with the local path after
     * a download, or left as the URL the download used after a failure.
     */
    private void removeTask() {
        AmrManager.getManager().removeDownloadTask(msgBean.getMsgBody());
    }


}
