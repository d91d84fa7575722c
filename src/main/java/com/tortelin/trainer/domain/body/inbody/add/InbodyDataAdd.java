/*
 * Keeps one measurement record as mutable fields and carries it through an Android Parcel. Numbers
 * are boxed types, so each can be null, meaning no value was given. The nested BodyPartDataAdd and
 * TRange fields are created empty by their getters on first read and then reused, so callers can
 * fill a group in place through the returned reference. writeToParcel and the Parcel constructor
 * walk the same 53 fields in the same order, and CREATOR hands that constructor to the Parcel
 * framework. Any field added must go at the same position in both methods.
 */
package com.tortelin.trainer.domain.body.inbody.add;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Setters store what they receive with no checks, so negative, zero or null values pass through
 * unchanged. Nothing is computed from the fields here; for example, bmi is not derived from height
 * and weight.
 */
public class InbodyDataAdd implements Parcelable {

    /**
     * Null until setId is called; writeValue keeps null apart from 0, so an unset id is still null
     * after a parcel round trip.
     */
    private Long id;// 本地数据的唯一ID
    private Integer sex;// 性别
    private Double height;// 身高
    private Double weight;// 体重
    private Integer age;// 年龄
    private Double protein;// 蛋白质
    private Double minerals;// 矿物质
    private Double bodyFatMass;// 体脂肪量
    private Double totalBodyWater;// 全身水
    private Double fatFreeMass;// 去脂体重
    private Double skeletalMuscleMass;// 骨骼肌
    private Double bmi;// BMI
    private Double percentBodyFat;// 体脂百分率
    private Double whr;// 腰臀比
    private Integer bmr;// 基础代谢
    private Integer vfl;// 内脏脂肪面积

    /**
     * These four groups, like the impedance groups and ranges below, start null and get a value
     * either from a setter or from the first call to their getter.
     */
    private BodyPartDataAdd fatFreeMassComposition;// 去脂体重部分构成
    private BodyPartDataAdd percentFatFreeMassComposition;// 去脂体重部分构成百分比
    private BodyPartDataAdd bodyFatMassComposition;// 体脂肪部分构成
    private BodyPartDataAdd percentBodyFatMassComposition;// 体脂肪部分构成百分比

    private Double targetWeight;// 目标体重
    private Double weightControl;// 体重控制
    private Double bodyFatMassControl;// 体脂肪控制
    private Double fatFreeMassControl;// 去脂体重控制

    /**
     * Five groups, one per frequency, each a BodyPartDataAdd. They are written and read as
     * separate parcelables in declaration order 20, 100, 5, 50, 500, not sorted by frequency.
     */
    private BodyPartDataAdd twentyHZImpedance;// 20HZ阻抗
    private BodyPartDataAdd hundredHZImpedance;// 100HZ阻抗
    private BodyPartDataAdd fiveHZImpedance;// 5HZ阻抗
    private BodyPartDataAdd fiftyHZImpedance;// 50HZ阻抗
    private BodyPartDataAdd fiveHundredHZImpedance;// 500HZ阻抗
    private Double standardWeight;// 标准体重

    // 范围
    private TRange weightNormalRange;// 体重正常值范围
    /**
     * The eleven range fields, starting with weightNormalRange just above, are TRange objects that
     * their getters create empty when absent.
     */
    private TRange proteinNoralRange;// 蛋白质正常范围
    private TRange mineralsNormalRange;// 无机盐正常范围
    private TRange bodyFatMassNormalRange;// 体脂肪正常范围
    private TRange totalBodyWaterNormalRange;// 水分正常范围
    private TRange fatFreeMassNormalRange;// 去脂体重正常范围
    private TRange skeletalMuscleMassNormalRange;// 骨骼肌正常范围
    private TRange bmiNormalRange;// BMI正常范围
    private TRange percentBodyFatNormalRange;// 体脂百分率正常值范围
    private TRange whrNormalRange;// 腰臀比正常范围
    private TRange bmrNormalRange;// 基础代谢正常范围

    /**
     * The scores and childObesityDegree are Integer, so null means not set, which is not the same
     * as a score of zero.
     */
    private Integer inbodyScore;// InBody成绩
    private Integer growthScore;// 成长成绩

    private Integer proteinScore;// 蛋白质评分
    private Integer mineralsScore;// 无机盐评分
    private Integer bodyFatMassScore;// 体脂肪评分
    private Integer weightScore;// 体重评分
    private Integer skeletalMuscleMassScore;// 骨骼肌评分
    private Integer bmiScore;// BMI评分
    private Integer percentBodyFatScore;// 体脂百分率评分
    private Integer whrScore;// 腰臀比评分
    private Integer childObesityDegree;// 幼儿肥胖度

    /**
     * Held as one String and written with writeString, which also carries null.
     */
    private String rawData;// 原始数据

    /**
     * Leaves every field null; nested groups appear only when a getter or setter supplies them.
     */
    public InbodyDataAdd() {
    }

    /**
     * Scalar getters return the stored boxed value, possibly null. Assigning the result to an int
     * or double unboxes it and throws NullPointerException when nothing was set.
     */
    public Integer getAge() {
        return age;
    }

    public Double getBmi() {
        return bmi;
    }

    /**
     * Creates and stores an empty TRange on the first call, so the result is never null and later
     * calls return the same object. Example: on a new record, getBmiNormalRange().setLower(10.0)
     * leaves a range inside this record with lower 10.0 and upper null, with no setter call
     * needed.
     */
    public TRange getBmiNormalRange() {
        if (bmiNormalRange == null) {
            this.bmiNormalRange = new TRange();
        }
        return bmiNormalRange;
    }

    public Integer getBmiScore() {
        return bmiScore;
    }

    public Integer getBmr() {
        return bmr;
    }

    /**
     * Same create-on-read rule. Merely reading it before parceling means a TRange with all-null
     * fields is written instead of a null marker, and the receiver gets an empty object back.
     */
    public TRange getBmrNormalRange() {
        if (this.bmrNormalRange == null) {
            this.bmrNormalRange = new TRange();
        }
        return bmrNormalRange;
    }

    public Double getBodyFatMass() {
        return bodyFatMass;
    }

    /**
     * Returns the instance held by this record, not a copy, so edits through it change this record
     * and what writeToParcel later sends.
     */
    public BodyPartDataAdd getBodyFatMassComposition() {
        if (this.bodyFatMassComposition == null) {
            this.bodyFatMassComposition = new BodyPartDataAdd();
        }
        return bodyFatMassComposition;
    }

    public Double getBodyFatMassControl() {
        return bodyFatMassControl;
    }

    public TRange getBodyFatMassNormalRange() {
        if (this.bodyFatMassNormalRange == null) {
            this.bodyFatMassNormalRange = new TRange();
        }
        return bodyFatMassNormalRange;
    }

    public Integer getBodyFatMassScore() {
        return bodyFatMassScore;
    }

    public Integer getChildObesityDegree() {
        return childObesityDegree;
    }

    public Double getFatFreeMass() {
        return fatFreeMass;
    }

    public BodyPartDataAdd getFatFreeMassComposition() {
        if (this.fatFreeMassComposition == null) {
            this.fatFreeMassComposition = new BodyPartDataAdd();
        }
        return fatFreeMassComposition;
    }

    public Double getFatFreeMassControl() {
        return fatFreeMassControl;
    }

    public TRange getFatFreeMassNormalRange() {
        if (this.fatFreeMassNormalRange == null) {
            this.fatFreeMassNormalRange = new TRange();
        }
        return fatFreeMassNormalRange;
    }

    /**
     * Impedance getters follow the same rule. Reading all five before writeToParcel puts five
     * empty BodyPartDataAdd objects in the parcel rather than five null markers.
     */
    public BodyPartDataAdd getFiftyHZImpedance() {
        if (fiftyHZImpedance == null) {
            this.fiftyHZImpedance = new BodyPartDataAdd();
        }
        return fiftyHZImpedance;
    }

    public BodyPartDataAdd getFiveHZImpedance() {
        if (fiveHZImpedance == null) {
            this.fiveHZImpedance = new BodyPartDataAdd();
        }
        return fiveHZImpedance;
    }

    public BodyPartDataAdd getFiveHundredHZImpedance() {
        if (fiveHundredHZImpedance == null) {
            this.fiveHundredHZImpedance = new BodyPartDataAdd();
        }
        return fiveHundredHZImpedance;
    }

    public Integer getGrowthScore() {
        return growthScore;
    }

    public Double getHeight() {
        return height;
    }

    public BodyPartDataAdd getHundredHZImpedance() {
        if (hundredHZImpedance == null) {
            this.hundredHZImpedance = new BodyPartDataAdd();
        }
        return hundredHZImpedance;
    }

    public Long getId() {
        return id;
    }

    public Integer getInbodyScore() {
        return inbodyScore;
    }

    public Double getMinerals() {
        return minerals;
    }

    public TRange getMineralsNormalRange() {
        if (mineralsNormalRange == null) {
            this.mineralsNormalRange = new TRange();
        }
        return mineralsNormalRange;
    }

    public Integer getMineralsScore() {
        return mineralsScore;
    }

    public Double getPercentBodyFat() {
        return percentBodyFat;
    }

    public BodyPartDataAdd getPercentBodyFatMassComposition() {
        if (this.percentBodyFatMassComposition == null) {
            this.percentBodyFatMassComposition = new BodyPartDataAdd();
        }
        return percentBodyFatMassComposition;
    }

    /**
     * Lazily created like the other ranges; since no setter or getter compares bounds, a range
     * whose lower exceeds its upper is stored as given.
     */
    public TRange getPercentBodyFatNormalRange() {
        if (this.percentBodyFatNormalRange == null) {
            this.percentBodyFatNormalRange = new TRange();
        }
        return percentBodyFatNormalRange;
    }

    public Integer getPercentBodyFatScore() {
        return percentBodyFatScore;
    }

    public BodyPartDataAdd getPercentFatFreeMassComposition() {
        if (this.percentFatFreeMassComposition == null) {
            this.percentFatFreeMassComposition = new BodyPartDataAdd();
        }
        return percentFatFreeMassComposition;
    }

    public Double getProtein() {
        return protein;
    }

    public TRange getProteinNoralRange() {
        if (this.proteinNoralRange == null) {
            this.proteinNoralRange = new TRange();
        }
        return proteinNoralRange;
    }

    public Integer getProteinScore() {
        return proteinScore;
    }

    /**
     * Unlike the group getters, this makes no default. It returns null until setRawData is called
     * or a parcel supplied a string.
     */
    public String getRawData() {
        return rawData;
    }

    public Integer getSex() {
        return sex;
    }

    public Double getSkeletalMuscleMass() {
        return skeletalMuscleMass;
    }

    public TRange getSkeletalMuscleMassNormalRange() {
        if (skeletalMuscleMassNormalRange == null) {
            this.skeletalMuscleMassNormalRange = new TRange();
        }
        return skeletalMuscleMassNormalRange;
    }

    public Integer getSkeletalMuscleMassScore() {
        return skeletalMuscleMassScore;
    }

    /**
     * standardWeight, targetWeight and the control values are plain stored numbers; nothing here
     * relates them to weight.
     */
    public Double getStandardWeight() {
        return standardWeight;
    }

    public Double getTargetWeight() {
        return targetWeight;
    }

    public Double getTotalBodyWater() {
        return totalBodyWater;
    }

    public TRange getTotalBodyWaterNormalRange() {
        if (totalBodyWaterNormalRange == null) {
            this.totalBodyWaterNormalRange = new TRange();
        }
        return totalBodyWaterNormalRange;
    }

    public BodyPartDataAdd getTwentyHZImpedance() {
        if (twentyHZImpedance == null) {
            this.twentyHZImpedance = new BodyPartDataAdd();
        }
        return twentyHZImpedance;
    }

    public Integer getVfl() {
        return vfl;
    }

    public Double getWeight() {
        return weight;
    }

    public Double getWeightControl() {
        return weightControl;
    }

    public TRange getWeightNormalRange() {
        if (weightNormalRange == null) {
            this.weightNormalRange = new TRange();
        }
        return weightNormalRange;
    }

    public Integer getWeightScore() {
        return weightScore;
    }

    public Double getWhr() {
        return whr;
    }

    public TRange getWhrNormalRange() {
        if (whrNormalRange == null) {
            this.whrNormalRange = new TRange();
        }
        return whrNormalRange;
    }

    public Integer getWhrScore() {
        return whrScore;
    }

    /**
     * Setters assign directly, with no validation or copying, and accept null.
     */
    public void setAge(Integer age) {
        this.age = age;
    }

    public void setBmi(Double bmi) {
        this.bmi = bmi;
    }

    /**
     * Keeps the passed TRange by reference, so later edits by the caller show up here. Passing
     * null clears it, but the next getBmiNormalRange call replaces null with a new empty TRange,
     * so only writeToParcel can still see the null.
     */
    public void setBmiNormalRange(TRange bmiNormalRange) {
        this.bmiNormalRange = bmiNormalRange;
    }

    public void setBmiScore(Integer bmiScore) {
        this.bmiScore = bmiScore;
    }

    public void setBmr(Integer bmr) {
        this.bmr = bmr;
    }

    public void setBmrNormalRange(TRange bmrNormalRange) {
        this.bmrNormalRange = bmrNormalRange;
    }

    public void setBodyFatMass(Double bodyFatMass) {
        this.bodyFatMass = bodyFatMass;
    }

    /**
     * Stores the caller's object itself; two records given the same instance share it until one of
     * them is replaced.
     */
    public void setBodyFatMassComposition(BodyPartDataAdd bodyFatMassComposition) {
        this.bodyFatMassComposition = bodyFatMassComposition;
    }

    public void setBodyFatMassControl(Double bodyFatMassControl) {
        this.bodyFatMassControl = bodyFatMassControl;
    }

    public void setBodyFatMassNormalRange(TRange bodyFatMassNormalRange) {
        this.bodyFatMassNormalRange = bodyFatMassNormalRange;
    }

    public void setBodyFatMassScore(Integer bodyFatMassScore) {
        this.bodyFatMassScore = bodyFatMassScore;
    }

    public void setChildObesityDegree(Integer childObesityDegree) {
        this.childObesityDegree = childObesityDegree;
    }

    public void setFatFreeMass(Double fatFreeMass) {
        this.fatFreeMass = fatFreeMass;
    }

    public void setFatFreeMassComposition(BodyPartDataAdd fatFreeMassComposition) {
        this.fatFreeMassComposition = fatFreeMassComposition;
    }

    public void setFatFreeMassControl(Double fatFreeMassControl) {
        this.fatFreeMassControl = fatFreeMassControl;
    }

    public void setFatFreeMassNormalRange(TRange fatFreeMassNormalRange) {
        this.fatFreeMassNormalRange = fatFreeMassNormalRange;
    }

    /**
     * Replacing a group drops the old object from this record; any reference held elsewhere still
     * sees the old data.
     */
    public void setFiftyHZImpedance(BodyPartDataAdd fiftyHZImpedance) {
        this.fiftyHZImpedance = fiftyHZImpedance;
    }

    public void setFiveHZImpedance(BodyPartDataAdd fiveHZImpedance) {
        this.fiveHZImpedance = fiveHZImpedance;
    }

    public void setFiveHundredHZImpedance(BodyPartDataAdd fiveHundredHZImpedance) {
        this.fiveHundredHZImpedance = fiveHundredHZImpedance;
    }

    public void setGrowthScore(Integer growthScore) {
        this.growthScore = growthScore;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setHundredHZImpedance(BodyPartDataAdd hundredHZImpedance) {
        this.hundredHZImpedance = hundredHZImpedance;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInbodyScore(Integer inbodyScore) {
        this.inbodyScore = inbodyScore;
    }

    public void setMinerals(Double minerals) {
        this.minerals = minerals;
    }

    public void setMineralsNormalRange(TRange mineralsNormalRange) {
        this.mineralsNormalRange = mineralsNormalRange;
    }

    public void setMineralsScore(Integer mineralsScore) {
        this.mineralsScore = mineralsScore;
    }

    public void setPercentBodyFat(Double percentBodyFat) {
        this.percentBodyFat = percentBodyFat;
    }

    public void setPercentBodyFatMassComposition(BodyPartDataAdd percentBodyFatMassComposition) {
        this.percentBodyFatMassComposition = percentBodyFatMassComposition;
    }

    public void setPercentBodyFatNormalRange(TRange percentBodyFatNormalRange) {
        this.percentBodyFatNormalRange = percentBodyFatNormalRange;
    }

    public void setPercentBodyFatScore(Integer percentBodyFatScore) {
        this.percentBodyFatScore = percentBodyFatScore;
    }

    public void setPercentFatFreeMassComposition(BodyPartDataAdd percentFatFreeMassComposition) {
        this.percentFatFreeMassComposition = percentFatFreeMassComposition;
    }

    public void setProtein(Double protein) {
        this.protein = protein;
    }

    public void setProteinNoralRange(TRange proteinNoralRange) {
        this.proteinNoralRange = proteinNoralRange;
    }

    public void setProteinScore(Integer proteinScore) {
        this.proteinScore = proteinScore;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSkeletalMuscleMass(Double skeletalMuscleMass) {
        this.skeletalMuscleMass = skeletalMuscleMass;
    }

    public void setSkeletalMuscleMassNormalRange(TRange skeletalMuscleMassNormalRange) {
        this.skeletalMuscleMassNormalRange = skeletalMuscleMassNormalRange;
    }

    public void setSkeletalMuscleMassScore(Integer skeletalMuscleMassScore) {
        this.skeletalMuscleMassScore = skeletalMuscleMassScore;
    }

    public void setStandardWeight(Double standardWeight) {
        this.standardWeight = standardWeight;
    }

    public void setTargetWeight(Double targetWeight) {
        this.targetWeight = targetWeight;
    }

    public void setTotalBodyWater(Double totalBodyWater) {
        this.totalBodyWater = totalBodyWater;
    }

    public void setTotalBodyWaterNormalRange(TRange totalBodyWaterNormalRange) {
        this.totalBodyWaterNormalRange = totalBodyWaterNormalRange;
    }

    public void setTwentyHZImpedance(BodyPartDataAdd twentyHZImpedance) {
        this.twentyHZImpedance = twentyHZImpedance;
    }

    public void setVfl(Integer vfl) {
        this.vfl = vfl;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setWeightControl(Double weightControl) {
        this.weightControl = weightControl;
    }

    public void setWeightNormalRange(TRange weightNormalRange) {
        this.weightNormalRange = weightNormalRange;
    }

    public void setWeightScore(Integer weightScore) {
        this.weightScore = weightScore;
    }

    public void setWhr(Double whr) {
        this.whr = whr;
    }

    public void setWhrNormalRange(TRange whrNormalRange) {
        this.whrNormalRange = whrNormalRange;
    }

    public void setWhrScore(Integer whrScore) {
        this.whrScore = whrScore;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
     * not set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 53 fields in a fixed order that the Parcel constructor reads back slot by slot.
     * The parcel holds no field names, so this order is the only link between writer and reader.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value, or a null tag for null, so every
        // nullable scalar keeps its null state.
        dest.writeValue(this.id);
        dest.writeValue(this.sex);
        dest.writeValue(this.height);
        dest.writeValue(this.weight);
        dest.writeValue(this.age);
        dest.writeValue(this.protein);
        dest.writeValue(this.minerals);
        dest.writeValue(this.bodyFatMass);
        dest.writeValue(this.totalBodyWater);
        dest.writeValue(this.fatFreeMass);
        dest.writeValue(this.skeletalMuscleMass);
        dest.writeValue(this.bmi);
        dest.writeValue(this.percentBodyFat);
        dest.writeValue(this.whr);
        dest.writeValue(this.bmr);
        dest.writeValue(this.vfl);
        // writeParcelable writes a null marker for a null group, or otherwise the class name
        // followed by that object's own writeToParcel output. flags are passed on unchanged.
        dest.writeParcelable(this.fatFreeMassComposition, flags);
        dest.writeParcelable(this.percentFatFreeMassComposition, flags);
        dest.writeParcelable(this.bodyFatMassComposition, flags);
        dest.writeParcelable(this.percentBodyFatMassComposition, flags);
        dest.writeValue(this.targetWeight);
        dest.writeValue(this.weightControl);
        dest.writeValue(this.bodyFatMassControl);
        dest.writeValue(this.fatFreeMassControl);
        // The impedance groups are read back at the same positions with readParcelable, whose
        // return type is inferred from the field, so no cast is needed there.
        dest.writeParcelable(this.twentyHZImpedance, flags);
        dest.writeParcelable(this.hundredHZImpedance, flags);
        dest.writeParcelable(this.fiveHZImpedance, flags);
        dest.writeParcelable(this.fiftyHZImpedance, flags);
        dest.writeParcelable(this.fiveHundredHZImpedance, flags);
        // standardWeight sits between the impedance groups and the ranges; its slot must stay here
        // to match the read side.
        dest.writeValue(this.standardWeight);
        dest.writeParcelable(this.weightNormalRange, flags);
        dest.writeParcelable(this.proteinNoralRange, flags);
        dest.writeParcelable(this.mineralsNormalRange, flags);
        dest.writeParcelable(this.bodyFatMassNormalRange, flags);
        dest.writeParcelable(this.totalBodyWaterNormalRange, flags);
        dest.writeParcelable(this.fatFreeMassNormalRange, flags);
        dest.writeParcelable(this.skeletalMuscleMassNormalRange, flags);
        dest.writeParcelable(this.bmiNormalRange, flags);
        dest.writeParcelable(this.percentBodyFatNormalRange, flags);
        dest.writeParcelable(this.whrNormalRange, flags);
        dest.writeParcelable(this.bmrNormalRange, flags);
        dest.writeValue(this.inbodyScore);
        dest.writeValue(this.growthScore);
        dest.writeValue(this.proteinScore);
        dest.writeValue(this.mineralsScore);
        dest.writeValue(this.bodyFatMassScore);
        dest.writeValue(this.weightScore);
        dest.writeValue(this.skeletalMuscleMassScore);
        dest.writeValue(this.bmiScore);
        dest.writeValue(this.percentBodyFatScore);
        dest.writeValue(this.whrScore);
        dest.writeValue(this.childObesityDegree);
        // rawData goes last and uses writeString rather than writeValue, so the reader must call
        // readString at this same position.
        dest.writeString(this.rawData);
    }

    /**
     * Rebuilds a record by reading the same 53 slots in the order writeToParcel wrote them.
     * Example: writing an extra Double after weight only in writeToParcel makes this code hand
     * that Double to age, and the Integer cast throws ClassCastException. An extra Integer would
     * instead be taken silently as age and push every later field one slot along.
     */
    protected InbodyDataAdd(Parcel in) {
        // readValue returns an object of the tagged type, or null for a null tag; the cast must
        // name that same boxed type.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.height = (Double) in.readValue(Double.class.getClassLoader());
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.age = (Integer) in.readValue(Integer.class.getClassLoader());
        this.protein = (Double) in.readValue(Double.class.getClassLoader());
        this.minerals = (Double) in.readValue(Double.class.getClassLoader());
        this.bodyFatMass = (Double) in.readValue(Double.class.getClassLoader());
        this.totalBodyWater = (Double) in.readValue(Double.class.getClassLoader());
        this.fatFreeMass = (Double) in.readValue(Double.class.getClassLoader());
        this.skeletalMuscleMass = (Double) in.readValue(Double.class.getClassLoader());
        this.bmi = (Double) in.readValue(Double.class.getClassLoader());
        this.percentBodyFat = (Double) in.readValue(Double.class.getClassLoader());
        this.whr = (Double) in.readValue(Double.class.getClassLoader());
        this.bmr = (Integer) in.readValue(Integer.class.getClassLoader());
        this.vfl = (Integer) in.readValue(Integer.class.getClassLoader());
        // readParcelable uses the given loader to load the class named by writeParcelable and
        // returns null where a null marker was written. A field read as null is filled again
        // lazily by its getter.
        this.fatFreeMassComposition = in.readParcelable(BodyPartDataAdd.class.getClassLoader());
        this.percentFatFreeMassComposition = in.readParcelable(BodyPartDataAdd.class.getClassLoader());
        this.bodyFatMassComposition = in.readParcelable(BodyPartDataAdd.class.getClassLoader());
        this.percentBodyFatMassComposition = in.readParcelable(BodyPartDataAdd.class.getClassLoader());
        this.targetWeight = (Double) in.readValue(Double.class.getClassLoader());
        this.weightControl = (Double) in.readValue(Double.class.getClassLoader());
        this.bodyFatMassControl = (Double) in.readValue(Double.class.getClassLoader());
        this.fatFreeMassControl = (Double) in.readValue(Double.class.getClassLoader());
        this.twentyHZImpedance = in.readParcelable(BodyPartDataAdd.class.getClassLoader());
        this.hundredHZImpedance = in.readParcelable(BodyPartDataAdd.class.getClassLoader());
        this.fiveHZImpedance = in.readParcelable(BodyPartDataAdd.class.getClassLoader());
        this.fiftyHZImpedance = in.readParcelable(BodyPartDataAdd.class.getClassLoader());
        this.fiveHundredHZImpedance = in.readParcelable(BodyPartDataAdd.class.getClassLoader());
        this.standardWeight = (Double) in.readValue(Double.class.getClassLoader());
        this.weightNormalRange = in.readParcelable(TRange.class.getClassLoader());
        this.proteinNoralRange = in.readParcelable(TRange.class.getClassLoader());
        this.mineralsNormalRange = in.readParcelable(TRange.class.getClassLoader());
        this.bodyFatMassNormalRange = in.readParcelable(TRange.class.getClassLoader());
        this.totalBodyWaterNormalRange = in.readParcelable(TRange.class.getClassLoader());
        this.fatFreeMassNormalRange = in.readParcelable(TRange.class.getClassLoader());
        this.skeletalMuscleMassNormalRange = in.readParcelable(TRange.class.getClassLoader());
        this.bmiNormalRange = in.readParcelable(TRange.class.getClassLoader());
        this.percentBodyFatNormalRange = in.readParcelable(TRange.class.getClassLoader());
        this.whrNormalRange = in.readParcelable(TRange.class.getClassLoader());
        this.bmrNormalRange = in.readParcelable(TRange.class.getClassLoader());
        this.inbodyScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.growthScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.proteinScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mineralsScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.bodyFatMassScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.weightScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.skeletalMuscleMassScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.bmiScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.percentBodyFatScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.whrScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.childObesityDegree = (Integer) in.readValue(Integer.class.getClassLoader());
        // Matches the final writeString; readString returns null when null was written.
        this.rawData = in.readString();
    }

    /**
     * The Parcel framework finds this public static field by its name CREATOR to rebuild records,
     * for example inside readParcelable.
     */
    public static final Parcelable.Creator<InbodyDataAdd> CREATOR = new Parcelable.Creator<InbodyDataAdd>() {
        @Override
        public InbodyDataAdd createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes exactly the slots that
            // writeToParcel produced.
            return new InbodyDataAdd(source);
        }

        @Override
        public InbodyDataAdd[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for when the framework
            // reads a typed array of records.
            return new InbodyDataAdd[size];
        }
    };
}
