/*
 * Holds a trainee's profile, body measurements, training progress counts and contact details, and
 * can be sent between Android components as a Parcel. Most accessors just store and return fields.
 * getAccount creates an empty Account on first read, getCountryCode falls back to a default code,
 * and getPhone formats the stored number using a switch read from UserInfoManager's login info.
 * writeToParcel and the Parcel constructor walk every field in one shared order, so adding or
 * moving a field means editing both in step. Parceling sends the raw fields, not what the getters
 * return.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.UserInfoManager;

public class Trainee implements Parcelable {

    private Account account;

    /**
     * Measurements are boxed Doubles, so a value never entered stays null; writeValue in
     * writeToParcel carries that null across the parcel.
     */
    private Double height;
    private Double weight;
    private Double waistline;
    private Double hipline;
    private Double bust;
    private Double leftUpArmGirth;
    private Double leftThighGirth;
    private Double leftCalfGirth;
    private Double rightUpArmGirth;
    private Double rightThighGirth;
    private Double rightCalfGirth;
    /**
     * bmi, bmr and bodyFatRate are kept as strings exactly as set; nothing here computes them from
     * height or weight.
     */
    private String bmi;
    private String bmr;
    private String bodyFatRate;
    /**
     * The setter and getter share the array reference with the caller, so changing the returned
     * array changes this trainee's pictures.
     */
    private String[] pictures;
    private Objective objective;
    private Boolean isLazy;//自由训练者
    /**
     * The progress counts may be null, and no check ties a completed count to its total.
     */
    private Integer totalPrograms;
    private Integer completedPrograms;
    private Integer totalWorkoutsInCurrentProgram;
    private Integer completedWorkoutsInCurrentProgram;
    private String name;
    /**
     * Holds the number exactly as set; getPhone adds the placeholder or the country code only when
     * the value is read.
     */
    private String phone;
    private String city;
    private String area;
    private String declaration;
    private String braceletMacAddress;
    private Long id;
    /**
     * May be null or empty; getCountryCode fills in a default when it is read, without changing
     * this field.
     */
    private String countryCode;


    public Account getAccount() {
        // The Account is created on the first call, so this getter never returns null and later
        // calls return the same instance. Until that first call the field itself stays null, which
        // is what writeToParcel sends. setAccount(null) makes the next call create a fresh empty
        // Account.
        if (account == null) {
            account = new Account();
        }
        return account;
    }

    public String getArea() {
        return area;
    }

    public String getBmi() {
        return bmi;
    }

    public String getBmr() {
        return bmr;
    }

    public String getBodyFatRate() {
        return bodyFatRate;
    }

    public String getBraceletMacAddress() {
        return braceletMacAddress;
    }

    public Double getBust() {
        return bust;
    }

    public String getCity() {
        return city;
    }

    public Integer getCompletedPrograms() {
        return completedPrograms;
    }

    public Integer getCompletedWorkoutsInCurrentProgram() {
        return completedWorkoutsInCurrentProgram;
    }

    public String getCountryCode() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one yields "+86"; the
        // stored field keeps its raw value.
        if (TextUtils.isEmpty(countryCode)) {
            return "+86";
        }
        return countryCode;
    }

    public String getDeclaration() {
        return declaration;
    }

    public Double getHeight() {
        return height;
    }

    public Double getHipline() {
        return hipline;
    }

    public Long getId() {
        return id;
    }

    public Boolean getLazy() {
        return isLazy;
    }

    public Double getLeftCalfGirth() {
        return leftCalfGirth;
    }

    public Double getLeftThighGirth() {
        return leftThighGirth;
    }

    public Double getLeftUpArmGirth() {
        return leftUpArmGirth;
    }

    public String getName() {
        return name;
    }

    public Objective getObjective() {
        return objective;
    }

    /**
     * The result depends on the login info's international-phone switch, not only on this trainee.
     * An empty phone is replaced by a fixed placeholder text. Otherwise, with the switch on, it
     * returns the country code, a space and the stored phone. Either way the result can differ
     * from what setPhone stored.
     */
    public String getPhone() {
        // UserInfoManager.getInstance().getLoginInfo() is called on every read, even when the
        // phone is empty, so login info must be available whenever this runs. For example, with
        // the switch on, a null countryCode and phone "12345", the result is "+86 12345"; with
        // countryCode "+1" it is "+1 12345".
        if (UserInfoManager.getInstance().getLoginInfo().getSupportInternationalPhone()) {
            return StringUtils.isEmpty(phone) ? "未填" : getCountryCode() + " " + phone;
        } else {
            // With the switch off, any stored country code is ignored, so "12345" comes back as
            // "12345".
            return StringUtils.isEmpty(phone) ? "未填" : phone;
        }
    }

    public String[] getPictures() {
        return pictures;
    }

    public Double getRightCalfGirth() {
        return rightCalfGirth;
    }

    public Double getRightThighGirth() {
        return rightThighGirth;
    }

    public Double getRightUpArmGirth() {
        return rightUpArmGirth;
    }

    public Integer getTotalPrograms() {
        return totalPrograms;
    }

    public Integer getTotalWorkoutsInCurrentProgram() {
        return totalWorkoutsInCurrentProgram;
    }

    public Double getWaistline() {
        return waistline;
    }

    public Double getWeight() {
        return weight;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public void setBmr(String bmr) {
        this.bmr = bmr;
    }

    public void setBodyFatRate(String bodyFatRate) {
        this.bodyFatRate = bodyFatRate;
    }

    public void setBraceletMacAddress(String braceletMacAddress) {
        this.braceletMacAddress = braceletMacAddress;
    }

    public void setBust(Double bust) {
        this.bust = bust;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompletedPrograms(Integer completedPrograms) {
        this.completedPrograms = completedPrograms;
    }

    public void setCompletedWorkoutsInCurrentProgram(Integer completedWorkoutsInCurrentProgram) {
        this.completedWorkoutsInCurrentProgram = completedWorkoutsInCurrentProgram;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setHipline(Double hipline) {
        this.hipline = hipline;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLazy(Boolean lazy) {
        isLazy = lazy;
    }

    public void setLeftCalfGirth(Double leftCalfGirth) {
        this.leftCalfGirth = leftCalfGirth;
    }

    public void setLeftThighGirth(Double leftThighGirth) {
        this.leftThighGirth = leftThighGirth;
    }

    public void setLeftUpArmGirth(Double leftUpArmGirth) {
        this.leftUpArmGirth = leftUpArmGirth;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjective(Objective objective) {
        this.objective = objective;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPictures(String[] pictures) {
        this.pictures = pictures;
    }

    public void setRightCalfGirth(Double rightCalfGirth) {
        this.rightCalfGirth = rightCalfGirth;
    }

    public void setRightThighGirth(Double rightThighGirth) {
        this.rightThighGirth = rightThighGirth;
    }

    public void setRightUpArmGirth(Double rightUpArmGirth) {
        this.rightUpArmGirth = rightUpArmGirth;
    }

    public void setTotalPrograms(Integer totalPrograms) {
        this.totalPrograms = totalPrograms;
    }

    public void setTotalWorkoutsInCurrentProgram(Integer totalWorkoutsInCurrentProgram) {
        this.totalWorkoutsInCurrentProgram = totalWorkoutsInCurrentProgram;
    }

    public void setWaistline(Double waistline) {
        this.waistline = waistline;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of writes here is the wire format: Trainee(Parcel) must read the fields in
        // exactly this order, and any mismatch shifts every later read onto the wrong field.
        dest.writeValue(this.id);
        // This writes the raw field, not getAccount(), so an Account that was never read is sent
        // as null; after unparceling, getAccount then creates an empty one.
        dest.writeParcelable(this.account, flags);
        // writeValue is used for the boxed numbers and flags because it records a type tag and
        // allows null, which writeDouble or writeInt cannot do.
        dest.writeValue(this.height);
        dest.writeValue(this.weight);
        dest.writeValue(this.waistline);
        dest.writeValue(this.hipline);
        dest.writeValue(this.bust);
        dest.writeValue(this.leftUpArmGirth);
        dest.writeValue(this.leftThighGirth);
        dest.writeValue(this.leftCalfGirth);
        dest.writeValue(this.rightUpArmGirth);
        dest.writeValue(this.rightThighGirth);
        dest.writeValue(this.rightCalfGirth);
        dest.writeString(this.bmi);
        dest.writeString(this.bmr);
        dest.writeString(this.bodyFatRate);
        // writeStringArray accepts null, and createStringArray in the constructor turns it back
        // into null.
        dest.writeStringArray(this.pictures);
        dest.writeParcelable(this.objective, flags);
        dest.writeValue(this.isLazy);
        dest.writeValue(this.totalPrograms);
        dest.writeValue(this.completedPrograms);
        dest.writeValue(this.totalWorkoutsInCurrentProgram);
        dest.writeValue(this.completedWorkoutsInCurrentProgram);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.declaration);
        dest.writeString(this.braceletMacAddress);
        // The raw countryCode is written, so an unset code stays unset after the trip and the
        // "+86" default is applied only when getCountryCode is read on the other side.
        dest.writeString(this.countryCode);
    }

    /**
     * Every field starts as null; getAccount and getCountryCode supply their defaults only when
     * they are read.
     */
    public Trainee() {
    }

    protected Trainee(Parcel in) {
        // Each read matches the write at the same position in writeToParcel, and each cast matches
        // the boxed type that was written there.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        // Passing Account's class loader lets the parcel find the class for the nested Account; a
        // null that was written comes back as null.
        this.account = in.readParcelable(Account.class.getClassLoader());
        this.height = (Double) in.readValue(Double.class.getClassLoader());
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.waistline = (Double) in.readValue(Double.class.getClassLoader());
        this.hipline = (Double) in.readValue(Double.class.getClassLoader());
        this.bust = (Double) in.readValue(Double.class.getClassLoader());
        this.leftUpArmGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.leftThighGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.leftCalfGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.rightUpArmGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.rightThighGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.rightCalfGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.bmi = in.readString();
        this.bmr = in.readString();
        this.bodyFatRate = in.readString();
        // createStringArray builds a new array, so the unparceled trainee does not share its
        // pictures array with the sender.
        this.pictures = in.createStringArray();
        this.objective = in.readParcelable(Objective.class.getClassLoader());
        this.isLazy = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.totalPrograms = (Integer) in.readValue(Integer.class.getClassLoader());
        this.completedPrograms = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalWorkoutsInCurrentProgram = (Integer) in.readValue(Integer.class.getClassLoader());
        this.completedWorkoutsInCurrentProgram = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.phone = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.declaration = in.readString();
        this.braceletMacAddress = in.readString();
        this.countryCode = in.readString();
    }

    /**
     * The Parcel framework calls createFromParcel to rebuild a Trainee and newArray to allocate an
     * array of them; both simply delegate to the constructor and the array allocation.
     */
    public static final Creator<Trainee> CREATOR = new Creator<Trainee>() {
        @Override
        public Trainee createFromParcel(Parcel source) {
            return new Trainee(source);
        }

        @Override
        public Trainee[] newArray(int size) {
            return new Trainee[size];
        }
    };


}
