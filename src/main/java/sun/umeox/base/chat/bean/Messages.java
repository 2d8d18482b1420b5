package sun.umeox.base.chat.bean;

/**
 * One device notification as the server lists it under "messages" (keys msgId, type, title,
 * content, msgTime and bizData). Messages sort newest first: the larger msgId comes first.
 */
public class Messages implements Comparable<Messages> {

    private long msgId;
    private int type;
    private String title;
    private String content;
    private long msgTime;
    private BizData bizData;

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    /**
     * Null when the server sent no bizData for this message.
     */
    public BizData getBizData() {
        return bizData;
    }

    public void setBizData(BizData bizData) {
        this.bizData = bizData;
    }

    @Override
    public int compareTo(Messages other) {
        return Long.compare(other.msgId, msgId);
    }
}
