/*
 * Keeps a local chat database for each pair of members in step with a chat server. Outgoing text,
 * image and voice messages are written to the database, uploaded and sent, and incoming ones are
 * fetched, stored and downloaded. Each send path saves the row first, then calls the network, and
 * the network callbacks save the row again with a new state, so the row id kept in the bean after
 * the first insert is what turns later saves into updates. Image and voice messages first get an
 * upload signature, upload the file, and take the upload's URL from a header callback as the
 * message body before going through sendMessage. Work runs on a shared disk thread pool, and
 * loading and finish events are posted to the main thread for the single registered listener.
 */
package sun.brasavel.base.chat.manager;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.orhanobut.hawk.Hawk;

import sun.brasavel.base.chat.bean.SendChat;
import sun.umeox.base.chat.database.ChatDatabase;
import sun.umeox.base.chat.database.ChatDbFactory;
import sun.brasavel.base.chat.listener.OnLoadMessageListener;
import sun.brasavel.base.chat.net.ChatListApi;
import sun.brasavel.base.chat.net.SendChatApi;
import sun.brasavel.base.chat.request.ChatListRequest;
import sun.brasavel.base.chat.request.SendChatRequest;
import sun.umeox.base.chat.utils.StringUtil;
import sun.brasavel.base.chat.utils.Utility;
import sun.brasavel.base.database.bean.ChatMsgBean;
import sun.brasavel.base.http.ErrorResponse;
import sun.brasavel.base.http.IApiSubscriberCallBack;
import sun.brasavel.base.http.OkHttpUtil;
import sun.brasavel.base.http.base.BaseApiResultData;
import sun.brasavel.base.setting.entity.FileSignature;
import sun.umeox.base.setting.net.GetFileSignApi;
import sun.brasavel.base.setting.request.FileSignatureRequest;
import sun.brasavel.base.setting.request.UploadImageRequest;
import sun.brasavel.base.user.entity.UserInfo;
import sun.brasavel.base.util.ContextHolder;
import sun.umeox.base.util.LogUtils;
import sun.brasavel.base.util.LoginUtils;
import sun.brasavel.base.util.StringUtils;
import sun.brasavel.base.util.ToastUtil;

/**
 * It is both the source of loading and finish events, forwarding them to messageListener, and the
 * header callback whose uploadUrl records the most recent upload URL.
 */
public class AmrManager implements OnLoadMessageListener, OkHttpUtil.HttpHeadCallBack {
    private final Executor diskIO;
    private final Executor mainThread;
    /**
     * Download tasks keyed by message body, so a body that already has a task here is not
     * downloaded again; entries stay until removeDownloadTask drops them.
     */
    private HashMap<String, DownloadTask> mTaskMap = new HashMap<>();
    /**
     * The one listener that onLoading and onFinish notify; while it is null those events are
     * dropped.
     */
    private OnLoadMessageListener messageListener;
    /**
     * Last URL reported by any upload's header callback; all uploads share it, and it is read only
     * by the log in uploadImage.
     */
    private String uploadURL = "";
    private static String token = "";

    /**
     * Private so that only InstanceHolder creates the instance.
     */
    private AmrManager() {
        int n = Runtime.getRuntime().availableProcessors();
        // Core size is n-1 clamped to the range 2 to 4, the maximum is 2n+1, extra idle threads
        // stop after 30 seconds, and up to 128 tasks wait in the queue. With 8 processors that
        // gives 4 core threads and 17 at most; with 2 processors min(1,4)=1 is raised to 2, with 5
        // at most. Threads above the core count start only once the queue is full, and a task
        // offered when both are full is rejected by ThreadPoolExecutor's default policy with an
        // exception.
        diskIO = new ThreadPoolExecutor(Math.max(2, Math.min(n - 1, 4)), n * 2 + 1,
                30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(128),
                new ThreadFactory() {
                    // Starts at 1, so threads are named with #1, #2 and so on in creation order.
                    private final AtomicInteger mCount = new AtomicInteger(1);

                    @Override
                    public Thread newThread(Runnable runnable) {
                        return new Thread(runnable, "AmrManager Executor #" + mCount.getAndIncrement());
                    }
                });
        mainThread = new MainThreadExecutor();
    }

    /**
     * Returns the instance InstanceHolder creates when it is first initialized.
     */
    public static AmrManager getManager() {
        return InstanceHolder.getInstance();
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setOnLoadMessageListener(OnLoadMessageListener listener) {
        messageListener = listener;
    }

    /**
     * The key is the message body the task was stored under in download; once it is removed, a
     * later download for the same body can create a new task.
     */
    public void removeDownloadTask(String uri) {
        mTaskMap.remove(uri);
    }

    /**
     * Reads the path column of the first row whose msg_id matches and returns it only if that file
     * exists on disk. It returns null when there is no database, no matching row, an empty path or
     * a missing file.
     */
    private String checkFileExists(Context context,ChatMsgBean bean) {
        String path = "";
        ChatDatabase db = ChatDbFactory.createDbWrapper(context,bean.getFromMemberId(), bean.getToMemberId());
        if (db == null) {
            return null;
        }
        Cursor cursor = db.query(
                new String[]{"_id", "path"},
                "msg_id = ?",
                new String[]{String.valueOf(bean.getMsgId())},
                null, null);

        if (cursor != null && cursor.moveToNext()) {
            path = cursor.getString(cursor.getColumnIndex("path"));
            cursor.close();
        }
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            return path;
        }
        return null;
    }

    /**
     * Runs on diskIO; the task is looked up again by body, so a task removed after download queued
     * this call is not run.
     */
    private void runDownload(ChatMsgBean chatMsgBean){
        if (mTaskMap.get(chatMsgBean.getMsgBody()) != null) {
            mTaskMap.get(chatMsgBean.getMsgBody()).run();
        }
    }

    /**
     * State 4 is set before sending, but unlike sendMessageAndSave the row is not saved here; the
     * new state reaches the database only when a network callback saves the bean as 5 or 6.
     */
    void reSendMessageAndLoad(ChatMsgBean msgBean, Context context, String deviceId) {
        msgBean.setState(4);
        onLoading();
        sendChatMessage(context, msgBean, deviceId);
    }

    public void reSendMessage(final Context context,final ChatMsgBean bean,final String deviceId) {
        // Moves the resend off the calling thread onto diskIO.
        diskIO.execute(() -> reSendMessageAndLoad(bean, context, deviceId));
    }

    /**
     * Saving before sending makes the row exist with state 4 before the network call. With a zero
     * _id this save inserts and stores the new row id in the bean, so the callback's later save
     * updates that same row instead of adding one.
     */
    void sendMessageAndSave(ChatMsgBean msgBean, Context context, String deviceId) {
        msgBean.setState(4);
        saveOutMessageToDb(context, msgBean);
        onLoading();
        sendChatMessage(context, msgBean, deviceId);
    }

    /**
     * Also the final step of the image and voice paths once their upload succeeds.
     */
    public void sendMessage(Context context, ChatMsgBean bean, String deviceId) {
        diskIO.execute(() -> sendMessageAndSave(bean, context, deviceId));
    }

    /**
     * Reads msg_id from the newest row by time and parses it as a long; with no database the
     * result is 0.
     */
    private long queryLastMsgId(Context context, String selfId, String otherId) {
        long msgId = 0;
        String strMsgId = "";
        ChatDatabase db = ChatDbFactory.createDbWrapper(context, selfId, otherId);
        if (db != null) {
            Cursor cursor = db.query(
                    new String[]{"msg_id"},
                    null,
                    null,
                    "time DESC limit 2",
                    null
            );
            if (cursor != null && cursor.moveToNext()) {
                strMsgId = cursor.getString(cursor.getColumnIndex("msg_id"));
                cursor.close();
            }
            if (strMsgId != "") {
                msgId = Long.parseLong(strMsgId);
            }
        }
        return msgId;
    }

    /**
     * Drops the whole table for this pair rather than deleting rows; nothing happens when there is
     * no database.
     */
    public void clearMessage(Context context, String selfId, String otherId) {
        ChatDatabase db = ChatDbFactory.createDbWrapper(context, selfId, otherId);
        if (db != null) {
            db.dropTable();
        }
    }

    /**
     * Counts rows in state 3, the state updateInMessageById gives incoming messages that are
     * neither imType 1 nor msgType 3.
     */
    public long countUnreadMsg(Context context, String selfId, String otherId) {
        ChatDatabase db = ChatDbFactory.createDbWrapper(context, selfId, otherId);
        // A null db means there is nothing to count, as with the other database helpers here.
        if (db == null) {
            return 0;
        }
        Cursor cursor = db.query(
                new String[]{"msg_id"},
                "state=?",
                new String[]{"3"},
                null,
                null
        );
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Deletes every row whose time equals the stamp, so two messages with the same time are
     * removed together. The result is true when at least one row went, and false also when there
     * is no database.
     */
    public boolean deleteMessage(Context context, String selfId, String otherId, long timeStamp) {
        int count = 0;
        ChatDatabase db = ChatDbFactory.createDbWrapper(context, selfId, otherId);
        if (db != null) {
            count = db.delete(
                    "time = ?",
                    new String[]{String.valueOf(timeStamp)}
            );
        }
        return count > 0;
    }

    /**
     * Stores one incoming message as a new row with direction 0. It always inserts, so storing the
     * same message twice gives two rows. msgType 1 starts in state 0 and any other type in state
     * 2. Returns false only when there is no database.
     */
    @WorkerThread
    private boolean saveInMessageToDb(Context context, ChatMsgBean msgBean) {
        ChatDatabase db = ChatDbFactory.createDbWrapper(context, msgBean.getFromMemberId(), msgBean.getToMemberId());
        if (db == null)
            return false;

        ContentValues values = new ContentValues();
        values.put("msg_id", msgBean.getMsgId());
        values.put("direction", 0);
        values.put("time", msgBean.getMsgTime());
        values.put("type", msgBean.getMsgType());
        values.put("url", msgBean.getMsgBody());
        values.put("sub_url", msgBean.getSubMsgBody());
        if (msgBean.getMsgType() == 1) {
            values.put("state", 0);
        } else {
            values.put("state", 2);
        }

        db.insert(values);
        return true;
    }

    /**
     * Writes an outgoing message with direction 1 and the bean's current state. A positive _id
     * updates that row; otherwise the row is inserted and the returned id is kept in the bean.
     * Example: a fresh bean with _id 0 is inserted as row 12, _id becomes 12, and the next save
     * with state 5 updates row 12. Returns whether the update count or the insert result is above
     * zero.
     */
    @WorkerThread
    private boolean saveOutMessageToDb(Context context, ChatMsgBean msgBean) {
        ChatDatabase db = ChatDbFactory.createDbWrapper(context, msgBean.getFromMemberId(), msgBean.getToMemberId());
        if (db == null)
            return false;

        ContentValues values = new ContentValues();
        values.put("msg_id", msgBean.getMsgId());
        values.put("direction", 1);
        values.put("time", msgBean.getMsgTime());
        values.put("length", msgBean.getLength());
        values.put("type", msgBean.getMsgType());
        values.put("url", msgBean.getMsgBody());
        values.put("sub_url", msgBean.getSubMsgBody());
        values.put("state", msgBean.getState());

        int rows = 0;
        values.put("state", msgBean.getState());
        if (msgBean.get_id() > 0) {
            rows = db.update(
                    values,
                    "_id = ?",
                    new String[]{msgBean.get_id() + ""}
            );
            LogUtils.INSTANCE.d("saveOutMessageToDb","db.update");
        } else {
            // The insert result is narrowed to int and serves both as the new _id and as the
            // success test below.
            rows = (int) db.insert(values);
            msgBean.set_id(rows);
            LogUtils.INSTANCE.d("saveOutMessageToDb","db.insert");
        }

        if (rows > 0){
            LogUtils.INSTANCE.d("saveOutMessageToDb","return true"+rows);
            return true;
        }else {
            LogUtils.INSTANCE.d("saveOutMessageToDb","return false"+rows);
            return false;
        }

    }

    /**
     * Sends the message as imType 0 to the server for deviceId. The outcome reaches the database
     * only through the callbacks, which save the bean as state 6 on error, or as state 5 with the
     * server's msg id on success, and then fire onFinish.
     */
    private void sendChatMessage(final Context context, final ChatMsgBean msgBean, final String deviceId) {
        SendChatRequest sendChatRequest = new SendChatRequest();
        sendChatRequest.setImType(0);
        sendChatRequest.setFromMemberId(msgBean.getFromMemberId());
        sendChatRequest.setToMemberId(msgBean.getToMemberId());
        sendChatRequest.setMsgType(msgBean.getMsgType());
        sendChatRequest.setMsgBody(msgBean.getMsgBody());
        sendChatRequest.setMsgTime(msgBean.getMsgTime());
        // Uses the application context from ContextHolder, cast to Application, rather than the
        // context passed in.
        SendChatApi.Companion.getInstance().sendChatMsg((Application) ContextHolder.getContext(),
                deviceId,
                sendChatRequest,
                new IApiSubscriberCallBack<BaseApiResultData<SendChat>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ErrorResponse error) {
                        msgBean.setState(6);
                        saveOutMessageToDb(context, msgBean);
                        LogUtils.INSTANCE.d("语聊发送结果", "onError");
                        onFinish();
                    }

                    @Override
                    public void onNext(BaseApiResultData<SendChat> model) {
                        if (!Hawk.isBuilt()) {
                            Hawk.init(context).build();
                        }
                        SendChat sendChat = model.getData();
                        // The server's msg id replaces the local one before the save, so the row
                        // then carries the id the server assigned.
                        msgBean.setMsgId(sendChat.getMsgId());
                        msgBean.setState(5);
                        saveOutMessageToDb(context, msgBean);
                        LogUtils.INSTANCE.d("语聊发送结果", "onNext");
                        onFinish();
                    }

                });

    }

    /**
     * Each upload's own header callback forwards its URL here, so this field holds whichever
     * upload reported last.
     */
    @Override
    public void uploadUrl(String url) {
        LogUtils.INSTANCE.d("uploadUrl 回调", url);
        uploadURL = url;
    }

    /**
     * 上传文件
     */
    public void getFileSign(final Context context, final ChatMsgBean msgBean, final File file,final String deviceID) {
        if (context == null) {
            return;
        }
        // The row is saved before the signature request with whatever state the bean has, so a
        // failure at any later step has a row to mark as state 6.
        saveOutMessageToDb(context, msgBean);
        FileSignatureRequest request = new FileSignatureRequest();
        request.setFileType(11);
        GetFileSignApi.Companion.getInstance().getFileSign((Application) ContextHolder.getContext(), request, new IApiSubscriberCallBack<BaseApiResultData<FileSignature>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse error) {
                msgBean.setState(6);
                saveOutMessageToDb(context, msgBean);
                onFinish();
                // The toast appears only when the error carries a message; in either case the row
                // is already marked failed and onFinish has fired.
                if (error != null && StringUtils.isNoEmpty(error.getMessage())) {
                    ToastUtil.showShortToast(error.getMessage());
                    sun.brasavel.base.chat.utils.FileLogger.d("onError：" + error.getMessage());
                } else {
                    sun.brasavel.base.chat.utils.FileLogger.d("onError error is Null");
                }
            }

            @Override
            public void onNext(BaseApiResultData<FileSignature> model) {
                // A response without data only logs: the row keeps its saved state and no onFinish
                // is sent.
                if (model.getData() != null) {
                    LogUtils.INSTANCE.d("BaseApi", model.getData().toString());
                    // getManager() returns this same instance.
                    getManager().uploadImage(msgBean,model.getData(), file,deviceID,context);
                } else
                    sun.brasavel.base.chat.utils.FileLogger.d("BaseApiResultData is Null");
            }
        });

    }

    /**
     * 上传语音
     */
    public void getRecordFileSign(final Context context,final ChatMsgBean msgBean,final String path,final String file, final String deviceID) {
        if (context == null) {
            return;
        }
        // Same flow as getFileSign, except that the upload takes a local path plus a separate file
        // name used for the storage key.
        saveOutMessageToDb(context, msgBean);
        FileSignatureRequest request = new FileSignatureRequest();
        request.setFileType(11);
        GetFileSignApi.Companion.getInstance().getFileSign((Application) ContextHolder.getContext(), request, new IApiSubscriberCallBack<BaseApiResultData<FileSignature>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse error) {
                msgBean.setState(6);
                saveOutMessageToDb(context, msgBean);
                onFinish();
                if (error != null && StringUtils.isNoEmpty(error.getMessage())) {
                    ToastUtil.showShortToast(error.getMessage());
                    sun.brasavel.base.chat.utils.FileLogger.d("onError：" + error.getMessage());
                } else {
                    sun.brasavel.base.chat.utils.FileLogger.d("onError error is Null");
                }
            }

            @Override
            public void onNext(BaseApiResultData<FileSignature> model) {
                if (model.getData() != null) {
                    LogUtils.INSTANCE.d("BaseApi", model.getData().toString());
                    uploadRecord(msgBean,model.getData(), path,file,deviceID,context);
                } else
                    sun.brasavel.base.chat.utils.FileLogger.d("BaseApiResultData is Null");
            }
        });

    }


    /**
     * 上传文件
     */
    public void uploadImage(final ChatMsgBean msgBean, FileSignature fileSignature, File file, String deviceId, Context activity) {
        String url = "";
        if (file != null) {
            final UploadImageRequest imageRequest = new UploadImageRequest();
            // The scheme follows getSecure, and the port is left out whenever it is 80 or 443,
            // whichever scheme is used. Example: secure with port 8443 gives an https URL of the
            // endpoint, a colon, 8443, then the uri; secure with port 80 gives the endpoint
            // directly followed by the uri.
            if (fileSignature.getSecure()) {
                if (fileSignature.getPort() == 80 || fileSignature.getPort() == 443) {
                    url = "https://" + fileSignature.getEndPoint() + fileSignature.getUri();
                } else {
                    url = "https://" + fileSignature.getEndPoint() + ":" + fileSignature.getPort() + fileSignature.getUri();
                }
            } else {
                if (fileSignature.getPort() == 80 || fileSignature.getPort() == 443) {
                    url = "http://" + fileSignature.getEndPoint() + fileSignature.getUri();
                } else {
                    url = "http://" + fileSignature.getEndPoint() + ":" + fileSignature.getPort() + fileSignature.getUri();
                }
            }
            imageRequest.setUrl(url);
            imageRequest.setFilePath(file.getPath());
            // The storage key is the signature's folder, a separator and the file's own name; the
            // remaining signature fields are copied into the form unchanged.
            imageRequest.setKey(fileSignature.getFolder() + File.separator + (file.getName()));
            imageRequest.setAcl(fileSignature.getAcl());
            imageRequest.setCredential(fileSignature.getCredential());
            imageRequest.setAlgorithm(fileSignature.getAlgorithm());
            imageRequest.setDate(fileSignature.getDate());
            imageRequest.setPolicy(fileSignature.getPolicy());
            imageRequest.setSignature(fileSignature.getSignature());
            imageRequest.setStatus("200");
            realUploadImage(msgBean,imageRequest, deviceId, activity);
            // This log reads the shared uploadURL, which need not belong to this upload.
            LogUtils.INSTANCE.d("uploadURL",uploadURL);
        } else {
            // With no file nothing is uploaded; the row is marked failed with state 6 and
            // listeners get onFinish.
            msgBean.setState(6);
            saveOutMessageToDb(activity, msgBean);
            onFinish();
        }
    }

    /**
     * 上传语音文件
     */
    public void uploadRecord(final ChatMsgBean msgBean, FileSignature fileSignature, String path,String file, String deviceId, Context activity) {
        String url = "";
        // Only path is checked for null; the file name is used in the key as given.
        if (path != null) {
            final UploadImageRequest imageRequest = new UploadImageRequest();
            if (fileSignature.getSecure()) {
                if (fileSignature.getPort() == 80 || fileSignature.getPort() == 443) {
                    url = "https://" + fileSignature.getEndPoint() + fileSignature.getUri();
                } else {
                    url = "https://" + fileSignature.getEndPoint() + ":" + fileSignature.getPort() + fileSignature.getUri();
                }
            } else {
                if (fileSignature.getPort() == 80 || fileSignature.getPort() == 443) {
                    url = "http://" + fileSignature.getEndPoint() + fileSignature.getUri();
                } else {
                    url = "http://" + fileSignature.getEndPoint() + ":" + fileSignature.getPort() + fileSignature.getUri();
                }
            }
            imageRequest.setUrl(url);
            imageRequest.setFilePath(path);
            LogUtils.INSTANCE.d("file.getPath ()",path);
            // The local path is uploaded while the key uses the separate name, so folder v and
            // name a.amr give the key v/a.amr where the separator is /.
            imageRequest.setKey(fileSignature.getFolder() + File.separator + file);
            imageRequest.setAcl(fileSignature.getAcl());
            imageRequest.setCredential(fileSignature.getCredential());
            imageRequest.setAlgorithm(fileSignature.getAlgorithm());
            imageRequest.setDate(fileSignature.getDate());
            imageRequest.setPolicy(fileSignature.getPolicy());
            imageRequest.setSignature(fileSignature.getSignature());
            imageRequest.setStatus("200");
            realUploadRecord(msgBean,imageRequest, deviceId, activity);
            LogUtils.INSTANCE.d("UploadRecord",url);
        } else {
            msgBean.setState(6);
            saveOutMessageToDb(activity, msgBean);
            onFinish();
        }
    }

    /**
     * A header callback for one upload: it keeps that upload's URL in headUrl[0] and hands it on
     * to uploadUrl.
     */
    private OkHttpUtil.HttpHeadCallBack keepUploadUrl(final String[] headUrl) {
        // A one-element array lets this anonymous class write a value that the enclosing method's
        // upload callback can read, since captured locals must be effectively final.
        return new OkHttpUtil.HttpHeadCallBack() {
            @Override
            public void uploadUrl(String url) {
                headUrl[0] = url;
                AmrManager.this.uploadUrl(url);
            }
        };
    }

    private void realUploadImage(final ChatMsgBean msgBean, UploadImageRequest imageRequest, final String deviceId, final Context activity) {
        // A new OkHttpUtil per upload gives each upload its own header callback, so two uploads
        // running at once do not overwrite each other's URL.
        final OkHttpUtil okHttpUtil = new OkHttpUtil();
        final String[] headUrl = {""};
        okHttpUtil.setHttpHeadCallBack(keepUploadUrl(headUrl));
        okHttpUtil.uploadFileAsync(imageRequest.getUrl(), imageRequest.getMap(), imageRequest.getFilePath(), new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ErrorResponse responeThrowable) {
                // Upload failure marks the row as 6 and ends with onFinish; no chat message is
                // sent.
                msgBean.setState(6);
                saveOutMessageToDb(activity,msgBean);
                onFinish();
            }

            @Override
            public void onNext(BaseApiResultData<String> o) {
                // The message body becomes the URL this upload's header callback stored, so
                // it depends on uploadUrl having run before this upload succeeds. Each upload
                // keeps its own URL.
                msgBean.setMsgBody(headUrl[0]);
                // sendMessage moves to diskIO, sets state 4 and saves; that save updates the
                // existing row because the earlier save already set _id.
                sendMessage(activity,msgBean,deviceId);
            }
        });
    }

    private void realUploadRecord(final ChatMsgBean msgBean, UploadImageRequest imageRequest, final String deviceID, final Context activity) {
        // Same per-upload client and URL holder as realUploadImage.
        OkHttpUtil okHttpUtil = new OkHttpUtil();
        final String[] headUrl = {""};
        okHttpUtil.setHttpHeadCallBack(keepUploadUrl(headUrl));
        okHttpUtil.uploadFileAsync(imageRequest.getUrl(), imageRequest.getMap(), imageRequest.getFilePath(), new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse responeThrowable) {
                msgBean.setState(6);
                saveOutMessageToDb(activity,msgBean);
                onFinish();
            }

            @Override
            public void onNext(BaseApiResultData<String> baseApiResultData) {
                // Same rule as the image path: the body takes the URL this upload's header
                // callback set. The row is saved here, before sendMessage saves it again with
                // state 4.
                msgBean.setMsgBody(headUrl[0]);
                saveOutMessageToDb(activity,msgBean);
                sendMessage(activity,msgBean,deviceID);
            }
        });
    }

    /**
     * Matches outgoing rows whose path column equals the message body. State 5 also writes the
     * server msg id as a string, and any other state becomes 6. It returns without onFinish when
     * the bean, its body or the database is missing.
     */
    public void updateOutMessageByPath(ChatMsgBean msgBean) {
        if (msgBean == null || StringUtil.isEmpty(msgBean.getMsgBody()))
            return;

        // Uses ContextHolder's context because none is passed in.
        ChatDatabase db = ChatDbFactory.createDbWrapper(ContextHolder.getContext(),
                msgBean.getFromMemberId(),
                msgBean.getToMemberId());
        if (db == null)
            return;

        ContentValues values = new ContentValues();
        if (msgBean.getState() == 5) {
            values.put("msg_id", String.valueOf(msgBean.getMsgId()));
            values.put("state", 5);
        } else {
            values.put("state", 6);
        }
        db.update(
                values,
                "path = ?",
                new String[]{msgBean.getMsgBody()}
        );
        onFinish();
    }

    /**
     * Posting through mainThread makes the listener run on the main thread whatever thread calls
     * this; nothing is posted while no listener is set.
     */
    @Override
    public void onLoading() {
        if (messageListener != null)
            mainThread.execute(() -> notifyLoadingListener());
    }

    /**
     * Fired once per finished step, so a batch can fire it many times; getChatMsgList fires it for
     * each message that is not type 1.
     */
    @Override
    public void onFinish() {
        if (messageListener != null)
            mainThread.execute(() -> notifyFinishListener());
    }

    /**
     * Reads messageListener when the posted runnable runs, not when it was posted.
     */
    private void notifyLoadingListener() {
        messageListener.onLoading();
    }

    private void notifyFinishListener() {
        messageListener.onFinish();
    }

    /**
     * Queues each runnable on a handler bound to the main looper; execute returns at once, and
     * runnables run in the order they were posted.
     */
    public static class MainThreadExecutor implements Executor {
        private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        /**
         * Private, yet AmrManager can still create it, because an enclosing class may use the
         * private members of its nested classes.
         */
        private MainThreadExecutor() {}

        @Override
        public void execute(Runnable runnable) {
            mainThreadHandler.post(runnable);
        }
    }

    /**
     * Holder idiom: sManager is created when this class is first initialized, on the first
     * getInstance call, and JVM class initialization makes that happen only once.
     */
    public static class InstanceHolder {
        private static AmrManager sManager = new AmrManager();

        private InstanceHolder() {}

        public static AmrManager getInstance() {
            return sManager;
        }
    }

    /**
     * Updates incoming rows by msg_id after a download or a local file check. imType 1 sets state
     * 1 only; otherwise msgType 3 sets state 2 plus the path from the body, and any other type
     * sets state 3 with path and length. imType is tested first, so an imType 1 message never
     * stores a path. Returns without onFinish when there is no database.
     */
    public void updateInMessageById(Context context, ChatMsgBean msgBean) {
        ChatDatabase db = ChatDbFactory.createDbWrapper(
                context,
                msgBean.getFromMemberId(),
                msgBean.getToMemberId());
        if (db == null)
            return;

        ContentValues values = new ContentValues();
        if (msgBean.getImType() == 1) {
            values.put("state", 1);
        } else if (msgBean.getMsgType() == 3){
            values.put("state", 2);
            values.put("path",msgBean.getMsgBody());
        }else {
            values.put("state", 3);
            values.put("path",msgBean.getMsgBody());
            values.put("length",msgBean.getLength());
        }
        db.update(
                values,
                "msg_id = ?",
                new String[]{msgBean.getMsgId() + ""}
        );
        onFinish();
    }

    /**
     * Sets the state of the row with this local _id and fires no listener event.
     */
    public void updateMessageStateById(Context context,
                                       String selfId,
                                       String otherId,
                                       long _id,
                                       int status) {
        ChatDatabase db = ChatDbFactory.createDbWrapper(
                context,
                selfId,
                otherId);
        if (db == null)
            return;

        ContentValues values = new ContentValues();
        values.put("state", status);

        db.update(
                values,
                "_id = ?",
                new String[]{_id + ""}
        );
    }

    /**
     * Same as updateMessageStateById but keyed by the server msg_id string.
     */
    public void updateMessageStateByMsgId(Context context,
                                          String selfId,
                                          String otherId,
                                          String msgId,
                                          int status) {
        ChatDatabase db = ChatDbFactory.createDbWrapper(
                context,
                selfId,
                otherId);
        if (db == null)
            return;

        ContentValues values = new ContentValues();
        values.put("state", status);

        db.update(
                values,
                "msg_id = ?",
                new String[]{msgId}
        );
    }

    /**
     * Fetches messages newer than the stored per-device maximum id and stores them as incoming. It
     * returns without any listener event when the id is null, empty or "0", or when no user is
     * logged in.
     */
    public void getChatMsgList(final Context context, final String otherDeviceId) {
        if (otherDeviceId == null || otherDeviceId.isEmpty()) {
            return;
        }

        final UserInfo user = LoginUtils.Companion.getInstance().getUserInfo();
        if (user == null || "0".equals(otherDeviceId)) {
            return;
        }

        // Hawk must be built before the get and put below; it is built once with the given
        // context.
        if (!Hawk.isBuilt()) {
            Hawk.init(context).build();
        }
        // The key is messageIdMax followed by the device id, so each device keeps its own
        // position, for example messageIdMaxd1 for device d1; it is 0 when nothing is stored yet.
        final long msgMaxId = Hawk.get("messageIdMax" + otherDeviceId, (long) 0).longValue();
        ChatListRequest chatListRequest = new ChatListRequest();
        chatListRequest.setMessageId(msgMaxId);
        ChatListApi.Companion.getInstance().getChatList((Application) ContextHolder.getContext(),
                otherDeviceId,
                chatListRequest,
                new IApiSubscriberCallBack<BaseApiResultData<List<ChatMsgBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ErrorResponse error) {
                        onFinish();
                    }

                    @Override
                    public void onNext(BaseApiResultData<List<ChatMsgBean>> model) {
                        if (model.getData() != null) {
                            List<ChatMsgBean> messageList = model.getData();
                            if (messageList != null && messageList.size() > 0) {
                                for (ChatMsgBean messageBean : messageList) {
                                    // Each message is given this user as from and the other device
                                    // as to, so saveInMessageToDb and download pick the database
                                    // from that pair.
                                    messageBean.setFromMemberId(user.getMemberId());
                                    messageBean.setToMemberId(otherDeviceId);
                                    int type = messageBean.getMsgType();
                                    saveInMessageToDb(context, messageBean);
                                    // Type 1 messages go through download before they count as
                                    // finished; every other type fires onFinish right away.
                                    if (type == 1) {
                                        download(context,messageBean);
                                    }else {
                                        onFinish();
                                    }
                                }
                                // Stores the msg id of the list's last element as the new maximum,
                                // so the next call sends it as the starting id. Example: ids 41,
                                // 42, 43 in that order store 43.
                                Hawk.put("messageIdMax" + otherDeviceId, messageList.get(messageList.size() - 1).getMsgId());
                            }else{
                                onFinish();
                            }
                        }else{
                            onFinish();
                        }
                    }

                });
    }

    /**
     * Skips beans with no body. If the row's stored path points to an existing file, the duration
     * read from it becomes the length and the row is updated; otherwise one DownloadTask per body
     * is created and run on diskIO. A body that already has a task gets no new one and no
     * onFinish.
     */
    public void download(Context context,ChatMsgBean bean){
        if (bean == null || TextUtils.isEmpty(bean.getMsgBody())) return;
        String file = checkFileExists(context,bean);
        if (StringUtil.isEmpty(file)) {
            DownloadTask downloadTask = mTaskMap.get(bean.getMsgBody());
            if (downloadTask == null) {
                downloadTask = new DownloadTask(bean);
                mTaskMap.put(bean.getMsgBody(), downloadTask);
                // The map entry is added before the task is queued, so a second download for the
                // same body just after this one finds it and does not queue another.
                diskIO.execute(() -> runDownload(bean));
            }
        } else {
            bean.setLength(Utility.getFileDuration(file));
            updateInMessageById(context,bean);
        }
    }
}
