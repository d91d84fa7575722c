/*
 * Holds one trainee's body-check record (identity, report links, graded measurements, girth and
 * composition data) and moves it between Android components as a Parcelable. Most nested objects
 * are created lazily by their getters, so `getVals` and `parse` can chain calls such as
 * `getWeight().getValue()` without null checks. `getVals` flattens the record into a list of
 * display values that goes with the `menuArray` labels. `parse` copies the record field by field
 * into a `TraineeBodyCheck2`. Parcel writing and both parcel readers must list the fields in
 * exactly the same order.
 */
package com.tortelin.trainer.domain.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.enums.SexEnum;

import java.util.ArrayList;
import java.util.List;

public class TraineeBodyCheck implements Parcelable {
    /**
     * Fourteen row labels: height, weight, blood pressure, heart rate, chest, shoulder, waist,
     * hip, and left and right upper arm, thigh and calf. The order matches the values `getVals`
     * appends for a man, but `getVals` returns 16 entries for a man and 18 for a woman. Any
     * reordering here must also be made there.
     */
    public static String[] menuArray = {
            "身高(cm)",
            "体重(kg)",
            "血压(mmHg)",
            "心率(bpm)",
            "胸围(cm)",
            "肩围(cm)",
            "腰围(cm)",
            "臀围(cm)",
            "左上臂围(cm)",
            "右上臂围(cm)",
            "左大腿围(cm)",
            "右大腿围(cm)",
            "左小腿围(cm)",
            "右小腿围(cm)",

    };

    private Long id;
    /**
     * Stored as a `SexEnum` index. It may be null, in which case `getSex` reports the Man index.
     */
    private Integer sex;
    private String name; // 会员姓名
    private String traineePhoto; //会员头像
    private String birthday;//出生年月日
    /**
     * Nullable; `getAge` substitutes 25 when no age was set.
     */
    private Integer age;
    private String recordDate; // 检测日期
    private Double height; //身高 cm

    private BodyIdealShape idealShape;
    private BodyShape shape;

    private Long inbodyRptId; // inbody报告id
    private String inbodyRptUrl;//inbody报告地址
    private String compositionPhoto;//身体成分凭证
    private Long yjRptId;//月鉴报告id
    private String yjRptUrl;//月鉴报告地址
    private WsPdfResponse wsPdfResponse;

    private String phone;

    /**
     * Each `CheckGrade` field may be null until its getter is first called. The getter then stores
     * an empty `CheckGrade`, so a later `writeToParcel` writes that object instead of a null
     * marker.
     */
    private CheckGrade weight;//体重
    private CheckGrade pbf;//体脂率
    private CheckGrade bmi;//BMI
    private CheckGrade whr;//腰臀比
    private CheckGrade muscle; // 肌肉
    private CheckGrade smm; // 骨骼肌
    private CheckGrade mmr; // 去脂体重
    private CheckGrade fat;// 体脂肪
    private CheckGrade bmr; // 基本代谢
    private CheckGrade bwr; // 体水分

    /**
     * Holds blood pressure, heart rate and the photos as well as the girth values, as `getVals`
     * and `parse` read all of them from here.
     */
    private BodyDimension girth;
    private BodyComposition bodyComposition;

    private Long traineeId;
    /**
     * Sent through the parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean isComprehensive;

    /**
     * The `sex` argument, not the model's own `sex` field, decides which rows appear. It adds
     * `lowerBust` after chest and `lowerAbdomen` after waist only when it equals `SexEnum.Woman`'s
     * index. A man's list therefore has 14 measured entries plus two trailing nulls, 16 in all. A
     * woman's list has 18. Missing measurements are kept as null entries, not skipped, so
     * positions stay fixed.
     */
    public static List<Object> getVals(TraineeBodyCheck model, int sex) {
        List<Object> vals = new ArrayList<>();
        vals.add(model.getHeight());
        // `getWeight` never returns null, so this adds the weight value, which may itself be null.
        vals.add(model.getWeight().getValue());

        // Blood pressure becomes one text entry only when both parts exist. For example, systolic
        // 120 and diastolic 80 give "120/80". If either part is missing, a null is added so later
        // rows keep their positions.
        if (model.getGirth().getSystolicPressure() != null && model.getGirth().getDiastolicPressure() != null) {
            vals.add(model.getGirth().getSystolicPressure() + "/" + model.getGirth().getDiastolicPressure());
        } else {
            vals.add(null);
        }


        vals.add(model.getGirth().getBpm());

        vals.add(model.getGirth().getBust());
        if (sex == SexEnum.Woman.getIndex()) {
            vals.add(model.getGirth().getLowerBust());
        }

        vals.add(model.getGirth().getShoulder());
        vals.add(model.getGirth().getWaistline());
        if (sex == SexEnum.Woman.getIndex()) {
            vals.add(model.getGirth().getLowerAbdomen());
        }
        vals.add(model.getGirth().getHipline());
        vals.add(model.getGirth().getLeftUpArmGirth());
        vals.add(model.getGirth().getRightUpArmGirth());
        vals.add(model.getGirth().getLeftThighGirth());
        vals.add(model.getGirth().getRightThighGirth());
        vals.add(model.getGirth().getLeftCalfGirth());
        vals.add(model.getGirth().getRightCalfGirth());
        // Two placeholder entries always end the list. Callers that index it by position rely on
        // this fixed tail.
        vals.add(null);
        vals.add(null);
        return vals;
    }

    /**
     * Builds a new `TraineeBodyCheck2` from the entity. It goes through the entity's lazy getters,
     * so absent grade or girth objects yield null values rather than exceptions. Only the values
     * inside the `CheckGrade` objects are copied, not the objects themselves. Fields such as
     * `pbf`, `mmr`, `bwr`, `phone`, `wsPdfResponse`, `idealShape` and `shape` are not carried
     * over.
     */
    public static TraineeBodyCheck2 parse(TraineeBodyCheck entity) {
        TraineeBodyCheck2 d = new TraineeBodyCheck2();
        d.setId(entity.getId());
        // `getAge` is used, so a missing age arrives in the copy as 25.
        d.setAge(entity.getAge());
        d.setBirthday(entity.getBirthday());
        d.setBmi(entity.getBmi().getValue());
        // The check is needed because unboxing a null `Double` would throw. Only a present value
        // is set, and it is truncated toward zero, so 1523.8 becomes 1523.
        if (entity.getBmr().getValue() != null) {
            d.setBmr((int) entity.getBmr().getValue().doubleValue());
        }
        d.setRecordDate(entity.getRecordDate());
        d.setHeight(entity.getHeight());
        d.setInbodyRptId(entity.getInbodyRptId());
        d.setInbodyRptUrl(entity.getInbodyRptUrl());
        d.setYjRptUrl(entity.getYjRptUrl());
        d.setYjRptId(entity.getYjRptId());
        d.setName(entity.getName());
        // `getSex` is used, so a null sex is copied as the Man index.
        d.setSex(entity.getSex());
        d.setTraineeId(entity.getTraineeId());
        d.setTraineePhoto(entity.getTraineePhoto());
        d.setWeight(entity.getWeight().getValue());
        d.setWhr(entity.getWhr().getValue());
        d.getBodyComposition().setFat(entity.getFat().getValue());
        d.getBodyComposition().setMuscle(entity.getMuscle().getValue());
        d.getBodyComposition().setPhoto(entity.getCompositionPhoto());
        d.getBodyComposition().setSkeletalMuscle(entity.getSmm().getValue());
        // Water is taken from the nested `bodyComposition` object, not from the `bwr` grade.
        d.getBodyComposition().setWater(entity.getBodyComposition().getWater());
        // The dimension fields are copied one by one. `getGirth` supplies an empty `BodyDimension`
        // when none is set, so all of these become null in that case.
        d.getBodyDimension().setBust(entity.getGirth().getBust());
        d.getBodyDimension().setBpm(entity.getGirth().getBpm());
        d.getBodyDimension().setDiastolicPressure(entity.getGirth().getDiastolicPressure());
        d.getBodyDimension().setFrontPhoto(entity.getGirth().getFrontPhoto());
        d.getBodyDimension().setHipline(entity.getGirth().getHipline());
        d.getBodyDimension().setLeftCalfGirth(entity.getGirth().getLeftCalfGirth());
        d.getBodyDimension().setLeftSidePhoto(entity.getGirth().getLeftSidePhoto());
        d.getBodyDimension().setLeftThighGirth(entity.getGirth().getLeftThighGirth());
        d.getBodyDimension().setLeftUpArmGirth(entity.getGirth().getLeftUpArmGirth());
        d.getBodyDimension().setLowerAbdomen(entity.getGirth().getLowerAbdomen());
        d.getBodyDimension().setLowerBust(entity.getGirth().getLowerBust());
        d.getBodyDimension().setOppositePhoto(entity.getGirth().getOppositePhoto());
        d.getBodyDimension().setRightCalfGirth(entity.getGirth().getRightCalfGirth());
        d.getBodyDimension().setRightSidePhoto(entity.getGirth().getRightSidePhoto());
        d.getBodyDimension().setRightThighGirth(entity.getGirth().getRightThighGirth());
        d.getBodyDimension().setRightUpArmGirth(entity.getGirth().getRightUpArmGirth());
        d.getBodyDimension().setShoulder(entity.getGirth().getShoulder());
        d.getBodyDimension().setSystolicPressure(entity.getGirth().getSystolicPressure());
        d.getBodyDimension().setWaistline(entity.getGirth().getWaistline());
        d.setComprehensive(entity.isComprehensive());
        return d;
    }

    public Integer getAge() {
        // A null age is reported as 25, but the field itself stays null.
        return age == null ? 25 : age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * This getter and the similar ones below create and keep an empty object on first call when
     * the field is null. A read therefore changes the object's state.
     */
    public CheckGrade getBmi() {
        if (bmi == null) {
            bmi = new CheckGrade();
        }
        return bmi;
    }

    public void setBmi(CheckGrade bmi) {
        this.bmi = bmi;
    }

    public CheckGrade getBmr() {
        if (bmr == null) {
            bmr = new CheckGrade();
        }
        return bmr;
    }

    public void setBmr(CheckGrade bmr) {
        this.bmr = bmr;
    }


    public BodyComposition getBodyComposition() {
        if (bodyComposition == null) {
            bodyComposition = new BodyComposition();
        }
        return bodyComposition;
    }

    public void setBodyComposition(BodyComposition bodyComposition) {
        this.bodyComposition = bodyComposition;
    }

    public CheckGrade getBwr() {
        if (bwr == null) {
            bwr = new CheckGrade();
        }
        return bwr;
    }

    public void setBwr(CheckGrade bwr) {
        this.bwr = bwr;
    }

    public String getCompositionPhoto() {
        if (bmr == null) {
            bmr = new CheckGrade();
        }
        return compositionPhoto;
    }

    public void setCompositionPhoto(String compositionPhoto) {
        this.compositionPhoto = compositionPhoto;
    }

    public CheckGrade getFat() {
        if (fat == null) {
            fat = new CheckGrade();
        }
        return fat;
    }

    public void setFat(CheckGrade fat) {
        this.fat = fat;
    }

    /**
     * Callers may change the returned `BodyDimension` directly. It is the stored instance, and it
     * is created here if it was null.
     */
    public BodyDimension getGirth() {
        if (girth == null) {
            girth = new BodyDimension();
        }
        return girth;
    }

    public void setGirth(BodyDimension girth) {
        this.girth = girth;
    }


    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BodyIdealShape getIdealShape() {
        if (idealShape == null) {
            idealShape = new BodyIdealShape();
        }
        return idealShape;
    }

    public void setIdealShape(BodyIdealShape idealShape) {
        this.idealShape = idealShape;
    }

    public Long getInbodyRptId() {
        return inbodyRptId;
    }

    public void setInbodyRptId(Long inbodyRptId) {
        this.inbodyRptId = inbodyRptId;
    }

    public String getInbodyRptUrl() {
        return inbodyRptUrl;
    }

    public void setInbodyRptUrl(String inbodyRptUrl) {
        this.inbodyRptUrl = inbodyRptUrl;
    }

    public CheckGrade getMmr() {
        if (mmr == null) {
            mmr = new CheckGrade();
        }
        return mmr;
    }

    public void setMmr(CheckGrade mmr) {
        this.mmr = mmr;
    }

    public CheckGrade getMuscle() {
        if (muscle == null) {
            muscle = new CheckGrade();
        }
        return muscle;
    }

    public void setMuscle(CheckGrade muscle) {
        this.muscle = muscle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CheckGrade getPbf() {
        if (pbf == null) {
            pbf = new CheckGrade();
        }
        return pbf;
    }

    public void setPbf(CheckGrade pbf) {
        this.pbf = pbf;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public Integer getSex() {
        // A null field is reported as `SexEnum.Man`'s index without being stored.
        return sex == null ? SexEnum.Man.getIndex() : sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public BodyShape getShape() {
        if (shape == null) {
            shape = new BodyShape();
        }
        return shape;
    }

    public void setShape(BodyShape shape) {
        this.shape = shape;
    }

    public CheckGrade getSmm() {
        if (smm == null) {
            smm = new CheckGrade();
        }
        return smm;
    }

    public void setSmm(CheckGrade smm) {
        this.smm = smm;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public String getTraineePhoto() {
        return traineePhoto;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }

    public CheckGrade getWeight() {
        if (weight == null) {
            weight = new CheckGrade();
        }
        return weight;
    }

    public void setWeight(CheckGrade weight) {
        this.weight = weight;
    }

    public CheckGrade getWhr() {
        if (whr == null) {
            whr = new CheckGrade();
        }
        return whr;
    }

    public void setWhr(CheckGrade whr) {
        this.whr = whr;
    }

    public WsPdfResponse getWsPdfResponse() {
        return wsPdfResponse;
    }

    public void setWsPdfResponse(WsPdfResponse wsPdfResponse) {
        this.wsPdfResponse = wsPdfResponse;
    }

    public String getWsPdfUrl() {
        // Returns an empty string instead of null when no PDF response is attached. A present
        // response passes its URL through unchanged.
        if (wsPdfResponse == null) {
            return "";
        }
        return wsPdfResponse.getUrl();
    }

    public Long getYjRptId() {
        return yjRptId;
    }

    public void setYjRptId(Long yjRptId) {
        this.yjRptId = yjRptId;
    }

    public String getYjRptUrl() {
        return yjRptUrl;
    }

    public void setYjRptUrl(String yjRptUrl) {
        this.yjRptUrl = yjRptUrl;
    }

    public boolean isComprehensive() {
        return isComprehensive;
    }

    public void setComprehensive(boolean comprehensive) {
        isComprehensive = comprehensive;
    }


    /**
     * Overwrites every field from the parcel in the same order as the `Parcel` constructor and
     * `writeToParcel`. A new field must be added at the same position in all three, or each later
     * value is read into the wrong field.
     */
    public void readFromParcel(Parcel source) {
        id = (Long) source.readValue(Long.class.getClassLoader());
        sex = (Integer) source.readValue(Integer.class.getClassLoader());
        name = source.readString();
        traineePhoto = source.readString();
        birthday = source.readString();
        age = (Integer) source.readValue(Integer.class.getClassLoader());
        recordDate = source.readString();
        height = (Double) source.readValue(Double.class.getClassLoader());
        // `readParcelable` gives null when a null was written, and the lazy getters then recreate
        // an empty object on first use.
        idealShape = source.readParcelable(BodyIdealShape.class.getClassLoader());
        shape = source.readParcelable(BodyShape.class.getClassLoader());
        inbodyRptId = (Long) source.readValue(Long.class.getClassLoader());
        inbodyRptUrl = source.readString();
        compositionPhoto = source.readString();
        yjRptId = (Long) source.readValue(Long.class.getClassLoader());
        yjRptUrl = source.readString();
        wsPdfResponse = source.readParcelable(WsPdfResponse.class.getClassLoader());
        phone = source.readString();
        weight = source.readParcelable(CheckGrade.class.getClassLoader());
        pbf = source.readParcelable(CheckGrade.class.getClassLoader());
        bmi = source.readParcelable(CheckGrade.class.getClassLoader());
        whr = source.readParcelable(CheckGrade.class.getClassLoader());
        muscle = source.readParcelable(CheckGrade.class.getClassLoader());
        smm = source.readParcelable(CheckGrade.class.getClassLoader());
        mmr = source.readParcelable(CheckGrade.class.getClassLoader());
        fat = source.readParcelable(CheckGrade.class.getClassLoader());
        bmr = source.readParcelable(CheckGrade.class.getClassLoader());
        bwr = source.readParcelable(CheckGrade.class.getClassLoader());
        girth = source.readParcelable(BodyDimension.class.getClassLoader());
        bodyComposition = source.readParcelable(BodyComposition.class.getClassLoader());
        traineeId = (Long) source.readValue(Long.class.getClassLoader());
        isComprehensive = source.readByte() != 0;
    }

    /**
     * Used by the Android framework to rebuild instances. It delegates to the protected `Parcel`
     * constructor.
     */
    public static final Creator<TraineeBodyCheck> CREATOR = new Creator<TraineeBodyCheck>() {
        @Override
        public TraineeBodyCheck createFromParcel(Parcel source) {
            return new TraineeBodyCheck(source);
        }

        @Override
        public TraineeBodyCheck[] newArray(int size) {
            return new TraineeBodyCheck[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Boxed numbers go through `writeValue` so nulls survive the round trip. Strings and nested
     * Parcelables also write null markers. Fields are written directly, not through the lazy
     * getters, so nothing is created during writing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.sex);
        dest.writeString(this.name);
        dest.writeString(this.traineePhoto);
        dest.writeString(this.birthday);
        dest.writeValue(this.age);
        dest.writeString(this.recordDate);
        dest.writeValue(this.height);
        dest.writeParcelable(this.idealShape, flags);
        dest.writeParcelable(this.shape, flags);
        dest.writeValue(this.inbodyRptId);
        dest.writeString(this.inbodyRptUrl);
        dest.writeString(this.compositionPhoto);
        dest.writeValue(this.yjRptId);
        dest.writeString(this.yjRptUrl);
        dest.writeParcelable(this.wsPdfResponse, flags);
        dest.writeString(this.phone);
        dest.writeParcelable(this.weight, flags);
        dest.writeParcelable(this.pbf, flags);
        dest.writeParcelable(this.bmi, flags);
        dest.writeParcelable(this.whr, flags);
        dest.writeParcelable(this.muscle, flags);
        dest.writeParcelable(this.smm, flags);
        dest.writeParcelable(this.mmr, flags);
        dest.writeParcelable(this.fat, flags);
        dest.writeParcelable(this.bmr, flags);
        dest.writeParcelable(this.bwr, flags);
        dest.writeParcelable(this.girth, flags);
        dest.writeParcelable(this.bodyComposition, flags);
        dest.writeValue(this.traineeId);
        // A boolean has no direct write call here, so it is written as 1 or 0 and read back as
        // "not zero".
        dest.writeByte(this.isComprehensive ? (byte) 1 : (byte) 0);
    }

    public TraineeBodyCheck() {
    }

    /**
     * Reads the fields in the same order `writeToParcel` wrote them. Any mismatch shifts every
     * later field.
     */
    protected TraineeBodyCheck(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.traineePhoto = in.readString();
        this.birthday = in.readString();
        this.age = (Integer) in.readValue(Integer.class.getClassLoader());
        this.recordDate = in.readString();
        this.height = (Double) in.readValue(Double.class.getClassLoader());
        this.idealShape = in.readParcelable(BodyIdealShape.class.getClassLoader());
        this.shape = in.readParcelable(BodyShape.class.getClassLoader());
        this.inbodyRptId = (Long) in.readValue(Long.class.getClassLoader());
        this.inbodyRptUrl = in.readString();
        this.compositionPhoto = in.readString();
        this.yjRptId = (Long) in.readValue(Long.class.getClassLoader());
        this.yjRptUrl = in.readString();
        this.wsPdfResponse = in.readParcelable(WsPdfResponse.class.getClassLoader());
        this.phone = in.readString();
        this.weight = in.readParcelable(CheckGrade.class.getClassLoader());
        this.pbf = in.readParcelable(CheckGrade.class.getClassLoader());
        this.bmi = in.readParcelable(CheckGrade.class.getClassLoader());
        this.whr = in.readParcelable(CheckGrade.class.getClassLoader());
        this.muscle = in.readParcelable(CheckGrade.class.getClassLoader());
        this.smm = in.readParcelable(CheckGrade.class.getClassLoader());
        this.mmr = in.readParcelable(CheckGrade.class.getClassLoader());
        this.fat = in.readParcelable(CheckGrade.class.getClassLoader());
        this.bmr = in.readParcelable(CheckGrade.class.getClassLoader());
        this.bwr = in.readParcelable(CheckGrade.class.getClassLoader());
        this.girth = in.readParcelable(BodyDimension.class.getClassLoader());
        this.bodyComposition = in.readParcelable(BodyComposition.class.getClassLoader());
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        // Any non-zero byte is read back as true.
        this.isComprehensive = in.readByte() != 0;
    }
}
