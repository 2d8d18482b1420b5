/*
 * Glide decoder that claims every File model and wraps it in a FileDataFetcher, ignoring width,
 * height and options.
 */
package data.file;

import androidx.annotation.NonNull;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public final class FileLoaderFactory implements ResourceDecoder {

    @Override
    public final Resource decode(@NonNull Object model, int width, int height, @NonNull Options options) {
        // A non-File model throws ClassCastException here; a null one fails in the FileDataFetcher
        // constructor.
        File file = (File) model;
        return new FileDataFetcher(file);
    }

    @Override
    public final boolean handles(@NonNull Object model, @NonNull Options options) {
        File file = (File) model;
        return true;
    }
}
