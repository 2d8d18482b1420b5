package oblanex;

import java.io.IOException;
import java.security.MessageDigest;

/** A source of chunk bytes of a known size that can feed a window of its bytes to digests. */
public interface ChunkSource {

  long size();

  void updateDigests(MessageDigest[] messageDigests, long readOffset, int readSize) throws IOException;
}
