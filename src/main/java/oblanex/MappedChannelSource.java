/*
 * Feeds a window of a file channel to message digests by mapping the requested range read-only and
 * handing the same bytes to each digest in turn. The fixed offset and size define where this chunk
 * starts in the file and how long it is.
 */
package oblanex;

import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

/** Uses a mapped {@code channel} to read the chunk data. */
public final class MappedChannelSource implements ChunkSource {

  public final FileChannel channel;

  public final long offset;

  public final long size;

  public MappedChannelSource(FileChannel channel, long offset, long size) {
    this.channel = channel;
    this.offset = offset;
    this.size = size;
  }

  @Override
  public final long size() {
    return size;
  }

  @Override
  public final void updateDigests(MessageDigest[] messageDigests, long readOffset, int readSize)
      throws IOException {
    // The requested range is relative to this chunk's start: with offset 100, readOffset 20 and
    // readSize 8, file bytes 120 to 127 are mapped.
    MappedByteBuffer buffer =
        channel.map(FileChannel.MapMode.READ_ONLY, offset + readOffset, readSize);
    buffer.load();

    for (MessageDigest d : messageDigests) {
      // MessageDigest.update consumes the buffer up to its limit, so the position is reset for
      // each digest, or every digest after the first would see no bytes.
      buffer.position(0);
      d.update(buffer);
    }
  }
}
