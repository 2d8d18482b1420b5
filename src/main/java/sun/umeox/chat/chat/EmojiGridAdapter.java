package sun.umeox.chat.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;
import java.util.regex.Pattern;

import sun.brasavel.base.chat.manager.AmrManager;
import sun.brasavel.base.database.bean.ChatMsgBean;
import sun.brasavel.base.database.bean.DeviceBean;
import sun.brasavel.base.user.entity.UserInfo;
import sun.umeox.base.chat.database.ChatDatabase;
import sun.umeox.chat.R;

/**
 * One page of the emoji pager under the chat input: 19 emoji and, at position 19 (two columns wide), the
 * send key. Tapping an emoji puts its code ("1NN,", NN = its number in ChatDatabase.k11_emoji from 01)
 * into the input, drawn as the picture. The send key, or the keyboard's send/done/enter, sends what the
 * input holds: emoji codes alone as an emoji message (type 2), anything else as text (type 0); then the
 * input is cleared.
 */
public class EmojiGridAdapter extends RecyclerView.Adapter<EmojiGridAdapter.Holder>
        implements TextView.OnEditorActionListener {

    public static final int PAGE_EMOJI = 19;
    private static final int TYPE_EMOJI = 0;
    private static final int TYPE_SEND = 1;
    private static final Pattern EMOJI_CODES = Pattern.compile("^(1\\d{2},)+$");

    private final Context context;
    private final UserInfo currentUser;
    private final DeviceBean currentHolder;
    private final EditText etContent;
    private final int pageIndex;

    public EmojiGridAdapter(Context context, UserInfo currentUser, DeviceBean currentHolder,
                            EditText etContent, int pageIndex) {
        this.context = context;
        this.currentUser = currentUser;
        this.currentHolder = currentHolder;
        this.etContent = etContent;
        this.pageIndex = pageIndex;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return PAGE_EMOJI + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == PAGE_EMOJI ? TYPE_SEND : TYPE_EMOJI;
    }

    /** Index into ChatDatabase.k11_emoji of the emoji at position, or -1 past the end of the table. */
    private int emojiIndex(int position) {
        int index = pageIndex * PAGE_EMOJI + position;
        return index < ChatDatabase.k11_emoji.length ? index : -1;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int height = dp(44);
        if (viewType == TYPE_SEND) {
            TextView send = new TextView(context);
            send.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            send.setGravity(Gravity.CENTER);
            send.setText(R.string.send);
            return new Holder(send);
        }
        ImageView image = new ImageView(context);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int padding = dp(6);
        image.setPadding(padding, padding, padding, padding);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (getItemViewType(position) == TYPE_SEND) {
            holder.itemView.setOnClickListener(v -> sendContent());
            return;
        }
        ImageView image = (ImageView) holder.itemView;
        final int index = emojiIndex(position);
        if (index < 0) {
            image.setImageDrawable(null);
            image.setOnClickListener(null);
            return;
        }
        image.setImageResource(ChatDatabase.k11_emoji[index]);
        image.setOnClickListener(v -> insertEmoji(index));
    }

    /** Puts the emoji's code at the cursor, shown as its picture. */
    private void insertEmoji(int index) {
        String code = String.format(Locale.ROOT, "1%02d,", index + 1);
        SpannableString span = new SpannableString(code);
        Drawable drawable = context.getResources().getDrawable(ChatDatabase.k11_emoji[index]);
        int size = (int) (etContent.getTextSize() * 1.3f);
        drawable.setBounds(0, 0, size, size);
        span.setSpan(new VerticalImageSpan(drawable), 0, code.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable text = etContent.getText();
        int start = Math.max(etContent.getSelectionStart(), 0);
        int end = Math.max(etContent.getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), span);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || enter) {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                sendContent();
            }
            return true;
        }
        return false;
    }

    /** Sends the input to the watch and clears it; an empty input (or no watch) sends nothing. */
    private void sendContent() {
        String content = etContent.getText().toString();
        if (content.trim().isEmpty() || currentHolder == null || currentUser == null) {
            return;
        }
        String compact = content.replaceAll("\\s", "");
        ChatMsgBean msgSend = new ChatMsgBean();
        msgSend.setMsgTime(System.currentTimeMillis());
        if (EMOJI_CODES.matcher(compact).matches()) {
            msgSend.setMsgType(2);
            msgSend.setMsgBody(compact);
        } else {
            msgSend.setMsgType(0);
            msgSend.setMsgBody(content);
        }
        msgSend.setFromMemberId(currentUser.getMemberId());
        msgSend.setToMemberId(currentHolder.getDeviceId());
        AmrManager.getManager().sendMessage(context, msgSend, currentHolder.getDeviceId());
        etContent.setText("");
    }

    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
