/*
 * Screen that shows an image for cropping and returns the cropped result as a file path. onCreate
 * reads the source path from the IMAGE_PATH extra, decodes it within the screen size and puts it
 * into a fixed-aspect crop view. Pressing the crop button writes the crop as a JPEG into the app's
 * external cache directory and shrinks it when it is wide. The new path goes back under the same
 * IMAGE_PATH key with result code RESULT_CODE_IMG_URI, and the screen closes.
 */
package sun.umeox.base.photo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import java.io.File;

import sun.umeox.base.ChatModuleBaseActivity;
import sun.umeox.base.R;
import sun.umeox.base.chat.utils.ScreenUtils;
import sun.umeox.base.chat.utils.StringUtil;
import sun.umeox.base.photo.cropper.cropwindow.CropImageView;
import sun.brasavel.base.util.ImageUtils;

public class CropperImageActivity extends ChatModuleBaseActivity implements View.OnClickListener {
    private CropImageView cropImageView;
    private Button finishButton;
    private int screenHeight;
    private int screenWidth;

    /**
     * The same key carries the input path in the launching intent and the output path in the
     * result intent.
     */
    public static final String IMAGE_PATH = "imagePath";
    /**
     * Callers have to check for this custom code instead of RESULT_OK.
     */
    public static final int RESULT_CODE_IMG_URI = 10000;

    private static final int ON_TOUCH = 1;

    /**
     * Returns the app's external cache path only when external storage is mounted and is neither
     * read-only nor unmounted; in every other case it returns "".
     */
    public static String getSdCardPath(Context context) {
        boolean exist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        boolean sdCardWritable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY);
        boolean hasSDcard = Environment.getExternalStorageState().equals(Environment.MEDIA_UNMOUNTED);
        if (exist && !sdCardWritable && !hasSDcard) {
            // getExternalCacheDir can return null even when storage reports mounted, which is why
            // this case is handled separately.
            File path = context.getExternalCacheDir();
            if (path != null) {
                return path.getAbsolutePath();
            } else {
                // The dialog's button only dismisses it; the caller still gets "" and carries on
                // with it.
                new AlertDialog.Builder(context)
                        .setTitle(R.string.something_error)
                        .setMessage(R.string.please_deleted_cache_dir)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }

                        })
                        .show();
                return "";
            }
        } else {
            return "";
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_crop) {  // 结束裁剪
            String fileBase = getSdCardPath(CropperImageActivity.this);
            // A millisecond timestamp name gives each crop its own file.
            String scalePath = fileBase + File.separator + System.currentTimeMillis() + ".jpg";
            Bitmap scaleSizeBitmap = cropImageView.getCroppedImage();
            if (scaleSizeBitmap != null) {
                int width = scaleSizeBitmap.getWidth();
                // The full crop is written at quality 90 first, because compressImage below reads
                // from and writes to this same path.
                ImageUtils.writeToFile(scalePath, scaleSizeBitmap, 90);
                // For example, width 1080 is capped to 400 and compressed at quality 80 with 400
                // as both bounds. Width 300 is compressed with bounds 300. Width 80 stays as
                // written above.
                if (width > 100) { // 只压缩宽度超过100的图片
                    if(width > 400) { // 固定图片大小处理
                        width = 400;
                    }
                    ImageUtils.compressImage(scalePath, scalePath, width, width, 80);
                }
                Intent intent = new Intent();
                intent.putExtra(IMAGE_PATH, scalePath);
                // Only reached when a crop exists; otherwise the screen finishes without
                // setResult, so the caller sees the platform's cancelled result.
                setResult( RESULT_CODE_IMG_URI, intent);
            }
            CropperImageActivity.this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_cropper, R.string.cropper_photo_tiltle, true);
        cropImageView = (CropImageView) findViewById(R.id.civ_image);
        finishButton = (Button) findViewById(R.id.btn_crop);
        finishButton.setOnClickListener(this);
        Bitmap bitmap = null;
        screenWidth = ScreenUtils.getScreenWidth(this);
        // Both screen dimensions bound the decode so that a large source image does not load at
        // full resolution.
        screenHeight = ScreenUtils.getScreenHeight(this);
        String imagePath = getIntent().getStringExtra(IMAGE_PATH);
        if (StringUtil.isValid(imagePath)) {
            bitmap = ImageUtils.decodeFile(imagePath, screenWidth, screenHeight);
        }
        // If the extra is missing or invalid, or decoding fails, the crop view stays empty and a
        // later crop returns no bitmap.
        if (bitmap != null) {
            cropImageView.setImageBitmap(bitmap);
        }
        cropImageView.setGuidelines(1);
        cropImageView.setFixedAspectRatio(true);
    }
}
