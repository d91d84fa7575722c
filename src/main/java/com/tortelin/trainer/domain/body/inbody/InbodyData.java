/*
 * Collects one body composition record as a mutable bean: scalar measurements in boxed number
 * fields and six per-segment breakdowns, each a BodyPartData with arm, leg and trunk values.
 * Callers fill it through setters and read it through getters. Nothing is computed or validated
 * here, so every field keeps whatever was last set, including null. The nested BodyPartData
 * objects are held by reference, so changing a breakdown read through a getter also changes this
 * record.
 */
package com.tortelin.trainer.domain.body.inbody;

public class InbodyData {

    /**
     * Every field is a wrapper type rather than a primitive, so a measurement absent from the
     * source stays null; unboxing one into a primitive, for example int a = getAge() while age is
     * null, throws NullPointerException.
     */
    private Integer age;
    private Double bmi;
    private Integer bmr;
    private Double bodyFatMass;
    /**
     * Six fields of this class are BodyPartData breakdowns, and any of them may be null when
     * unset, so callers must check before reading a segment such as
     * getBodyFatMassComposition().getTrunk().
     */
    private BodyPartData bodyFatMassComposition;
    private Double bodyFatMassControl;
    private Double fatFreeMass;
    private BodyPartData fatFreeMassComposition;
    private Double fatFreeMassControl;
    private Double height;
    /**
     * This field and twentyHZImpedance use the same BodyPartData shape as the mass breakdowns, so
     * the same five segment getters read them.
     */
    private BodyPartData hundredHZImpedance;
    /**
     * The id is only stored here; nothing in this class assigns, generates or checks it.
     */
    private Long id;
    private Double minerals;
    private Double percentBodyFat;
    private BodyPartData percentBodyFatMassComposition;
    private BodyPartData percentFatFreeMassComposition;
    private Double protein;
    /**
     * Stored as a raw Integer code; this class gives its values no meaning and does not check
     * them.
     */
    private Integer sex;
    private Double skeletalMuscleMass;
    private Double targetWeight;
    private Double totalBodyMass;
    private BodyPartData twentyHZImpedance;
    private Double weight;
    private Double weightControl;
    private Double whr;

    public Integer getAge() {
        return age;
    }

    public Double getBmi() {
        return bmi;
    }

    public Integer getBmr() {
        return bmr;
    }

    public Double getBodyFatMass() {
        return bodyFatMass;
    }

    /**
     * Returns the stored reference itself rather than a copy, so setting a segment on the result
     * alters this record.
     */
    public BodyPartData getBodyFatMassComposition() {
        return bodyFatMassComposition;
    }

    public Double getBodyFatMassControl() {
        return bodyFatMassControl;
    }

    public Double getFatFreeMass() {
        return fatFreeMass;
    }

    public BodyPartData getFatFreeMassComposition() {
        return fatFreeMassComposition;
    }

    public Double getFatFreeMassControl() {
        return fatFreeMassControl;
    }

    public Double getHeight() {
        return height;
    }

    public BodyPartData getHundredHZImpedance() {
        return hundredHZImpedance;
    }

    public Long getId() {
        return id;
    }

    public Double getMinerals() {
        return minerals;
    }

    public Double getPercentBodyFat() {
        return percentBodyFat;
    }

    public BodyPartData getPercentBodyFatMassComposition() {
        return percentBodyFatMassComposition;
    }

    public BodyPartData getPercentFatFreeMassComposition() {
        return percentFatFreeMassComposition;
    }

    public Double getProtein() {
        return protein;
    }

    public Integer getSex() {
        return sex;
    }

    public Double getSkeletalMuscleMass() {
        return skeletalMuscleMass;
    }

    public Double getTargetWeight() {
        return targetWeight;
    }

    public Double getTotalBodyMass() {
        return totalBodyMass;
    }

    public BodyPartData getTwentyHZImpedance() {
        return twentyHZImpedance;
    }

    public Double getWeight() {
        return weight;
    }

    public Double getWeightControl() {
        return weightControl;
    }

    public Double getWhr() {
        return whr;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setBmi(Double bmi) {
        this.bmi = bmi;
    }

    public void setBmr(Integer bmr) {
        this.bmr = bmr;
    }

    public void setBodyFatMass(Double bodyFatMass) {
        this.bodyFatMass = bodyFatMass;
    }

    /**
     * Keeps the passed object by reference without copying, so later changes to it by the caller
     * show up in this record; passing null clears the breakdown.
     */
    public void setBodyFatMassComposition(BodyPartData bodyFatMassComposition) {
        this.bodyFatMassComposition = bodyFatMassComposition;
    }

    public void setBodyFatMassControl(Double bodyFatMassControl) {
        this.bodyFatMassControl = bodyFatMassControl;
    }

    public void setFatFreeMass(Double fatFreeMass) {
        this.fatFreeMass = fatFreeMass;
    }

    public void setFatFreeMassComposition(BodyPartData fatFreeMassComposition) {
        this.fatFreeMassComposition = fatFreeMassComposition;
    }

    public void setFatFreeMassControl(Double fatFreeMassControl) {
        this.fatFreeMassControl = fatFreeMassControl;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setHundredHZImpedance(BodyPartData hundredHZImpedance) {
        this.hundredHZImpedance = hundredHZImpedance;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMinerals(Double minerals) {
        this.minerals = minerals;
    }

    public void setPercentBodyFat(Double percentBodyFat) {
        this.percentBodyFat = percentBodyFat;
    }

    public void setPercentBodyFatMassComposition(BodyPartData percentBodyFatMassComposition) {
        this.percentBodyFatMassComposition = percentBodyFatMassComposition;
    }

    public void setPercentFatFreeMassComposition(BodyPartData percentFatFreeMassComposition) {
        this.percentFatFreeMassComposition = percentFatFreeMassComposition;
    }

    public void setProtein(Double protein) {
        this.protein = protein;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSkeletalMuscleMass(Double skeletalMuscleMass) {
        this.skeletalMuscleMass = skeletalMuscleMass;
    }

    public void setTargetWeight(Double targetWeight) {
        this.targetWeight = targetWeight;
    }

    public void setTotalBodyMass(Double totalBodyMass) {
        this.totalBodyMass = totalBodyMass;
    }

    public void setTwentyHZImpedance(BodyPartData twentyHZImpedance) {
        this.twentyHZImpedance = twentyHZImpedance;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setWeightControl(Double weightControl) {
        this.weightControl = weightControl;
    }

    public void setWhr(Double whr) {
        this.whr = whr;
    }
}
