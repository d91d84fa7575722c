/*
 * Holds one displayable body metric as text: a value, its unit, a title and a description, plus an
 * int color. Every field can be changed after construction through its setter.
 */
package com.tortelin.trainer.domain.body;

public class BodyBaseInfo {
    String val;
    String desc;
    String title;
    String unit;
    int color;

    /**
     * Arguments run unit, value, description, title, color, which is not the order the fields are
     * declared in.
     */
    public BodyBaseInfo(String unit, String val,String desc,String title,int color){
        this.unit = unit;
        this.val = val;
        this.desc = desc;
        this.title = title;
        this.color = color;

    }

    public int getColor() {
        return color;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public String getVal() {
        return val;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Assigns neither desc nor color, so they stay null and 0 until setDesc or setColor is called.
     */
    public BodyBaseInfo(String unit, String val, String title){
        this.unit = unit;
        this.val = val;
        this.title = title;

    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
