/*
 * Connects QuestionnaireListActivity's view fields to views looked up by id under a root view, and
 * routes taps on tv_add to onViewClicked. The tap goes through a debouncing listener. unbind
 * reverses all of this, nulling the fields and detaching the listener, and it may be called only
 * once per instance.
 */
package com.tortelin.trainer.ui.questionnaire;

import android.view.View;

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

public class QuestionnaireListActivity_ViewBinding implements Unbinder {
    private QuestionnaireListActivity target;

    private View tvAddView;

    @UiThread
    public QuestionnaireListActivity_ViewBinding(QuestionnaireListActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionnaireListActivity_ViewBinding(final QuestionnaireListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given type.
        // The quoted text names the field in that error.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titlebar'", TitleBar.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SwipeRefreshLayout.class);
        target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        // The view is kept so that unbind can remove its click listener.
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionnaireListActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.rvList = null;
        target.srfList = null;
        target.el = null;

        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
