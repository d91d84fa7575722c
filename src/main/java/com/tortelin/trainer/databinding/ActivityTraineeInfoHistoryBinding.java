/*
 * Wraps the views of activity_trainee_info_history in final, typed fields. It has the same five
 * view types and IDs as the edit screen's binding (btn_bottom, imageView27, rl_time, titleBar,
 * tv_time) but is tied to a separate layout resource. Every instance comes from bind, either
 * directly on an existing view or after one of the inflate overloads. bind checks each ID in order
 * and throws on the first one absent, so a returned binding always has all five views.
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

public final class ActivityTraineeInfoHistoryBinding implements ViewBinding {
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
     * Stores the arguments unchanged; it is private so that only bind, after its null checks, can
     * create a binding.
     */
    private ActivityTraineeInfoHistoryBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnBottom, @NonNull ImageView imageView27,
            @NonNull RelativeLayout rlTime, @NonNull TitleBar titleBar, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.btnBottom = btnBottom;
        this.imageView27 = imageView27;
        this.rlTime = rlTime;
        this.titleBar = titleBar;
        this.tvTime = tvTime;
    }

    /**
     * Returns the RelativeLayout that bind was given, the view to place on screen when inflate did
     * not attach it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent: the root's layout_* attributes are not applied, and
     * the caller must put getRoot() into a hierarchy itself.
     */
    @NonNull
    public static ActivityTraineeInfoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTraineeInfoHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_trainee_info_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step writes id before its lookup so that the shared failure path below reports the
     * right resource; dropping an assignment would make the message name the previous ID instead.
     */
    @NonNull
    public static ActivityTraineeInfoHistoryBinding bind(@NonNull View rootView) {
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

            // The cast throws ClassCastException if rootView is not a RelativeLayout, even when
            // all five children were found.
            return new ActivityTraineeInfoHistoryBinding((RelativeLayout) rootView, btnBottom,
                    imageView27, rlTime, titleBar, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
