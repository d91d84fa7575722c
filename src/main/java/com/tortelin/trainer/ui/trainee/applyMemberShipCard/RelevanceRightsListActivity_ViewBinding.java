/*
 * Binds the six view fields of RelevanceRightsListActivity to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any root it is given. Each lookup fails if a view is missing or has
 * the wrong type. The target is kept in a field so that unbind can null every bound field, and can
 * do so only once.
 */
package com.tortelin.trainer.ui.trainee.applyMemberShipCard;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;

public class RelevanceRightsListActivity_ViewBinding implements Unbinder {
    private RelevanceRightsListActivity target;

    @UiThread
    public RelevanceRightsListActivity_ViewBinding(RelevanceRightsListActivity target) {
        // Using the decor view as the root lets the lookups reach any view in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RelevanceRightsListActivity_ViewBinding(RelevanceRightsListActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RelevanceRightsListActivity target = this.target;
        // After the first unbind the target is null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerview = null;
        target.refreshLayout = null;
        target.emptyLayout = null;
        target.tvConfirm = null;
        target.rlRoot = null;
    }
}
