/*
 * Holds an object id, a trainee id, an int type code and an isTraining flag. They are filled
 * either all at once by the four-argument constructor or one by one through setters after the
 * no-argument constructor.
 */
package com.tortelin.trainer.event;

/**
 * 支付成功的通知事件
 */
public class SuccessPayEvent {
    long objectId;
    /**
     * 会员id
     */
    long traineeId;
    int type;

    boolean isTraining;

    /**
     * Leaves every field at its Java default until setters run: both ids 0, type 0 and isTraining
     * false.
     */
    public SuccessPayEvent(){}
    public long getObjectId() {
        return objectId;
    }

    public long getTraineeId() {
        return traineeId;
    }

    public int getType() {
        return type;
    }

    public boolean isTraining() {
        return isTraining;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public void setTraineeId(long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraining(boolean training) {
        isTraining = training;
    }

    public void setType(int type) {
        this.type = type;
    }
    public SuccessPayEvent(long objectId,long traineeId,int type,boolean isTraining){
        this.objectId = objectId;
        this.traineeId = traineeId;
        this.type = type;
        this.isTraining = isTraining;
    }
}
