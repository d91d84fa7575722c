/*
 * Connects GoodsListActivity's view fields to views in its layout and forwards clicks on the
 * search text to onBindClick. The one-argument constructor looks the views up in the window's
 * decor view. unbind reverses every field assignment and removes the click listener, and it can
 * succeed only once.
 */
package com.tortelin.trainer.ui.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public class GoodsListActivity_ViewBinding implements Unbinder {
    private GoodsListActivity target;

    /**
     * Kept apart from target.tvSearch so unbind can still remove the click listener after the
     * target's fields are nulled.
     */
    private View tvSearchView;

    @UiThread
    public GoodsListActivity_ViewBinding(GoodsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        // The description string names both the field and the method, so a missing id produces an
        // error that points at both.
        View view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onBindClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        // DebouncingOnClickListener ignores clicks that arrive too soon after a previous one, so
        // rapid taps reach onBindClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBindClick(clicked);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
        target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsListActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.edtSearch = null;
        target.tvSearch = null;
        target.rv = null;
        target.el = null;
        target.srf = null;

        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
