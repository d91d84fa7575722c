/*
 * Mutable bean with only getters and setters, holding a country code, a trainer id, one person's
 * name, phone and sex, and a second set of id, name, phone and sex under the linker prefix. Every
 * field is a wrapper type, so a value never set stays null rather than defaulting to 0. Unlike
 * AddTrainee, it is not Parcelable.
 */
package com.tortelin.trainer.domain;

public class AddTrainee2 {

    private String countryCode;

    /**
     * The linker fields form their own group and are set independently of the name, phone and sex
     * below.
     */
    private Long linkerId;
    private String linkerName;
    private String linkerPhone;
    private Integer linkerSex;

    private String name;
    private String phone;
    private Integer sex;
    private Long trainerId;

    public String getCountryCode() {
        return countryCode;
    }

    public Long getLinkerId() {
        return linkerId;
    }

    public String getLinkerName() {
        return linkerName;
    }

    public String getLinkerPhone() {
        return linkerPhone;
    }

    public Integer getLinkerSex() {
        return linkerSex;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getSex() {
        return sex;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLinkerId(Long linkerId) {
        this.linkerId = linkerId;
    }

    public void setLinkerName(String linkerName) {
        this.linkerName = linkerName;
    }

    public void setLinkerPhone(String linkerPhone) {
        this.linkerPhone = linkerPhone;
    }

    public void setLinkerSex(Integer linkerSex) {
        this.linkerSex = linkerSex;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }
}
