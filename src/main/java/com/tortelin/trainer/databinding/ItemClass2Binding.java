/*
 * Binds the item_class_2 layout, a RelativeLayout row with a SuperTextView for status and text
 * views for class name, course name, date and trainee count. inflate builds the row and passes its
 * root to bind, which looks up the five children in order and builds the binding only if all are
 * present; the first missing one is named in a NullPointerException.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.R;

public final class ItemClass2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A SuperTextView from com.allen.library; findViewById is generic, so if the view with this id
     * is of another type the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final SuperTextView stvStatus;

    @NonNull
    public final TextView tvClassName;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTraineeNum;

    private ItemClass2Binding(@NonNull RelativeLayout rootView, @NonNull SuperTextView stvStatus,
            @NonNull TextView tvClassName, @NonNull TextView tvCourseName, @NonNull TextView tvDate,
            @NonNull TextView tvTraineeNum) {
        this.rootView = rootView;
        this.stvStatus = stvStatus;
        this.tvClassName = tvClassName;
        this.tvCourseName = tvCourseName;
        this.tvDate = tvDate;
        this.tvTraineeNum = tvTraineeNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClass2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClass2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates item_class_2 against the parent for layout params only; addView follows only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_class_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClass2Binding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress so a break reports the right name; stv_status is
        // checked first, so a layout missing both stv_status and tv_date reports only stv_status.
        missingId: {
            id = R.id.stv_status;
            SuperTextView stvStatus = rootView.findViewById(R.id.stv_status);
            if (stvStatus == null) {
                break missingId;
            }
            id = R.id.tv_class_name;
            TextView tvClassName = rootView.findViewById(R.id.tv_class_name);
            if (tvClassName == null) {
                break missingId;
            }
            id = R.id.tv_course_name;
            TextView tvCourseName = rootView.findViewById(R.id.tv_course_name);
            if (tvCourseName == null) {
                break missingId;
            }
            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(R.id.tv_date);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.tv_trainee_num;
            TextView tvTraineeNum = rootView.findViewById(R.id.tv_trainee_num);
            if (tvTraineeNum == null) {
                break missingId;
            }
            return new ItemClass2Binding((RelativeLayout) rootView, stvStatus, tvClassName, tvCourseName, tvDate,
                    tvTraineeNum);
        }
        // Reached only through a break from the block above, so the message always names exactly
        // one missing view.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
