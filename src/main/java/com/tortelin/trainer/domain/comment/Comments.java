/*
 * Holds a text comment tied to a trainer id, with a business type code, its own id and a status.
 */
package com.tortelin.trainer.domain.comment;

public class Comments {

    /**
     * 评论类型
     */
    private Integer bizType;

    private String comment;

    private Long id;

    /**
     * Starts at 1 for each new instance, so a status is present even when setStatus is never
     * called; the other fields start null.
     */
    private Integer status = 1;

    private Long trainerId;

    public Integer getBizType() {
        return bizType;
    }

    public String getComment() {
        return comment;
    }

    public Long getId() {
        return id;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }
}
