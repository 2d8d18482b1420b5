/*
 * Full-screen viewer for one image whose URL arrives in the "url" intent extra, titled with the
 * "nickname" extra or a default. The image box starts at screen width with a 4:3 height while
 * Glide loads the bitmap. It then resizes to the bitmap's aspect ratio and the download button
 * appears. The loaded bitmap lives in a static field until onDestroy clears it, and the download
 * button saves the URL's image through GlideUtil under a timestamp name.
 */
package sun.umeox.chat.msg;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.ImageColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import java.util.Date;

import sun.umeox.base.ChatModuleBaseActivity;
import sun.umeox.base.chat.utils.GlideUtil;
import sun.umeox.base.chat.utils.ScreenUtils;
import sun.umeox.base.chat.utils.StringUtil;
import sun.brasavel.base.constant.Extras;
import sun.umeox.base.util.CommonUtils;
import sun.umeox.base.widget.progressbar.ProgressHUD;
import sun.umeox.chat.R;

public class PhotoViewActivity extends ChatModuleBaseActivity {

    private String fileName;
    private ImageView mIv_download;
    private String mUrl;

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so it replaces the default exit transition.
        overridePendingTransition(R.anim.dialog_exit, 0);
    }

    /**
     * Acts only on the download view and only once mUrl is set. The name is the current
     * millisecond time, so repeated taps save separate files.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.ivDownload) {
            if (mUrl != null) {

                GlideUtil.downloadImage(this, (System.currentTimeMillis() + ""), this.mUrl, new GlideUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadComplete(String mFileName) {
                        Toast.makeText(PhotoViewActivity.this, R.string.sucess, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_photo_view, R.string.image, true);
        ProgressHUD.showProgress(this, R.string.loading, false);
        mIv_download = findViewById(R.id.ivDownload);
        Extras.NEED_REFRESH = false;
        mUrl = getIntent().getStringExtra("url");
        String date = getIntent().getStringExtra("date");
        String imei = getIntent().getStringExtra("imei");
        String nickName = getIntent().getStringExtra("nickname");
        if (StringUtil.isEmpty(nickName)) {
            setTitle(R.string.image);
        } else {
            setTitle(nickName);
        }

        // Joins the imei extra with the date extra reformatted as yyyyMMddHHmmss.
        fileName = imei + "_" + CommonUtils.time2Date(CommonUtils.getDateLong(date), "yyyyMMddHHmmss");
        ImageView mImageView = findViewById(R.id.ivPhoto);
        int screenWidth = ScreenUtils.getScreenWidth(this);
        ViewGroup.LayoutParams lp = mImageView.getLayoutParams();
        lp.width = screenWidth;
        // Placeholder height at 4:3; for example, a screen 1080 px wide gives 1080*480/640 = 810.
        lp.height = screenWidth * 480 / 640;
        mImageView.setLayoutParams(lp);
        GlideUtil.loadImageAsBitmap(this, mUrl, mImageView, R.mipmap.icon_image_load_failed,
                new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        lp.width = screenWidth;
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mImageView.setLayoutParams(lp);
                        mImageView.setMaxWidth(screenWidth);
                        // Caps the height at the bitmap's aspect ratio scaled to screen width. An
                        // 800x1200 bitmap on a 1080 px screen allows 1080*1200/800 = 1620.
                        mImageView.setMaxHeight(screenWidth * resource.getHeight() / resource.getWidth());
                        mInsertPicture = resource;
                        mImageView.setImageBitmap(mInsertPicture);
                        // The download button stays hidden until a bitmap has loaded.
                        mIv_download.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static bitmap so it is not held once the activity is gone.
        setmInsertPicture(null);
    }

    /**
     * Returns false only when external storage is not mounted; an insert failure is logged and
     * still returns true.
     */
    public boolean saveImgToGallery(String filePath) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return false;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(ImageColumns.DATE_TAKEN, new Date().toString());
            values.put(ImageColumns.MIME_TYPE, "image/jpg");
            values.put(ImageColumns.DATA, filePath);
            getContentResolver().insert(Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Static, so every instance shares it, and it outlives each instance until it is cleared.
     */
    private static Bitmap mInsertPicture;

    public static void setmInsertPicture(Bitmap mInsertPicture) {
        PhotoViewActivity.mInsertPicture = mInsertPicture;
    }

    public Bitmap getmInsertPicture() {
        return mInsertPicture;
    }
}
