/*
 * Wraps a mutable byte array and exposes one UTF-8 Charset resolved when the class loads.
 */
package app.crypto;

import java.nio.charset.Charset;

public final class BytesHolder {

    public static final Charset UTF8;

    public byte[] bytes;

    static {
        Charset.forName("UTF-16");
        UTF8 = Charset.forName("UTF-8");
    }

    public BytesHolder(final byte[] bytes) {
        this.bytes = bytes;
    }
}
