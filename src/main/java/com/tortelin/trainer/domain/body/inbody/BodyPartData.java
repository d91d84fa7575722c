/*
 * Holds one numeric value for each of five body segments (left and right arm, left and right leg,
 * trunk) as nullable Double fields with plain getters and setters.
 */
package com.tortelin.trainer.domain.body.inbody;

public class BodyPartData {

    /**
     * Each field is a boxed Double, so a segment with no value stays null; there is no
     * constructor, so every field is null until its setter runs.
     */
    private Double leftArm;
    private Double leftLeg;
    private Double rightArm;
    private Double rightLeg;
    private Double trunk;

    public Double getLeftArm() {
        return leftArm;
    }

    public Double getLeftLeg() {
        return leftLeg;
    }

    public Double getRightArm() {
        return rightArm;
    }

    public Double getRightLeg() {
        return rightLeg;
    }

    public Double getTrunk() {
        return trunk;
    }

    public void setLeftArm(Double leftArm) {
        this.leftArm = leftArm;
    }

    public void setLeftLeg(Double leftLeg) {
        this.leftLeg = leftLeg;
    }

    public void setRightArm(Double rightArm) {
        this.rightArm = rightArm;
    }

    public void setRightLeg(Double rightLeg) {
        this.rightLeg = rightLeg;
    }

    public void setTrunk(Double trunk) {
        this.trunk = trunk;
    }
}
