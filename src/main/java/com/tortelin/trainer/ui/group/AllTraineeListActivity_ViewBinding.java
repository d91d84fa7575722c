/*
 * Assigns AllTraineeListActivity's four view fields from its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. Each lookup requires its
 * id to be present with the expected type, and unbind can succeed only once.
 */
package com.tortelin.trainer.ui.group;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ClearEditText;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public class AllTraineeListActivity_ViewBinding implements Unbinder {
    private AllTraineeListActivity target;

    @UiThread
    public AllTraineeListActivity_ViewBinding(AllTraineeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllTraineeListActivity_ViewBinding(AllTraineeListActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllTraineeListActivity target = this.target;
        // Calling unbind twice throws, since the first call has already set target to null and
        // nulled the four fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.edtSearch = null;
        target.rv = null;
        target.el = null;
    }
}
