/*
 * Adapter for one page of a paged sticker grid. Each cell shows a drawable chosen from
 * ChatDatabase.k11_Sticker by its global position. A tap builds a ChatMsgBean whose body is the
 * sticker code, with type 2, and sends it from the current user to the current device through
 * AmrManager.
 */
package sun.umeox.chat.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.Locale;

import sun.umeox.base.chat.database.ChatDatabase;
import sun.brasavel.base.chat.manager.AmrManager;
import sun.brasavel.base.database.bean.ChatMsgBean;
import sun.brasavel.base.database.bean.DeviceBean;
import sun.brasavel.base.user.entity.UserInfo;
import sun.umeox.base.util.CommonUtils;
import sun.umeox.chat.R;

/**
 * Also serves as the grid's item-click listener, so it must be set on the grid separately.
 */
public class StickerGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private Context context;
    private UserInfo currentUser;
    private DeviceBean currentHolder;
    private int pagerIndex;
    /**
     * Items per page; every page reports exactly this many items.
     */
    private int pagerSize;
    private boolean androidDeviceFlag;

    public StickerGridAdapter(Context context, UserInfo currentUser, DeviceBean currentHolder, int pagerIndex, int pagerSize) {
        this.context = context;
        this.currentUser = currentUser;
        this.currentHolder = currentHolder;
        this.pagerIndex = pagerIndex;
        this.pagerSize = pagerSize;
        this.androidDeviceFlag = true;
    }

    @Override
    public int getCount() {
        return pagerSize;
    }

    @Override
    public String getItem(int position) {
        // The code is one-based across pages: pagerIndex 1, pagerSize 8, position 2 gives index
        // 11, formatted as "211"; index 5 gives "205".
        int index = pagerIndex * pagerSize + position + 1;
        if (androidDeviceFlag) {
            return String.format(Locale.getDefault(), "2%02d", index);
        }
        return index + "";
    }

    @Override
    public long getItemId(int position) {
        // Zero-based, unlike getItem: pagerIndex 0, position 0 reads k11_Sticker[0], the entry
        // paired with code "201".
        return ChatDatabase.k11_Sticker[pagerIndex * pagerSize + position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated for every call, and convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.chat_expression_item, null);
        ImageView imageView = view.findViewById(R.id.ivExpre);
        imageView.setImageResource((int) getItemId(position));
        view.setMinimumHeight(CommonUtils.dip2px(context, 60.0F));
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long sendMsgTime = System.currentTimeMillis();
        //发送消息
        ChatMsgBean msgSend = new ChatMsgBean();
        msgSend.setMsgTime(sendMsgTime);
        msgSend.setMsgBody(getItem(position));
        // The sender is the current user and the receiver is the device id, which is also passed
        // to sendMessage as the target.
        msgSend.setMsgType(2);
        msgSend.setFromMemberId(currentUser.getMemberId());
        msgSend.setToMemberId(currentHolder.getDeviceId());
        AmrManager.getManager().sendMessage(context, msgSend, currentHolder.getDeviceId());
    }
}
