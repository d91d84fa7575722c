/*
 * One level in the material library's category path: the parent id for that level and its shown
 * name, both fixed after creation.
 */
package com.tortelin.trainer.domain.homework;

/**
 * 素材库的分类导航项
 */
public class MaterialNavigationItem {
    private Long parentId; // 该层的父分类id，-1 为全部分类
    private String name;

    public MaterialNavigationItem() {
    }

    public MaterialNavigationItem(Long parentId, String name) {
        this.parentId = parentId;
        this.name = name;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }
}
