/*
 * Binds SelectCardActivity's search box, list and empty layout by id, and wires the back icon to
 * onViewClicked; unbind undoes both. The back icon's view is kept in a field because unbind has to
 * remove its listener, while the plain field bindings are only nulled.
 */
package com.tortelin.trainer.ui.trainee.applyMemberShipCard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ClearEditText;
import com.tortelin.trainer.widget.EmptyLayout;

public class SelectCardActivity_ViewBinding implements Unbinder {
    private SelectCardActivity target;

    private View ivBackView;

    @UiThread
    public SelectCardActivity_ViewBinding(SelectCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCardActivity_ViewBinding(final SelectCardActivity target, View source) {
        this.target = target;

        target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", ClearEditText.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not call
        // onViewClicked twice.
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
        SelectCardActivity target = this.target;
        // Calling unbind a second time throws, since target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edt = null;
        target.rv = null;
        target.el = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
