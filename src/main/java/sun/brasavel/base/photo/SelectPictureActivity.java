/*
 * Lets the user pick one image from the device's MediaStore, or take a new photo, and returns the
 * chosen file path to the caller. getThumbnail scans images larger than 1000 bytes, newest first,
 * into an "all images" pseudo-folder and into per-directory folders held in mDirPaths. A grid
 * shows the folder in currentImageFolder, and a sliding list of folders switches it. A chosen or
 * captured image is either returned at once with RESULT_OK or, when cropping is requested, first
 * resampled and passed to CropperImageActivity. A later result with code 10000 returns that
 * screen's imagePath. The camera path stores its target Uri in imageFileUri so onActivityResult
 * can resolve the file after capture.
 */
package sun.brasavel.base.photo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sun.brasavel.base.BaseActivity;
import sun.brasavel.base.R;
import sun.umeox.base.chat.utils.GlideUtil;
import sun.umeox.base.chat.utils.ScreenUtils;
import sun.brasavel.base.chat.utils.Utility;
import sun.brasavel.base.http.base.BasePresenter;
import sun.umeox.base.map.util.ToastUtil;
import sun.brasavel.base.util.ImageUtils;
import sun.umeox.base.photo.CropperImageActivity;

/**
 * 选择图片
 */
public class SelectPictureActivity extends BaseActivity{
    /**
     * Key of the result extra that carries the chosen absolute file path back to the caller.
     */
    public static final String EXTRA_SELECTED_PICTURE_PATH = "selected_picture_path";
    /**
     * Boolean extra read in onCreate; when true, every picked or captured image goes through
     * cropImage instead of being returned directly.
     */
    public static final String EXTRA_NEED_CROP = "need_crop";
    /**
     * Request codes for the camera and crop screens; the crop result is recognised in
     * onActivityResult by result code 10000 rather than by this request code.
     */
    public static final int REQUEST_CAMERA = 2014;
    public static final int REQUEST_IMAGE_CROP=2015;
    private static final int RC_CAMERA_PERM = 125;

    /**
     * hasPermission demands all three of these before scanning, picking an image or drawing folder
     * thumbnails.
     */
    private static final String[] PERMISSION_SD = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};//读写存储、拍照
    private TranslateAnimation hideAnim;
    private TranslateAnimation showAnim;
    private View chooseDirView;
    private Button btn_select;
    /**
     * Uri of the empty MediaStore row that takeCamera creates as the capture target; it must still
     * be held when the camera result arrives.
     */
    private Uri imageFileUri;

    private ListView listview;

    private GridView gridview;

    private FolderAdapter folderAdapter;
    private PictureAdapter adapter;

    /**
     * Pseudo-folder holding every scanned image; initView adds it before any scan, so it always
     * sits at index 0 of mDirPaths.
     */
    private ImageFloder imageAll;

    private boolean needCrop;  //是否要裁切
    /**
     * Read from the "selectPhoto" extra; when true the grid has no camera tile, so grid positions
     * map straight to image indexes, otherwise position 0 is the camera and position n shows image
     * n-1.
     */
    private boolean onlySelectPhoto;  //是否只能选择照片
    private ContentResolver mContentResolver;
    private Context context;

    /**
     * Maps a directory path to its index in mDirPaths so each directory gets one folder entry;
     * getThumbnail sets it to null when done, so that method relies on running once per instance.
     */
    private HashMap<String, Integer> tmpDir = new HashMap<String, Integer>(); //临时的辅助类，用于防止同一个文件夹的多次扫描
    private ArrayList<ImageFloder> mDirPaths = new ArrayList<ImageFloder>();
    /**
     * Folder whose images the grid shows; FolderAdapter compares it by reference to place the
     * check mark.
     */
    private ImageFloder currentImageFolder;

    @Override
    public void initParmas(Bundle parms) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_select_picture);
        needCrop = getIntent().getBooleanExtra(EXTRA_NEED_CROP, false);
        onlySelectPhoto=getIntent().getBooleanExtra("selectPhoto",false);
        context=this;
        mContentResolver = getContentResolver();
        // Slides the folder panel up from one full own height below into place over 200 ms;
        // hideAnim is the reverse movement.
        showAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        showAnim.setDuration(200);
        hideAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        hideAnim.setDuration(200);
        // The panel is set GONE only once the hide animation ends, so it stays visible while
        // sliding out.
        hideAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                chooseDirView.setVisibility(View.GONE);
            }
        });
        initView();
    }
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * 显示目录列表的动画
     */
    public void showListAnimation() {
        // Expects the caller to have made chooseDirView visible first, as onClick does.
        chooseDirView.startAnimation(showAnim);
    }

    /**
     * 隐藏目录列表的动画
     */
    public void hideListAnimation() {
        chooseDirView.startAnimation(hideAnim);
    }

    /**
     * 裁切图片
     *
     */
    private void cropImage(String path ) {
        //首先按屏幕宽度重新设置一下图片大小
        String savePath = getSdCardPath(this) + File.separator + System.currentTimeMillis()+".jpg";
        // The copy goes to the external cache directory under a millisecond-timestamp name; if
        // getSdCardPath returns "", the path becomes "/<millis>.jpg". The crop screen starts only
        // when resampling reports success, otherwise the user stays on the grid.
        boolean result=ImageUtils.resampleImage(path, savePath, ScreenUtils.getScreenWidth(this), 90);
        if(result){//预处理成功之后执行图片裁剪功能
            Intent intent = new Intent(this, CropperImageActivity.class);
            intent.putExtra("imagePath", savePath);
            startActivityForResult(intent, REQUEST_IMAGE_CROP);
        }
    }


    /**
     * 得到外部缓存目录的路径
     *
     * @param ctx 上下文
     * @return 外部缓存目录的路径，不可用时返回空字符串
     */
    public static String getSdCardPath(Context ctx) {
        // Because exist requires MEDIA_MOUNTED, exist1 and exist2 are then necessarily false, so
        // the check reduces to "storage is mounted read-write".
        boolean exist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        boolean exist1 = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY);
        boolean exist2 = Environment.getExternalStorageState().equals(Environment.MEDIA_UNMOUNTED);
        if (exist && !exist1 && !exist2) {
            File cacheDir = ctx.getExternalCacheDir();
            if (cacheDir != null) {
                return cacheDir.getAbsolutePath();
            } else {
                // When the cache directory is null, an error dialog is shown and "" is still
                // returned, so callers must handle an empty base path.
                new AlertDialog.Builder(ctx).setTitle(R.string.something_error)
                        .setMessage(R.string.please_deleted_cache_dir)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
            }
            return "";
        }
        return "";
    }

    /**
     * 利用ContentProvider扫描手机中的所有图片 ，把所有的图片路径放到 imageAll 中
     * 同时把图片按文件夹分类，放到mDirPaths中
     */
    private void getThumbnail() {
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        //显示照片, 按照时间逆序排列
        Cursor cursor = mContentResolver.query(mImageUri, new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.SIZE + ">" + 1000, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        int columnIndexPath = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        // Each non-empty path is added to imageAll and to its directory's folder; a path without a
        // parent directory is counted only in imageAll.
        while (cursor.moveToNext()) {
            String path = cursor.getString(columnIndexPath);
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            imageAll.images.add(new ImageItem(path));
            File file = new File(path);

            File parentFile = file.getParentFile();
            if (parentFile == null) {
                continue;
            }
            String dir = parentFile.getAbsolutePath();
            ImageFloder imageFloder;
            if (!tmpDir.containsKey(dir)) {
                imageFloder = new ImageFloder();
                imageFloder.setDir(dir);
                imageFloder.setFirstImagePath(path);
                mDirPaths.add(imageFloder);
                // The folder was just appended, so indexOf yields the last index; with imageAll at
                // 0, the first directory found gets index 1.
                tmpDir.put(dir, mDirPaths.indexOf(imageFloder));
            } else {
                imageFloder = mDirPaths.get(tmpDir.get(dir));
            }
            imageFloder.images.add(new ImageItem(path));
        }
        // Closing the cursor here frees it after the loop; an exception inside the loop would skip
        // both this close and the tmpDir reset.
        cursor.close();
        tmpDir = null;
    }

    /**
     * 初始化View
     */
    private void initView() {
        imageAll = new ImageFloder();
        // The leading "/" makes setDir's lastIndexOf find index 0, so the name becomes "/" plus
        // the localized label, matching the "/Folder" form of real directories.
        imageAll.setDir("/" + getString(R.string.all_images));
        currentImageFolder = imageAll;
        mDirPaths.add(imageAll);

        btn_select = (Button) findViewById(R.id.btn_select);
        gridview = (GridView) findViewById(R.id.gv_pictures);

        adapter = new PictureAdapter();
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(adapter);

        chooseDirView = (View) findViewById(R.id.layout_choose_dir);
        listview = (ListView) findViewById(R.id.listview);
        folderAdapter = new FolderAdapter();
        listview.setAdapter(folderAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // List rows map one-to-one onto mDirPaths because FolderAdapter draws that list in
                // order.
                currentImageFolder = mDirPaths.get(arg2);
                hideListAnimation();
                adapter.notifyDataSetChanged();
                btn_select.setText(currentImageFolder.getName());
            }
        });

        // Without the permissions no scan runs, and nothing in this class scans again later, so
        // the grid shows only the camera tile (or nothing when onlySelectPhoto is set).
        if (hasPermission(PERMISSION_SD))
            getThumbnail();
    }


    /**
     * 把选中的图片路径返回给调用方并关闭页面
     *
     * @param path 图片路径
     */
    private void setData(String path) {
        // An empty path is ignored and the activity stays open.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SELECTED_PICTURE_PATH, path);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Returns true only when every listed permission is granted; it stops at the first denied one,
     * and an empty array yields false because flag starts false.
     */
    public boolean hasPermission(String[] perm) {
        boolean flag = false;
        for (String permission : perm) {
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                flag = false;
                break;
            } else {
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                // The path is resolved from the Uri inserted by takeCamera; the existence check
                // guards against a capture that left the row without a file.
                String imagePath = Utility.getPicPathFromUri(imageFileUri, this);
                if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
                    if (needCrop) {
                        cropImage(imagePath);
                    } else {
                        setData(imagePath);
                    }
                } else {
                    ToastUtil.show(this,R.string.cant_found_select_image);
                }
            }
        } else if (resultCode == 10000) {
            setData(data.getStringExtra("imagePath"));
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back_layout) {
            onBackPressed();
        } else if (id == R.id.btn_select) {
            // Toggles the folder panel: when hiding, the end listener sets GONE; when showing, it
            // is made visible before animating, and the list is refreshed so counts and the check
            // mark match the current folder.
            if(chooseDirView.getVisibility()==View.VISIBLE){
                hideListAnimation();
            }else {
                chooseDirView.setVisibility(View.VISIBLE);
                showListAnimation();
                folderAdapter.notifyDataSetChanged();
            }
        }
    }

    public class ViewHolder {
        public ImageView iv;    //图片显示控件
        public TextView takeTV;
    }

    /**
     * Serves the image grid and handles its clicks; all data comes from currentImageFolder.
     */
    public class PictureAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

        @Override
        public int getCount() {
            if(onlySelectPhoto){
                return currentImageFolder.images.size();
            }
            // The extra cell is the camera tile; a folder of 5 images yields 6 cells.
            return currentImageFolder.images.size() + 1;
        }

        @Override
        public ImageItem getItem(int position) {
            // Takes an image index, not a grid position; in camera mode callers subtract 1 first.
            return currentImageFolder.images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Cells are recycled, so both visibilities are set on every bind in case a cell last
            // showed the other kind of content.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.griditem_picture, null);
                holder = new ViewHolder();
                holder.iv = (ImageView) convertView.findViewById(R.id.iv_pic);
                holder.takeTV = (TextView) convertView.findViewById(R.id.tv_take_pic);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if(onlySelectPhoto){
                holder.takeTV.setVisibility(View.GONE);
                holder.iv.setVisibility(View.VISIBLE);
                ImageItem item=currentImageFolder.images.get(position);
                GlideUtil.showImage(SelectPictureActivity.this, item.path, holder.iv);
            }else {
                if (position == 0) {    //第一张显示照相按钮
                    holder.takeTV.setVisibility(View.VISIBLE);
                    holder.iv.setVisibility(View.GONE);
                } else {
                    holder.takeTV.setVisibility(View.GONE);
                    holder.iv.setVisibility(View.VISIBLE);
                    ImageItem item=currentImageFolder.images.get(position - 1);
                    GlideUtil.showImage(SelectPictureActivity.this, item.path, holder.iv);
                }
            }

            return convertView;
        }

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

            // Permission is checked on each tap, since it can be revoked while the screen is open.
            if (hasPermission(PERMISSION_SD)) {

                if(onlySelectPhoto){
                    ImageItem i;
                    i = getItem(position);
                    if (needCrop) {
                        cropImage(i.path);
                    } else {
                        setData(i.path);
                    }
                }else {
                    // Position 0 is the camera tile in this mode, so it starts a capture instead
                    // of selecting an image.
                    if (position == 0) {    //启动照相
                        takeCamera();
                        return ;
                    }
                    ImageItem i;
                    i = getItem(position - 1);
                    if (needCrop) {
                        cropImage(i.path);
                    } else {
                        setData(i.path);
                    }
                }

            } else {
                ToastUtil.show(SelectPictureActivity.this,R.string.missing_permissions);
            }
        }
    }

    /**
     * 调用摄像头拍照
     */
    public void takeCamera() {
        // Inserting empty ContentValues creates a new image row whose Uri serves as the camera's
        // output target; an exception is only logged, and the null check below decides whether the
        // camera starts.
        try {
            ContentValues values = new ContentValues();
            imageFileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            LogUtils.e("TakeCamera Error !", e);
        }
        if (null != imageFileUri) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            ToastUtil.show(this, R.string.cant_insert_album);

        }
    }

    /**
     * One directory of images plus its display name and preview path; instances live in mDirPaths
     * and are shown by FolderAdapter.
     */
    public class ImageFloder {

        private String firstImagePath;

        private String dir;

        private String name;

        /**
         * Filled only by getThumbnail, newest image first.
         */
        public List<ImageItem> images = new ArrayList<ImageItem>();


        /**
         * The name keeps the last slash: "/storage/DCIM/Camera" gives "/Camera". A dir without "/"
         * would make lastIndexOf return -1 and substring throw.
         */
        public void setDir(String dir) {
            this.dir = dir;
            int lastIndexOf = this.dir.lastIndexOf("/");
            this.name = this.dir.substring(lastIndexOf);
        }

        public String getDir() {
            return dir;
        }

        public String getFirstImagePath() {
            return firstImagePath;
        }

        public String getName() {
            return name;
        }

        public void setFirstImagePath(String firstImagePath) {
            this.firstImagePath = firstImagePath;
        }

    }

    public class FolderViewHolder {
        public ImageView id_dir_item_image;
        public TextView id_dir_item_name;
        public TextView id_dir_item_count;
        public ImageView choose;
    }

    /**
     * Draws mDirPaths as the folder list, with preview, name, image count and a check mark on the
     * current folder.
     */
    public class FolderAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mDirPaths.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null; the click listener reads mDirPaths directly instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FolderViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.listitem_dir, null);
                holder = new FolderViewHolder();
                holder.id_dir_item_image = (ImageView) convertView.findViewById(R.id.id_dir_item_image);
                holder.id_dir_item_name = (TextView) convertView.findViewById(R.id.id_dir_item_name);
                holder.id_dir_item_count = (TextView) convertView.findViewById(R.id.id_dir_item_count);
                holder.choose = (ImageView) convertView.findViewById(R.id.choose);
                convertView.setTag(holder);
            } else {
                holder = (FolderViewHolder) convertView.getTag();
            }
            ImageFloder imageFloder = mDirPaths.get(position);
            String firstImagePath = imageFloder.getFirstImagePath();
            //imageall的第一张图片为空，拿第一个file夹下的图当预览
            if (TextUtils.isEmpty(firstImagePath)) {
                if (mDirPaths != null && mDirPaths.size() >= 2)
                    firstImagePath = mDirPaths.get(1).getFirstImagePath();
            }
            if(hasPermission(PERMISSION_SD)){
                ImageUtils.displayImage(SelectPictureActivity.this, holder.id_dir_item_image, firstImagePath, R.mipmap.ptt_default_pic, R.color.v2_line_color);
            }
            // The count is the folder's own list size, so imageAll shows the total of all scanned
            // images.
            holder.id_dir_item_count.setText(imageFloder.images.size() + getString(R.string.image_unit));
            holder.id_dir_item_name.setText(imageFloder.getName());
            // Reference comparison: only the exact instance held in currentImageFolder is marked.
            holder.choose.setVisibility(currentImageFolder == imageFloder ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }

    /**
     * Wraps one image's absolute file path as returned by the MediaStore DATA column.
     */
    public class ImageItem {
        public String path;

        public ImageItem(String path) {
            this.path = path;
        }
    }
}
