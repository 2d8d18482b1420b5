/*
 * Binds stored chat messages to list rows and handles taps on those rows. Each row's layout is
 * chosen by direction and message type, and the row is filled with text, a voice bubble, an image
 * or a run of sticker codes. A time header appears when two minutes or more separate a message
 * from the one before it. Taps on a row retry a message, change its state, play voice, open an
 * image or delete the message. initData must run before deletes or retries, because those read the
 * user and device ids it stores. A single PlayAudioTask is shared by every row, so starting one
 * clip stops the clip that is playing, and release() frees the player.
 */
package sun.umeox.chat.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sun.umeox.base.chat.database.ChatDatabase;
import sun.brasavel.base.chat.manager.AmrManager;
import sun.umeox.base.chat.utils.GlideUtil;
import sun.umeox.base.chat.utils.ScreenUtils;
import sun.umeox.base.chat.utils.StringUtil;
import sun.brasavel.base.database.bean.ChatMsgBean;
import sun.brasavel.base.database.bean.DeviceBean;
import sun.umeox.base.dialog.CustomAlertDialog;
import sun.brasavel.base.user.entity.UserInfo;
import sun.umeox.base.util.CommonUtils;
import sun.umeox.base.util.LogUtils;
import sun.umeox.base.widget.loadandfresh.CommonRecyclerAdapter;
import sun.umeox.base.widget.loadandfresh.ViewHolder;
import sun.umeox.chat.R;

/**
 * Direction 0 is an incoming message, drawn with the left layouts and downloaded. Direction 1 is
 * an outgoing message, drawn with the right layouts and sent. Message types are 0 text, 1 voice, 2
 * sticker codes and 3 image.
 */
public class ChatAdapter extends CommonRecyclerAdapter<ChatMsgBean> {

    private static final String WIGHT_FACTOR = "wight_factor";
    /**
     * Member id of the signed-in user, set by initData and used as a key when deleting a message.
     */
    private String mUserId;
    private Context mContext;
    private PlayAudioTask playAudioTask;
    private DeviceBean mHolderInfo;
    /**
     * Device id of the chat partner, used with mUserId to find the stored message to delete.
     */
    private String mFriendId;
    /**
     * Also holds the device id, not a phone number, and is passed to reSendMessage when a send is
     * retried.
     */
    private String mMobile;
    /**
     * The starting values come from the screen-width factor, but resetVoiceLayoutWidth sets both
     * bounds to 60dp and 180dp whenever a voice row is bound.
     */
    private int mMinViewWight;
    private int mMaxViewWight;

    public ChatAdapter(Context context, List<ChatMsgBean> lists) {
        // layoutForMessage chooses each row's layout resource from its direction and type.
        super(context, ChatAdapter::layoutForMessage, lists);
        mContext = context;
        // For example, on a 1080px-wide screen at density 3 the factor is (1080 - 105 - 210) / 60
        // = 12, which gives a minimum of 240 and a maximum of 660.
        int mWightFactor = getWightFactor();
        mMinViewWight = mWightFactor * 20;
        mMaxViewWight = mWightFactor * 55;
    }

    private int getWightFactor() {
        int mWightFactor = 0;
        mWightFactor = calculateWightFactor();
        return mWightFactor;
    }

    private int calculateWightFactor() {
        // Subtracts 35dp and 70dp of fixed margins from the screen width and splits the rest into
        // 60 units. The integer division drops any remainder.
        return (ScreenUtils.getScreenWidth(mContext)
                - ScreenUtils.dpToPxInt(mContext, 35f)
                - ScreenUtils.dpToPxInt(mContext, 70f)) / 60;
    }

    /**
     * Both arguments are dereferenced, so neither may be null. Avatars fall back to an empty URL
     * until this method has run.
     */
    public void initData(UserInfo user, DeviceBean holderInfo) {
        mUserId = user.getMemberId();
        mFriendId = holderInfo.getDeviceId();
        mMobile = holderInfo.getDeviceId();
        mHolderInfo = holderInfo;
        //get local message
        AmrManager.getManager().getChatMsgList(mContext, holderInfo.getDeviceId());
    }

    public void notifyDataSetChanged(List<ChatMsgBean> lists) {
        // Swaps in the caller's list object before a full refresh, so any later change the caller
        // makes to that list shows up in the adapter.
        this.items = lists;
        super.notifyDataSetChanged();
    }

    public void release() {
        // Playback is stopped before the player is released. The field is then cleared, so a later
        // playVoice builds a new PlayAudioTask.
        stopPlayVoice();
        if (playAudioTask != null) {
            playAudioTask.release();
            playAudioTask = null;
        }
    }

    @Override
    public void convert(final ViewHolder holder, final ChatMsgBean data, final int position, int viewType) {

        // The listeners capture this bind's position, which is then used by notifyItemChanged
        // after a state change.
        holder.setOnClickListener(new int[]{R.id.item_chat_fail,
                        R.id.item_chat_progress, R.id.msgContent},
                v -> handlerItemOnClick(v, data, position, holder, mMobile));

        holder.setOnLongClickListener(R.id.msgContent, v -> {
            showDeleteDialog(data);
            return true;
        });

        // Content and status are drawn first. The code below only decides whether the time header
        // is shown.
        handlerItemViewByType(data, holder);
        boolean mShowTime = false;
        // Row 0 keeps mShowTime false, so its header appears only through the _id check below.
        if (position >= 1) {
            int mCurPos = position - 1;
            // Guards against a position beyond the current list, which can happen while the list
            // is being swapped. In that case the header stays hidden.
            if (mCurPos < items.size()) {
                ChatMsgBean prevResp = getItemData(mCurPos);
                long prevTimestamp = prevResp.getMsgTime();
                long currentTimestamp = data.getMsgTime();
                // The difference is truncated to whole minutes. For example, 10:00:00 then
                // 10:01:59 gives 119 s, which is 1 minute, so the header is hidden. At 10:02:00 it
                // gives 2 minutes, so the header is shown.
                if (((currentTimestamp - prevTimestamp) / 1000) / 60 < 2) {
                    mShowTime = false;
                } else {
                    mShowTime = true;
                }
            } else {
                mShowTime = false;
            }
        }

        // Besides the two-minute gap, the message whose database _id is 1 always shows its time.
        if (data.get_id() == 1 || mShowTime) {
            holder.setViewVisibility(R.id.item_chat_tv_time, View.VISIBLE);
            holder.setText(R.id.item_chat_tv_time, CommonUtils.formatDate(mContext, data.getMsgTime()));
        } else {
            holder.setViewVisibility(R.id.item_chat_tv_time, View.GONE);
        }
    }


    /**
     * Long-pressing a bubble asks for confirmation, then deletes the stored record identified by
     * user, friend and message time. The list is changed only if that delete reports success.
     */
    private void showDeleteDialog(ChatMsgBean data) {
        LogUtils.INSTANCE.d("deleteMessage" + data);
        CustomAlertDialog alertDialog = new CustomAlertDialog(mContext) {
            @Override
            public void onRightBtnClick() {
                boolean isSuccess = AmrManager.getManager().deleteMessage(ChatAdapter.this.mContext, mUserId, mFriendId, data.getMsgTime());
                LogUtils.INSTANCE.d("deleteMessage" + isSuccess);
                if (isSuccess) {
                    // The body is treated as a possible file path. For text messages it is not an
                    // existing file, so nothing is removed.
                    deleteFile(data.getMsgBody());
                    ChatAdapter.this.removeData(data);
                    ChatAdapter.this.notifyDataSetChanged();
                    Toast.makeText(ChatAdapter.this.mContext, R.string.sccg, Toast.LENGTH_SHORT).show();
                }
            }
        };
        alertDialog.setCusTitle(R.string.confirm_Delete)
                .setLeftBtnText(R.string.cancel)
                .setRightBtnText(R.string.delete);
        alertDialog.show();
    }

    /**
     * Returns true only when the path is non-empty, the file exists and it was deleted. Otherwise
     * it returns false.
     */
    private boolean deleteFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                return file.delete();
            }
        }
        return false;
    }

    private void handlerItemOnClick(View v, ChatMsgBean msgBean, int position, ViewHolder holder, String mobile) {
        int viewId = v.getId();
        // The failure icon asks whether to download again (incoming) or send again (outgoing).
        if (viewId == R.id.item_chat_fail) {
            if (msgBean.getDirection() == 0) {
                redo(v, R.string.dialog_download_title, R.string.dialog_download_message, msgBean, holder, mobile);
            } else {
                redo(v, R.string.dialog_send_title, R.string.dialog_send_message, msgBean, holder, mobile);
            }
        } else if (viewId == R.id.item_chat_progress) {
            // Tapping the spinner moves the message into the state that draws the failure icon:
            // incoming 0 becomes 1 (looked up by msgId), and outgoing 4 becomes 6 (looked up by
            // row _id). Each change is saved first, then copied into the bean, and then the row is
            // redrawn.
            if (msgBean.getState() == 0) {
                //click downed action
                AmrManager.getManager().updateMessageStateByMsgId(mContext, msgBean.getFromMemberId(), msgBean.getToMemberId(), String.valueOf(msgBean.getMsgId()), 1);
                msgBean.setState(1);
                notifyItemChanged(position);
            } else if (msgBean.getState() == 4) {
                AmrManager.getManager().updateMessageStateById(mContext, msgBean.getFromMemberId(), msgBean.getToMemberId(), msgBean.get_id(), 6);
                msgBean.setState(6);
                notifyItemChanged(position);
            }
        } else if (viewId == R.id.msgContent){
            // For voice, a tap on the bubble while a transfer is pending or running applies the
            // same state change as the spinner. Otherwise it plays the clip. An image opens full
            // screen from its body. Other types ignore the tap.
            switch (msgBean.getMsgType()) {
                case 1:
                    if (msgBean.getState() == 0) {
                        //click downed action
                        AmrManager.getManager().updateMessageStateByMsgId(mContext, msgBean.getFromMemberId(), msgBean.getToMemberId(), String.valueOf(msgBean.getMsgId()), 1);
                        msgBean.setState(1);
                        notifyItemChanged(position);
                    } else if (msgBean.getState() == 4) {
                        AmrManager.getManager().updateMessageStateById(mContext, msgBean.getFromMemberId(), msgBean.getToMemberId(), msgBean.get_id(), 6);
                        msgBean.setState(6);
                        notifyItemChanged(position);
                    } else {
                        //voice playback
                        playVoice(holder, msgBean);
                    }
                    break;
                case 3:
                    new ViewLagerImage(mContext, R.style.Dialog_Fullscreen, msgBean.getMsgBody()).show();
                    break;
                default:
            }
        }

    }

    private boolean isAvalidLatLng(double lat, double lgt) {
        return lat > -90 && lat < 90 && lgt > -180 && lgt < 180 && (lat != 0 && lgt != 0);
    }

    private void handlerItemViewByType(ChatMsgBean chatMsgResp, ViewHolder holder) {
        // Hides the unread dot on incoming voice before it is recalculated below, so a recycled
        // view does not keep a stale dot.
        if (chatMsgResp.getDirection() == 0 && chatMsgResp.getMsgType() == 1) {
            holder.setViewVisibility(R.id.ivUnreadFlag, View.GONE);
        }
        LogUtils.INSTANCE.d("handlerItemViewByType", chatMsgResp.getMsgType() + "");
        switch (chatMsgResp.getMsgType()) {

            case 0:
                holder.setBackgroundResource(R.id.msgContent, chatMsgResp.getDirection() == 1 ? R.mipmap.chat_out_bg : R.mipmap.chat_in_bg);
                holder.setPadding(R.id.msgContent, 0, 0, 0, 0);
                holder.setText(R.id.tv_chat_message_text, chatMsgResp.getMsgBody());
                holder.setTextColor(R.id.tv_chat_message_text, R.color.black);
                break;
            case 1:
                holder.setViewVisibility(R.id.item_chat_tv_amr_length, View.VISIBLE);
                holder.setViewVisibility(R.id.item_chat_img_voice, View.VISIBLE);
                holder.setBackgroundResource(R.id.msgContent, chatMsgResp.getDirection() == 1 ? R.mipmap.chat_out_bg : R.mipmap.chat_in_bg);
                resetVoiceLayoutWidth(R.id.msgContent, chatMsgResp.getLength(), holder);
                holder.setText(R.id.item_chat_tv_amr_length, convertAmrLength(chatMsgResp.getLength()));
                // The duration is shown only in states 2, 3 and 5. While a voice message is
                // pending, failed or in transfer, only the bubble is shown.
                holder.setViewVisibility(R.id.item_chat_tv_amr_length,
                        (chatMsgResp.getState() == 3) || (chatMsgResp.getState() == 2) || (chatMsgResp.getState() == 5) ? View.VISIBLE : View.GONE);
                if (chatMsgResp.getDirection() == 0) {
                    // The dot appears only in state 3. When playback starts it moves to state 2,
                    // which hides the dot.
                    holder.setViewVisibility(R.id.ivUnreadFlag, chatMsgResp.getState() == 3 ? View.VISIBLE : View.GONE);
                }
                break;
            case 3:
                holder.setBackgroundResource(R.id.msgContent, R.color.transparent);
                // Incoming images load their body URL as a bitmap. Outgoing images try subMsgBody
                // first and, if that fails, load the body through GlideUtil.showCriImage.
                holder.setImageByUrl(R.id.item_chat_pic, new ViewHolder.HolderImageLoader(chatMsgResp.getMsgBody()) {
                    @Override
                    public void displayImage(Context context, ImageView imageView, String url) {
                        if (chatMsgResp.getDirection() == 0) {
                            Glide.with(context).asBitmap()
                                    .load(url)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.mipmap.icon_image_load_failed)
                                    .error(R.mipmap.icon_image_load_failed)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            imageView.setImageBitmap(resource);
                                        }
                                    });
                        } else {
                            Glide.with(context).load(chatMsgResp.getSubMsgBody())
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            GlideUtil.showCriImage(context, chatMsgResp.getMsgBody(), imageView, R.mipmap.icon_image_load_failed);
                                            // Returning false lets Glide's normal error handling,
                                            // with the error drawable, still run alongside the
                                            // fallback load.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            return false;
                                        }
                                    })
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.mipmap.icon_image_load_failed)
                                    .error(R.mipmap.icon_image_load_failed)
                                    .into(imageView);
                        }
                    }
                });
                break;
            case 2:
                // Sticker rows render the body's numeric codes as inline images instead of text.
                holder.setText(R.id.item_chat_img_expre, spannableExpressionString(chatMsgResp.getMsgType(), chatMsgResp.getMsgBody()), TextView.BufferType.SPANNABLE);
                break;

        }

        // Both status views are reset before the state switch. States that have no case keep both
        // hidden, and recycled rows lose any old indicator.
        holder.setViewVisibility(R.id.item_chat_fail, View.GONE);
        holder.setViewVisibility(R.id.item_chat_progress, View.GONE);

        if (chatMsgResp.getDirection() == 1) {
            Log.d("bean.getState ()", String.valueOf(chatMsgResp.getState()));
            switch (chatMsgResp.getState()) {
                // Outgoing states: 6 failed, 5 sent, 4 in progress.
                case 6:
                    holder.setViewVisibility(R.id.item_chat_fail, View.VISIBLE);
                    holder.setViewVisibility(R.id.item_chat_progress, View.GONE);
                    break;
                case 5:
                    holder.setViewVisibility(R.id.item_chat_fail, View.GONE);
                    holder.setViewVisibility(R.id.item_chat_progress, View.GONE);
                    break;
                case 4:
                    holder.setViewVisibility(R.id.item_chat_fail, View.GONE);
                    holder.setViewVisibility(R.id.item_chat_progress, View.VISIBLE);
                    break;
            }
        } else {

            // Only incoming rows show an avatar. It is the device holder's picture, or an empty
            // URL before initData has run.
            String url = mHolderInfo != null ? mHolderInfo.getHolderAvatar() : "";
            holder.setImageByUrl(R.id.item_chat_img_head, new ViewHolder.HolderImageLoader(url) {
                @Override
                public void displayImage(Context context, ImageView imageView, String url) {
                    GlideUtil.showImage(ChatAdapter.this.mContext, url, imageView, R.mipmap.ptt_default_pic);
                }
            });
            switch (chatMsgResp.getState()) {
                // Incoming states: 1 means the download failed, and 0 means it is pending or
                // downloading.
                case 1:
                    holder.setViewVisibility(R.id.item_chat_fail, View.VISIBLE);
                    holder.setViewVisibility(R.id.item_chat_progress, View.GONE);
                    break;
                case 0:
                    holder.setViewVisibility(R.id.item_chat_fail, View.GONE);
                    holder.setViewVisibility(R.id.item_chat_progress, View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * btnText is passed as the confirm button label. Confirming restarts the transfer, then shows
     * the spinner and hides the tapped failure icon at once, without waiting for any result.
     */
    private void redo(View v, int title, int btnText, final ChatMsgBean msgBean, final ViewHolder holder, final String mobile) {
        CustomAlertDialog alertDialog = new CustomAlertDialog(mContext) {
            @Override
            public void onRightBtnClick() {
                if (msgBean.getDirection() == 0) {
                    // The old download task keyed by the body is removed before a new download
                    // starts for the same message.
                    AmrManager.getManager().removeDownloadTask(msgBean.getMsgBody());
                    AmrManager.getManager().download(ChatAdapter.this.mContext, msgBean);
                } else {
                    LogUtils.INSTANCE.d("redo", msgBean);
                    AmrManager.getManager().reSendMessage(ChatAdapter.this.mContext, msgBean, mobile);
                }
                holder.setViewVisibility(R.id.item_chat_progress, View.VISIBLE);
                v.setVisibility(View.GONE);
            }
        };
        alertDialog.setCusTitle(title)
                .setLeftBtnText(R.string.cancel)
                .setRightBtnText(btnText);
        alertDialog.show();
    }

    /**
     * Any direction other than 0 or 1 falls through and returns 0.
     */
    private static int layoutForMessage(ChatMsgBean msgBean, int position) {
        if (msgBean.getDirection() == 0) {
            if (msgBean.getMsgType() == 2) {
                return R.layout.listitem_chat_left_exper;
            } else if (msgBean.getMsgType() == 3) {
                return R.layout.listitem_chat_left_photo;
            } else if (msgBean.getMsgType() == 1) {
                return R.layout.listitem_chat_left_voice;
            } else {
                return R.layout.listitem_chat_left_normal;
            }

        } else if (msgBean.getDirection() == 1) {
            if (msgBean.getMsgType() == 1) {
                return R.layout.listitem_chat_right_voice;
            } else if (msgBean.getMsgType() == 2) {
                return R.layout.listitem_chat_right_exper;
            } else if (msgBean.getMsgType() == 3) {
                return R.layout.listitem_chat_right_photo;
            } else {
                return R.layout.listitem_chat_right_normal;
            }
        }
        return 0;
    }

    private String convertAmrLength(int length) {
        // Durations are in seconds. Only values above 60 are split, so 75 becomes 1′15″, while 60
        // stays as 60″ and 45 as 45″.
        return length > 60 ? String.format("%s′%s″", length / 60, length % 60) : String.format("%s″", length);
    }

    /**
     * The bubble width grows by 10dp per second beyond 3 and is clamped to between 60dp and 180dp.
     * For example, 3 s gives 60dp, 10 s gives 130dp, 20 s would be 230dp and is cut to 180dp, and
     * 1 s would be 40dp and is raised to 60dp. The height is always 50dp. The view's parent must
     * be a RelativeLayout for the cast to work.
     */
    private void resetVoiceLayoutWidth(int id, int length, ViewHolder holder) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.getLayoutParams(id);
        int width = CommonUtils.dip2px(mContext, 60 + (length - 3) * 10);
        mMinViewWight = CommonUtils.dip2px(mContext, 60f);
        mMaxViewWight = CommonUtils.dip2px(mContext, 180f);
        if (width < mMinViewWight) {
            lp.width = mMinViewWight;
        } else if (width > mMaxViewWight) {
            lp.width = mMaxViewWight;
        } else {
            lp.width = width;
        }
        lp.height = CommonUtils.dip2px(mContext, 50f);
        holder.setLayoutParams(id, lp);
    }

    private void playVoice(final ViewHolder viewHolder, final ChatMsgBean data) {

        // Nothing plays for a missing holder or message, or for an empty body.
        if (viewHolder == null || data == null) {
            return;
        }

        if (StringUtil.isEmpty(data.getMsgBody())) {
            return;
        }

        if (playAudioTask == null) {
            playAudioTask = new PlayAudioTask(mContext);
        }

        // If the tapped clip is the one already playing, the tap only stops it, which makes the
        // bubble a toggle. A different clip stops the current one and then starts.
        if (playAudioTask.isPlaying()) {
            stopPlayVoice();
            if (data.getMsgBody().equals(playAudioTask.getDataSource())) {
                return;
            }
        }

        playAudioTask.start(data.getMsgBody(), new PlayAudioTask.AudioPlayCallback() {
            @Override
            public void onStart() {
                // Only a visible unread dot triggers the change to played: state 2 is saved,
                // copied into the bean, and the dot is hidden.
                if (viewHolder.getView(R.id.ivUnreadFlag) != null && viewHolder.getView(R.id.ivUnreadFlag).getVisibility() == View.VISIBLE) {
                    AmrManager.getManager().updateMessageStateByMsgId(mContext, data.getFromMemberId(), data.getToMemberId(), String.valueOf(data.getMsgId()), 2);
                    data.setState(2);
                    viewHolder.setViewVisibility(R.id.ivUnreadFlag, View.GONE);
                }
            }

            @Override
            public void onPlaying(float progress) {
                // Cycles the voice icon through levels 1 and 2 on each progress tick. Level 2
                // becomes 3, which wraps to 1, and a starting level of 0 becomes 1.
                int level = viewHolder.getImageDrawable(R.id.item_chat_img_voice).getLevel();
                if (++level > 2) level = 1;
                viewHolder.setImageLevel(R.id.item_chat_img_voice, level);
            }

            @Override
            public void onStop() {
                // Stopping and finishing both return the icon to level 1, its resting frame.
                viewHolder.setImageLevel(R.id.item_chat_img_voice, 1);
            }

            @Override
            public void onCompletion() {
                viewHolder.setImageLevel(R.id.item_chat_img_voice, 1);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    public void stopPlayVoice() {
        // Does nothing if no clip has been played yet.
        if (playAudioTask != null) {
            playAudioTask.stop();
        }
    }

    public interface ResultCallback {
        void onResult(Object result);
    }

    /**
     * 设置表情图片后转文字
     */
    private CharSequence spannableExpressionString(String msg, Drawable drawable) {
        SpannableString spannableString = new SpannableString(msg);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        spannableString.setSpan(new VerticalImageSpan(drawable), 0, msg.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Converts each three-digit code followed by a comma into an inline image. Codes starting with
     * 1 map to the emoji table at code - 101, and all others map to the sticker table at code -
     * 201. For example, "101,205" becomes "101,205,", which gives emoji[0] and sticker[4]. msg
     * must not be null.
     */
    private CharSequence spannableExpressionString(int msgType, String msg) {

        // A trailing comma is added so that the last code also matches the pattern.
        if (!msg.endsWith(",")) {
            msg += ",";
        }

        LogUtils.INSTANCE.d("spannableExpressionString", "msgType =" + msgType + " msg =" + msg);
        SpannableString mSpannableString = new SpannableString(msg);
        Pattern mPattern = Pattern.compile("[0-9]{3},");
        Matcher matcher = mPattern.matcher(msg);
        while (matcher.find()) {
            int res = -1;
            int start = matcher.start();
            int end = matcher.end();
            String content = matcher.group().replace(",", "");
            if (content.startsWith("1")) {
                int index = Integer.valueOf(content) - 101;
                // A code outside its table leaves res at -1 and is kept as plain text.
                if (index > -1 && index < ChatDatabase.k11_emoji.length) {
                    res = ChatDatabase.k11_emoji[index];
                }
            } else {
                int index = Integer.valueOf(content) - 201;
                if (index > -1 && index < ChatDatabase.k11_Sticker.length) {
                    res = ChatDatabase.k11_Sticker[index];
                }
            }
            if (res < 0) {
                continue;
            }
            Drawable drawable = mContext.getResources().getDrawable(res);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The span covers the digits and their comma, so the image replaces the whole code.
            mSpannableString.setSpan(new VerticalImageSpan(drawable), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return mSpannableString;
    }
}
