package sun.umeox.base.chat.bean;

import java.util.List;

/**
 * A page of device notifications ("hasMore" and "messages" of the server's reply). It is also the
 * entity that DBAdapter keeps through DbUtils, one row per notification, with the columns
 * holderId, msgId, type, locTime and isRead (0 unread, 1 read); the page fields are transient, so
 * they are not stored.
 */
public class PushMessageData {

    private long holderId;
    private long msgId;
    private int type;
    private String locTime;
    private int isRead;

    private transient boolean hasMore;
    private transient List<Messages> messages;

    public PushMessageData() {
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<Messages> getMessages() {
        return messages;
    }

    public void setMessages(List<Messages> messages) {
        this.messages = messages;
    }
}
