/*
 * ActionDetails describes one exercise definition: name, media references, unit, default group,
 * number and slot counts, weight, and the selection, custom and favourite flags. Instances come
 * from three paths. The no-arg constructor leaves most fields null apart from the read-only and
 * select initializers. The Builder fills a preset set of values. The protected Parcel constructor
 * restores whatever was written. Getters differ in whether they default nulls, so the same data
 * can read differently depending on the path that created it. Parceling is positional over all
 * nineteen fields.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tortelin.trainer.frame.utils.StringUtils;

public class ActionDetails implements Parcelable {
    private Long id;
    private String name;
    private String imageURL;
    private String objectKey;
    private String unit;
    private String desc;
    private Double unitSecondsRelation;
    private String gifUrl;
    private Integer group;
    private Integer number;
    private Integer slot;
    private Long type;
    private Double weight;
    /**
     * These initializers hold for the no-arg constructor. The Builder path overwrites isReadOnly
     * and keeps isSelect false. The Parcel constructor overwrites both with the parceled values,
     * which may be null.
     */
    private Boolean isReadOnly = true;
    private Boolean isSelect = false;
    private Boolean isCustomized;
    private Integer heartRate;//变动心率
    private String weightUnit;//重量单位
    private Boolean collection;//收藏状态

    public ActionDetails() {

    }

    /**
     * Takes fourteen values from the Builder. isSelect keeps its initializer false, and
     * isCustomized, heartRate, weightUnit and collection stay null. As a result the getters report
     * false for collection, 0 for heart rate and the default weight unit.
     */
    private ActionDetails(Builder builder) {
        id = builder.id;
        name = builder.name;
        imageURL = builder.imageURL;
        objectKey = builder.objectKey;
        unit = builder.unit;
        desc = builder.desc;
        unitSecondsRelation = builder.unitSecondsRelation;
        gifUrl = builder.gifUrl;
        group = builder.group;
        number = builder.number;
        slot = builder.slot;
        type = builder.type;
        weight = builder.weight;
        isReadOnly = builder.isReadOnly;
    }

    /**
     * Fluent builder whose constructor takes only the name; every other value starts from a
     * preset. For example, new Builder("x").build() gives id 0, unit "秒", unitSecondsRelation 1.0,
     * group 3, number 3, slot 30, type 1, weight 0.0 and read-only true. Each setter returns the
     * builder itself, so calls chain before build().
     */
    public static class Builder {
        private Long id = 0l;
        private String name = "";
        private String imageURL = "";
        private String objectKey = "";
        private String unit = "秒";
        private String desc = "动作要点和目标肌肉";
        private Double unitSecondsRelation = 1d;
        private String gifUrl = "";
        private Integer group = 3;
        private Integer number = 3;
        private Integer slot = 30;
        private Long type = 1l;
        private Double weight = 0d;
        private Boolean isReadOnly = true;
        private Boolean isSelect = false;

        public Builder(String name) {
            this.name = name;
        }

        /**
         * Each call creates a new ActionDetails from the builder's current values, so one builder
         * can produce several instances.
         */
        public ActionDetails build() {
            return new ActionDetails(this);
        }

        public Builder desc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder gifUrl(String gifUrl) {
            this.gifUrl = gifUrl;
            return this;
        }

        public Builder group(int group) {
            this.group = group;
            return this;
        }

        public Builder imageURL(String imageURL) {
            this.imageURL = imageURL;
            return this;
        }

        public Builder number(int number) {
            this.number = number;
            return this;
        }

        public Builder objectKey(String objectKey) {
            this.objectKey = objectKey;
            return this;
        }

        public Builder slot(int slot) {
            this.slot = slot;
            return this;
        }

        public Builder type(long type) {
            this.type = type;
            return this;
        }

        public Builder unit(String unit) {
            this.unit = unit;
            return this;
        }

        public Builder unitSecondsRelation(double unitSecondsRelation) {
            this.unitSecondsRelation = unitSecondsRelation;
            return this;
        }

        public Builder weight(double weight) {
            this.weight = weight;
            return this;
        }
    }


    public Boolean getCollection() {
        // A null favourite state reads as false.
        return collection == null ? false : collection;
    }

    public Boolean getCustomized() {
        // Returns the raw Boolean. It is null when the value was never set or the object came from
        // the Builder, so callers that unbox it must handle null.
        return isCustomized;
    }

    public String getDesc() {
        return desc;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public Integer getGroup() {
        return group;
    }

    public Integer getHeartRate() {
        // A null heart rate reads as 0.
        return heartRate == null ? 0 : heartRate;
    }

    public Long getId() {
        return id;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getName() {
        // TextUtils.isEmpty covers both null and "", so this getter always returns a non-null
        // string.
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public Integer getNumber() {
        return number;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public Boolean getReadOnly() {
        // Returns the raw Boolean. It is true by default on the no-arg and Builder paths, but may
        // be null after a null was parceled or setReadOnly(null) was called.
        return isReadOnly;
    }

    public Boolean getSelect() {
        return isSelect;
    }

    public Integer getSlot() {
        return slot;
    }

    public Long getType() {
        return type;
    }


    public String getUnit() {
        // The fallback here is "次", which differs from the Builder's default "秒". A Builder-made
        // instance reads "秒", while a no-arg instance with no unit set reads "次".
        return StringUtils.isEmpty(unit) ? "次" : unit;
    }

    public Double getUnitSecondsRelation() {
        // No fallback: the value is null unless set, and the Builder supplies 1.0.
        return unitSecondsRelation;
    }

    public Double getWeight() {
        return weight;
    }

    public String getWeightUnit() {
        return StringUtils.isEmpty(weightUnit) ? "千克" : weightUnit;
    }

    public void setCollection(Boolean collection) {
        this.collection = collection;
    }

    public void setCustomized(Boolean customized) {
        isCustomized = customized;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void setGroup(Integer group) {
        this.group = group;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setReadOnly(Boolean readOnly) {
        isReadOnly = readOnly;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public void setSlot(Integer slot) {
        this.slot = slot;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitSecondsRelation(Double unitSecondsRelation) {
        this.unitSecondsRelation = unitSecondsRelation;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all nineteen fields as stored, not through the defaulting getters. Nulls
        // therefore survive the round trip, and the getters re-apply their fallbacks on the
        // receiving side.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.imageURL);
        dest.writeString(this.objectKey);
        dest.writeString(this.unit);
        dest.writeString(this.desc);
        dest.writeValue(this.unitSecondsRelation);
        dest.writeString(this.gifUrl);
        dest.writeValue(this.group);
        dest.writeValue(this.number);
        dest.writeValue(this.slot);
        dest.writeValue(this.type);
        dest.writeValue(this.weight);
        dest.writeValue(this.isReadOnly);
        dest.writeValue(this.isSelect);
        dest.writeValue(this.isCustomized);
        dest.writeValue(this.collection);
        dest.writeValue(this.heartRate);
        dest.writeString(this.weightUnit);
    }

    /**
     * Must read in the same order writeToParcel writes. Action reads one of these through
     * readParcelable and ActionType reads lists of them through CREATOR, so a mismatch here also
     * corrupts those parents.
     */
    protected ActionDetails(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.imageURL = in.readString();
        this.objectKey = in.readString();
        this.unit = in.readString();
        this.desc = in.readString();
        this.unitSecondsRelation = (Double) in.readValue(Double.class.getClassLoader());
        this.gifUrl = in.readString();
        this.group = (Integer) in.readValue(Integer.class.getClassLoader());
        this.number = (Integer) in.readValue(Integer.class.getClassLoader());
        this.slot = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = (Long) in.readValue(Long.class.getClassLoader());
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.isReadOnly = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isSelect = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isCustomized = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.collection = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.heartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.weightUnit = in.readString();
    }

    public static final Parcelable.Creator<ActionDetails> CREATOR = new Parcelable.Creator<ActionDetails>() {
        @Override
        public ActionDetails createFromParcel(Parcel source) {
            return new ActionDetails(source);
        }

        @Override
        public ActionDetails[] newArray(int size) {
            return new ActionDetails[size];
        }
    };
}
