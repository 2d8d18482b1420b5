/*
 * Shows a device's notification messages in a list that supports pull-to-refresh and load-more,
 * fetched in pages of ten from MessageListApi for the DeviceBean passed to newInstance. initView
 * clears the list and requests the first page. The refresh and load listeners then ask for newer
 * or older pages, using two id cursors that onNext keeps up to date. Every response, whether a
 * page, an empty page or an error, ends by posting message 0 to mHandler. The handler redraws the
 * adapter, stops whichever indicator is spinning, and switches between the list and the empty
 * view.
 */
package sun.umeox.chat.msg;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sun.umeox.base.chat.bean.BizData;
import sun.umeox.base.chat.bean.Messages;
import sun.umeox.base.chat.bean.PushMessageData;
import sun.brasavel.base.chat.net.MessageListApi;
import sun.brasavel.base.chat.request.MessageRequest;
import sun.umeox.base.chat.utils.JsonUtil;
import sun.brasavel.base.database.bean.DeviceBean;
import sun.brasavel.base.dialog.LoadingDialog;
import sun.brasavel.base.event.NewNotifyEvent;
import sun.brasavel.base.http.ErrorResponse;
import sun.brasavel.base.http.IApiSubscriberCallBack;
import sun.brasavel.base.http.base.BaseApiResultData;
import sun.brasavel.base.user.entity.UserInfo;
import sun.brasavel.base.util.ContextHolder;
import sun.umeox.base.util.DeviceUtils;
import sun.umeox.base.util.LogUtils;
import sun.brasavel.base.util.LoginUtils;
import sun.umeox.base.widget.loadandfresh.LoadRecyclerView;
import sun.umeox.chat.BaseFragment;
import sun.umeox.chat.MainTabActivity;
import sun.umeox.chat.R;

public class NotificationFrag extends BaseFragment {

    /**
     * Backing data for the adapter; it is cleared in initView, grown only by onNext, and re-sorted
     * after each merged response.
     */
    private List<Messages> msgList = new ArrayList<>();

    private static final String TAG = NotificationFrag.class.getSimpleName();

    public static final int SYSTEM_DAY = 7;
    public static final String INTENT_UPDATE_MESSAGE = "android.brasavel.message.change";

    private Activity parent;

    private View mRootView;
    private NotificationAdapter mAdapter;
    private ProgressBar mProgBar;
    private ImageView mNoMsgImage;
    private TextView mMsgTip;

    private DeviceBean currentHolder;
    private UserInfo currentUser;

    private LoadRecyclerView mRecyclerView;
    private ArrowLoadViewCreator mLoadCreator;
    private ArrowRefreshViewCreator mRefreshCreator;
    private LoadingDialog loadingDialog = null;

    private Context mContext;

    /**
     * Refresh cursor: the largest first-item msgId seen so far. It stays -1 until a page arrives,
     * and while it is negative it is sent as 0.
     */
    private long mCurrentMesId = -1;
    /**
     * Load-more cursor: the smallest last-item msgId seen so far. -1 means none yet, and initView
     * resets it to that.
     */
    private long lastMesId = -1;
    private LinearLayout noDataLayout;

    public static final String EXTRA_MESSAGE_DATA = "messagedata";

    /**
     * Bound to the Looper of the thread that constructs the fragment, so network callbacks touch
     * views only through it. Only message 0 with a non-null obj does anything, and only while
     * isVisibleToUser. obj goes straight to stopRefresh and stopLoad, and postUpdateSignal always
     * sends true.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 0 && isVisibleToUser) {
                if (message.obj != null) {
                    mAdapter.notifyDataSetChanged();
                    if (mRecyclerView.isRefreshing()) mRecyclerView.stopRefresh(message.obj);
                    if (mRecyclerView.isLoading()) mRecyclerView.stopLoad(message.obj);
                    setViewsVisibility();
                }
            }
            return true;
        }
    });

    /**
     * Must run after onCreateView has found the views and after onCreate has set currentHolder,
     * because both the adapter and the first request read the holder.
     */
    private void initView() {
        mAdapter = new NotificationAdapter(mContext, R.layout.listitem_message, msgList, mHandler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHolder(currentHolder);

        // 设置加载更多的视图
        mLoadCreator = new ArrowLoadViewCreator();
        mLoadCreator.setLoadListener(NotificationFrag.this::loadMore);
        // 设置下拉刷新的视图
        mRefreshCreator = new ArrowRefreshViewCreator();
        mRefreshCreator.setRefreshListener(NotificationFrag.this::refreshData);
        // 把创建的视图添加给RecyclerView
        mRecyclerView.addLoadViewCreator(mLoadCreator);
        mRecyclerView.addRefreshViewCreator(mRefreshCreator);

        // Leftover refresh or load state is stopped and queued message 0 is dropped before the
        // list is cleared, so a pending update cannot redraw the emptied list.
        if (mRecyclerView.isRefreshing()) {
            mRecyclerView.stopRefresh(true);
            mHandler.removeMessages(0);
        }
        if (mRecyclerView.isLoading()) {
            mRecyclerView.stopLoad(true);
            mHandler.removeMessages(0);
        }
        // The first request uses id 0 with direction true, the same as a refresh with no cursor
        // yet. The loading dialog stays up until onNext or onError hides it.
        msgList.clear();
        lastMesId = -1;
        showLoading(R.string.loading, true);
        getServiceData(0, true);
    }

    /**
     * Refused with a toast while a refresh is running, so the list never starts a load-more
     * alongside a refresh. It sends the oldest cursor with direction false, or 0 if there is no
     * cursor yet.
     */
    private void loadMore() {
        if (mRecyclerView.isRefreshing()) {
            Toast.makeText(getContext(), R.string.loading, Toast.LENGTH_SHORT).show();
            return;
        }
        LogUtils.INSTANCE.d("getServiceData", "setLoadListener");
        getServiceData(lastMesId < 0 ? 0 : lastMesId, false);
    }

    /**
     * Mirrors loadMore: refused while loading, otherwise asks with direction true from
     * mCurrentMesId. For example, after a page whose first id was 120 it sends 120.
     */
    private void refreshData() {
        if (mRecyclerView.isLoading()) {
            Toast.makeText(getContext(), R.string.loading, Toast.LENGTH_SHORT).show();
            return;
        }
        LogUtils.INSTANCE.d("getServiceData", "setRefreshListener");
        getServiceData(mCurrentMesId < 0 ? 0 : mCurrentMesId, true);
    }

    /**
     * onCreate reads "current_holder" from these arguments and calls getSerializable on them
     * directly, so creation through this factory is assumed.
     */
    public static NotificationFrag newInstance(DeviceBean currentHolder) {
        NotificationFrag newFragment = new NotificationFrag();
        Bundle args = new Bundle();
        args.putSerializable("current_holder", currentHolder);
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    public void fetchData() {
    }

    private void sendMessageToHandler(Object var) {
        Message msg = mHandler.obtainMessage(0);
        msg.obj = var;
        mHandler.sendMessage(msg);
    }

    /**
     * Throws ClassCastException if the host activity is not a MainTabActivity.
     */
    private MainTabActivity getParentAct() {
        return (MainTabActivity) parent;
    }

    /**
     * With no messages, the no-data layout shows the message_nodata text and the list is hidden.
     * The progress bar and image are hidden in both branches.
     */
    private void setViewsVisibility() {
        if (msgList == null || msgList.isEmpty()) {
            noDataLayout.setVisibility(View.VISIBLE);
            mProgBar.setVisibility(View.INVISIBLE);
            mNoMsgImage.setVisibility(View.INVISIBLE);
            mMsgTip.setText(R.string.message_nodata);
            mRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            noDataLayout.setVisibility(View.INVISIBLE);
            mProgBar.setVisibility(View.INVISIBLE);
            mNoMsgImage.setVisibility(View.INVISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog is created on the first show and reused after that. A resId of 0 shows it without
     * a text resource, and hiding before any show does nothing.
     */
    private void showLoading(int resId, Boolean isShow) {
        if (isShow) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(requireActivity());
            }
            if (resId != 0) {
                loadingDialog.showLoading(resId);
            } else {
                loadingDialog.showLoading();
            }
        } else {
            if (loadingDialog != null) {
                loadingDialog.closeLoading();
            }
        }
    }

    /**
     * Requests up to 10 messages relative to messageId for the current device. Direction true is
     * used by refresh and the first load, false by load-more. Results are merged into msgList in
     * the callback, and views change only through postUpdateSignal.
     */
    public void getServiceData(long messageId, boolean direction) {
        MessageRequest messageRequest = new MessageRequest();
        messageRequest.setMessageId(messageId);
        messageRequest.setNumber(10);
        messageRequest.setDirection(direction);

        MessageListApi.Companion.getInstance().getMessageList((Application) ContextHolder.getContext(),
                currentHolder.getDeviceId(), messageRequest, new IApiSubscriberCallBack<BaseApiResultData<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                // Posting the update even on failure is what stops a spinning refresh or load
                // indicator.
                hideLoading();
                postUpdateSignal();
            }

            @Override
            public void onNext(BaseApiResultData<Object> baseApiResultData) {
                List<Messages> modelList = new ArrayList<>();
                PushMessageData modelContainer = new PushMessageData();
                hideLoading();
                if (baseApiResultData.getData() != null) {
                    LogUtils.INSTANCE.d("messageRequest");
                }

                try {
                    // The data is re-serialized to JSON and parsed with org.json. A missing
                    // "messages" array throws JSONException, which is caught, so the call falls
                    // through with an empty page.
                    JSONObject dataJson = new JSONObject(JsonUtil.toJson(baseApiResultData.getData()));
                    boolean hasMore = dataJson.optBoolean("hasMore");
                    modelContainer.setHasMore(hasMore);
                    JSONArray mArray = dataJson.getJSONArray("messages");
                    // An empty page skips sorting and cursor updates, but still posts the update
                    // so the indicator stops.
                    if (mArray.length() == 0) {
                        postUpdateSignal();
                        return;
                    }
                    for (int i = 0; i < mArray.length(); i++) {
                        JSONObject mItem = mArray.getJSONObject(i);
                        if (mItem != null) {
                            Messages model = new Messages();
                            model.setMsgId(mItem.optLong("msgId"));
                            model.setType(mItem.optInt("type"));
                            model.setTitle(mItem.optString("title"));
                            model.setContent(mItem.optString("content"));
                            model.setMsgTime(mItem.optLong("msgTime"));
                            // optString returns "" when bizData is absent, leaving the model
                            // without BizData. A present value is parsed as a JSON object, and a
                            // parse failure abandons the remaining items while keeping those
                            // already added.
                            String extraJson = mItem.optString("bizData");
                            if (!extraJson.isEmpty()) {
                                JSONObject extraObject = new JSONObject(extraJson);
                                BizData data = new BizData();
                                data.setFileUrl(extraObject.optString("fileUrl", ""));
                                data.setLatitude(extraObject.optDouble("latitude", 0));
                                data.setLongitude(extraObject.optDouble("longitude", 0));
                                data.setLocTime(extraObject.optString("locTime", ""));
                                data.setType(extraObject.optInt("type", 0));
                                data.setFenceName(extraObject.optString("fenceName", ""));
                                model.setBizData(data);
                            }

                            modelList.add(model);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                modelContainer.setMessages(modelList);

                List<Messages> tmpList = modelContainer.getMessages();
                if (tmpList != null && !tmpList.isEmpty()) {

                    // addAll appends without checking whether a msgId is already in the list.
                    msgList.addAll(tmpList);
                    //分页加载

                    if (currentHolder != null && currentHolder.getHolderId() == currentHolder.getHolderId()) {
                        // The cursors only move outward. A first id of 130 raises mCurrentMesId
                        // from 120 to 130, and a last id of 90 lowers lastMesId from 100 to 90, or
                        // sets it while it is -1.
                        if (tmpList.get(0).getMsgId() > mCurrentMesId) {
                            mCurrentMesId = tmpList.get(0).getMsgId();
                        }
                    }
                    if (currentHolder != null && currentHolder.getHolderId() == currentHolder.getHolderId()) {
                        if (tmpList.get(tmpList.size() - 1).getMsgId() < lastMesId || lastMesId < 0) {
                            lastMesId = tmpList.get(tmpList.size() - 1).getMsgId();
                        }
                    }
                }
                // Without a context or holder, the page is merged and the cursors move, but the
                // list is neither sorted nor signalled.
                if (mContext == null || currentHolder == null) return;
                // Uses Messages' natural ordering, which Messages must provide through Comparable.
                Collections.sort(msgList);
                for (int i = 0; i < msgList.size(); i++) {
                    LogUtils.INSTANCE.d(msgList.get(i).getMsgId());
                }
                postUpdateSignal();
            }
        });
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Stored for getParentAct; the cast fails if the context is not an Activity.
        parent = (Activity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        mContext = getActivity();
        currentUser = LoginUtils.Companion.getInstance().getUserInfo();
        // currentHolder is dereferenced by every request and by onDestroyView, so it must be
        // present here.
        currentHolder = (DeviceBean) getArguments().getSerializable("current_holder");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        mRootView = inflater.inflate(R.layout.frag_message, container, false);
        noDataLayout = mRootView.findViewById(R.id.noDataLayout);
        mRecyclerView = mRootView.findViewById(R.id.refresh_load_recyclerView);
        mProgBar = mRootView.findViewById(R.id.blank_refresh_progressbar);
        mNoMsgImage = mRootView.findViewById(R.id.no_message_image);
        mMsgTip = mRootView.findViewById(R.id.blank_tip);
        // Every view lookup above must come first, because initView uses those views at once.
        // fetchData is empty in this class.
        initView();
        fetchData();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // Runs while the views still exist. It stops adapter playback and drops queued handler
        // messages so no later update reaches destroyed views.
        mAdapter.stopPlay();
        mAdapter.resetCurrentPlayFlag();
        mHandler.removeCallbacksAndMessages(null);

        // Clears the device's notify flag by passing false, then announces the change through
        // EventBus with the device id.
        DeviceUtils.Companion.getInstance().updateNotifyNode(currentHolder.getDeviceId(), false);

        NewNotifyEvent event = new NewNotifyEvent();
        event.setEventDeviceId(currentHolder.getDeviceId());
        EventBus.getDefault().post(event);
        super.onDestroyView();
    }

    private void postUpdateSignal() {
        sendMessageToHandler(true);
    }

    private void hideLoading() {
        showLoading(0, false);
    }
}
