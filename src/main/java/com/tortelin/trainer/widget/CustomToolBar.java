/*
 * Wraps an inflated Toolbar layout in a FrameLayout and exposes setters for the navigation icon
 * and its click, the menu, the overflow icon, a separate title TextView and a white colour scheme.
 * Everything is inflated once in the constructor, and every setter works on the toolbar and
 * tvTitle found there.
 */
package com.tortelin.trainer.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tortelin.trainer.R;

public class CustomToolBar extends FrameLayout {

    private Toolbar toolbar;
    private TextView tvTitle;

    public CustomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Requires an Activity context: with any other context this cast fails and the view cannot
        // be built.
        Activity activity = (Activity) getContext();
        LayoutInflater inflater = activity.getLayoutInflater();
        // The layout is inflated against this view but not attached, so its own layout parameters
        // are kept; it is then added explicitly below. The find calls search the inflated tree.
        View topbarView = inflater.inflate(R.layout.activity_base_top_bar, this, false);
        toolbar = topbarView.findViewById(R.id.toolbar);
        tvTitle = topbarView.findViewById(R.id.tvTitle);
        addView(topbarView);


    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setLeftIcon(int resId) {
        toolbar.setNavigationIcon(resId);
    }

    public void setLeftListener(OnClickListener listener) {
        toolbar.setNavigationOnClickListener(listener);
    }

    /**
     * Toolbar.inflateMenu adds to the existing menu, so calling this twice shows both sets of
     * items, while the click listener is replaced each time.
     */
    public void setMenu(int resId, Toolbar.OnMenuItemClickListener OnMenuItemClickListener) {
        toolbar.inflateMenu(resId);
        toolbar.setOnMenuItemClickListener(OnMenuItemClickListener);
    }

    public void setOverflowIcon(int resId) {
        toolbar.setOverflowIcon(getResources().getDrawable(resId));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setWhiteTheme() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvTitle.setTextColor(getResources().getColor(R.color.colorPrimaryText));
    }

    /**
     * The int is a string resource id, not a number to display.
     */
    public void setTitle(int title) {
        tvTitle.setText(title);
    }
}
