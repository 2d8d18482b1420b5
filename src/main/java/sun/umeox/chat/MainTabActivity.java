package sun.umeox.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import sun.brasavel.base.database.bean.DeviceBean;
import sun.brasavel.base.user.entity.UserInfo;
import sun.brasavel.base.util.LoginUtils;
import sun.umeox.base.util.DeviceUtils;
import sun.umeox.chat.chat.ChatFragment;
import sun.umeox.chat.databinding.MainTabActivityBinding;
import sun.umeox.chat.msg.NotificationFrag;

/**
 * The watch's messages: two pages, its notifications and the chat with it. Started with the extras
 * "deviceId" (the watch) and "currentFragment" ("1" shows the notifications, "2" the chat). Started again
 * (e.g. from a push) for another watch, it hands that watch to the pages through UpdateAble.
 */
public class MainTabActivity extends AppCompatActivity {

    public static final String EXTRA_DEVICE_ID = "deviceId";
    public static final String EXTRA_CURRENT_FRAGMENT = "currentFragment";
    public static final String FRAGMENT_NOTIFICATION = "1";
    public static final String FRAGMENT_CHAT = "2";

    private static final int PAGE_NOTIFICATION = 0;
    private static final int PAGE_CHAT = 1;

    /** A page that follows the watch shown when another one is chosen. */
    public interface UpdateAble {
        void onUpdate(DeviceBean holder);
    }

    private MainTabActivityBinding binding;
    private DeviceBean holder;
    private UserInfo user;
    private NotificationFrag notificationFrag;
    private ChatFragment chatFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = LoginUtils.Companion.getInstance().getUserInfo();
        holder = queryHolder(getIntent());
        if (user == null || holder == null) {
            finish();
            return;
        }
        binding = MainTabActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.mainTabToolbar.toolbarRight.setVisibility(View.GONE);
        binding.mainTabToolbar.back.setOnClickListener(v -> finish());
        showTitle();

        notificationFrag = NotificationFrag.newInstance(holder);
        chatFragment = ChatFragment.newInstance(holder, user);
        binding.mainTabPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == PAGE_NOTIFICATION ? notificationFrag : chatFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == PAGE_NOTIFICATION ? R.string.tab_notification : R.string.tab_chat);
            }
        });
        binding.mainTabLayout.setupWithViewPager(binding.mainTabPager);
        binding.mainTabPager.setCurrentItem(pageOf(getIntent()), false);
    }

    /**
     * The same screen started again: a new watch is handed to the pages that follow the watch, and the
     * page asked for is shown.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (binding == null) {
            return;
        }
        DeviceBean newHolder = queryHolder(intent);
        if (newHolder != null && !newHolder.getDeviceId().equals(holder.getDeviceId())) {
            holder = newHolder;
            showTitle();
            for (Fragment page : getSupportFragmentManager().getFragments()) {
                if (page instanceof UpdateAble) {
                    ((UpdateAble) page).onUpdate(holder);
                }
            }
        }
        binding.mainTabPager.setCurrentItem(pageOf(intent), false);
    }

    private void showTitle() {
        binding.mainTabToolbar.toolbarTitle.setText(holder.getDeviceNickname());
    }

    private static int pageOf(Intent intent) {
        return FRAGMENT_NOTIFICATION.equals(intent.getStringExtra(EXTRA_CURRENT_FRAGMENT))
                ? PAGE_NOTIFICATION : PAGE_CHAT;
    }

    @Nullable
    private static DeviceBean queryHolder(Intent intent) {
        String deviceId = intent.getStringExtra(EXTRA_DEVICE_ID);
        if (deviceId == null || deviceId.isEmpty()) {
            return null;
        }
        try {
            return DeviceUtils.Companion.getInstance().queryNode(deviceId);
        } catch (RuntimeException e) {
            // No such watch stored (the lookup returns no bean).
            return null;
        }
    }
}
