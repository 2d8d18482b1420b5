/*
 * Callback with no-argument hooks for loading in progress and loading finished.
 */
package sun.brasavel.base.chat.listener;

public interface OnLoadMessageListener {

    void onFinish();

    void onLoading();
}
