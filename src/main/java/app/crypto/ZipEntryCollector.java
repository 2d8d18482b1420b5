/*
 * Holds three untyped fields whose meaning depends on the constructor, and serves two roles from
 * them. As a ZipVisitor it scans a zip file with the scanner and source, then merges the new
 * entries into the collected set. As an ImageTarget it reports width and height from source, scale
 * type from scanner and an id from collected. Each method casts the fields to what its role needs,
 * so an instance only supports the methods that match what it was built with.
 */
package app.crypto;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.facebook.crypto.cipher.NativeGCMCipher;
import com.facebook.crypto.cipher.NativeGCMCipherException;
import com.google.android.play.core.assetpacks.p1_2;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

import image.ImageSize;
import image.ScaleType;

import target.ImageTarget;

import zip.ZipEntrySource;
import zip.ZipScanner;
import zip.ZipVisitor;

public final class ZipEntryCollector
        implements ImageTarget, ZipVisitor {
    public final Object collected;
    public final Object source;
    public final Object scanner;

    public ZipEntryCollector(Object collected, Object source, Object scanner) {
        this.collected = collected;
        this.source = source;
        this.scanner = scanner;
    }

    /**
     * Scanning constructor; it takes the scanner first, unlike the field order.
     */
    public ZipEntryCollector(ZipScanner scanner, Set collected, ZipEntrySource source) {
        this.scanner = scanner;
        this.collected = collected;
        this.source = source;
    }

    @Override
    public final void collectEntries(ZipFile zipFile, Set entries)
            throws IOException {
        Pattern pattern = ZipScanner.pattern;
        // Entries go to a fresh set first and reach the shared set only after scan returns, so a
        // scan that throws adds nothing.
        Set newEntries = new HashSet<>();
        ((ZipScanner) scanner).scan(
                (ZipEntrySource) source,
                entries,
                new p1_2(newEntries, (ZipEntrySource) source, zipFile)
        );
        ((Set) collected).addAll(newEntries);
    }

    public final void feedHeader(NativeGCMCipher cipher, byte a, byte b, byte[] data)
            throws NativeGCMCipherException {
        // Wrapping each byte in a one-element array lets it go through the same cipher call as
        // data, in the order a, b, data.
        byte[] aBytes = {a};
        byte[] bBytes = {b};
        cipher.i(aBytes, aBytes.length);
        cipher.i(bBytes, bBytes.length);
        cipher.i(data, data.length);
    }

    @Override
    public final boolean setImageDrawable(Drawable drawable) {
        return true;
    }

    @Override
    public final boolean setImageBitmap(Bitmap bitmap) {
        return true;
    }

    @Override
    public final boolean isCollected() {
        return false;
    }

    @Override
    public final ScaleType getScaleType() {
        return (ScaleType) scanner;
    }

    @Override
    public final View getWrappedView() {
        return null;
    }

    @Override
    public final int getWidth() {
        return ((ImageSize) source).width;
    }

    @Override
    public final int getHeight() {
        return ((ImageSize) source).height;
    }

    @Override
    public final int getId() {
        // Uses the hash of the collected string, or this object's own hashCode when that string is
        // null or empty.
        return TextUtils.isEmpty((String) collected) ? hashCode() : ((String) collected).hashCode();
    }
}
