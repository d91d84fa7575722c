/*
 * Holds typed references to the twenty-five named views of the activity_schedule_class_child_item
 * layout, plus its RelativeLayout root. Both inflate methods lead into bind, which finds each view
 * by id in field order, and the private constructor runs only when all twenty-five are found.
 * Unlike the ChildItem2 and SectionItem bindings, rl here is a child looked up by R.id.rl, not the
 * root. The second divider also uses id line_2, so the layout must define that exact id. Each
 * lookup's result is cast to the field's type, including the app's ImageTextView widget for
 * riv_head.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

public final class ActivityScheduleClassChildItemBinding implements ViewBinding {
  /**
   * This is never looked up: it is the view handed to bind, cast to RelativeLayout when the
   * constructor is called.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final View line;

  /**
   * This is found by R.id.line_2, not by R.id.line2 as in ActivityScheduleClassChildItem2Binding.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ImageTextView rivHead;

  /**
   * This is a child found by R.id.rl, so unlike the sibling bindings it is a different view from
   * rootView.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvBuyDate;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvCourseGroup;

  @NonNull
  public final TextView tvCourseHistory;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCoursePeriod;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvShareName;

  @NonNull
  public final TextView tvShareTrainee;

  @NonNull
  public final TextView tvShareTraineeHint;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTrainer;

  @NonNull
  public final TextView tvVal1;

  @NonNull
  public final TextView tvVal2;

  @NonNull
  public final TextView tvVal3;

  @NonNull
  public final View vHolder;

  /**
   * This runs only from bind, after all twenty-five lookups have returned non-null views.
   */
  private ActivityScheduleClassChildItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCircle, @NonNull View line, @NonNull View line2,
      @NonNull LinearLayout llOperate, @NonNull LinearLayout llShare,
      @NonNull ImageTextView rivHead, @NonNull RelativeLayout rl, @NonNull TextView tvBuyDate,
      @NonNull TextView tvCourseCount, @NonNull TextView tvCourseGroup,
      @NonNull TextView tvCourseHistory, @NonNull TextView tvCourseName,
      @NonNull TextView tvCoursePeriod, @NonNull TextView tvExpiryDate, @NonNull TextView tvNotes,
      @NonNull TextView tvProtocol, @NonNull TextView tvShareName, @NonNull TextView tvShareTrainee,
      @NonNull TextView tvShareTraineeHint, @NonNull TextView tvStatus,
      @NonNull TextView tvTrainer, @NonNull TextView tvVal1, @NonNull TextView tvVal2,
      @NonNull TextView tvVal3, @NonNull View vHolder) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.line = line;
    this.line2 = line2;
    this.llOperate = llOperate;
    this.llShare = llShare;
    this.rivHead = rivHead;
    this.rl = rl;
    this.tvBuyDate = tvBuyDate;
    this.tvCourseCount = tvCourseCount;
    this.tvCourseGroup = tvCourseGroup;
    this.tvCourseHistory = tvCourseHistory;
    this.tvCourseName = tvCourseName;
    this.tvCoursePeriod = tvCoursePeriod;
    this.tvExpiryDate = tvExpiryDate;
    this.tvNotes = tvNotes;
    this.tvProtocol = tvProtocol;
    this.tvShareName = tvShareName;
    this.tvShareTrainee = tvShareTrainee;
    this.tvShareTraineeHint = tvShareTraineeHint;
    this.tvStatus = tvStatus;
    this.tvTrainer = tvTrainer;
    this.tvVal1 = tvVal1;
    this.tvVal2 = tvVal2;
    this.tvVal3 = tvVal3;
    this.vHolder = vHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleClassChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means any layout params on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleClassChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs, while still
    // letting the inflater use parent to build layout params.
    View root = inflater.inflate(R.layout.activity_schedule_class_child_item, parent, false);
    // Attaching requires a non-null parent; a null one fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleClassChildItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: iv_circle is
      // checked first and v_holder last.
      id = R.id.iv_circle;
      ImageView ivCircle = rootView.findViewById(id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      LinearLayout llOperate = rootView.findViewById(id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.riv_head;
      // If the view with id riv_head is not an ImageTextView, the implicit cast on this assignment
      // throws ClassCastException instead of the missing-view exception.
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rl;
      // Because rl is a lookup rather than the root cast, a layout whose root carries id rl but no
      // child does would still fail here, since findViewById also matches the view it is called
      // on.
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_buy_date;
      TextView tvBuyDate = rootView.findViewById(id);
      if (tvBuyDate == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = rootView.findViewById(id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_course_group;
      TextView tvCourseGroup = rootView.findViewById(id);
      if (tvCourseGroup == null) {
        break missingId;
      }

      id = R.id.tv_course_history;
      TextView tvCourseHistory = rootView.findViewById(id);
      if (tvCourseHistory == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_period;
      TextView tvCoursePeriod = rootView.findViewById(id);
      if (tvCoursePeriod == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_share_name;
      TextView tvShareName = rootView.findViewById(id);
      if (tvShareName == null) {
        break missingId;
      }

      id = R.id.tv_share_trainee;
      TextView tvShareTrainee = rootView.findViewById(id);
      if (tvShareTrainee == null) {
        break missingId;
      }

      id = R.id.tv_share_trainee_hint;
      TextView tvShareTraineeHint = rootView.findViewById(id);
      if (tvShareTraineeHint == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_trainer;
      TextView tvTrainer = rootView.findViewById(id);
      if (tvTrainer == null) {
        break missingId;
      }

      id = R.id.tv_val_1;
      TextView tvVal1 = rootView.findViewById(id);
      if (tvVal1 == null) {
        break missingId;
      }

      id = R.id.tv_val_2;
      TextView tvVal2 = rootView.findViewById(id);
      if (tvVal2 == null) {
        break missingId;
      }

      id = R.id.tv_val_3;
      TextView tvVal3 = rootView.findViewById(id);
      if (tvVal3 == null) {
        break missingId;
      }

      id = R.id.v_holder;
      View vHolder = rootView.findViewById(id);
      if (vHolder == null) {
        break missingId;
      }

      // Here the root cast happens only after every lookup. A root that is not a RelativeLayout
      // therefore throws ClassCastException only when all children were found.
      return new ActivityScheduleClassChildItemBinding((RelativeLayout) rootView, ivCircle, line,
          line2, llOperate, llShare, rivHead, rl, tvBuyDate, tvCourseCount, tvCourseGroup,
          tvCourseHistory, tvCourseName, tvCoursePeriod, tvExpiryDate, tvNotes, tvProtocol,
          tvShareName, tvShareTrainee, tvShareTraineeHint, tvStatus, tvTrainer, tvVal1, tvVal2,
          tvVal3, vHolder);
    }
    // For example, if riv_head and tv_notes are both absent, the break happens at riv_head, so
    // only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
