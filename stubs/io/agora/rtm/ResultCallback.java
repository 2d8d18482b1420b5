// Stand-in for the Agora RTM 1.x SDK (not served; its native engine does not load here): only the members the app uses.
package io.agora.rtm;

/** The result of an asynchronous RTM call. */
public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
