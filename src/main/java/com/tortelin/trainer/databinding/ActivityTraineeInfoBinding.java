/*
 * Binds the activity_trainee_info layout, whose RelativeLayout root must contain a Button, an
 * EmptyLayout and a TitleBar under the IDs btn_bottom, emptyLayout and titleBar. Both inflate
 * overloads end in bind, which looks these views up in that order and throws a
 * NullPointerException naming the first ID it cannot find; otherwise it returns a binding whose
 * final fields hold the three views.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityTraineeInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnBottom;

    @NonNull
    public final EmptyLayout emptyLayout;

    @NonNull
    public final TitleBar titleBar;

    private ActivityTraineeInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBottom,
            @NonNull EmptyLayout emptyLayout, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.btnBottom = btnBottom;
        this.emptyLayout = emptyLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTraineeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTraineeInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root, so bind receives the object
        // it casts; attaching happens afterwards through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_trainee_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTraineeInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.btn_bottom;
            Button btnBottom = rootView.findViewById(id);
            if (btnBottom == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            EmptyLayout emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout.
            return new ActivityTraineeInfoBinding((RelativeLayout) rootView, btnBottom,
                    emptyLayout, titleBar);
        }
        // Reached only by a break, so id still holds the last ID tried, which is the one found
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
