package com.google.android.gms.common.api.internal;

/** Stand-in for Play services' ListenerHolder (the app names only its Notifier). */
public final class ListenerHolder<L> {
    /** One call to make on a held listener. */
    public interface Notifier<L> {
        void notifyListener(L listener);

        void onNotifyListenerFailed();
    }

    private ListenerHolder() {
    }
}
