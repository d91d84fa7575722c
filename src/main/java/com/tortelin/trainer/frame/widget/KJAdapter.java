/*
 * Base adapter for AbsListView lists. It registers itself as the list's scroll listener and tracks
 * whether the list is moving. getView reuses or inflates a row through AdapterHolder, then hands
 * the holder, the item, the scroll flag and the position to the subclass's convertView. When
 * scrolling stops, the whole list is redrawn once with the flag cleared.
 */
package com.tortelin.trainer.frame.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * ListView/GridView 通用适配器：子类只需在 convertView 中填充一行。
 * 适配器监听列表的滚动状态，isScrolling 表示绘制该行时列表是否在滑动，滑动停止后整体刷新一次。
 */
public abstract class KJAdapter<T> extends BaseAdapter implements AbsListView.OnScrollListener {

    protected Collection<T> mDatas;
    protected final int mItemLayoutId;
    /**
     * Set for touch scrolling and flings, cleared only when the list goes idle.
     */
    protected boolean isScrolling;
    protected Context mCxt;

    public KJAdapter(AbsListView view, Collection<T> mDatas, int itemLayoutId) {
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
        this.mCxt = view.getContext();
        // AbsListView holds a single scroll listener, so this replaces any listener set on the
        // list before.
        view.setOnScrollListener(this);
    }

    /**
     * 替换数据并刷新
     */
    public void refresh(Collection<T> datas) {
        // The given collection is kept as is; passing null makes the list empty.
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            isScrolling = false;
            // Redraws the visible rows with isScrolling false, so a subclass that skipped work
            // during the scroll now draws each row fully.
            notifyDataSetChanged();
        } else {
            isScrolling = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public int getCount() {
        // A null collection shows as an empty list.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        if (mDatas instanceof List) {
            // Lists are read by index directly.
            return ((List<T>) mDatas).get(position);
        }
        // Other collections are walked in iteration order. For example, position 2 calls next
        // three times and returns the third element. A position at or past the size throws
        // NoSuchElementException.
        Iterator<T> it = mDatas.iterator();
        for (int i = 0; i < position; i++) {
            it.next();
        }
        return it.next();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder's row is the recycled convertView when that carries a holder, otherwise a
        // newly inflated one.
        AdapterHolder holder = AdapterHolder.get(convertView, parent, mItemLayoutId);
        convertView(holder, getItem(position), isScrolling, position);
        return holder.getConvertView();
    }

    /**
     * 填充一行
     */
    public abstract void convertView(AdapterHolder helper, T item, boolean isScrolling, int position);
}
