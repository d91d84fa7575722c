/*
 * Row holder for list adapters. Each new holder inflates the row layout once and stores itself as
 * the row view's tag, so a recycled row gives back the same holder through get. View lookups by id
 * are cached per holder, and the setters return the holder so calls can be chained.
 */
package com.tortelin.trainer.frame.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * KJAdapter 的行视图持有者：缓存行内按 id 查找过的控件
 */
public class AdapterHolder {

    /**
     * Keyed by view id; each row has its own cache because each row view has its own holder.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private AdapterHolder(ViewGroup parent, int layoutId) {
        Context context = parent.getContext();
        // Passing the parent lets the row's layout params resolve, while attachToRoot false leaves
        // attaching to the list.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is what lets get find this holder again when the list hands the row back as
        // convertView.
        mConvertView.setTag(this);
    }

    /**
     * 复用 convertView 上的持有者，没有时新建一行
     */
    public static AdapterHolder get(View convertView, ViewGroup parent, int layoutId) {
        // A missing row, or one tagged with something other than a holder, gets a freshly inflated
        // row.
        if (convertView == null || !(convertView.getTag() instanceof AdapterHolder)) {
            return new AdapterHolder(parent, layoutId);
        }
        return (AdapterHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 行内 id 对应的控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // Only the first lookup for an id walks the view tree; later calls hit the cache.
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked: asking for the wrong view type fails with ClassCastException where the caller
        // assigns the result.
        return (T) view;
    }

    public AdapterHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public AdapterHolder setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);
        return this;
    }
}
