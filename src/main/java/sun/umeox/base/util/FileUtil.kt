/*
 * File and image helpers for local storage. They create directories, recompress an image in place,
 * look up the app's external files path, save a bitmap into DCIM/Camera and the system image
 * store, and write PNG copies under a new name. Scaling and rotation go through BitmapUtil;
 * decoding and encoding go through BitmapFactory and Bitmap.compress. Several methods catch
 * exceptions and print them, falling back to the input path or null.
 */
package sun.umeox.base.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore
import sun.umeox.base.chat.utils.BitmapUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileUtil {
    fun checkExistAndCreate(strFile: String?) {
        if (strFile == null)
            return
        val file = File(strFile)
        if (!file.exists()) {
            if (!file.isFile)
                file.mkdirs()
            else
                file.parentFile.mkdirs()
        }
    }

    fun compressImage(imagePath: String?): String? {
        // The target is the input path itself, so the compressed JPEG replaces the source file.
        val target = File(imagePath).path
        val smallBitmap = BitmapUtil.getSmallBitmap(imagePath)
        val angle = BitmapUtil.getRotateAngle(imagePath)
        var b = smallBitmap
        // A non-zero angle from BitmapUtil rotates the bitmap before writing; zero writes the
        // scaled bitmap as is.
        if (angle != 0) {
            b = BitmapUtil.setRotateAngle(angle, smallBitmap)
        }
        val file = File(target)
        try {
            // The source normally exists and is deleted first so the stream writes a fresh file.
            // When the path is missing, its parent directories are made instead.
            if (!file.exists()) {
                file.parentFile.mkdirs()
            } else {
                file.delete()
            }
            val out = FileOutputStream(file)
            // Quality 8 on Bitmap.compress's 0 to 100 scale gives a small, heavily lossy JPEG.
            b.compress(Bitmap.CompressFormat.JPEG, 8, out)
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
            // On any failure the caller gets the original path back.
            return imagePath
        }
        return file.path
    }

    /**
     * Returns the app-specific external files directory when storage is mounted; otherwise the
     * initial empty value is returned.
     */
    fun getSDPath(context: Context): String {
        var sdDir = ""
        val sdCardExist = isSdcardExist()
        if (sdCardExist) {
            sdDir = context.getExternalFilesDir(null)!!.absolutePath
        }
        return sdDir
    }

    /**
     * 保存到相册
     */
    fun saveBmp2Gallery(context: Activity, bmp: Bitmap, picName: String) {
        // The DCIM/Camera directory is not created here. If it is absent, the FileOutputStream
        // fails and nothing is registered below.
        val appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + File.separator + "Camera" + File.separator

        var fos: FileOutputStream? = null
        var file: File? = null

        try {
            file = File(appDir, picName)
            fos = FileOutputStream(file.toString())

            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        } catch (e: Exception) {
            e.stackTrace
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }
            }
        }

        // After writing, the bitmap is added through MediaStore.insertImage and the written path
        // is scanned so gallery apps list it.
        try {
            if (file!!.exists()) {
                MediaStore.Images.Media.insertImage(context.contentResolver, bmp, picName, "")
                MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun saveCroppedImage(sourcePath: String?, newFilePath: String,fileName:String): Bitmap? {
        // newFilePath is joined to fileName with no separator, so it must end with one. mkdir
        // creates only the last directory level.
        val newPhotoPath = File(newFilePath)
        if (!newPhotoPath.exists()) {
            newPhotoPath.mkdir()
        }
        val file = File(newFilePath+fileName)
        try{
            file.createNewFile()
            // An undecodable source throws before the file is opened; callers skip on it.
            val bitmap = BitmapFactory.decodeFile(sourcePath)
                ?: throw IllegalArgumentException("cannot decode $sourcePath")
            val fOut = FileOutputStream(file)
            // PNG is lossless, and Bitmap.compress ignores the quality value of 30 for it.
            bitmap.compress(Bitmap.CompressFormat.PNG,30,fOut)
            fOut.flush()
            fOut.close()
            // Returns a fresh decode of the file just written, or null when an IOException is
            // caught.
            return BitmapFactory.decodeFile(newFilePath+fileName)
        }catch (e: IOException){
            e.printStackTrace()
        }
        return null
    }

    // 判断SD卡是否存在
    fun isSdcardExist():Boolean{
        // Only MEDIA_MOUNTED counts; a read-only mount returns false.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            return true
        }else{
            return false
        }
    }
}
