/*
 * Holds one failed entry of a batch sign-in: the trainee's name and the message describing the
 * failure; both are plain nullable strings.
 */
package com.tortelin.trainer.domain.studio;

public class BatchSignFaildInfo {


    /**
     * message : 学员已签到
     */

    String message;
    String traineeName;

    public String getMessage() {
        return message;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }
}
