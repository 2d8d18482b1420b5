/*
 * Hands out two byte arrays on request, each through its own getter.
 */
package codec;

public interface ByteProvider {
    byte[] getFirstBytes();

    byte[] getSecondBytes();
}
