/*
 * Holds typed references to the fourteen id-bearing child views of the activity_trainee_item
 * layout and its LinearLayout root, so callers never do their own lookups. Either inflate overload
 * builds the view tree and passes it to bind; a caller can also pass an existing tree to bind
 * directly. bind resolves every id in a fixed order and either returns a fully populated instance
 * or throws. The private constructor sets every reference once, and all fields are final, so an
 * instance never switches to other views.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.CircleColorFlag;
import com.tortelin.trainer.widget.ImageTextView;

/**
 * Instances come only from bind, so holding one means every view below was found in the tree.
 */
public final class ActivityTraineeItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final CircleColorFlag ccfFlag;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCourseTrainee;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTrainerType;

  @NonNull
  public final View vCourseDetail;

  @NonNull
  public final View vSelect;

  @NonNull
  public final View view;

  private ActivityTraineeItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull CircleColorFlag ccfFlag, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageTextView rivHead,
      @NonNull RecyclerView rv, @NonNull TextView tvCourseTrainee, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvTag, @NonNull TextView tvTrainerType,
      @NonNull View vCourseDetail, @NonNull View vSelect, @NonNull View view) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ccfFlag = ccfFlag;
    this.ivArrow = ivArrow;
    this.relativeLayout = relativeLayout;
    this.rivHead = rivHead;
    this.rv = rv;
    this.tvCourseTrainee = tvCourseTrainee;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTrainerType = tvTrainerType;
    this.vCourseDetail = vCourseDetail;
    this.vSelect = vSelect;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from for the root, and the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ActivityTraineeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraineeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // always false here and done by hand below, so root is the inflated view itself and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_trainee_item, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a LinearLayout, because it is cast without a check when the instance
   * is built.
   */
  @NonNull
  public static ActivityTraineeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup jumps straight past the return to the error path. Only the first missing
    // id in lookup order is reported, even if several are absent.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ccf_flag;
      CircleColorFlag ccfFlag = rootView.findViewById(id);
      if (ccfFlag == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_course_trainee;
      TextView tvCourseTrainee = rootView.findViewById(id);
      if (tvCourseTrainee == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_trainer_type;
      TextView tvTrainerType = rootView.findViewById(id);
      if (tvTrainerType == null) {
        break missingId;
      }

      id = R.id.v_course_detail;
      View vCourseDetail = rootView.findViewById(id);
      if (vCourseDetail == null) {
        break missingId;
      }

      id = R.id.v_select;
      View vSelect = rootView.findViewById(id);
      if (vSelect == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null values.
      return new ActivityTraineeItemBinding((LinearLayout) rootView, cbSelect, ccfFlag, ivArrow,
          relativeLayout, rivHead, rv, tvCourseTrainee, tvDesc, tvName, tvTag, tvTrainerType,
          vCourseDetail, vSelect, view);
    }
    // Example: if tv_desc is absent, the checks for cb_select through tv_course_trainee pass and
    // id still holds R.id.tv_desc. getResourceName then gives its package:id/tv_desc form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
