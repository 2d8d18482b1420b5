package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for Play services' ListenerHolder: runs Notifiers on the held listener on its looper or executor. */
public final class ListenerHolder<L> {
    /** One call to make on a held listener. */
    public interface Notifier<L> {
        void notifyListener(L listener);

        void onNotifyListenerFailed();
    }

    /** Identifies a held listener: the same listener object under the same tag. */
    public static final class ListenerKey<L> {
        private final L listener;
        private final String listenerType;

        public ListenerKey(L listener, String listenerType) {
            this.listener = listener;
            this.listenerType = listenerType;
        }

        public String toIdString() {
            return listenerType + "@" + System.identityHashCode(listener);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ListenerKey)) {
                return false;
            }
            ListenerKey<?> other = (ListenerKey<?>) o;
            return listener == other.listener && listenerType.equals(other.listenerType);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener) * 31 + listenerType.hashCode();
        }
    }

    private final Executor executor;
    private volatile L listener;
    private volatile ListenerKey<L> listenerKey;

    public ListenerHolder(Looper looper, L listener, String listenerType) {
        final Handler handler = new Handler(looper);
        this.executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
        init(listener, listenerType);
    }

    public ListenerHolder(Executor executor, L listener, String listenerType) {
        if (executor == null) {
            throw new NullPointerException("Executor must not be null");
        }
        this.executor = executor;
        init(listener, listenerType);
    }

    private void init(L listener, String listenerType) {
        if (listener == null) {
            throw new NullPointerException("Listener must not be null");
        }
        if (listenerType == null || listenerType.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        this.listener = listener;
        this.listenerKey = new ListenerKey<>(listener, listenerType);
    }

    /** Hands the notifier to the executor; it runs with the listener held at that moment. */
    public void notifyListener(final Notifier<? super L> notifier) {
        if (notifier == null) {
            throw new NullPointerException("Notifier must not be null");
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                notifyListenerInternal(notifier);
            }
        });
    }

    void notifyListenerInternal(Notifier<? super L> notifier) {
        L current = listener;
        if (current == null) {
            notifier.onNotifyListenerFailed();
            return;
        }
        try {
            notifier.notifyListener(current);
        } catch (RuntimeException e) {
            notifier.onNotifyListenerFailed();
            throw e;
        }
    }

    public void clear() {
        listener = null;
        listenerKey = null;
    }

    public boolean hasListener() {
        return listener != null;
    }

    /** The key of the held listener, or null after clear(). */
    public ListenerKey<L> getListenerKey() {
        return listenerKey;
    }
}
