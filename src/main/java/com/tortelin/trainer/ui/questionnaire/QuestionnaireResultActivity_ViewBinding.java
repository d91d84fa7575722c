/*
 * Looks up QuestionnaireResultActivity's title bar and list by id under a root view and assigns
 * them to its fields. unbind nulls those fields and may run only once.
 */
package com.tortelin.trainer.ui.questionnaire;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public class QuestionnaireResultActivity_ViewBinding implements Unbinder {
    private QuestionnaireResultActivity target;

    @UiThread
    public QuestionnaireResultActivity_ViewBinding(QuestionnaireResultActivity target) {
        // The decor view is the root, so the lookup covers the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionnaireResultActivity_ViewBinding(QuestionnaireResultActivity target, View source) {
        this.target = target;

        // Throws if either id is missing or the view has the wrong type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionnaireResultActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rvList = null;
    }
}
