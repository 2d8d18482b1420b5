package sun.brasavel.base.util;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

/**
 * Reads the rotation a JPEG's EXIF data asks for.
 */
public class ExifUtils {

    /** 0, 90, 180 or 270 degrees; 0 when the file has no readable orientation. */
    public static int getExifRotation(String imgPath) {
        if (imgPath == null) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(imgPath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
