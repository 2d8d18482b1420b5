package data.file;

import androidx.annotation.NonNull;

import java.io.File;

import load.LoadOptions;
import load.ModelLoaderFactory;

import resource.DataFetcher;

/**
 * Builds fetchers for File models; any other model type fails with ClassCastException.
 */
public final class FileLoaderFactory implements ModelLoaderFactory {

    @Override
    public final DataFetcher buildLoadData(@NonNull Object model, int width, int height, @NonNull LoadOptions options) {
        File file = (File) model;
        return new FileDataFetcher(file);
    }

    @Override
    public final boolean handles(@NonNull Object model, @NonNull LoadOptions options) {
        // The cast rejects non-File models by throwing rather than returning false; every File is
        // accepted.
        File file = (File) model;
        return true;
    }
}
