/*
 * Tries a list of header parsers in order and returns the first real answer, either an orientation
 * other than -1 or an image type other than UNKNOWN. The stream-based methods mark the stream once
 * and reset it after each parser, so every parser reads from the same start. The "With" methods
 * hand each parser to a file-descriptor reader, which rewinds the descriptor itself. An empty
 * parser list yields -1 or UNKNOWN.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import pool.ArrayPool;

import stream.RecyclableBufferedInputStream;

public final class ImageHeaderParserUtils {
    public static int readOrientation(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream,
                                      @NonNull ArrayPool arrayPool) throws IOException {
        // -1 is the "unknown orientation" result; it is returned for a null stream and when no
        // parser succeeds.
        int orientation = -1;
        if (inputStream == null) {
            return orientation;
        }

        // mark/reset is required for re-reading the header, so a stream without it is wrapped in a
        // buffered one.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Each parser may read up to 5 * 1024 * 1024 = 5,242,880 bytes, and reset must still
        // return to this mark afterwards.
        inputStream.mark(5 * 1024 * 1024);

        for (int i = 0, size = list.size(); i < size; i++) {
            final ImageHeaderParser parser = list.get(i);
            try {
                final int i2 = parser.getOrientation(inputStream, arrayPool);
                if (i2 != -1) {
                    orientation = i2;
                    break;
                }
            } finally {
                // Reset runs in finally, so the stream returns to the mark after a -1 result and
                // also after an exception; an exception still propagates, and the remaining
                // parsers are not tried.
                inputStream.reset();
            }
        }

        return orientation;
    }

    public static int readOrientationWith(@NonNull List<ImageHeaderParser> list,
                                          ImageHeaderParserUtils.OrientationReader imageReader) throws IOException {
        for (int i = 0, size = list.size(); i < size; i++) {
            final ImageHeaderParser parser = list.get(i);
            // Only the file descriptor reader is ever passed in here.
            final int orientation = ((FileDescriptorOrientationReader) imageReader).readOrientation(parser);
            if (orientation != -1) {
                return orientation;
            }
        }

        return -1;
    }

    @NonNull
    public static ImageHeaderParser.ImageType readImageType(@NonNull List<ImageHeaderParser> list,
                                                            @Nullable InputStream inputStream, @NonNull ArrayPool arrayPool) throws IOException {
        // A null stream yields UNKNOWN rather than an exception.
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5 * 1024 * 1024);

        for (int i = 0, size = list.size(); i < size; i++) {
            final ImageHeaderParser parser = list.get(i);
            try {
                final ImageHeaderParser.ImageType type = parser.getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Resetting after each parser lets the next one read the same header bytes; a
                // found type is returned only after this reset runs.
                inputStream.reset();
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @NonNull
    public static ImageHeaderParser.ImageType readImageTypeWith(@NonNull List<ImageHeaderParser> list,
                                                                ImageTypeReader imageReader) throws IOException {
        for (int i = 0, size = list.size(); i < size; i++) {
            final ImageHeaderParser parser = list.get(i);
            // Only the file descriptor reader is ever passed in here.
            final ImageHeaderParser.ImageType type = ((FileDescriptorImageTypeReader) imageReader).readImageType(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Has no methods, so the "With" methods reach the real readers by casting.
     */
    public interface ImageTypeReader {
    }

    public interface OrientationReader {
    }
}
