/*
 * Connects SignActivity's annotated fields and click handler to the views in its layout, and
 * detaches them again. The constructor looks up the three fields and the three buttons, and routes
 * each button's debounced click to onViewClicked. unbind nulls those references and listeners, and
 * it can run only once.
 */
package com.tortelin.trainer.ui.trainee.applyMemberShipCard;

import android.gesture.GestureOverlayView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;

public class SignActivity_ViewBinding implements Unbinder {
    private SignActivity target;

    /**
     * These are kept only so that unbind can remove the listeners from the same button views.
     */
    private View view7f090685;
    private View view7f090695;
    private View view7f090655;

    @UiThread
    public SignActivity_ViewBinding(SignActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set, as
        // setRootView does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignActivity_ViewBinding(final SignActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has the wrong type.
        target.gov = Utils.findRequiredViewAsType(source, R.id.gov, "field 'gov'", GestureOverlayView.class);
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
        view7f090685 = view;
        // Debouncing drops rapid repeat clicks, which limits duplicate uploads from tv_confirm.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view7f090695 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view7f090655 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gov = null;
        target.rlItem = null;
        target.tvHint = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        view7f090685.setOnClickListener(null);
        view7f090685 = null;
        view7f090695.setOnClickListener(null);
        view7f090695 = null;
        view7f090655.setOnClickListener(null);
        view7f090655 = null;
    }
}
