/*
 * Wraps a non-null File as a Glide Resource that returns it as is, reports size 1 and releases
 * nothing.
 */
package data.file;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public final class FileDataFetcher implements Resource {

    public final Object file;

    public FileDataFetcher(File file) {
        // Null is rejected here, so get and getResourceClass never see a null file.
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final Class getResourceClass() {
        return file.getClass();
    }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final void recycle() {}
}
