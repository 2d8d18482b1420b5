/*
 * Shows a list of photos, passed in the launching Intent, as full-screen pages the user can swipe
 * through. initView(Bundle) reads the list, the device id and the start index from the Intent. It
 * records the starting photo through updateData, then calls the private initView, which builds one
 * page per photo and loads each bitmap through GlideUtil. The inner adapter hands those pre-built
 * views to the ViewPager and, as its page listener, calls updateData so fileId, fileUrl and
 * fileIdArr follow the visible page. Tapping the root layout or any page closes the activity.
 */
package sun.umeox.setting.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import java.lang.reflect.Method;
import java.util.ArrayList;

import sun.brasavel.base.BaseActivity;
import sun.umeox.base.chat.utils.GlideUtil;
import sun.umeox.base.chat.utils.ScreenUtils;
import sun.brasavel.base.database.bean.DeviceBean;
import sun.brasavel.base.http.base.BasePresenter;
import sun.umeox.base.map.viewmodel.PlaceHolderViewModel;
import sun.brasavel.base.setting.entity.PhotoDetail;
import sun.brasavel.base.user.entity.UserInfo;
import sun.umeox.base.util.DeviceUtils;
import sun.brasavel.base.util.LoginUtils;
import sun.umeox.setting.R;
import sun.umeox.setting.databinding.ActBabySinglePictureBinding;

public class BabySinglePictureActivity extends BaseActivity<ActBabySinglePictureBinding, PlaceHolderViewModel>
        implements View.OnClickListener {

    /**
     * Set to this activity in initView(Bundle) before any inflation or image load uses it.
     */
    private Context context;
    private ArrayList<PhotoDetail> dayPictureList;
    private ImagePagerAdapter pagerAdapter;
    /**
     * One pre-inflated page per photo, at the same index as dayPictureList; the adapter reads it
     * by position, so the two lists must stay aligned.
     */
    private ArrayList<View> viewList;
    private int position;
    private String fileUrl;
    /**
     * The current photo id in brackets; for example, id 42 gives "[42]".
     */
    private String fileIdArr;
    private UserInfo user;
    private DeviceBean holderBean;
    private long fileId;

    /**
     * Builds every page up front, and the adapter only attaches and detaches them. It must run
     * after viewList is created, because it appends to that list.
     */
    private void initView() {
        if (dayPictureList != null && dayPictureList.size() > 0) {
            for (int i = 0; i < dayPictureList.size(); i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.listitem_single_picture, null);
                ImageView imageView = view.findViewById(R.id.single_picture);
                // Sizing waits for the callback, because the bitmap's dimensions are only known
                // once it has loaded.
                GlideUtil.showImage(context, dayPictureList.get(i).getUrl(), imageView, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int screenWidth  = ScreenUtils.getScreenWidth(context);
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        // Scales height to keep the aspect ratio: a 1080-wide screen and an
                        // 800x600 bitmap give 1080*600/800 = 810. Multiplying first means the
                        // integer division truncates only once.
                        params.height = screenWidth * resource.getHeight() / resource.getWidth();
                        params.width = screenWidth;
                        imageView.setLayoutParams(params);
                        imageView.setImageBitmap(resource);
                    }
                });
                viewList.add(view);
            }
        }
        pagerAdapter = new ImagePagerAdapter();
        binding.picturePager.setAdapter(pagerAdapter);
        // The adapter also listens for page changes, which keeps the current-photo fields in step
        // with the visible page.
        binding.picturePager.addOnPageChangeListener(pagerAdapter);
        // Called after setAdapter, so the pager can jump to the requested start page.
        binding.picturePager.setCurrentItem(position);
    }

    // Reads the hidden Window styleable and asks ActivityInfo whether the theme is translucent or floating.
    private boolean isTranslucentOrFloating(){
        boolean isTranslucentOrFloating = false;
        try {
            int [] styleableRes =
                    (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m =
                    ActivityInfo.class.getMethod("isTranslucentOrFloating", new Class[]{TypedArray.class});
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    private boolean fixOrientation() {
        return false;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }


    private void initDialog() {

    }

    /**
     * Gives the view a fixed 4:3 box at screen width; for example, 1080 wide becomes 810 high.
     */
    private void setImageSize(ImageView imageView) {
        int screenWidth  = ScreenUtils.getScreenWidth(this);
        int height = screenWidth * 3/4;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = height;
        params.width = screenWidth;
        imageView.setLayoutParams(params);
    }

    @Override
    public void initParmas(Bundle parmes) {

    }

    /**
     * Copies the id and url of the photo at position. The index must be valid for dayPictureList.
     */
    private void updateData(final int position) {
        PhotoDetail detail = dayPictureList.get(position);
        fileId = detail.getId();
        fileUrl = detail.getUrl();
        fileIdArr = "[" + detail.getId() + "]";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.actBabySinglePicture.setOnClickListener(this);
        context = this;
        // The Serializable extra is cast to a list. If it is absent, this is null and the adapter
        // reports zero pages.
        dayPictureList = (ArrayList<PhotoDetail>) getIntent().getSerializableExtra("dayPictureList");
        String deviceId = getIntent().getStringExtra("deviceId");
        if (deviceId == null || deviceId.isEmpty()) {
            finish();
        }
        holderBean = DeviceUtils.Companion.getInstance().queryNode(deviceId);
        // Falls back to the first photo when no start index was passed.
        position = getIntent().getIntExtra("position", 0);
        updateData(position);
        // Created before initView() runs, because that method fills it.
        viewList = new ArrayList<>();

        user = LoginUtils.Companion.getInstance().getUserInfo();
        initView();
        initDialog();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.act_baby_single_picture) {
            finish();
        }
    }

    private void log(String msg) {
        Log.e("BabySinglePicture", msg);
    }

    /**
     * Serves the views from viewList by position instead of inflating them, and also acts as the
     * pager's page-change listener.
     */
    public class ImagePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

        @Override
        public int getCount() {
            // Follows the photo list and is zero when the list is null.
            return dayPictureList != null ? dayPictureList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page View itself is returned as the key object, matching the identity check in
            // isViewFromObject.
            View view = viewList.get(position);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            binding.picturePager.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page but leaves it in viewList, so the same view is reattached if the
            // page comes back.
            View view = viewList.get(position);
            binding.picturePager.removeView(view);
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // Refreshes fileId, fileUrl and fileIdArr for the newly selected photo.
            updateData(position);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

}
