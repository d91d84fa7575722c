/*
 * Holds typed references to the views of activity_trainee_info_edit: a Button, an ImageView, a
 * RelativeLayout, a TitleBar and a TextView under the IDs btn_bottom, imageView27, rl_time,
 * titleBar and tv_time, all beneath a RelativeLayout root. Creation always ends in bind, reached
 * directly or through either inflate overload, and bind constructs the binding only when all five
 * views are present. If any is absent it throws a NullPointerException naming that resource, so
 * callers never receive a partly filled binding.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityTraineeInfoEditBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnBottom;

    @NonNull
    public final ImageView imageView27;

    @NonNull
    public final RelativeLayout rlTime;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvTime;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private ActivityTraineeInfoEditBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnBottom, @NonNull ImageView imageView27,
            @NonNull RelativeLayout rlTime, @NonNull TitleBar titleBar, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.btnBottom = btnBottom;
        this.imageView27 = imageView27;
        this.rlTime = rlTime;
        this.titleBar = titleBar;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTraineeInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTraineeInfoEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root, but the view is not attached here; with
        // attachToParent true the later addView requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_trainee_info_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTraineeInfoEditBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.btn_bottom;
            Button btnBottom = rootView.findViewById(id);
            if (btnBottom == null) {
                break missingId;
            }

            id = R.id.imageView27;
            ImageView imageView27 = rootView.findViewById(id);
            if (imageView27 == null) {
                break missingId;
            }

            id = R.id.rl_time;
            RelativeLayout rlTime = rootView.findViewById(id);
            if (rlTime == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException unless the inflated root is a
            // RelativeLayout.
            return new ActivityTraineeInfoEditBinding((RelativeLayout) rootView, btnBottom,
                    imageView27, rlTime, titleBar, tvTime);
        }
        // Reached only by a break, when id is the ID whose lookup came back null; e.g. a missing
        // rl_time leaves id equal to R.id.rl_time, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
