/*
 * One slice of a pie chart or one ranking row. value and count are boxed, so either can be null
 * when absent. name, value and count have setters, while id and photo are read-only.
 */
package com.tortelin.trainer.domain.achievement;

/**
 * 饼图中的一块：名称、金额、数量，排行中还带头像
 */
public class PiePlot {
    private Long id;
    private String name;
    private String photo;
    private Double value; // 金额
    private Integer count; // 数量

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
