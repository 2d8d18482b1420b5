// Stand-in for xUtils 2 (not served): a minimal, working replacement written from the app's callers.
package com.lidroid.xutils.bitmap.callback;

/** Where a displayed bitmap came from. */
public enum BitmapLoadFrom {
    MEMORY_CACHE, DISK_CACHE, URI
}
