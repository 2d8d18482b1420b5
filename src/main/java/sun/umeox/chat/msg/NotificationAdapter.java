/*
 * Binds notification messages to list rows, choosing which row sections, icon and text appear by
 * the message's numeric type, and handles taps. Location types open a map screen through a class
 * found by name. Type 13 rows carry a voice recording, played through one shared MediaPlayer after
 * it is downloaded to a local file if needed. currentPlayFlag, adPlaying and mediaPrepared record
 * which row owns the player and its animation, and convert reads them to restore the animation
 * when a row is rebound. When playback completes, the flag is cleared and message 0 goes to the
 * caller's handler.
 */
package sun.umeox.chat.msg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import sun.umeox.base.chat.bean.Messages;
import sun.umeox.base.chat.utils.LocationFrequenyDialog;
import sun.umeox.base.chat.utils.StringUtil;
import sun.brasavel.base.database.bean.DeviceBean;
import sun.umeox.map.util.MapUtil;
import sun.brasavel.base.user.entity.UserInfo;
import sun.umeox.base.util.CommonUtils;
import sun.umeox.base.util.DownloadManager;
import sun.brasavel.base.util.LoginUtils;
import sun.brasavel.base.util.StringUtils;
import sun.brasavel.base.util.ToastUtil;
import sun.brasavel.base.chat.utils.FileLogger;
import sun.umeox.base.widget.loadandfresh.CommonRecyclerAdapter;
import sun.umeox.base.widget.loadandfresh.ViewHolder;
import sun.umeox.base.widget.progressbar.ProgressHUD;
import sun.umeox.chat.R;

public class NotificationAdapter extends CommonRecyclerAdapter<Messages> {
    
    private UserInfo UserInfo;
    /**
     * Animation of the row currently showing playback. It is replaced on each play start or rebind
     * of the owning row and stopped by the completion listener.
     */
    private AnimationDrawable adPlaying;
    /**
     * List position of the row that owns the player, or -1 when no row does.
     */
    private int currentPlayFlag = -1;
    private long lastClickTime;
    /**
     * Taps closer together than this many milliseconds are ignored. lastClickTime starts at 0, so
     * the first tap always passes.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private Context mContext;
    private Handler mHandler;
    private MediaPlayer mediaPlayer;
    /** True once the shared player has been prepared with the current recording. */
    private boolean mediaPrepared = false;
    /**
     * Cache path of the recording most recently loaded by playRecord.
     */
    private String localPath;

    /**
     * Device whose id goes into the map intent. It must be set through setHolder before a location
     * row is tapped.
     */
    private DeviceBean mHolder;

    public NotificationAdapter(Context context, int layoutId, List<Messages> data,
                               Handler mHandle) {

        super(context, layoutId, data);
        lastClickTime = 0;
        mContext = context;
        UserInfo = LoginUtils.Companion.getInstance().getUserInfo();
        // A single player serves every row. playRecord resets it before loading a new recording,
        // so starting one row stops the sound of another.
        mediaPlayer = new MediaPlayer();
        mHandler = mHandle;
    }

    /**
     * Called when a downloaded file cannot be prepared. It shows the downloading toast and stops
     * the row animation, which the tap path has already set.
     */
    private void ToastFileEorrer() {
        ToastUtil.showShortToast(mContext, mContext.getString(R.string.file_downloading));
        Log.d("ToastFileEorrer", "628 ");
        adPlaying.stop();
    }

    private void downLoadFile(String fileUrl, final String localPath,
                              Messages msgs) {
        DownloadManager manager = DownloadManager.getInstance();
        // The listener is set on the DownloadManager instance on every download, replacing the
        // earlier one. On completion it plays from the localPath passed to this call.
        manager.setProgressListener(new DownloadManager.ProgressListener() {
            @Override
            public void progressChanged(int progress) {
            }

            @Override
            public void progressCompleted(String response) {
                // prepare blocks until the file is ready. If it throws, mediaPrepared stays false,
                // so the next tap on this row restarts playback instead of toggling.
                try {
                    mediaPlayer.setDataSource(localPath);
                    mediaPlayer.prepare();
                    mediaPrepared = true;
                    mediaPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastFileEorrer();
                }
            }
        });

        manager.start(fileUrl, localPath);
    }

    private void handlerItemOnClick(int pos) {
        // Debounce. For example, taps at 5000 and 5600 ms differ by 600, which is under 1000, so
        // the second returns early and lastClickTime stays 5000.
        long now = Calendar.getInstance().getTimeInMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = now;
        Messages msg = getItemData(pos);
        // message types that carry a location
        if (12 == msg.getType()
                || 14 == msg.getType()
                || 26 == msg.getType()
                || 65 == msg.getType()
                || 66 == msg.getType()){
            // Only these five types react to a row tap; the others do nothing.
            double latitude = msg.getBizData().getLatitude();
            double logitude = msg.getBizData().getLongitude();
            // Coordinates that fail the map check show the coordinate-info toast instead of
            // opening the map.
            if (MapUtil.INSTANCE.latLngIsLegal(latitude, logitude)) {
                try {
                    Intent intent = new Intent();
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", logitude);
                    intent.putExtra("deviceId", this.mHolder.getDeviceId());
                    // The map screen is loaded by class name. If the class is absent, the
                    // exception is only printed and nothing opens.
                    mContext.startActivity(intent.setClass(mContext, Class.forName("sun.brasavel.map.NotifyMapsActivity")));

                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.showShortToast(mContext,
                        mContext.getResources().getString(R.string.coordinate_info));
            }
        }
    }

    private void handlerViewHodlerOnClick(int id, final int position,
                                          final ViewHolder holder) {
        Messages messages = getItemData(position);
        // Only taps on the recording area are handled; other ids are ignored.
        if (id == R.id.sosConstraintLayout) {
            FileLogger.d("isPlay:" + adPlaying);
            // Stops whatever animation is running, from this row or another, before deciding what
            // to do.
            if (adPlaying != null) {
                adPlaying.stop();
            }
            // A second tap on the row that owns a prepared player toggles it. Pausing leaves the
            // animation stopped from above. Resuming restarts the animation and registers the
            // completion listener again.
            if (currentPlayFlag == position && mediaPrepared) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                    holder.setImagetSrc(R.id.playSos, R.drawable.record_play);
                    adPlaying = (AnimationDrawable) holder
                            .getImageDrawable(R.id.playSos);
                    adPlaying.start();
                    mediaPlayer
                            .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    currentPlayFlag = -1;
                                    adPlaying.stop();
                                    mHandler.sendEmptyMessage(0);
                                }
                            });

                }
            } else {
                // This branch covers any other row, or this row while its file is still
                // downloading or failed to prepare. The row claims the player, shows the playing
                // animation and starts from the beginning.
                currentPlayFlag = position;
                holder.setImagetSrc(R.id.playSos, R.drawable.record_play);
                adPlaying = (AnimationDrawable) holder.getImageDrawable(R.id.playSos);
                adPlaying.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        currentPlayFlag = -1;
                        adPlaying.stop();
                        mHandler.sendEmptyMessage(0);
                    }
                });

                // False comes only from an empty URL or an exception. A started download counts as
                // success even though the sound begins later.
                if (!playRecord(messages, holder)) {
                    ToastUtil.showShortToast(mContext,
                            mContext.getString(R.string.message_download_failed));
                }
            }
        }
    }


    /**
     * Returns true when playback started or a download began. The file name is taken from the last
     * slash on, slash included: a URL ending "/a.amr" gives the cache directory + "Voice/a.amr". A
     * URL with no slash makes substring(-1) throw, which lands in the catch and returns false.
     */
    private boolean playRecord(Messages messages, ViewHolder holder) {
        try {
            String fileUrl = messages.getBizData().getFileUrl();
            if (StringUtil.isEmpty(fileUrl)) {
                adPlaying.stop();
                holder.setImagetSrc(R.id.playSos, R.drawable.ic_sos_record_ico);
                return false;
            }
            String name = fileUrl
                    .substring(fileUrl.lastIndexOf("/"));
            File file;
            localPath = CommonUtils.getDir(mContext)+"Voice"+name;
            // The player may still hold the previous recording, so it is reset before a new source
            // is set. mediaPrepared is cleared so that a tap during the download is not treated as
            // a pause or resume.
            mediaPlayer.reset();
            mediaPrepared = false;
            file = new File(localPath);
            // A zero-length file is treated as missing and downloaded again.
            if (file.exists()&&file.length()!=0) {
                FileLogger.i("文件已经存在 开始播放");
                mediaPlayer.setDataSource(localPath);
                mediaPlayer.prepare();
                mediaPrepared = true;
                mediaPlayer.start();

            } else {
                FileLogger.i("文件不存在 开始下载");
                downLoadFile(fileUrl, localPath, messages);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            holder.setImagetSrc(R.id.playSos, R.drawable.ic_sos_record_ico);
            return false;
        }
    }

    /**
     * Type 13 shows only the recording area. Types 12, 14 and 26 show the main area with the
     * divider and detail arrow. Every other type shows the main area alone.
     */
    private void setViewByType(ViewHolder holder, int type) {
        switch (type) {
            case 13:
                holder.setViewVisibility(R.id.sosConstraintLayout, View.VISIBLE);
                holder.setViewVisibility(R.id.constraintLayout, View.GONE);
                holder.setViewVisibility(R.id.line, View.GONE);
                holder.setViewVisibility(R.id.detail, View.GONE);
                holder.setViewVisibility(R.id.detailImageView, View.GONE);
                return;
            case 12:
            case 14:
            case 26:
                holder.setViewVisibility(R.id.sosConstraintLayout, View.GONE);
                holder.setViewVisibility(R.id.constraintLayout, View.VISIBLE);
                holder.setViewVisibility(R.id.line, View.VISIBLE);
                holder.setViewVisibility(R.id.detail, View.VISIBLE);
                holder.setViewVisibility(R.id.detailImageView, View.VISIBLE);
                return;

            default:
                holder.setViewVisibility(R.id.sosConstraintLayout, View.GONE);
                holder.setViewVisibility(R.id.constraintLayout, View.VISIBLE);
                holder.setViewVisibility(R.id.line, View.GONE);
                holder.setViewVisibility(R.id.detail, View.GONE);
                holder.setViewVisibility(R.id.detailImageView, View.GONE);
                return;
        }
    }

    /**
     * Sets the icon, and for most types the title as the content text. Type 13 sets no content
     * text. Types 12, 14 and 26 fill the content with a geocoded address later. Unknown types show
     * a fixed new-position text.
     */
    private void setIconByType(ViewHolder holder, int type, Messages msgs) {
        switch (type) {
            case 17:
                holder.setImagetSrc(R.id.image, R.mipmap.notify_low_battery);
                holder.setText(R.id.content, msgs.getTitle());
                return;
            case 15:
                holder.setImagetSrc(R.id.image, R.drawable.ic_fall_off_reminder);
                holder.setText(R.id.content, msgs.getTitle());
                sun.umeox.base.util.LogUtils.INSTANCE.d("低电提醒", msgs.getTitle());
                return;
            case 27:
                holder.setImagetSrc(R.id.image, R.mipmap.notify_make_friend);
                holder.setText(R.id.content, msgs.getTitle());
                return;
            case 13:
                holder.setImagetSrc(R.id.image, R.mipmap.notify_sos_record);
                return;
            case 14:
                holder.setImagetSrc(R.id.image, R.mipmap.notify_postion);
                // A background lookup runs on each bind and writes into this holder's content text
                // when it finishes.
                new ShowLocationAddress(holder, msgs).execute();
                return;
            case 12:
            case 26:
                holder.setImagetSrc(R.id.image, R.mipmap.notify_report);
                new ShowLocationAddress(holder, msgs).execute();
                return;
            case 30:
            case 31:
                holder.setImagetSrc(R.id.image, R.mipmap.notify_bind_unbindx);
                holder.setText(R.id.content, msgs.getTitle());
                return;
            case 65:
            case 66:
                holder.setImagetSrc(R.id.image, R.mipmap.notify_safe_zone);
                holder.setText(R.id.content, msgs.getTitle());
                sun.umeox.base.util.LogUtils.INSTANCE.d("离开安全区域", msgs.getTitle());
                return;

            default:
                holder.setImagetSrc(R.id.image, R.mipmap.notify_setting);
                holder.setText(R.id.content, mContext.getString(R.string.new_position));
        }

    }

    /**
     * Cancel only dismisses the dialog; OK dismisses it and shows a progress indicator. The
     * context is cast to Activity, so the adapter must be built with an Activity for this to work.
     */
    private void showDeleteDialog(int position) {
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_message_delete, null);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        final LocationFrequenyDialog dialog = new LocationFrequenyDialog(mContext, R.style.dw_dialog, view);
        Messages msg = getItemData(position);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ProgressHUD.showProgress(mContext, R.string.zzsc);
            }
        });
        dialog.show();
    }

    /**
     * A null input returns the app name, and input without a space returns a single space. The
     * time part keeps text before its last colon only when that colon sits past index 1:
     * "14:30:15" gives "14:30", but "9:05" gives "". A getDay result of 0 or 1 gives the today or
     * yesterday label. Otherwise "yyyy-MM-dd" becomes "MM-dd", then a line break and the time.
     */
    public String formatDate(String dateTime) {
        if (dateTime == null) {
            return mContext.getString(R.string.app_name);
        }
        String[] dateTimeArrays = dateTime.split(" ");
        if (dateTimeArrays.length > 1) {
            long interval = CommonUtils.getDay(dateTimeArrays[0]);
            String time = dateTimeArrays[1].lastIndexOf(":") - 1 > 0 ? dateTimeArrays[1]
                    .substring(0, dateTimeArrays[1].lastIndexOf(":")) : "";
            if (interval == 0) {
                return " " + mContext.getString(R.string.home_today) + "\r\n"
                        + time;
            } else if (interval == 1) {
                return " " + mContext.getString(R.string.home_yestoday)
                        + "\r\n" + time;
            } else {
                String[] dateArrays = dateTimeArrays[0].split("-");
                if (dateArrays.length > 2) {
                    return dateArrays[1] + "-" + dateArrays[2] + "\r\n" + time;
                } else {
                    return dateTimeArrays[0] + "\r\n" + time;
                }
            }
        } else {
            return " ";
        }
    }

    /**
     * Only a playing player is stopped; a paused one is left as it is.
     */
    public void stopPlay() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.stop();
    }

    /**
     * With no owning row, the next tap on any recording starts fresh playback instead of toggling.
     */
    public void resetCurrentPlayFlag() {
        currentPlayFlag = -1;
    }

    public void setHolder(DeviceBean holder) {
        mHolder = holder;
    }

    /**
     * Reverse-geocodes a message's coordinates off the main thread and puts the address text into
     * the given row.
     */
    @SuppressLint("StaticFieldLeak")
    public class ShowLocationAddress extends AsyncTask {

        private ViewHolder holder;
        private Messages data;

        public ShowLocationAddress(ViewHolder holder, Messages data) {
            this.holder = holder;
            this.data = data;
        }

        @Override
        public String doInBackground(Object[] objects) {
            Geocoder geoCoder = new Geocoder(mContext);
            String addr = "";
            try {
                // Asks for at most one result and joins its address lines with newlines, so lines
                // "A" and "B" give "A\nB". An address with no lines gives "".
                List<Address> address = geoCoder.getFromLocation(data
                        .getBizData().getLatitude(), data
                        .getBizData().getLongitude(), 1);

                if (address == null || address.isEmpty()) {
                    return addr;
                } else {
                    Address add = address.get(0);
                    for (int i = 0; i <= add.getMaxAddressLineIndex(); i++) {
                        addr += i == 0 ? add.getAddressLine(i) : "\n"
                                + add.getAddressLine(i);
                    }
                    return addr;
                }
            } catch (Exception e) {
                sun.umeox.base.util.LogUtils.INSTANCE.d("onPostExecute Exception", e.getMessage());
            }
            return addr;
        }

        @Override
        public void onPostExecute(Object res) {
            super.onPostExecute(res);

            // An empty result shows the address-loading text in place of an address.
            if (!"".equals(res.toString())) {
                holder.setText(R.id.content, res.toString());
            } else {
                holder.setText(R.id.content, R.string.adress_loading);
            }
        }
    }

    @Override
    public void convert(ViewHolder holder,
                        final Messages messages, final int position, int viewType) {
        // Listeners are attached on every bind and capture this bind's position, so taps act on
        // the row's current message.
        holder.setOnClickListener(R.id.sosConstraintLayout,
                new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        handlerViewHodlerOnClick(v.getId(), position, holder);
                    }
                });
        holder.setItemOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handlerItemOnClick(position);
            }
        });
        // Returning true consumes the long press, so it does nothing further.
        holder.setItemOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        holder.setText(R.id.time, StringUtils.INSTANCE.longTime2Date(messages.getMsgTime(), mContext.getString(R.string.month), mContext.getString(R.string.day)));
        // The connector line above the first row is hidden.
        if (position == 0) {
            holder.setViewVisibility(R.id.topLine, View.GONE);
        } else {
            holder.setViewVisibility(R.id.topLine, View.VISIBLE);
        }
        setViewByType(holder, messages.getType());
        setIconByType(holder, messages.getType(), messages);

        // Restores the playback look after rebinding. The owning row gets the animated drawable,
        // and adPlaying now points at this new drawable, which runs only while the player is
        // playing. Every other row gets the static record icon.
        if (currentPlayFlag == position) {
            holder.setImagetSrc(R.id.playSos, R.drawable.record_play);
            adPlaying = (AnimationDrawable) holder
                    .getImageDrawable(R.id.playSos);
            if (mediaPlayer.isPlaying()) {
                adPlaying.start();
            } else {
                adPlaying.stop();
            }
        } else {
            holder.setImagetSrc(R.id.playSos, R.drawable.ic_sos_record_ico);
        }
    }

}
