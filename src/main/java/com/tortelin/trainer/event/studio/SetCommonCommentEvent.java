/*
 * Event that carries one comment string, set in the constructor and read back only through
 * getContent.
 */
package com.tortelin.trainer.event.studio;

/**
 * 选择常用评语
 */
public class SetCommonCommentEvent {
    private String content; // 评语内容

    public SetCommonCommentEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
