/*
 * Loads images into views through Glide using preset RequestOptions. Each method picks a circle
 * crop or a center crop, caches ALL on disk, and may add placeholder and error drawables. It then
 * loads a URL string, a File, or a path wrapped in a File, and passes the request to the view.
 * Glide ties each request to the given Context's lifecycle. The two asBitmap variants decode to
 * Bitmap and set it through a custom ImageViewTarget instead of Glide's default view target.
 */
package sun.umeox.base.util

import sun.umeox.setting.util.ImageLoaderUtils
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import java.io.File

object GlideUtils {
    fun loadCircleImage(
        mContext: Context,
        url: String,
        imageview: AppCompatImageView,
        placeholderId: Int,
        errorId: Int
    ){
        // DiskCacheStrategy.ALL caches both the source data and the cropped result. Fallback is
        // the drawable Glide shows for a null model. Only this method and loadAsBitmapImage set
        // it, and here it reuses errorId.
        val mRequestOptions = RequestOptions.bitmapTransform(CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholderId).fallback(errorId)
            .error(errorId)
        Glide.with(mContext).load(url).apply(mRequestOptions).into(imageview)
    }

    fun loadCircleFileImage(
        mContext: Context,
        file: File,
        imageview: AppCompatImageView,
        placeholderId: Int,
        errorId: Int
    ){
        val mRequestOptions = RequestOptions.bitmapTransform(CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholderId)
            .error(errorId)
        Glide.with(mContext).load(file).apply(mRequestOptions).into(imageview)
    }

    fun loadImage(mContext: Context, url: String, imageview: AppCompatImageView, placeholderId: Int, errorId: Int) {
        // centerCropTransform scales the image to fill the view and trims the overflow.
        val mRequestOptions = RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholderId)
            .error(errorId)
        Glide.with(mContext).load(url).apply(mRequestOptions).into(imageview)
    }

    /**
     * Has the same body as the AppCompatImageView overload. For an AppCompatImageView argument,
     * Kotlin picks that more specific overload.
     */
    fun loadImage(mContext: Context, url: String, imageview: ImageView, placeholderId: Int, errorId: Int) {
        val mRequestOptions = RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholderId)
            .error(errorId)
        Glide.with(mContext).load(url).apply(mRequestOptions).into(imageview)
    }

    /**
     * With no placeholder or error drawable, Glide's view target shows nothing while loading or
     * after a failure.
     */
    fun loadImage(mContext: Context, url: String, imageview: AppCompatImageView){
        val mRequestOptions = RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(mContext).load(url).apply(mRequestOptions).into(imageview)
    }

    fun loadFileImage(mContext: Context, path: String, imageview: AppCompatImageView, placeholderId: Int, errorId: Int) {
        val mRequestOptions = RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholderId)
            .error(errorId)
        // The path is wrapped in a File, so it must be a local file path rather than a URI string.
        Glide.with(mContext).load(File(path)).apply(mRequestOptions).into(imageview)
    }

    fun loadFileImage(mContext: Context, path: String, imageview: AppCompatImageView){
        val mRequestOptions = RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(mContext).load(File(path)).apply(mRequestOptions).into(imageview)
    }

    fun loadCircleFileImage(mContext: Context, file: File, imageview: AppCompatImageView){
        val mRequestOptions = RequestOptions.bitmapTransform(CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(mContext).load(file).apply(mRequestOptions).into(imageview)
    }

    fun loadAsBitmapImage(
        mContext: Context,
        url: String,
        imageview: AppCompatImageView,
        placeholderId: Int,
        errorId: Int
    ){
        val mRequestOptions = RequestOptions.bitmapTransform(CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholderId)
            .fallback(errorId).error(errorId)
        // asBitmap shows only the first frame of animated images. The target sets only non-null
        // bitmaps; the ImageViewTarget base class still applies the placeholder and error
        // drawables.
        Glide.with(mContext).asBitmap().load(url).apply(mRequestOptions).into(object :
            ImageViewTarget<Bitmap>(imageview) {
            override fun setResource(resource: Bitmap?) {
                if (resource != null) {
                    imageview.setImageBitmap(resource)
                }
            }
        })
    }

    fun loadImage(context: Context, url: String, imageView: ImageView) {
        // Returns without loading when ImageLoaderUtils.assertValidRequest rejects the context. No
        // RequestOptions are applied here, so Glide's defaults hold.
        if(!ImageLoaderUtils.assertValidRequest(context)) return
        Glide.with(context).asBitmap().load(url).into(object : ImageViewTarget<Bitmap>(imageView) {
            override fun setResource(resource: Bitmap?) {
                if (resource != null) {
                    imageView.setImageBitmap(resource)
                }
            }

            // Both overrides only call super, keeping the base placeholder and error handling.
            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
            }
        })
    }

}
