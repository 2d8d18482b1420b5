/*
 * Reads an image's type from a rewindable file descriptor by wrapping it in a buffered stream
 * backed by the array pool and asking one parser for the type. The descriptor is rewound after the
 * read, whether it succeeds or throws, so the next parser or caller starts at the beginning again.
 */
package com.bumptech.glide.load;

import java.io.FileInputStream;
import java.io.IOException;

import pool.ArrayPool;

import rewind.FileDescriptorRewinder;

import stream.RecyclableBufferedInputStream;

public final class FileDescriptorImageTypeReader implements ImageHeaderParserUtils.ImageTypeReader {
    public final FileDescriptorRewinder fileDescriptorSource;
    public final ArrayPool arrayPool;

    public FileDescriptorImageTypeReader(FileDescriptorRewinder fileDescriptorSource_, ArrayPool arrayPool_) {
        fileDescriptorSource = fileDescriptorSource_;
        arrayPool = arrayPool_;
    }

    /**
     * The descriptor is rewound before it is wrapped, so the parser reads from the first byte even
     * if an earlier read moved the offset.
     */
    public final ImageHeaderParser.ImageType readImageType(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream bufferedStream = null;
        final ImageHeaderParser.ImageType imageType;
        try {
            bufferedStream = new RecyclableBufferedInputStream(
                    new FileInputStream(fileDescriptorSource.rewindAndGet().getFileDescriptor()), arrayPool);
            imageType = imageHeaderParser.getType(bufferedStream);
        } catch (Throwable throwable) {
            // The stream is null here only if rewinding or opening failed, so there is nothing to
            // close.
            if (bufferedStream != null) {
                try {
                    bufferedStream.close();
                } catch (IOException ignored) {
                }
            }
            // Rewinds before rethrowing so a failed parse still leaves the descriptor at its
            // start.
            fileDescriptorSource.rewindAndGet();
            throw throwable;
        }
        try {
            bufferedStream.close();
        } catch (IOException ignored) {
        }
        // Rewinds after closing so the next parser in ImageHeaderParserUtils.readImageTypeWith
        // sees the header from byte zero.
        fileDescriptorSource.rewindAndGet();
        return imageType;
    }
}
