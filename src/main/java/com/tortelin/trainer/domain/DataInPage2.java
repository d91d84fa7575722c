/*
 * One page of a list whose end is signalled by hasMore instead of a page count.
 */
package com.tortelin.trainer.domain;

import java.util.List;

/**
 * 按“是否还有更多”分页的数据，用于没有总页数的接口
 */
public class DataInPage2<T> {
    private boolean hasMore; // 是否还有下一页
    private List<T> data;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<T> getData() {
        return data;
    }
}
