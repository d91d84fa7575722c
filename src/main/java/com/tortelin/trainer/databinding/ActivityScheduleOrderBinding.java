/*
 * Binds the twenty views of the activity_schedule_order layout, a RelativeLayout root plus
 * nineteen required children, to public final fields. Both inflate overloads inflate the layout
 * without attaching it, optionally add it to a parent, and hand the root to bind. bind looks up
 * each child id in a fixed order and casts the result to the field's type. The first lookup that
 * returns null stops the search and raises an exception naming that id. The only constructor is
 * private, so a built instance always has all nineteen children present.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.CustomToolBar;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.PercentProgressView;

public final class ActivityScheduleOrderBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so the layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTraining;

  /**
   * Project widget types such as this one are matched by cast alone. A view of another class under
   * ctb_toolbar throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CustomToolBar ctbToolbar;

  @NonNull
  public final EmptyLayout emptyLayout;

  /**
   * Held as a TextView: bind casts the view at ll_course_record to TextView, so the layout element
   * there must be a TextView or a subclass, whatever its id suggests.
   */
  @NonNull
  public final TextView llCourseRecord;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llProgram;

  /**
   * Like the other custom widgets here, only the reference is stored; no value or state is set on
   * it by this class.
   */
  @NonNull
  public final PercentProgressView ppvProgram;

  @NonNull
  public final RelativeLayout rlAddProgram;

  @NonNull
  public final RelativeLayout rlTraineeInfo;

  @NonNull
  public final TextView tvApprove;

  @NonNull
  public final TextView tvApproveDetail;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubstitute;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTraineeSign;

  /**
   * Private, so bind is the only caller, and it passes a view for every parameter only after
   * checking none is null.
   */
  private ActivityScheduleOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTraining, @NonNull CustomToolBar ctbToolbar,
      @NonNull EmptyLayout emptyLayout, @NonNull TextView llCourseRecord,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llProgram,
      @NonNull PercentProgressView ppvProgram, @NonNull RelativeLayout rlAddProgram,
      @NonNull RelativeLayout rlTraineeInfo, @NonNull TextView tvApprove,
      @NonNull TextView tvApproveDetail, @NonNull TextView tvCenterName,
      @NonNull TextView tvClassName, @NonNull TextView tvComment, @NonNull TextView tvProgramName,
      @NonNull TextView tvStatus, @NonNull TextView tvSubstitute, @NonNull TextView tvTime,
      @NonNull TextView tvTraineeSign) {
    this.rootView = rootView;
    this.btnTraining = btnTraining;
    this.ctbToolbar = ctbToolbar;
    this.emptyLayout = emptyLayout;
    this.llCourseRecord = llCourseRecord;
    this.llHeader = llHeader;
    this.llProgram = llProgram;
    this.ppvProgram = ppvProgram;
    this.rlAddProgram = rlAddProgram;
    this.rlTraineeInfo = rlTraineeInfo;
    this.tvApprove = tvApprove;
    this.tvApproveDetail = tvApproveDetail;
    this.tvCenterName = tvCenterName;
    this.tvClassName = tvClassName;
    this.tvComment = tvComment;
    this.tvProgramName = tvProgramName;
    this.tvStatus = tvStatus;
    this.tvSubstitute = tvSubstitute;
    this.tvTime = tvTime;
    this.tvTraineeSign = tvTraineeSign;
  }

  /**
   * Returns the root exactly as given to bind, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The root keeps the layout's own params only as far as inflation
   * allows without a parent, and is not attached anywhere.
   */
  @NonNull
  public static ActivityScheduleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent reaches parent.addView and fails there, so callers must
   * pass a parent whenever they ask for attachment.
   */
  @NonNull
  public static ActivityScheduleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself. With true, inflate would return
    // parent, and bind would try to cast parent to RelativeLayout and search it instead.
    View root = inflater.inflate(R.layout.activity_schedule_order, parent, false);
    // Attaching here, after inflation, gives the same result as inflating attached but keeps the
    // root reference for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all nineteen ids, whether it came from the inflate
   * overloads or from a layout inflated elsewhere.
   */
  @NonNull
  public static ActivityScheduleOrderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Lookups run from btn_training down to tv_trainee_sign. For example, if only tv_status were
    // absent, the eighteen earlier lookups would pass and the message would name tv_status.
    missingId: {
      id = R.id.btn_training;
      Button btnTraining = (Button) rootView.findViewById(id);
      if (btnTraining == null) {
        break missingId;
      }

      id = R.id.ctb_toolbar;
      CustomToolBar ctbToolbar = (CustomToolBar) rootView.findViewById(id);
      if (ctbToolbar == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the underscore ids around it, so the layout must
      // use exactly emptyLayout.
      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = (EmptyLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ll_course_record;
      TextView llCourseRecord = (TextView) rootView.findViewById(id);
      if (llCourseRecord == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = (LinearLayout) rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_program;
      LinearLayout llProgram = (LinearLayout) rootView.findViewById(id);
      if (llProgram == null) {
        break missingId;
      }

      id = R.id.ppv_program;
      PercentProgressView ppvProgram = (PercentProgressView) rootView.findViewById(id);
      if (ppvProgram == null) {
        break missingId;
      }

      id = R.id.rl_add_program;
      RelativeLayout rlAddProgram = (RelativeLayout) rootView.findViewById(id);
      if (rlAddProgram == null) {
        break missingId;
      }

      id = R.id.rl_trainee_info;
      RelativeLayout rlTraineeInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlTraineeInfo == null) {
        break missingId;
      }

      id = R.id.tv_approve;
      TextView tvApprove = (TextView) rootView.findViewById(id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.tv_approve_detail;
      TextView tvApproveDetail = (TextView) rootView.findViewById(id);
      if (tvApproveDetail == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = (TextView) rootView.findViewById(id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = (TextView) rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_program_name;
      TextView tvProgramName = (TextView) rootView.findViewById(id);
      if (tvProgramName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_substitute;
      TextView tvSubstitute = (TextView) rootView.findViewById(id);
      if (tvSubstitute == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trainee_sign;
      TextView tvTraineeSign = (TextView) rootView.findViewById(id);
      if (tvTraineeSign == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so no argument here is null.
      return new ActivityScheduleOrderBinding((RelativeLayout) rootView, btnTraining, ctbToolbar,
          emptyLayout, llCourseRecord, llHeader, llProgram, ppvProgram, rlAddProgram, rlTraineeInfo,
          tvApprove, tvApproveDetail, tvCenterName, tvClassName, tvComment, tvProgramName, tvStatus,
          tvSubstitute, tvTime, tvTraineeSign);
    }
    // Runs only after a break, so id names the first view that was not found; getResourceName
    // gives its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers catching a specific layout
    // error type will not see it as anything else.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
