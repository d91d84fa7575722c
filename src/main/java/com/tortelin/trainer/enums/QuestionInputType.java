/*
 * Input kinds for a question answer, keyed by lowercase names; getValue parses a name back to a
 * constant.
 */
package com.tortelin.trainer.enums;

import android.text.TextUtils;

public enum QuestionInputType {
    DATE("date"),TEXT("text"),INT("int");

    private String desc;

    private QuestionInputType(String desc) {
        this.desc = desc;
    }

    public static QuestionInputType getValue(String q) {
        // Null or empty counts as text; any unrecognized string, not only "int", falls through to
        // INT.
        if(TextUtils.isEmpty(q) || q.equals(TEXT.toString())){
            return TEXT;
        } else if(q.equals(DATE.toString())){
            return DATE;
        } else {
            return INT;
        }
    }

    public String toString() {
        return this.desc;
    }
}
