/*
 * Builds one 256-bit KeyedCipher from the provider and passes that same cipher, the cache and the
 * key size to a ZipEntryCollector, so both fields share one cipher.
 */
package app.crypto;

import cache.FileCache;
import codec.ByteProvider;
import cipher.KeyedCipher;

public final class CryptoSession {
    public final KeyedCipher aesCipher;
    public final FileCache fileCache;
    public final ZipEntryCollector streamCipher;

    public CryptoSession(ByteProvider provider, FileCache cache) {
        aesCipher = new KeyedCipher(provider, KeySize.KEY_256, 1);
        fileCache = cache;
        streamCipher = new ZipEntryCollector(cache, aesCipher, KeySize.KEY_256);
    }
}
