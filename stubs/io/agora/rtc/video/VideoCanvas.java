// Stand-in for the Agora RTC 3.x SDK (not served; its native engine does not load here): only the members the app uses.
package io.agora.rtc.video;

import android.view.View;

/**
 * Where a video stream is drawn: a view and the user whose stream it is (0 = local). Nothing is
 * drawn, so the render mode is not kept.
 */
public class VideoCanvas {
    public View view;
    public int uid;

    public VideoCanvas(View view) {
        this.view = view;
    }

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.uid = uid;
    }
}
