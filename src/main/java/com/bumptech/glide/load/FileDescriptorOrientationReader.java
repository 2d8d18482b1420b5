/*
 * Reads EXIF-style orientation from a rewindable file descriptor for one parser, through a
 * buffered stream that takes its buffers from the array pool. It rewinds the descriptor both after
 * a normal read and before rethrowing a failure, so each parser sees the file from the start.
 */
package com.bumptech.glide.load;

import java.io.FileInputStream;
import java.io.IOException;

import pool.ArrayPool;

import rewind.FileDescriptorRewinder;

import stream.RecyclableBufferedInputStream;

public final class FileDescriptorOrientationReader implements ImageHeaderParserUtils.OrientationReader {
    public final FileDescriptorRewinder fileDescriptorSource;
    public final ArrayPool arrayPool;

    public FileDescriptorOrientationReader(FileDescriptorRewinder fileDescriptorSource_, ArrayPool arrayPool_) {
        fileDescriptorSource = fileDescriptorSource_;
        arrayPool = arrayPool_;
    }

    /**
     * Returns whatever the parser reports, including -1 when it finds no orientation;
     * ImageHeaderParserUtils.readOrientationWith treats -1 as "try the next parser".
     */
    public final int readOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream bufferedStream = null;
        final int orientation;
        try {
            bufferedStream = new RecyclableBufferedInputStream(
                    new FileInputStream(fileDescriptorSource.rewindAndGet().getFileDescriptor()), arrayPool);
            orientation = imageHeaderParser.getOrientation(bufferedStream, arrayPool);
        } catch (Throwable throwable) {
            // Null means rewinding or opening the stream failed before the wrapper existed.
            if (bufferedStream != null) {
                try {
                    bufferedStream.close();
                } catch (IOException ignored) {
                }
            }
            // Rewinding on failure keeps the descriptor usable by the caller after the exception
            // propagates.
            fileDescriptorSource.rewindAndGet();
            throw throwable;
        }
        try {
            bufferedStream.close();
        } catch (IOException ignored) {
        }
        // Closing the wrapper does not reset the descriptor's offset, so the rewind is needed here
        // too.
        fileDescriptorSource.rewindAndGet();
        return orientation;
    }
}
