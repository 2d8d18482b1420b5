/*
 * Shows the chat with one device. It reads the newest messages for the current user and device
 * from a local chat database into a ChatAdapter, and pull-to-refresh widens that window to bring
 * in older ones. Messages are sent in several ways: text, emoji and stickers from grid adapters in
 * a ViewPager, voice from a hold-to-talk SilentRecord button, and photos from the camera or a
 * picker followed by a crop step. onUpdate and onHolderChange switch the device: they reset the
 * window size, rebuild the recorder and reload. SoftInputStateReceiver tracks whether the keyboard
 * is open from layout changes. toggleSoftInput registers one-shot InputToggleResult listeners with
 * it, and each listener removes itself after it runs.
 */
package sun.umeox.chat.chat;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import org.greenrobot.eventbus.EventBus;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import sun.umeox.chat.R;
import sun.umeox.base.chat.database.ChatDatabase;
import sun.umeox.base.chat.database.ChatDbFactory;
import sun.brasavel.base.chat.listener.OnLoadMessageListener;
import sun.brasavel.base.chat.manager.AmrManager;
import sun.brasavel.base.chat.utils.EmojiFilter;
import sun.umeox.base.chat.utils.ScreenUtils;
import sun.umeox.base.chat.utils.SilentRecord;
import sun.umeox.base.chat.utils.StringUtil;
import sun.brasavel.base.chat.utils.Utility;
import sun.brasavel.base.database.bean.ChatMsgBean;
import sun.brasavel.base.database.bean.DeviceBean;
import sun.brasavel.base.event.NewFcmEvent;
import sun.brasavel.base.http.ErrorResponse;
import sun.brasavel.base.http.IApiSubscriberCallBack;
import sun.brasavel.base.http.base.BaseApiResultData;
import sun.brasavel.base.manager.AppActivityManager;
import sun.umeox.base.photo.CropperImageActivity;
import sun.brasavel.base.photo.SelectPictureActivity;
import sun.brasavel.base.setting.entity.FileSignature;
import sun.brasavel.base.setting.entity.GetDeviceInfo;
import sun.brasavel.base.setting.net.GetDeviceInfoApi;
import sun.brasavel.base.setting.request.GetInfoRequest;
import sun.brasavel.base.user.entity.UserInfo;
import sun.brasavel.base.util.DateUtils;
import sun.umeox.base.util.DeviceUtils;
import sun.umeox.base.util.FileUtil;
import sun.brasavel.base.util.ImageUtils;
import sun.umeox.base.util.LogUtils;
import sun.umeox.base.util.NavagationBarUtil;
import sun.brasavel.base.util.ToastUtil;
import sun.umeox.chat.msg.ArrowRefreshViewCreator;
import sun.umeox.base.widget.loadandfresh.LoadRecyclerView;
import sun.umeox.chat.BaseFragment;
import sun.umeox.chat.MainTabActivity;
import sun.brasavel.chat.viewmodel.ChatFragmentViewModel;

/**
 * 聊天页面
 */
public class ChatFragment extends BaseFragment implements MainTabActivity.UpdateAble, SilentRecord.RecordListener, View.OnClickListener, DialogInterface.OnClickListener {

    private static final String TAG = "ChatFragment";

    private ChatFragmentViewModel chatViewModel;
    /**
     * Set in onAttach from the attaching context. getParentAct casts it to MainTabActivity, so the
     * fragment has to be hosted by that activity.
     */
    private Activity parent;
    private View mRootView;
    private View mCancelImg;
    private View mTextBg;
    private TextView mRecordTv;
    private ImageView mLevelImg;
    /**
     * Overlay shown while recording. Every terminal recorder state and stopRecord hide it again.
     */
    private View mRecordRootView;

    private LoadRecyclerView mRefreshRecyclerView;
    /**
     * Null whenever currentHolder is null. In that case the record button's touch listener returns
     * false and ignores touches.
     */
    private SilentRecord mRecorder;
    private ChatAdapter mAdapter;

    private TextView goVideo;
    private TextView goCall;
    private TextView goPtt;
    private TextView goCamera;
    private TextView goGallery;

    private EditText etContent;

    private DeviceBean currentHolder;
    private UserInfo currentUserInfo;
    /**
     * Member id copied from currentUserInfo in onCreate. It names the recorder's output folder and
     * fills the sender of every built message.
     */
    private String currentUserInfoId;
    private FileSignature fileSign = null;
    /**
     * Number of newest rows getChatMessages asks for. onHolderChange resets it to 10, and each
     * pull-to-refresh adds perSize: after two pulls it is 10 + 10 + 10 = 30.
     */
    public int loadSize = 10;
    public int perSize = 10;

    private LinearLayout sendLocalPhotoLiner;
    private LinearLayout emojiFrame;
    private ViewPager emojiViewPager;
    private List<View> mGridViewList;
    /**
     * Intent extra key used twice: as the input path sent to the crop screen, and as the cropped
     * path that screen returns.
     */
    public static final String IMAGE_PATH = "imagePath";
    public static final int REQUEST_IMAGE_CROP = 2015;
    /**
     * onActivityResult tests for this result code before RESULT_OK, whatever the request code was.
     */
    public static final int RESULT_CODE_IMG_URI = 10000;
    private Uri imageFileUri = null;
    private InputMethodManager mInputMethodManager;
    /**
     * Stored before a runtime permission request, so that onRequestPermissionsResult knows whether
     * to open the camera or the picture picker afterwards.
     */
    private boolean isTakePhoto;

    private static final int RC_CAMERA_PERM = 122;

    private ImageView ivEmoji;
    private ImageView ivVoice;
    private ImageView ivText;
    private ImageView ivRecord;
    private boolean emojiFlag = true;
    /**
     * Starts true. Only onHolderChange changes it, setting it to false when there is no holder.
     * initViewPager, initToolBar and showEmojiFrame read it to choose the dot count and whether to
     * switch the toolbar.
     */
    private boolean androidDeviceFlag = true;
    private boolean s19DeviceFlag = false;
    /**
     * askPermission checks these storage and camera permissions one by one before opening the
     * camera or the picker.
     */
    public String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Cleared and refilled on each askPermission call with the permissions not yet granted.
     */
    public List<String> mPermissionList = new ArrayList<>();

    /**
     * Created in initView on the input field. onClick and the emoji and keyboard helpers read its
     * open or closed state.
     */
    private SoftInputStateReceiver softInputResultReceiver;
    private LinearLayout pointContainer;
    private ImageView senLocalPhoto;

    /**
     * 聊天消息页面配置回调
     */
    @Override
    public void onUpdate(DeviceBean holder) {
        // Stops any refresh or load spinner still running for the previous device before the
        // adapter is released and fed the new device's data.
        if (mRefreshRecyclerView != null && mRefreshRecyclerView.isRefreshing()) {
            mRefreshRecyclerView.stopRefresh(true);
        }
        if (mRefreshRecyclerView != null && mRefreshRecyclerView.isLoading()) {
            mRefreshRecyclerView.stopLoad(true);
        }
        if (mAdapter != null) {
            mAdapter.release();
        }
        this.currentHolder = holder;
        // Rebuilds the recorder for the new device's file path and resets loadSize to 10, so the
        // new chat starts with the newest page.
        onHolderChange();

        //初始化表情包
        if (emojiFrame != null) {
            // A non-null emojiFrame means the view exists. The emoji and sticker adapters hold the
            // device, so they are rebuilt for the new one.
            initViewPager();
        }

        // Loads only when the view has been set up and the fragment is visible to the user.
        // Otherwise the load waits for a later fetchData call.
        if ((isViewInitiated) && (isVisibleToUser)) {
            fetchData();
        }

        if (currentHolder!= null && sendLocalPhotoLiner != null) {
            sendLocalPhotoLiner.setVisibility(View.GONE);
        }

    }

    private void onHolderChange() {
        if (currentHolder != null) {
            // The recorder writes into a folder generated from the user id and the device id, so
            // each user and device pair keeps its own voice files.
            mRecorder = new SilentRecord(
                    ChatDbFactory.generateFilePath(currentUserInfoId, String.valueOf(currentHolder.getDeviceId())),
                    60000, this);
        } else {
            // With no device, the recorder is dropped and the record button does nothing. The
            // flags also switch the pager to two dots and stop initToolBar and showEmojiFrame from
            // changing the toolbar.
            emojiFlag = false;
            androidDeviceFlag = false;
            mRecorder = null;
        }
        loadSize = 10;
    }

    /**
     * The device and user travel as Serializable arguments, which onCreate reads back. The
     * fragment can therefore be rebuilt from its arguments alone.
     */
    public static ChatFragment newInstance(DeviceBean holder, UserInfo userInfo) {
        ChatFragment fragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("current_holder", holder);
        bundle.putSerializable("current_user", userInfo);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        parent = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        currentHolder = (DeviceBean) bundle.getSerializable("current_holder");
        currentUserInfo = (UserInfo) bundle.getSerializable("current_user");
        // currentUserInfo is dereferenced here, so the "current_user" argument must not be null.
        currentUserInfoId = currentUserInfo.getMemberId();
        onHolderChange();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.chatViewModel = new ViewModelProvider(this).get(ChatFragmentViewModel.class);
        mRootView = inflater.inflate(R.layout.frag_chat, container, false);
        // onDestroyView releases the recorder and sets it to null. When the view is created again
        // for the same device, the recorder is rebuilt here.
        if (mRecorder == null && currentHolder != null) {
            onHolderChange();
        }
        initView();
        // Kept so that the photo button can hide the keyboard directly, without going through
        // toggleSoftInput.
        mInputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        return mRootView;
    }

    private void initView() {
        // Looks up every view from the inflated layout. The rest of the fragment reads these
        // fields and expects them to be non-null once onCreateView has run.
        sendLocalPhotoLiner = mRootView.findViewById(R.id.send_local_photo_liner);
        mRecordRootView = mRootView.findViewById(R.id.frag_chat_layout_record);
        senLocalPhoto = mRootView.findViewById(R.id.send_local_photo);

        ivVoice = mRootView.findViewById(R.id.ivVoice);
        ivText = mRootView.findViewById(R.id.ivText);
        ivRecord = mRootView.findViewById(R.id.ivRecord);

        etContent = mRootView.findViewById(R.id.etContent);
        pointContainer = mRootView.findViewById(R.id.point_container);
        mRecordRootView = mRootView.findViewById(R.id.frag_chat_layout_record);
        mLevelImg = mRootView.findViewById(R.id.AudioRecord_AudioLevel);
        mCancelImg = mRootView.findViewById(R.id.AudioRecord_Cancel);
        mRecordTv = mRootView.findViewById(R.id.AudioRecord_Text);
        mTextBg = mRootView.findViewById(R.id.AudioRecord_Text_Bg);
        emojiFrame = mRootView.findViewById(R.id.emojiFrame);
        emojiViewPager = mRootView.findViewById(R.id.emojiViewPager);

        mRefreshRecyclerView = mRootView.findViewById(R.id.refresh_view);
        ivEmoji = mRootView.findViewById(R.id.ivEmoji);
        goCall = mRootView.findViewById(R.id.go_call);
        goPtt = mRootView.findViewById(R.id.go_ptt);
        goVideo = mRootView.findViewById(R.id.go_video);
        goCamera = mRootView.findViewById(R.id.go_camera);
        goGallery = mRootView.findViewById(R.id.go_gallery);

        ivEmoji.setOnClickListener(this);
        ivVoice.setOnClickListener(this);
        ivText.setOnClickListener(this);
        etContent.setOnClickListener(this);
        senLocalPhoto.setOnClickListener(this);
        senLocalPhoto.setOnClickListener(this);
        goCall.setOnClickListener(this);
        goPtt.setOnClickListener(this);

        goVideo.setOnClickListener(this);
        goCamera.setOnClickListener(this);
        goGallery.setOnClickListener(this);

        sendLocalPhotoLiner.setOnClickListener(this);

        // With a device selected, the photo panel starts hidden until the photo button toggles it.
        if (currentHolder != null) {
            ivEmoji.setScaleType(ImageView.ScaleType.FIT_END);
            sendLocalPhotoLiner.setVisibility(View.GONE);
        }
        // Created without messages. Rows arrive through initData in fetchData and through
        // notifyDataSetChanged.
        mAdapter = new ChatAdapter(getParentAct(), null);
        // A view cache size of zero makes the list rebind rows each time they scroll back into
        // view, instead of reusing cached ones.
        mRefreshRecyclerView.setItemViewCacheSize(0);
        mRefreshRecyclerView.setLayoutManager(
                new LinearLayoutManager(getParentAct(),
                        RecyclerView.VERTICAL, false));
        mRefreshRecyclerView.setAdapter(mAdapter);
        final ArrowRefreshViewCreator creator = new ArrowRefreshViewCreator();
        // Pull-to-refresh loads older messages. If a load is already running, the refresh is
        // cancelled. Otherwise the window grows by perSize, from 10 to 20 for example, and is
        // queried again without scrolling, so the user stays near the top where the older rows
        // appear.
        creator.setRefreshListener(() -> {
            if (mRefreshRecyclerView.isLoading()) {
                mRefreshRecyclerView.stopRefresh(false);
            } else {
                loadSize += perSize;
                notifyDataSetChanged(false);
            }
        });
        mRefreshRecyclerView.addRefreshViewCreator(creator);

        mRefreshRecyclerView.setOnClickListener(this);
        // Both callbacks query again with the current loadSize and then scroll to the newest
        // message.
        AmrManager.getManager().setOnLoadMessageListener(new OnLoadMessageListener() {
            @Override
            public void onFinish() {
                if (mAdapter != null) {
                    notifyDataSetChanged(true);
                }
            }

            @Override
            public void onLoading() {
                if (mAdapter != null) {
                    notifyDataSetChanged(true);
                }
            }
        });

        // Hold-to-talk: pressing starts recording, releasing sends or cancels, and sliding the
        // finger up switches to cancel mode.
        ivRecord.setOnTouchListener(new View.OnTouchListener() {
            private boolean cancel = false;
            //按下记录起始坐标.
            private int startX = 0;
            private int startY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mRecorder == null) {
                    return false;
                }
                int action = event.getAction();
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN: {
                        // Stops any voice message playing in the list so that playback does not
                        // overlap the new recording.
                        stopPlay();
                        mRecorder.startRecord();
                        // Raw screen coordinates are stored so later move events can be measured
                        // against the point where the press began.
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        if (cancel) {
                            // Releasing in cancel mode throws the take away. Otherwise stopRecord
                            // ends it, and the recorder's end state sends it through
                            // onRecordStateChanged.
                            mRecorder.cancelRecord();
                        } else {
                            stopRecord();
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        int moveX = (int) event.getRawX();
                        int moveY = (int) event.getRawY();
                        // Screen y grows downward, so a negative difference means the finger moved
                        // up. For example, a start at 800 and a move to 750 gives -50, which is
                        // below -40 and enters cancel mode. This only happens while the recorder
                        // is in the recording state.
                        if (moveY - startY < -40
                                && mRecorder.getState() == SilentRecord.RecorderState.STATE_RECORDING) {
                            mLevelImg.setVisibility(View.INVISIBLE);
                            mCancelImg.setVisibility(View.VISIBLE);
                            mRecordTv.setText(R.string.release_figure_to_canel_send);
                            mRecordTv.setTextColor(
                                    getResources().getColor(R.color.white));
                            mTextBg.setVisibility(View.VISIBLE);
                            cancel = true;
                        } else {
                            // Moving back within the limit restores the normal recording look, by
                            // calling the state callback directly, and clears cancel mode.
                            onRecordStateChanged(SilentRecord.RecorderState.STATE_RECORDING,
                                    SilentRecord.RecorderState.STATE_RECORDING);
                            cancel = false;
                        }
                    }
                }
                // Returning true consumes the press, so the view keeps receiving the move and
                // release events for that gesture.
                return true;
            }
        });

        // Focus alone does not show the keyboard. It is opened explicitly through toggleSoftInput
        // from judgeShowSoftInput.
        etContent.setShowSoftInputOnFocus(false);

        // The Handler is created on the thread running onCreateView, the main thread. The receiver
        // posts its listener calls to it.
        softInputResultReceiver = new SoftInputStateReceiver(etContent, new Handler());
        // This listener stays registered for the fragment's lifetime and ignores every result.
        this.softInputResultReceiver.addSoftKeyboardStateListener(new InputToggleResult() {
            @Override
            public void onResult(int resultCode) {
            }
        });

        initViewPager(); //加载下方贴纸的viewpager
    }


    /**
     * 聊天消息加载
     */
    @Override
    public void fetchData() {
        // Shows the photo button, then hands the user and device to the adapter, but only when
        // both are known.
        senLocalPhoto.setVisibility(View.VISIBLE);
        if (currentUserInfo != null && currentHolder != null) {
            mAdapter.initData(currentUserInfo, currentHolder);
        }
    }

    /**
     * 加载本手表的对话记录
     */
    private List<ChatMsgBean> getChatMessages(int limit) {
        // Returns the newest limit rows in order from oldest to newest. The query sorts by _id
        // descending, and each row is inserted at index 0. For example, with ids 1 to 25 and a
        // limit of 10, it reads 25 down to 16 and returns 16 to 25. It returns null when there are
        // no rows, when the database cannot be opened, or when any row fails.
        Cursor cursor = null;
        List<ChatMsgBean> list = null;

        try {
            ChatDatabase mChatDatabase = ChatDbFactory.createDbWrapper(getParentAct(),
                    currentUserInfo.getMemberId(), currentHolder.getDeviceId());
            if (mChatDatabase == null) {
                return null;
            }

            // Only the sort order and the row limit are given, so every column and every row of
            // this device's table is eligible.
            cursor = mChatDatabase.query(null, null, null,
                    "_id DESC", String.valueOf(limit));

            while (cursor != null && cursor.moveToNext()) {
                final int _id = cursor.getInt(cursor.getColumnIndex("_id"));
                final int direction = cursor.getInt(cursor.getColumnIndex("direction"));
                final int state = cursor.getInt(cursor.getColumnIndex("state"));
                final int length = cursor.getInt(cursor.getColumnIndex("length"));
                final int type = cursor.getInt(cursor.getColumnIndex("type"));
                final long time = cursor.getLong(cursor.getColumnIndex("time"));
                final String message = cursor.getString(cursor.getColumnIndex("url"));
                final String subMsgBody = cursor.getString(cursor.getColumnIndex("sub_url"));
                String msgId = cursor.getString(cursor.getColumnIndex("msg_id"));

                final ChatMsgBean chatMessage = new ChatMsgBean();
                // Every row gets the current user as sender and the device as receiver, whatever
                // its stored direction. Direction is kept in its own field.
                chatMessage.setFromMemberId(currentUserInfoId);
                chatMessage.setToMemberId(currentHolder.getDeviceId());
                chatMessage.set_id(_id);
                chatMessage.setDirection(direction);
                chatMessage.setState(state);
                chatMessage.setLength(length);
                chatMessage.setMsgType(type);
                chatMessage.setMsgTime(time);
                chatMessage.setMsgBody(message);
                chatMessage.setSubMsgBody(subMsgBody);
                LogUtils.INSTANCE.d("getChatMessages",chatMessage.getMsgBody());
                // A missing msg_id becomes 0. A non-numeric one makes Long.valueOf throw, and the
                // catch below then discards the whole list.
                String id = StringUtil.isEmpty(msgId) ? "0" : msgId;
                chatMessage.setMsgId(Long.valueOf(id));

                if (list == null) {
                    list = new ArrayList<>();
                }

                list.add(0, chatMessage);
            }
        } catch (Exception e) {
            Log.e("getChatMessages", "Exception == " + e.toString());
            return null;
        } finally {
            // Runs on every exit after the query, including the exception path, so the cursor is
            // always closed once opened.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;

    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // The emoji button hides the photo panel first, so the emoji frame and the photo panel are
        // never both open from this path.
        if (id == R.id.ivEmoji) {
            sendLocalPhotoLiner.setVisibility(View.GONE);
            judgeShowOrHiddenEmojiPager(etContent.getText().toString());
        } else if (id == R.id.etContent) {
            judgeShowSoftInput(etContent.getText().toString());
        } else if (id == R.id.refresh_view) {
            // Tapping the message list while the keyboard or emoji frame is open hides the
            // keyboard. Once it is closed, the callback also hides the emoji frame and unregisters
            // itself.
            if (this.softInputResultReceiver.isSoftInputActive() || isEmojiFrameVisible()) {
                toggleSoftInput(etContent, false, new InputToggleResult() {
                    @Override
                    public void onResult(final int resultCode) {
                        hideEmojiFrame();
                        softInputResultReceiver.removeSoftKeyboardStateListener(this);
                    }
                });
            }
        } else if (id == R.id.ivText) {// 点击键盘键盘自动呼出
            // Switches to text mode: the input field and the voice button appear, and the keyboard
            // and record buttons hide.
            ivVoice.setVisibility(View.VISIBLE);
            ivText.setVisibility(View.GONE);
            ivRecord.setVisibility(View.GONE);
            etContent.setVisibility(View.VISIBLE);
            etContent.requestFocus();
            etContent.setHint(getString(R.string.chat_input_hint));
            judgeShowSoftInput(etContent.getText().toString());

        } else if (id == R.id.ivVoice) {
            // Switches to hold-to-talk mode. The keyboard is hidden, and the emoji frame is closed
            // once the keyboard reports closing.
            ivVoice.setVisibility(View.GONE);
            ivRecord.setVisibility(View.VISIBLE);
            ivText.setVisibility(View.VISIBLE);
            etContent.setVisibility(View.GONE);
            toggleSoftInput(etContent, false, new InputToggleResult() {
                @Override
                public void onResult(final int resultCode) {
                    hideEmojiFrame();
                    softInputResultReceiver.removeSoftKeyboardStateListener(this);
                }
            });
        } else if (id == R.id.send_local_photo) {
            // Toggles the photo panel after clearing the text and closing both the emoji frame and
            // the keyboard.
            etContent.setText("");
            etContent.clearFocus();
            emojiFrame.setVisibility(View.GONE);
            isSendPhotoLinerVisible();
            mInputMethodManager.hideSoftInputFromWindow(etContent.getWindowToken(), 0, null);
        } else if (id == R.id.go_camera) {
            // The camera path first asks for CAMERA through XXPermissions. On full grant,
            // askPermission(true) checks the storage permissions before opening the camera.
            isTakePhoto = true;
            cameraTask();
        } else if (id == R.id.go_gallery) {
            isTakePhoto = false;
            showPopupMenu(isTakePhoto);
        } else if (id == R.id.go_call) {
            // Dials the device's contact phone, looked up by holder id through getDeviceInfo.
            getDeviceInfo(currentHolder.getHolderId());
        } else if (id == R.id.go_ptt) {
            requestAppPermissionsPTT();
        } else if (id == R.id.go_video) {
            // Video calls reuse the call screen, passing "1" as its type extra.
            requestAppPermissions("1");
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Choice 0 opens the camera. Any other choice opens the system content picker, under
        // request code 1002.
        if (which == 0) {
            startTakeCamera();
        } else {
            selectPic();
        }
    }

    /**
     * 请求相机权限
     */
    private void cameraTask() {
        FragmentActivity activity = getActivity();
        XXPermissions requester = XXPermissions.with(activity);
        requester.permission(Manifest.permission.CAMERA);
        requester.request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> list, boolean isAllGranted) {
                // Continues only when every requested permission was granted. Denial does nothing.
                if (isAllGranted) {
                    showPopupMenu(true);
                }
            }

            @Override
            public void onDenied(@NonNull List list, boolean isAlwaysDenied) {

            }
        });
    }


    /**
     * 开启系统相机
     */
    private void startTakeCamera() {
        try {
            // Inserting an empty row into MediaStore gives a content Uri for the camera app to
            // write the full-size photo into. onActivityResult later turns it back into a file
            // path.
            imageFileUri = requireActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } catch (Exception e) {
        }
        if (imageFileUri != null) {
            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
            // Checks that some app can handle the capture intent before starting it. Otherwise a
            // toast explains that no camera app exists.
            if (Utility.isIntentSafe(requireActivity(), intent)) {
                // Request code 1001 is matched in onActivityResult, which resolves the path from
                // imageFileUri and sends it to the crop screen.
                startActivityForResult(intent, 1001);
            } else {
                ToastUtil.showShortToast(requireActivity(),
                        R.string.dont_have_camera_app);
            }
        } else {
            ToastUtil.showShortToast(requireActivity(), R.string.cant_insert_album);
        }
    }

    /**
     * 选择头像
     */
    public void showPopupMenu(boolean isTakePhoto) {
        askPermission(isTakePhoto);
    }

    public void askPermission(boolean isTakePhoto) {
        // Builds the list of permissions still missing. If none are missing, it opens the camera
        // or the picker at once. Otherwise it requests them under code 9 and continues in
        // onRequestPermissionsResult.
        mPermissionList.clear();//清空没有通过的权限

        //逐个判断你要的权限是否已经通过
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(getActivity(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);//添加还未授予的权限
            }
        }
        //申请权限
        if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            sun.brasavel.base.chat.utils.FileLogger.d("onCreate: 已经授权！！！！");
            if (isTakePhoto) {
                startTakeCamera();
            } else {
                Intent intent = new Intent(requireActivity(), SelectPictureActivity.class);
                // The picker is asked to crop itself and returns the final path under
                // "selected_picture_path" with request code 1003.
                intent.putExtra("need_crop", true);
                intent.putExtra("selectPhoto", true);
                startActivityForResult(intent, 1003);
            }
        } else {//请求权限方法
            // This local array holds only the missing permissions and hides the field of the same
            // name.
            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            requestPermissions(permissions, 9);
        }
    }

    //请求权限后回调的方法
    //参数requestCode是我们自己定义的权限请求码
    //参数permissions是我们请求的权限名称数组
    //参数grantResults是我们在弹出页面后是否允许权限的标识数组，数组的长度对应着权限名称数组的长度，数组的数据0表示允许权限，-1表示我们点击了禁止权限
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        Log.e(TAG, "onRequestPermissionsResult:   请求权限的返回！！！！");
        // Code 9 is the code askPermission uses. Here a denial is only logged.
        if (requestCode == 9) {//之前自定义的请求码
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "onRequestPermissionsResult: 申请权限已拒绝");
            }
        }

        // After an answered permission request, the camera or picker is opened in both the granted
        // and the denied case. isTakePhoto decides which one. A cancelled request opens nothing.
        if (grantResults.length > 0) {
            if (isTakePhoto) {
                startTakeCamera();
            } else {
                Intent intent = new Intent(requireActivity(), SelectPictureActivity.class);
                intent.putExtra("need_crop", true);
                intent.putExtra("selectPhoto", true);
                startActivityForResult(intent, 1003);
            }
        }

        // The super call comes last, after the camera or picker has been started.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    private void selectPic() {
        // The catch turns a missing picker app into a toast instead of a crash.
        try {
            Intent pictureIntent = new Intent(Intent.ACTION_GET_CONTENT);
            pictureIntent.setType("image/*");
            startActivityForResult(pictureIntent, 1002);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortToast(requireActivity(), R.string.cant_select_album);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The crop screen is recognised by its result code alone. data is assumed to be non-null
        // and to carry IMAGE_PATH.
        if (resultCode == RESULT_CODE_IMG_URI) {
            String path = data.getStringExtra(ChatFragment.IMAGE_PATH);
            LogUtils.INSTANCE.d(TAG,"onActivityResult REQUEST_IMAGE_CROP = "+ path);
            handleTakePicture(path);
        } else if (resultCode == Activity.RESULT_OK) {
            // A camera photo goes through cropImage only when its resolved path points to an
            // existing file. Otherwise a toast reports that no image was found.
            if (requestCode == 1001) {//拍照返回
                String cameraPhotoPath = Utility.getPicPathFromUri(imageFileUri, requireActivity());
                LogUtils.INSTANCE.d(TAG,"onActivityResult CAMERA_RESULT = "+ cameraPhotoPath);
                if (!TextUtils.isEmpty(cameraPhotoPath) && new File(cameraPhotoPath).exists()) {
                    cropImage(cameraPhotoPath);
                } else {
                    sun.umeox.base.map.util.ToastUtil.show(requireActivity(), sun.umeox.base.R.string.cant_found_select_image);
                }
            } else if (requestCode == 1003) {//手动选择图片返回
                // The picker has already cropped the image, so its path goes straight to
                // handleTakePicture.
                String picturePath = data.getStringExtra("selected_picture_path");
                handleTakePicture(picturePath);
            }
        }
    }

    private void handleTakePicture(String picturePaht) {
        if (picturePaht != null) {
            try {
                // The copy goes under the storage path, in an "avatar" folder with a subfolder per
                // formatted date. checkExistAndCreate makes sure that folder exists before the
                // write.
                String path = FileUtil.INSTANCE.getSDPath(requireActivity()) + "/avatar" + "/" + DateUtils.INSTANCE.getFormatedDate(System.currentTimeMillis(), DateUtils.INSTANCE.getFormaterYMD2(), "") + "/";
                FileUtil.INSTANCE.checkExistAndCreate(path);
                // A random UUID name keeps several photos sent on the same day from overwriting
                // each other in the date folder.
                String name = UUID.randomUUID().toString() + ".png";
                //创建本地记录手表下载过的照片地址
                File avatar = new File(path + name);
                FileUtil.INSTANCE.saveCroppedImage(picturePaht, path, name);

                //上传图片到服务器
                upPicture2Watch(avatar, picturePaht);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳转到裁剪界面
     *
     * @param cameraPhotoPath 选择照片的地址
     */
    private void cropImage(String cameraPhotoPath) {
        //先把旧照片，放在sd卡的cache的文件夹中
        String path = getSdCardPath(requireActivity()) + File.separator
                + System.currentTimeMillis() + ".jpg";//头像图片的地址
        // Resamples the camera photo to the screen width into a new cache file named by the
        // current time. If resampling fails, no crop screen opens and nothing is sent.
        boolean resample = ImageUtils.resampleImage(cameraPhotoPath, path,
                ScreenUtils.getScreenWidth(requireActivity()), 90);
        if (resample) {
            //跳转去裁剪界面
            Intent intent = new Intent(requireActivity(),
                    CropperImageActivity.class);
            intent.putExtra(IMAGE_PATH, path);
            // The crop screen answers with RESULT_CODE_IMG_URI and the cropped path under
            // IMAGE_PATH, which is handled at the top of onActivityResult.
            startActivityForResult(intent, REQUEST_IMAGE_CROP);
        }

    }

    private void upPicture2Watch(File avatar, String selectPhoto) {
        if (avatar == null) {
            return;
        }
        // Without a user and a device, nothing is sent and only a log line is written.
        if (currentUserInfo != null && currentHolder != null) {
            long msgTime = System.currentTimeMillis();
            ChatMsgBean chatMsgBean = new ChatMsgBean();
            LogUtils.INSTANCE.d("ssssss", avatar.getPath() + avatar.getName());
            // Both the body and the sub-body hold the local picture path. The message is then
            // handed, with the copied file and the device id, to AmrManager.getFileSign.
            chatMsgBean.setMsgBody(selectPhoto);
            chatMsgBean.setSubMsgBody(selectPhoto);
            chatMsgBean.setImType(0);
            chatMsgBean.setFromMemberId(currentUserInfoId);
            chatMsgBean.setToMemberId(currentHolder.getDeviceId());
            chatMsgBean.setMsgType(3);
            chatMsgBean.setState(4);
            chatMsgBean.setMsgTime(msgTime);
            AmrManager.getManager().getFileSign(requireActivity(), chatMsgBean, avatar, currentHolder.getDeviceId());
        } else {
            sun.brasavel.base.chat.utils.FileLogger.e("UserInfo:" + currentUserInfo + ",holder:" + currentHolder);
        }
    }


    private void initViewPager() {
        // Hides the emoji frame, builds the dot indicator, refills the page list, and resets the
        // toolbar. onUpdate calls it again after each device change.
        emojiFrame.setVisibility(View.GONE);
        MyPagerAdapter myPagerAdapter;
        if (androidDeviceFlag) {
            // 点+有五个点表示五个页面
            myPagerAdapter = new MyPagerAdapter(5);
        } else {
            // 点+有两个点表示两个页面
            myPagerAdapter = new MyPagerAdapter(2);
        }
        // Must run before setAdapter, because the pager reads getCount, the page list size, as
        // soon as the adapter is set.
        getGridViewList();

        // 添加适配器
        emojiViewPager.setAdapter(myPagerAdapter);
        // 添加事件
        emojiViewPager.setOnPageChangeListener(myPagerAdapter);

        initToolBar();// 初始化
    }

    private void initToolBar() {
        // Only when the flag is set does it reset to hold-to-talk mode: the keyboard and record
        // buttons show, and the input field is hidden and emptied.
        if (androidDeviceFlag) {
            ivText.setVisibility(View.VISIBLE);
            ivRecord.setVisibility(View.VISIBLE);
            ivVoice.setVisibility(View.GONE);
            etContent.setVisibility(View.GONE);
            etContent.setText("");
        }
    }


    /**
     * 初始化表情和贴纸页面
     */
    private void getGridViewList() {
        // The adapters need the device, so with no device the previous page list is left
        // untouched.
        if (currentHolder == null) {
            return;
        }
        if (mGridViewList == null) {
            mGridViewList = new ArrayList<>();
        }
        // Cleared so that repeated calls from onUpdate rebuild the pages instead of adding more.
        mGridViewList.clear();

        GridLayoutManager templateLayoutManager1 = new GridLayoutManager(getParentAct(), 7);
        templateLayoutManager1.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            //设置某个位置上的跨度大小
            @Override
            public int getSpanSize(int position) {
                // With seven columns, positions 0–6 and 7–13 fill two rows. The third row holds
                // positions 14–18 plus 19, which takes two columns and fills all seven exactly.
                if (position == 19) {
                    return 2;
                }
                return 1;
            }
        });

        GridLayoutManager templateLayoutManager2 = new GridLayoutManager(getParentAct(), 7);
        templateLayoutManager2.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            //设置某个位置上的跨度大小
            @Override
            public int getSpanSize(int position) {
                if (position == 19) {
                    return 2;
                }
                return 1;
            }
        });

        GridLayoutManager templateLayoutManager3 = new GridLayoutManager(getParentAct(), 7);
        templateLayoutManager3.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            //设置某个位置上的跨度大小
            @Override
            public int getSpanSize(int position) {
                if (position == 19) {
                    return 2;
                }
                return 1;
            }
        });

        RecyclerView recyclerView1 = new RecyclerView(getParentAct());
        recyclerView1.setLayoutManager(templateLayoutManager1);
        //创建适配器
        EmojiGridAdapter adapter2 = new EmojiGridAdapter(getParentAct(), currentUserInfo, currentHolder, etContent, 0);
        recyclerView1.setAdapter(adapter2);
        // An EditText holds a single editor-action listener. After the three calls below, only the
        // third emoji adapter receives editor actions.
        etContent.setOnEditorActionListener(adapter2);
        mGridViewList.add(recyclerView1);

        RecyclerView recyclerView2 = new RecyclerView(getParentAct());
        recyclerView2.setLayoutManager(templateLayoutManager2);
        //创建适配器
        EmojiGridAdapter adapter1 = new EmojiGridAdapter(getParentAct(), currentUserInfo, currentHolder, etContent, 1);
        recyclerView2.setAdapter(adapter1);
        etContent.setOnEditorActionListener(adapter1);
        mGridViewList.add(recyclerView2);

        RecyclerView recyclerView3 = new RecyclerView(getParentAct());
        recyclerView3.setLayoutManager(templateLayoutManager3);
        //创建适配器
        EmojiGridAdapter adapter3 = new EmojiGridAdapter(getParentAct(), currentUserInfo, currentHolder, etContent, 2);
        recyclerView3.setAdapter(adapter3);
        etContent.setOnEditorActionListener(adapter3);
        mGridViewList.add(recyclerView3);

        StickerGrid stickerGrid1 = new StickerGrid(getParentAct());
        stickerGrid1.setNumColumns(4);
        // Two sticker pages with four columns each, distinguished by the index passed as the
        // fourth argument.
        StickerGridAdapter adapter = new StickerGridAdapter(getParentAct(), currentUserInfo,
                currentHolder, 0, 8);
        // A fully transparent ColorDrawable removes the grid's default highlight on the selected
        // item.
        stickerGrid1.setSelector(new ColorDrawable(0));
        stickerGrid1.setAdapter(adapter);
        stickerGrid1.setOnItemClickListener(adapter);
        // The list ends with five pages, three emoji grids followed by two sticker grids. getCount
        // reports that number whatever dot count initViewPager chose.
        mGridViewList.add(stickerGrid1);

        StickerGrid stickerGrid2 = new StickerGrid(getParentAct());
        stickerGrid2.setNumColumns(4);
        StickerGridAdapter adapter4 = new StickerGridAdapter(getParentAct(), currentUserInfo,
                currentHolder, 1, 8);
        stickerGrid2.setSelector(new ColorDrawable(0));
        stickerGrid2.setAdapter(adapter4);
        stickerGrid2.setOnItemClickListener(adapter4);
        mGridViewList.add(stickerGrid2);

    }

    private synchronized void scrollToLastPosition() {
        if (mAdapter.getItemCount() > 0) {
            // Jumps to the end of the list. Nothing happens when the adapter is empty.
            mRefreshRecyclerView.scrollToPosition(mAdapter.getItemCount());
        }
    }

    private void notifyDataSetChanged(boolean scroll) {
        if (mAdapter != null) {
            // Queries the current window again and replaces the adapter's rows. A null result from
            // getChatMessages is passed on as it is.
            mAdapter.notifyDataSetChanged(getChatMessages(loadSize));
        }
        // Ends any pull-to-refresh or load spinner, since new data has just been delivered.
        if (mRefreshRecyclerView.isRefreshing()) {
            mRefreshRecyclerView.stopRefresh(true);
        }
        if (mRefreshRecyclerView.isLoading()) {
            mRefreshRecyclerView.stopLoad(true);
        }
        // New-message callbacks ask to scroll to the newest row. Pull-to-refresh does not, so the
        // older rows stay in view.
        if (scroll) {
            scrollToLastPosition();
        }
    }

    //请求打电话或者视频的权限
    private void requestAppPermissions(final String callType) {
        FragmentActivity activity = getActivity();
        XXPermissions request = XXPermissions.with(activity);
        request.permission(Manifest.permission.CAMERA);
        request.permission(Manifest.permission.RECORD_AUDIO);
        // Asks for camera and microphone together before opening the call screen.
        request.request(new OnPermissionCallback() {

            @Override
            public void onGranted(@NotNull List<String> grantedPermissions, boolean isAllGranted) {
                Intent intent = null;
                try {
                    // The call screen is resolved by class name at run time, so this code has no
                    // compile-time reference to it.
                    intent = new Intent(requireActivity(), Class.forName("sun.umeox.call.ui.OutActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // The screen receives the device id and the call type chosen by the caller.
                intent.putExtra("deviceId", currentHolder.getDeviceId());
                intent.putExtra("type", callType);
                startActivity(intent);
            }

            @Override
            public void onDenied(@NotNull List permissions, boolean isAlwaysDenied) {

            }
        });
    }

    /**
     * 发送语音消息
     */
    private void sendVoiceMessage(String voiceFile, String voiceFileName) {
        try {
            // Without a user or a device, the recording is not sent.
            if (currentUserInfo == null || currentHolder == null) {
                return;
            }
            long msgTime = System.currentTimeMillis();
            ChatMsgBean chatMessage = new ChatMsgBean();
            chatMessage.setFromMemberId(currentUserInfoId);
            chatMessage.setToMemberId(currentHolder.getDeviceId());
            // Voice messages use type 1, with the local recording path as the body.
            chatMessage.setMsgType(1);
            chatMessage.setMsgTime(msgTime);
            chatMessage.setMsgBody(voiceFile);
            try {
                // The duration is read from the recorded file. If that fails, the message is still
                // sent with the default length.
                chatMessage.setLength(Utility.getFileDuration(voiceFile));//voice duration in amr
            } catch (Exception e) {
                e.printStackTrace();
            }
            chatMessage.setState(4);
            LogUtils.INSTANCE.d("发送录音", "voiceFile" + voiceFile + " voiceFileName" + voiceFileName);
            // The path, file name and device id go to AmrManager.getRecordFileSign, which receives
            // the built message.
            AmrManager.getManager().getRecordFileSign(requireActivity(),
                    chatMessage, voiceFile, voiceFileName, currentHolder.getDeviceId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void isSendPhotoLinerVisible() {
        // Toggles the photo panel between shown and gone.
        if (sendLocalPhotoLiner.getVisibility() == View.VISIBLE) {
            sendLocalPhotoLiner.setVisibility(View.GONE);
        } else {
            sendLocalPhotoLiner.setVisibility(View.VISIBLE);
        }
    }

    private void judgeShowOrHiddenEmojiPager(String content) {
        // Existing text is cleared unless, with blanks removed, EmojiFilter.isWherecomEmoji
        // accepts it.
        if (!EmojiFilter.isWherecomEmoji(StringUtil.replaceBlank(content))) {
            etContent.setText("");
        }

        // The keyboard state is read before anything changes. If the keyboard was open, it is
        // hidden, and the scroll waits for the close callback.
        boolean softInputActive = softInputResultReceiver.isSoftInputActive();
        if (softInputActive) {
            toggleSoftInput(etContent, false, new InputToggleResult() {
                @Override
                public void onResult(final int resultCode) {
                    scrollToLastPosition();
                    softInputResultReceiver.removeSoftKeyboardStateListener(this);
                }
            });
        }

        // Toggles the emoji frame. Showing it may also switch the toolbar to text mode, as
        // showEmojiFrame does.
        if (isEmojiFrameVisible()) {
            hideEmojiFrame();
        } else {
            showEmojiFrame();
        }

        // With no keyboard to close there is no callback to wait for, so the scroll happens at
        // once.
        if (!softInputActive) {
            scrollToLastPosition();
        }

        // Keeps focus in the input field with the caret at the end, so chosen emoji are added
        // after the existing text.
        etContent.requestFocus();
        //将光标移动到最后
        etContent.setSelection(etContent.getText().length());


    }

    private void judgeShowSoftInput(String content) {
        // Text that passes the emoji filter stays only while the emoji frame is open. In that case
        // the keyboard is not opened. Otherwise the text is cleared before the keyboard opens.
        if (!StringUtil.isEmpty(content) && EmojiFilter.isWherecomEmoji(StringUtil.replaceBlank(content))) {
            if (isEmojiFrameVisible()) {
                return;
            }
            etContent.setText("");
        }

        // The keyboard opens only when it is closed. Once it reports opening, the emoji frame is
        // hidden so the two do not stack.
        if (!this.softInputResultReceiver.isSoftInputActive()) {// 键盘没有打开
            toggleSoftInput(etContent, true, new InputToggleResult() {
                @Override
                public void onResult(final int resultCode) {
                    hideEmojiFrame();
                    softInputResultReceiver.removeSoftKeyboardStateListener(this);
                }
            });
        }
    }

    private void hideEmojiFrame() {
        // Hides both the emoji frame and the photo panel, then scrolls to the newest message.
        emojiFrame.setVisibility(View.GONE);
        sendLocalPhotoLiner.setVisibility(View.GONE);
        scrollToLastPosition();
    }

    private void showEmojiFrame() {
        emojiFrame.setVisibility(View.VISIBLE);
        // When the flag is set, the toolbar switches to text mode so the input field is visible
        // next to the emoji frame.
        if (androidDeviceFlag) {
            ivVoice.setVisibility(View.VISIBLE);
            ivText.setVisibility(View.GONE);
            ivRecord.setVisibility(View.GONE);
            etContent.setVisibility(View.VISIBLE);
        }
    }

    private boolean isEmojiFrameVisible() {
        return this.emojiFrame.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the external cache directory path, or "" when storage is not mounted, mounted
     * read-only or unmounted. When the cache directory is null, a dialog is shown and "" is
     * returned as well.
     */
    public static String getSdCardPath(Context context) {
        boolean exist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        boolean isUnMountable = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED_READ_ONLY);
        boolean isUnMount = Environment.getExternalStorageState().equals(
                Environment.MEDIA_UNMOUNTED);

        if (exist && !isUnMountable && !isUnMount) {
            File rootFile = context.getExternalCacheDir();
            if (rootFile != null) {
                return rootFile.getAbsolutePath();
            } else {
                // The dialog needs a context that can show windows. Its only button just dismisses
                // it, and "" is returned after it is shown.
                new AlertDialog.Builder(context)
                        .setTitle(sun.umeox.base.R.string.something_error)
                        .setMessage(sun.umeox.base.R.string.please_deleted_cache_dir)
                        .setPositiveButton(sun.umeox.base.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                    }
                                }).show();
            }
        } else {
            return "";
        }
        return "";
    }

    /**
     * Serves the pages from mGridViewList to the emoji ViewPager and keeps the dot under the
     * current page highlighted.
     */
    public class MyPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
        private List<View> pointViews;

        public MyPagerAdapter(int size) {
            createPointView(size);
        }

        /**
         * 创建页面指示点
         *
         * @param count 页面的个数
         */
        private void createPointView(int count) {
            // One LayoutParams object is shared by every dot. The left margin set for the first
            // dot changes that shared object, so every dot ends up with the same 10dp left margin.
            LinearLayout.LayoutParams params;
            View view;
            int width = Utility.dip2px(getParentAct(), 10);
            int height = Utility.dip2px(getParentAct(), 10);
            params = new LinearLayout.LayoutParams(width, height);
            //创建 小圆点
            pointViews = new ArrayList<>(count);
            // Emptying the container first keeps a rebuilt indicator from adding its dots next to
            // the old ones.
            pointContainer.removeAllViews();//清空容器
            for (int i = 0; i < count; i++) {// 动态创建点
                view = new View(getParentAct());
                if (i == 0) {//当前显示是
                    view.setBackgroundDrawable(getResources().getDrawable(R.drawable.point_blue));
                    params.setMargins(Utility.dip2px(getParentAct(), 10), 0, 0, 0);
                } else {
                    view.setBackgroundDrawable(getResources().getDrawable(R.drawable.point_gray));
                }
                view.setLayoutParams(params);
                pointContainer.addView(view);
                pointViews.add(view);
            }
        }

        @Override
        public int getCount() {
            return mGridViewList == null ? 0 : mGridViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The modulo keeps the index within the page list. container is the pager itself, so
            // removing from emojiViewPager detaches the page.
            position %= mGridViewList.size();
            View v = mGridViewList.get(position);
            emojiViewPager.removeView(v);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are created once in getGridViewList and reused. Here they are only attached to
            // the pager and returned as their own key, which isViewFromObject compares by
            // identity.
            position %= mGridViewList.size();
            View v = mGridViewList.get(position);
            emojiViewPager.addView(v);
            return v;
        }


        @Override
        public void onPageScrolled(int position, float v, int i1) {
        }

        @Override
        public void onPageSelected(int positions) {
            // Highlights the dot whose index matches the selected page and greys out all the
            // others.
            int current = positions % mGridViewList.size();
            //判断当前的位置 然后决定点是否变化
            int i = 0;
            for (View view : pointViews){//遍历所有的点
                if (current == i ){
                    view.setBackgroundDrawable(getResources().getDrawable(R.drawable.point_blue));
                }else{//其他的点都设置成 灰色
                    view.setBackgroundDrawable(getResources().getDrawable(R.drawable.point_gray));
                }
                i++;
            }
        }

        @Override
        public void onPageScrollStateChanged(int positions) {

        }
    }

    /**
     * Receives 2 when the keyboard has opened and 3 when it has closed, the codes produced by
     * SoftInputStateReceiver and toggleSoftInput.
     */
    public interface InputToggleResult {
        void onResult(int resultCode);
    }

    /**
     * Tracks the keyboard by comparing the root view's height with the visible window frame on
     * every layout pass. It tells registered listeners only when the state flips.
     */
    public class SoftInputStateReceiver implements ViewTreeObserver.OnGlobalLayoutListener {

        private int lastSoftKeyboardHeightInPx;
        /**
         * Listeners stay registered until removed. The one-shot listeners from toggleSoftInput
         * remove themselves when they run.
         */
        private final List<InputToggleResult> listeners = new LinkedList<>();
        private final View activityRootView;
        private boolean softInputActive;
        /**
         * When set, listener calls are posted to it instead of made during the layout pass. The
         * fragment always passes one.
         */
        private final Handler mHandler;

        public SoftInputStateReceiver(View root, Handler handler) {
            this(root, handler, false);
        }

        private void notifyOnSoftKeyboardClosed() {
            if (this.mHandler != null) {
                // 3 is the closed code.
                this.mHandler.post(new MyRunnable(3));
            } else {
                this.onReceiveResult(3);
            }

        }

        private void notifyOnSoftKeyboardOpened(int height) {
            // The measured height is kept for getLastSoftKeyboardHeightInPx before listeners are
            // told with code 2.
            this.lastSoftKeyboardHeightInPx = height;
            if (this.mHandler != null) {
                this.mHandler.post(new MyRunnable(2));
            } else {
                this.onReceiveResult(2);
            }

        }

        private void onReceiveResult(int resultCode) {
            for (ChatFragment.InputToggleResult inputToggle : this.listeners) {
                // Null entries are skipped, though addSoftKeyboardStateListener already refuses to
                // store null.
                if (inputToggle != null) {
                    inputToggle.onResult(resultCode);
                }
            }

        }

        public void onGlobalLayout() {
            Rect r = new Rect();
            this.activityRootView.getWindowVisibleDisplayFrame(r);
            // Hidden height is the root height minus the visible frame. For example, a root of
            // 2000 with a visible frame of 1200 gives 800. A navigation bar of 130 is then
            // subtracted, leaving 670.
            int heightDiff = this.activityRootView.getRootView().getHeight() - (r.bottom - r.top);
            if (NavagationBarUtil.checkDeviceHasNavigationBar((Context) getParentAct())) {
                heightDiff -= NavagationBarUtil.getVirtualBarHeigh((Context) getParentAct());
            }
            // Only changes notify: an open keyboard needs more than 100, and closing needs less
            // than 100. A value of exactly 100 changes nothing, and repeated layouts in the same
            // state stay silent.
            if (!this.softInputActive && heightDiff > 100) {
                this.softInputActive = true;
                this.notifyOnSoftKeyboardOpened(heightDiff);
            } else if (this.softInputActive && heightDiff < 100) {
                this.softInputActive = false;
                this.notifyOnSoftKeyboardClosed();
            }
        }

        /**
         * Registers itself on the view's tree observer as it is built, so tracking starts right
         * away. active sets the assumed starting state.
         */
        public SoftInputStateReceiver(View root, Handler handler, boolean active) {
            this.activityRootView = root;
            this.softInputActive = active;
            this.mHandler = handler;
            this.activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

        public void addSoftKeyboardStateListener(InputToggleResult listener) {
            if (listener != null) {
                this.listeners.add(listener);
            }

        }

        public int getLastSoftKeyboardHeightInPx() {
            return this.lastSoftKeyboardHeightInPx;
        }

        public boolean isSoftInputActive() {
            return this.softInputActive;
        }

        public void removeSoftKeyboardStateListener(InputToggleResult listener) {
            this.listeners.remove(listener);
        }

        /**
         * Carries one result code to the handler, so the listener calls happen in a later message
         * on that thread.
         */
        public class MyRunnable implements Runnable {

            public final int mResultCode;

            public MyRunnable(int resultCode) {
                this.mResultCode = resultCode;
            }

            public void run() {
                SoftInputStateReceiver.this.onReceiveResult(this.mResultCode);
            }
        }
    }

    private void toggleSoftInput(View editContent, boolean isOpen, InputToggleResult result) {
        sun.brasavel.base.chat.utils.FileLogger.d("toggleSoftInput>>>" + isOpen);
        // With no view, or no input service, the caller's callback runs at once with the code for
        // the requested outcome, so its follow-up steps still happen.
        if (editContent == null) {
            if (null != result) {
                result.onResult(isOpen ? 2 : 3);
            }
            return;
        }
        InputMethodManager imm = (InputMethodManager) this.getParentAct()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            sun.brasavel.base.chat.utils.FileLogger.e("没有找到键盘");
            if (null != result) {
                result.onResult(isOpen ? 2 : 3);
            }
            return;
        }
        // Registered before the request so that the layout change it causes is not missed. The
        // callback unregisters itself when it runs.
        this.softInputResultReceiver.addSoftKeyboardStateListener(result);
        if (isOpen) {
            // When the input service reports that the request failed, the callback is told
            // directly, because no layout change will follow.
            if (!imm.showSoftInput(editContent, 0) && null != result) {
                result.onResult(2);
            }
        } else if (!imm.hideSoftInputFromWindow(editContent.getWindowToken(), 0) && null != result) {
            result.onResult(3);
        }
    }

    private MainTabActivity getParentAct() {
        // Throws ClassCastException if the attached activity is not a MainTabActivity.
        return (MainTabActivity) parent;
    }

    /**
     * 查询设备，判断设备号码是否错误
     */
    public void getDeviceInfo(String deviceId) {
        GetInfoRequest getInfoRequest = new GetInfoRequest();
        // The same id is used for the request's member id and for the API call. onClick passes the
        // device's holder id.
        getInfoRequest.setMemberId(deviceId);
        GetDeviceInfoApi.Companion.getInstance().getDeviceInfo(requireActivity(), deviceId, getInfoRequest, new IApiSubscriberCallBack<BaseApiResultData<GetDeviceInfo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(@Nullable ErrorResponse e) {
                ToastUtil.showShortToast(R.string.hint_no_phone);
            }

            @Override
            public void onNext(@Nullable BaseApiResultData<GetDeviceInfo> response) {
                if (response == null) {
                    return;
                }
                GetDeviceInfo getDeviceInfo = response.getData();
                // With a contact phone, the number is stored for the holder and the dialer opens
                // with it prefilled. ACTION_DIAL only opens the dialer and places no call. An
                // empty number gets the same toast as a failed request.
                if (!getDeviceInfo.getContactPhone().isEmpty()) {
                    //如果返回的值不为空
                    DeviceUtils.Companion.getInstance().updatePhoneNode(currentHolder.getHolderId(), getDeviceInfo.getContactPhone());
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getDeviceInfo.getContactPhone()));
                    startActivity(intent);
                } else {
                    ToastUtil.showShortToast(R.string.hint_no_phone);
                }
            }
        });
    }

    @Override
    public void onRecordMicStatusUpdate(int level) {
        // Level updates are ignored unless the fragment is resumed, so the icon only changes while
        // the user can see it.
        if (!isResumed()) {
            return;
        }
        // Integer division gives five buckets: 0–4 shows the first icon, 5–9 the second, and so on
        // up to 20–24. 25 or more falls to the default, the fifth icon. Java division truncates,
        // so -1 gives bucket 0, while -5 or below reaches the default too.
        switch (level / 5) {
            case 0: {
                mLevelImg.setImageResource(R.mipmap.icon_vol_1);
                break;
            }
            case 1: {
                mLevelImg.setImageResource(R.mipmap.icon_vol_2);
                break;
            }
            case 2: {
                mLevelImg.setImageResource(R.mipmap.icon_vol_3);
                break;
            }
            case 3: {
                mLevelImg.setImageResource(R.mipmap.icon_vol_4);
                break;
            }
            case 4: {
                mLevelImg.setImageResource(R.mipmap.icon_vol_5);
                break;
            }
            default: {
                mLevelImg.setImageResource(R.mipmap.icon_vol_5);
                break;
            }
        }
    }

    @Override
    public void onTick(long startCount) {
    }


    @Override
    public void onRecordStateChanged(SilentRecord.RecorderState oldState, SilentRecord.RecorderState newState) {
        // Every state except recording hides the panel. Only STATE_RECORD_END sends anything.
        switch (newState) {
            case STATE_IDLE: {
                mRecordRootView.setVisibility(View.GONE);
                break;
            }
            case STATE_RECORDING: {
                // Also called from the touch listener when the finger slides back. It restores the
                // level image and the normal hint, and hides the cancel look.
                mRecordRootView.setVisibility(View.VISIBLE);
                mLevelImg.setVisibility(View.VISIBLE);
                mCancelImg.setVisibility(View.INVISIBLE);
                mRecordTv.setText(R.string.press_talk_and_release_to_send);
                mRecordTv.setTextColor(getResources().getColor(R.color.black));
                mTextBg.setVisibility(View.GONE);
                break;
            }
            case STATE_RECORD_SHORT: {
                mRecordRootView.setVisibility(View.GONE);
                ToastUtil.showShortToast(getParentAct(),
                        getParentAct().getResources().getString(R.string.record_time_short));
                break;
            }
            case STATE_RECORD_END: {
                sun.brasavel.base.chat.utils.FileLogger.d("正常发送语音");
                // The path and file name are read from the recorder at the moment recording ends,
                // then sent as a voice message.
                sendVoiceMessage(mRecorder.getOutputFilePath(), mRecorder.getVoiceFileName());
                mRecordRootView.setVisibility(View.GONE);
                break;
            }
            case STATE_CANCEL: {
                mRecordRootView.setVisibility(View.GONE);
                ToastUtil.showShortToast(getParentAct(),
                        getParentAct().getResources().getString(R.string.record_cacle_send));
                break;
            }
            case STATE_ERROR: {
                mRecordRootView.setVisibility(View.GONE);
                ToastUtil.showShortToast(getParentAct(),
                        getParentAct().getResources().getString(R.string.record_failed));
                break;
            }
        }
    }

    //请求对讲的权限
    private void requestAppPermissionsPTT() {
        FragmentActivity activity = getActivity();
        XXPermissions request = XXPermissions.with(activity);
        request.permission(Manifest.permission.RECORD_AUDIO);
        // The talk screen needs only the microphone. It is resolved by class name and given the
        // device id.
        request.request(new OnPermissionCallback() {

            @Override
            public void onGranted(@NotNull List<String> grantedPermissions, boolean isAllGranted) {
                Intent intent = null;
                try {
                    intent = new Intent(requireActivity(), Class.forName("sun.umeox.call.ui.PttActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                intent.putExtra("deviceId", currentHolder.getDeviceId());
                startActivity(intent);
            }

            @Override
            public void onDenied(@NotNull List permissions, boolean isAlwaysDenied) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //更新fragment的可见状态
        AppActivityManager.Companion.setChatFragmentIsVisible(true);
    }

    @Override
    public void onPause() {
        // Clears the flag and stops playback and any recording before the fragment pauses.
        AppActivityManager.Companion.setChatFragmentIsVisible(false);
        stopPlay();
        stopRecord();
        super.onPause();
    }

    @Override
    public void onInvisible() {
        sun.brasavel.base.chat.utils.FileLogger.e(TAG + "->onInvisible");
        // Only playback stops when the fragment is hidden. Recording is stopped in onPause.
        stopPlay();
        super.onInvisible();
    }

    @Override
    public void onDestroyView() {
        stopPlay();
        // Detaches the root view from its container so that it is not left attached to the old
        // container.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // Releasing and clearing the recorder and adapter lets onCreateView and initView build
        // fresh ones if the view is created again.
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        if (mAdapter != null) {
            mAdapter.release();
            mAdapter = null;
        }
        //更新用户阅读状态
        if (currentHolder != null) {
            currentHolder.setHaveUnreadChat(false);
            DeviceUtils.Companion.getInstance().updateDeviceChatReadInfo(currentHolder);
        }
        //发送fcm消息事件
        EventBus.getDefault().post(new NewFcmEvent());
        super.onDestroyView();
    }

    private void stopPlay() {
        // Asks the adapter to stop any voice message it is playing. It does nothing once the
        // adapter has been released.
        if (mAdapter != null) {
            mAdapter.stopPlayVoice();
        }
    }

    /**
     * Hides the record panel and stops the recorder when there is one.
     */
    private void stopRecord() {
        mRecordRootView.setVisibility(View.GONE);
        if (mRecorder != null) {
            mRecorder.stopRecord();
        }
    }
}
