/*
 * Binds the activity's view fields by id from a root view, attaching to three of them click
 * listeners that forward to onViewClicked; unbind reverses all of it. The fields must be bound
 * before the activity touches them, and after unbind they read null.
 */
package com.tortelin.trainer.ui.trainee.saleCourse;

import android.view.View;
import android.widget.ImageView;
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
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

public class PreCourseListActivity_ViewBinding implements Unbinder {
    private PreCourseListActivity target;

    private View ivSelectAllView;
    private View tvSelectAllView;
    private View tvSubmitView;

    /**
     * Uses the window's decor view as the root searched for every id.
     */
    @UiThread
    public PreCourseListActivity_ViewBinding(PreCourseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreCourseListActivity_ViewBinding(final PreCourseListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the root view or the view is of another
        // type, with a message naming the field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ImageTextView.class);
        target.tvTrainee = Utils.findRequiredViewAsType(source, R.id.tv_trainee, "field 'tvTrainee'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SwipeRefreshLayout.class);
        target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
        // The three clickable views are kept in fields so unbind can detach their listeners.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onViewClicked'");
        target.ivSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
        ivSelectAllView = view;
        // The debouncing listener drops rapid repeated clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
        target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        tvSelectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    }

    /**
     * Clears the target first, so a second call throws IllegalStateException instead of running
     * twice.
     */
    @CallSuper
    @Override
    public void unbind() {
        PreCourseListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields is what the activity's null checks in late network callbacks rely on.
        target.titleBar = null;
        target.rivHead = null;
        target.tvTrainee = null;
        target.rv = null;
        target.srfList = null;
        target.el = null;
        target.ivSelectAll = null;
        target.tvSelectAll = null;
        target.tvSubmit = null;
        target.tvTotal = null;

        // Detaching the listeners stops the views from keeping the activity reachable.
        ivSelectAllView.setOnClickListener(null);
        ivSelectAllView = null;
        tvSelectAllView.setOnClickListener(null);
        tvSelectAllView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
