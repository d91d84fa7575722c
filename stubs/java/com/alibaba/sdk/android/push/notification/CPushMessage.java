// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), an outside service: a pushed message.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {

    private String messageId;
    private String title;
    private String content;

    public CPushMessage() {
    }

    public CPushMessage(String messageId, String title, String content) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
