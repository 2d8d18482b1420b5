package com.google.zxing.view;

import android.content.Context;
import android.util.AttributeSet;

/** The viewfinder of the pairing screen, in the pairing flow's accent colour. */
public class WelcomeViewfinderView extends ViewfinderView {

    public WelcomeViewfinderView(Context context) {
        super(context);
    }

    public WelcomeViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getAccentColor() {
        return 0xff02a3ec;
    }
}
