/*
 * Holds typed references to the views of the activity_trainee_info_3 layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated view straight to bind. bind
 * looks up eighteen child views by ID in a fixed order and builds an instance only if every lookup
 * succeeds; otherwise it throws, naming the first ID it could not find. The root must be a
 * LinearLayout, because bind casts it to that type, and all fields are final once constructed.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ActivityTraineeInfo3Binding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as a LinearLayout
     * rather than a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public view field here, this is never null in a constructed binding, because bind
     * refuses to build one when any lookup returns null.
     */
    @NonNull
    public final RelativeLayout rlComment;

    @NonNull
    public final RelativeLayout rlCountPerWeek;

    @NonNull
    public final RelativeLayout rlLevel;

    @NonNull
    public final RelativeLayout rlLocation;

    @NonNull
    public final RelativeLayout rlStandardWeight;

    @NonNull
    public final RelativeLayout rlTarget;

    @NonNull
    public final RelativeLayout rlTargetWeight;

    @NonNull
    public final RelativeLayout rlTimePerWeek;

    @NonNull
    public final RelativeLayout rlWeightDesc;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvCountPerWeek;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvStandardWeight;

    @NonNull
    public final TextView tvTarget;

    @NonNull
    public final TextView tvTargetWeight;

    @NonNull
    public final TextView tvTimePerWeek;

    @NonNull
    public final TextView tvWeightDesc;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument and
     * passes them in field order.
     */
    private ActivityTraineeInfo3Binding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlCountPerWeek,
            @NonNull RelativeLayout rlLevel, @NonNull RelativeLayout rlLocation,
            @NonNull RelativeLayout rlStandardWeight, @NonNull RelativeLayout rlTarget,
            @NonNull RelativeLayout rlTargetWeight, @NonNull RelativeLayout rlTimePerWeek,
            @NonNull RelativeLayout rlWeightDesc, @NonNull TextView tvComment,
            @NonNull TextView tvCountPerWeek, @NonNull TextView tvLevel, @NonNull TextView tvLocation,
            @NonNull TextView tvStandardWeight, @NonNull TextView tvTarget,
            @NonNull TextView tvTargetWeight, @NonNull TextView tvTimePerWeek,
            @NonNull TextView tvWeightDesc) {
        this.rootView = rootView;
        this.rlComment = rlComment;
        this.rlCountPerWeek = rlCountPerWeek;
        this.rlLevel = rlLevel;
        this.rlLocation = rlLocation;
        this.rlStandardWeight = rlStandardWeight;
        this.rlTarget = rlTarget;
        this.rlTargetWeight = rlTargetWeight;
        this.rlTimePerWeek = rlTimePerWeek;
        this.rlWeightDesc = rlWeightDesc;
        this.tvComment = tvComment;
        this.tvCountPerWeek = tvCountPerWeek;
        this.tvLevel = tvLevel;
        this.tvLocation = tvLocation;
        this.tvStandardWeight = tvStandardWeight;
        this.tvTarget = tvTarget;
        this.tvTargetWeight = tvTargetWeight;
        this.tvTimePerWeek = tvTimePerWeek;
        this.tvWeightDesc = tvWeightDesc;
    }

    /**
     * Satisfies ViewBinding with a covariant LinearLayout return; when inflate was not asked to
     * attach, this is the view the caller must place into a window or parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater has nothing to resolve the root's layout_* attributes
     * against, so those attributes are not applied to the returned root.
     */
    @NonNull
    public static ActivityTraineeInfo3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to LayoutInflater only so the root gets layout params from it, and the
     * view is added afterwards when requested; with attachToParent true a null parent makes
     * addView throw a NullPointerException.
     */
    @NonNull
    public static ActivityTraineeInfo3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater returning the layout's own root instead of the
        // parent, which is what bind must receive for its cast and lookups.
        View root = inflater.inflate(R.layout.activity_trainee_info_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is assigned before each lookup, so when a lookup fails it still holds that exact ID; e.g.
     * if rl_comment is found but rl_count_per_week is not, the block exits at the second check
     * with id equal to R.id.rl_count_per_week and the message names that resource. findViewById
     * searches the root and its descendants.
     */
    @NonNull
    public static ActivityTraineeInfo3Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Labeled block used as a jump target: any null lookup breaks out past the return to the
        // throw below, and the only way to finish the block normally is that return.
        missingId: {
            id = R.id.rl_comment;
            RelativeLayout rlComment = rootView.findViewById(id);
            if (rlComment == null) {
                break missingId;
            }

            id = R.id.rl_count_per_week;
            RelativeLayout rlCountPerWeek = rootView.findViewById(id);
            if (rlCountPerWeek == null) {
                break missingId;
            }

            id = R.id.rl_level;
            RelativeLayout rlLevel = rootView.findViewById(id);
            if (rlLevel == null) {
                break missingId;
            }

            id = R.id.rl_location;
            RelativeLayout rlLocation = rootView.findViewById(id);
            if (rlLocation == null) {
                break missingId;
            }

            id = R.id.rl_standard_weight;
            RelativeLayout rlStandardWeight = rootView.findViewById(id);
            if (rlStandardWeight == null) {
                break missingId;
            }

            id = R.id.rl_target;
            RelativeLayout rlTarget = rootView.findViewById(id);
            if (rlTarget == null) {
                break missingId;
            }

            id = R.id.rl_target_weight;
            RelativeLayout rlTargetWeight = rootView.findViewById(id);
            if (rlTargetWeight == null) {
                break missingId;
            }

            id = R.id.rl_time_per_week;
            RelativeLayout rlTimePerWeek = rootView.findViewById(id);
            if (rlTimePerWeek == null) {
                break missingId;
            }

            id = R.id.rl_weight_desc;
            RelativeLayout rlWeightDesc = rootView.findViewById(id);
            if (rlWeightDesc == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_count_per_week;
            TextView tvCountPerWeek = rootView.findViewById(id);
            if (tvCountPerWeek == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = rootView.findViewById(id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_standard_weight;
            TextView tvStandardWeight = rootView.findViewById(id);
            if (tvStandardWeight == null) {
                break missingId;
            }

            id = R.id.tv_target;
            TextView tvTarget = rootView.findViewById(id);
            if (tvTarget == null) {
                break missingId;
            }

            id = R.id.tv_target_weight;
            TextView tvTargetWeight = rootView.findViewById(id);
            if (tvTargetWeight == null) {
                break missingId;
            }

            id = R.id.tv_time_per_week;
            TextView tvTimePerWeek = rootView.findViewById(id);
            if (tvTimePerWeek == null) {
                break missingId;
            }

            id = R.id.tv_weight_desc;
            TextView tvWeightDesc = rootView.findViewById(id);
            if (tvWeightDesc == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, for example
            // when bind is handed some other view that happens to contain all these IDs.
            return new ActivityTraineeInfo3Binding((LinearLayout) rootView, rlComment,
                    rlCountPerWeek, rlLevel, rlLocation, rlStandardWeight, rlTarget,
                    rlTargetWeight, rlTimePerWeek, rlWeightDesc, tvComment, tvCountPerWeek, tvLevel,
                    tvLocation, tvStandardWeight, tvTarget, tvTargetWeight, tvTimePerWeek,
                    tvWeightDesc);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message; it
        // throws Resources.NotFoundException if the view's resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking any required view therefore fails here, at bind time, instead of later
        // at a field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
