package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** Stand-in for the Maps SDK's BitmapDescriptor: a marker image, from a bitmap or a resource. */
public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The bitmap this descriptor was made from, or null for a resource descriptor. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The drawable resource this descriptor was made from, or 0 for a bitmap descriptor. */
    public int getResourceId() {
        return resourceId;
    }
}
