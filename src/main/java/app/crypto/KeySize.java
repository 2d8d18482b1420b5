/*
 * Two key sizes, each with a one-byte code and a key length in bytes; both share a 12-byte nonce
 * and a 16-byte tag.
 */
package app.crypto;

public enum KeySize {
    KEY_128((byte) 1, 16),
    KEY_256((byte) 2, 32);

    public final byte code;
    public final int keyLength;
    public final int nonceLength;
    public final int tagLength;

    KeySize(byte code, int keyLength) {
        this.code = code;
        this.keyLength = keyLength;
        this.nonceLength = 12;
        this.tagLength = 16;
    }
}
