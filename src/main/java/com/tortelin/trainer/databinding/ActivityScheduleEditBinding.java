/*
 * Binds the schedule edit layout, rooted at a RelativeLayout, to 28 typed fields. The fields cover
 * a save button, a comment EditText, row containers with their arrow images, a week RecyclerView,
 * a loop SwitchButton, a TitleBar and the TextViews in each row. Inflation goes through inflate,
 * which hands the root to bind, and bind looks up each view in field-name order, constructing the
 * binding only once all 28 are present. The first absent id ends the lookup with a
 * NullPointerException that names it, so a caller never receives a partly filled binding.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityScheduleEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so it keeps pointing at the view
   * bind found for as long as the binding lives.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ImageView ivArrowCourse;

  @NonNull
  public final ImageView ivArrowTrainee;

  @NonNull
  public final ImageView ivTrainingRemindNumArrow;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLoop;

  @NonNull
  public final LinearLayout llTrainee;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final RelativeLayout rlAdvanceMin;

  @NonNull
  public final RelativeLayout rlCourse;

  @NonNull
  public final RelativeLayout rlEndDate;

  @NonNull
  public final RelativeLayout rlLoop;

  @NonNull
  public final RelativeLayout rlRoom;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlTrainee;

  @NonNull
  public final RelativeLayout rlTrainingRemindNum;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final SwitchButton sbLoop;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAdvanceMin;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrainee;

  @NonNull
  public final TextView tvTrainingRemindNum;

  /**
   * Arguments are positional and many share a type: eight RelativeLayouts besides the root, and
   * eight TextViews. This order must match the call in bind, since swapping two of one type still
   * compiles but wires each field to the wrong view.
   */
  private ActivityScheduleEditBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull EditText edtComment, @NonNull ImageView ivArrowCourse,
      @NonNull ImageView ivArrowTrainee, @NonNull ImageView ivTrainingRemindNumArrow,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llLoop, @NonNull LinearLayout llTrainee,
      @NonNull ImageTextView rivHead, @NonNull RelativeLayout rlAdvanceMin,
      @NonNull RelativeLayout rlCourse, @NonNull RelativeLayout rlEndDate,
      @NonNull RelativeLayout rlLoop, @NonNull RelativeLayout rlRoom, @NonNull RelativeLayout rlTime,
      @NonNull RelativeLayout rlTrainee, @NonNull RelativeLayout rlTrainingRemindNum,
      @NonNull RecyclerView rvWeek, @NonNull SwitchButton sbLoop, @NonNull TitleBar titleBar,
      @NonNull TextView tvAdvanceMin, @NonNull TextView tvCenterName, @NonNull TextView tvCourse,
      @NonNull TextView tvEndDate, @NonNull TextView tvRoom, @NonNull TextView tvTime,
      @NonNull TextView tvTrainee, @NonNull TextView tvTrainingRemindNum) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtComment = edtComment;
    this.ivArrowCourse = ivArrowCourse;
    this.ivArrowTrainee = ivArrowTrainee;
    this.ivTrainingRemindNumArrow = ivTrainingRemindNumArrow;
    this.llBottom = llBottom;
    this.llLoop = llLoop;
    this.llTrainee = llTrainee;
    this.rivHead = rivHead;
    this.rlAdvanceMin = rlAdvanceMin;
    this.rlCourse = rlCourse;
    this.rlEndDate = rlEndDate;
    this.rlLoop = rlLoop;
    this.rlRoom = rlRoom;
    this.rlTime = rlTime;
    this.rlTrainee = rlTrainee;
    this.rlTrainingRemindNum = rlTrainingRemindNum;
    this.rvWeek = rvWeek;
    this.sbLoop = sbLoop;
    this.titleBar = titleBar;
    this.tvAdvanceMin = tvAdvanceMin;
    this.tvCenterName = tvCenterName;
    this.tvCourse = tvCourse;
    this.tvEndDate = tvEndDate;
    this.tvRoom = tvRoom;
    this.tvTime = tvTime;
    this.tvTrainee = tvTrainee;
    this.tvTrainingRemindNum = tvTrainingRemindNum;
  }

  /**
   * Narrows the ViewBinding return type so callers get the RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no container layout params and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityScheduleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater lets parent supply layout params without attaching; the view is
   * added afterwards only when asked, and that path requires a non-null parent.
   */
  @NonNull
  public static ActivityScheduleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 28 lookups in alphabetical order of field name and stops at the first null; if both
   * rl_room and tv_room are missing, only rl_room is reported.
   */
  @NonNull
  public static ActivityScheduleEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this block past its return and lands on the error path, the only way
    // execution reaches the lines after the block.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.iv_arrow_course;
      ImageView ivArrowCourse = rootView.findViewById(id);
      if (ivArrowCourse == null) {
        break missingId;
      }

      id = R.id.iv_arrow_trainee;
      ImageView ivArrowTrainee = rootView.findViewById(id);
      if (ivArrowTrainee == null) {
        break missingId;
      }

      id = R.id.iv_training_remind_num_arrow;
      ImageView ivTrainingRemindNumArrow = rootView.findViewById(id);
      if (ivTrainingRemindNumArrow == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_loop;
      LinearLayout llLoop = rootView.findViewById(id);
      if (llLoop == null) {
        break missingId;
      }

      id = R.id.ll_trainee;
      LinearLayout llTrainee = rootView.findViewById(id);
      if (llTrainee == null) {
        break missingId;
      }

      id = R.id.riv_head;
      // findViewById takes its result type from the variable, so a view with this id but a
      // different class fails here with ClassCastException rather than yielding null.
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rl_advance_min;
      RelativeLayout rlAdvanceMin = rootView.findViewById(id);
      if (rlAdvanceMin == null) {
        break missingId;
      }

      id = R.id.rl_course;
      RelativeLayout rlCourse = rootView.findViewById(id);
      if (rlCourse == null) {
        break missingId;
      }

      id = R.id.rl_end_date;
      RelativeLayout rlEndDate = rootView.findViewById(id);
      if (rlEndDate == null) {
        break missingId;
      }

      id = R.id.rl_loop;
      RelativeLayout rlLoop = rootView.findViewById(id);
      if (rlLoop == null) {
        break missingId;
      }

      id = R.id.rl_room;
      RelativeLayout rlRoom = rootView.findViewById(id);
      if (rlRoom == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rl_trainee;
      RelativeLayout rlTrainee = rootView.findViewById(id);
      if (rlTrainee == null) {
        break missingId;
      }

      id = R.id.rl_training_remind_num;
      RelativeLayout rlTrainingRemindNum = rootView.findViewById(id);
      if (rlTrainingRemindNum == null) {
        break missingId;
      }

      id = R.id.rv_week;
      RecyclerView rvWeek = rootView.findViewById(id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.sb_loop;
      // The same null check applies to this third-party widget, and the element with this id must
      // be that class for the assignment to succeed.
      SwitchButton sbLoop = rootView.findViewById(id);
      if (sbLoop == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_advance_min;
      TextView tvAdvanceMin = rootView.findViewById(id);
      if (tvAdvanceMin == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = rootView.findViewById(id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = rootView.findViewById(id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = rootView.findViewById(id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trainee;
      TextView tvTrainee = rootView.findViewById(id);
      if (tvTrainee == null) {
        break missingId;
      }

      id = R.id.tv_training_remind_num;
      // Last check: reaching the return below means every one of the 28 views was found.
      TextView tvTrainingRemindNum = rootView.findViewById(id);
      if (tvTrainingRemindNum == null) {
        break missingId;
      }

      // Needs the layout root to be a RelativeLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityScheduleEditBinding((RelativeLayout) rootView, btnSave, edtComment,
          ivArrowCourse, ivArrowTrainee, ivTrainingRemindNumArrow, llBottom, llLoop, llTrainee,
          rivHead, rlAdvanceMin, rlCourse, rlEndDate, rlLoop, rlRoom, rlTime, rlTrainee,
          rlTrainingRemindNum, rvWeek, sbLoop, titleBar, tvAdvanceMin, tvCenterName, tvCourse,
          tvEndDate, tvRoom, tvTime, tvTrainee, tvTrainingRemindNum);
    }
    // id still holds the failed lookup, which getResourceName turns into a "package:id/entry"
    // name; for a missing tv_trainee the message ends in ":id/tv_trainee".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
