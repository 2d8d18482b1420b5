/*
 * Runnable that hands one message operation to AmrManager so it can run later or elsewhere: mode 0
 * sends and saves, and any other mode resends and loads.
 */
package sun.brasavel.base.chat.manager;

import android.content.Context;

import sun.brasavel.base.database.bean.ChatMsgBean;

public final class AmrTask implements Runnable {

    public final int mode;
    public final AmrManager manager;
    public final ChatMsgBean msgBean;
    public final Context context;
    public final String path;

    public AmrTask(
            AmrManager manager,
            ChatMsgBean msgBean,
            Context context,
            String path,
            int mode

    ) {
        this.mode = mode;
        this.manager = manager;
        this.msgBean = msgBean;
        this.context = context;
        this.path = path;
    }

    @Override
    public final void run() {
        // Any mode besides 0 reaches the resend branch, not only 1; for example, mode 2 calls
        // reSendMessageAndLoad.
        switch (mode) {
            case 0:
                manager.sendMessageAndSave(msgBean, context, path);
                break;
            case 1:
            default:
                manager.reSendMessageAndLoad(msgBean, context, path);
                break;
        }
    }
}
