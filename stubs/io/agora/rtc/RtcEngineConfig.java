// Stand-in for the Agora RTC 3.x SDK (not served; its native engine does not load here): only the members the app uses.
package io.agora.rtc;

import android.content.Context;

/** What RtcEngine.create needs: the app id, the event handler and a context. */
public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
}
