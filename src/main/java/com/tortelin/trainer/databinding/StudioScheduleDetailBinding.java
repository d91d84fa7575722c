/*
 * Binds the studio_schedule_detail layout, a RelativeLayout root with 42 required children, to
 * public final fields, so callers reach each view through a field. inflate creates the view tree
 * detached and, when asked, adds it to the given parent before calling bind; bind can also be
 * called directly on a root inflated elsewhere. bind resolves every id in a fixed order. Any
 * absent id aborts the whole binding with a NullPointerException naming it, so either all fields
 * are set or no instance exists. Instances carry no state beyond these references.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.CourseTabView;
import com.tortelin.trainer.widget.EmptyLayout;

public final class StudioScheduleDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout; it is the view bind was given, cast, not
   * the result of a lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field is typed to match the assignment from findViewById in bind. A view under the same
   * id but of an incompatible class makes bind throw ClassCastException instead of the
   * missing-view NullPointerException.
   */
  @NonNull
  public final CourseTabView ctv;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final EmptyLayout el;

  /**
   * The four ImageView fields accept ImageView or any subclass in the layout; bind sets nothing on
   * them, and this class only holds the references.
   */
  @NonNull
  public final ImageView ivAddTrainee;

  @NonNull
  public final ImageView ivQrCodeWhite;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final ImageView ivTeachingPlanArrow;

  /**
   * Field names are the layout ids with underscores removed and the next letter capitalized; for
   * example, ll_course_record becomes llCourseRecord.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llCourseRecord;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final RelativeLayout r1TeachingPlan;

  @NonNull
  public final RelativeLayout rlClass;

  @NonNull
  public final RelativeLayout rlCourse;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlOriginTrainerName;

  @NonNull
  public final RelativeLayout rlRemindTime;

  @NonNull
  public final RelativeLayout rlRoom;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlTrainer;

  @NonNull
  public final RelativeLayout rlWxShow;

  @NonNull
  public final RecyclerView rvTrainee;

  /**
   * stvStatus is a SuperTextView from com.allen.library, so that library has to be on the
   * classpath for this class to load.
   */
  @NonNull
  public final SuperTextView stvStatus;

  /**
   * toolBar is the androidx.appcompat Toolbar, not android.widget.Toolbar. A layout that uses the
   * platform class under this id fails the cast in bind.
   */
  @NonNull
  public final Toolbar toolBar;

  /**
   * The sixteen TextView fields, from tvClass to tvWxShow, are held as plain TextView. Any
   * TextView subclass in the layout binds, but methods of a subclass need a cast.
   */
  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOriginTrainerName;

  @NonNull
  public final TextView tvRemindTime;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvTeachingPlan;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTraineeList;

  @NonNull
  public final TextView tvTraineeNum;

  @NonNull
  public final TextView tvTrainer;

  @NonNull
  public final TextView tvTrainerSign;

  @NonNull
  public final TextView tvWxShow;

  /**
   * Private, so that bind is the only caller, after it has proved every lookup non-null. The
   * constructor stores references in the order received and checks nothing. Many adjacent
   * parameters share a type, so swapped arguments would still compile and silently bind the wrong
   * views.
   */
  private StudioScheduleDetailBinding(@NonNull RelativeLayout rootView, @NonNull CourseTabView ctv,
      @NonNull EditText edtSearch, @NonNull EmptyLayout el, @NonNull ImageView ivAddTrainee,
      @NonNull ImageView ivQrCodeWhite, @NonNull ImageView ivSelectAll,
      @NonNull ImageView ivTeachingPlanArrow, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llConfirm,
      @NonNull LinearLayout llCourseRecord, @NonNull LinearLayout llQrCode,
      @NonNull RelativeLayout r1TeachingPlan, @NonNull RelativeLayout rlClass,
      @NonNull RelativeLayout rlCourse, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlOriginTrainerName, @NonNull RelativeLayout rlRemindTime,
      @NonNull RelativeLayout rlRoom, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlTime, @NonNull RelativeLayout rlTrainer,
      @NonNull RelativeLayout rlWxShow, @NonNull RecyclerView rvTrainee,
      @NonNull SuperTextView stvStatus, @NonNull Toolbar toolBar, @NonNull TextView tvClass,
      @NonNull TextView tvComment, @NonNull TextView tvConfirm, @NonNull TextView tvCourse,
      @NonNull TextView tvDate, @NonNull TextView tvOriginTrainerName,
      @NonNull TextView tvRemindTime, @NonNull TextView tvRoom, @NonNull TextView tvTeachingPlan,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTraineeList,
      @NonNull TextView tvTraineeNum, @NonNull TextView tvTrainer, @NonNull TextView tvTrainerSign,
      @NonNull TextView tvWxShow) {
    this.rootView = rootView;
    this.ctv = ctv;
    this.edtSearch = edtSearch;
    this.el = el;
    this.ivAddTrainee = ivAddTrainee;
    this.ivQrCodeWhite = ivQrCodeWhite;
    this.ivSelectAll = ivSelectAll;
    this.ivTeachingPlanArrow = ivTeachingPlanArrow;
    this.llBottom = llBottom;
    this.llComment = llComment;
    this.llConfirm = llConfirm;
    this.llCourseRecord = llCourseRecord;
    this.llQrCode = llQrCode;
    this.r1TeachingPlan = r1TeachingPlan;
    this.rlClass = rlClass;
    this.rlCourse = rlCourse;
    this.rlDate = rlDate;
    this.rlOriginTrainerName = rlOriginTrainerName;
    this.rlRemindTime = rlRemindTime;
    this.rlRoom = rlRoom;
    this.rlSearch = rlSearch;
    this.rlTime = rlTime;
    this.rlTrainer = rlTrainer;
    this.rlWxShow = rlWxShow;
    this.rvTrainee = rvTrainee;
    this.stvStatus = stvStatus;
    this.toolBar = toolBar;
    this.tvClass = tvClass;
    this.tvComment = tvComment;
    this.tvConfirm = tvConfirm;
    this.tvCourse = tvCourse;
    this.tvDate = tvDate;
    this.tvOriginTrainerName = tvOriginTrainerName;
    this.tvRemindTime = tvRemindTime;
    this.tvRoom = tvRoom;
    this.tvTeachingPlan = tvTeachingPlan;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTraineeList = tvTraineeList;
    this.tvTraineeNum = tvTraineeNum;
    this.tvTrainer = tvTrainer;
    this.tvTrainerSign = tvTrainerSign;
    this.tvWxShow = tvWxShow;
  }

  /**
   * Returns the cast root passed to bind, never the parent, even when inflate attached it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is returned detached, with no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's own RelativeLayout root. With true, inflate would
    // return parent, and bind would search and cast parent instead. A non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.studio_schedule_detail, parent, false);
    // The root is added before bind runs, so bind already sees it inside the parent's hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioScheduleDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and reaches the
    // error path after the block.
    int id;
    // Lookups run in field order, and each writes its id before testing for null. If the layout
    // lacks both rl_search and tv_title, id is R.id.rl_search at the break, because rl_search
    // comes earlier, and tv_title is never looked up.
    missingId: {
      id = R.id.ctv;
      // findViewById searches rootView and its descendants and returns the first match. If an id
      // repeats in the layout, the first view found in traversal order is the one bound.
      CourseTabView ctv = rootView.findViewById(id);
      if (ctv == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_add_trainee;
      ImageView ivAddTrainee = rootView.findViewById(id);
      if (ivAddTrainee == null) {
        break missingId;
      }

      id = R.id.iv_qr_code_white;
      ImageView ivQrCodeWhite = rootView.findViewById(id);
      if (ivQrCodeWhite == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_teaching_plan_arrow;
      ImageView ivTeachingPlanArrow = rootView.findViewById(id);
      if (ivTeachingPlanArrow == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = rootView.findViewById(id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_course_record;
      LinearLayout llCourseRecord = rootView.findViewById(id);
      if (llCourseRecord == null) {
        break missingId;
      }

      id = R.id.ll_qr_code;
      LinearLayout llQrCode = rootView.findViewById(id);
      if (llQrCode == null) {
        break missingId;
      }

      // The id is r1_teaching_plan, with the digit one. A layout that names the row
      // rl_teaching_plan fails this lookup, and the error reports r1_teaching_plan.
      id = R.id.r1_teaching_plan;
      RelativeLayout r1TeachingPlan = rootView.findViewById(id);
      if (r1TeachingPlan == null) {
        break missingId;
      }

      id = R.id.rl_class;
      RelativeLayout rlClass = rootView.findViewById(id);
      if (rlClass == null) {
        break missingId;
      }

      id = R.id.rl_course;
      RelativeLayout rlCourse = rootView.findViewById(id);
      if (rlCourse == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_origin_trainer_name;
      RelativeLayout rlOriginTrainerName = rootView.findViewById(id);
      if (rlOriginTrainerName == null) {
        break missingId;
      }

      id = R.id.rl_remind_time;
      RelativeLayout rlRemindTime = rootView.findViewById(id);
      if (rlRemindTime == null) {
        break missingId;
      }

      id = R.id.rl_room;
      RelativeLayout rlRoom = rootView.findViewById(id);
      if (rlRoom == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rl_trainer;
      RelativeLayout rlTrainer = rootView.findViewById(id);
      if (rlTrainer == null) {
        break missingId;
      }

      id = R.id.rl_wx_show;
      RelativeLayout rlWxShow = rootView.findViewById(id);
      if (rlWxShow == null) {
        break missingId;
      }

      id = R.id.rv_trainee;
      RecyclerView rvTrainee = rootView.findViewById(id);
      if (rvTrainee == null) {
        break missingId;
      }

      id = R.id.stv_status;
      SuperTextView stvStatus = rootView.findViewById(id);
      if (stvStatus == null) {
        break missingId;
      }

      // This id is written in camelCase in the layout, unlike most ids here, so the field keeps
      // the same spelling.
      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = rootView.findViewById(id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_origin_trainer_name;
      TextView tvOriginTrainerName = rootView.findViewById(id);
      if (tvOriginTrainerName == null) {
        break missingId;
      }

      id = R.id.tv_remind_time;
      TextView tvRemindTime = rootView.findViewById(id);
      if (tvRemindTime == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = rootView.findViewById(id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tv_teaching_plan;
      TextView tvTeachingPlan = rootView.findViewById(id);
      if (tvTeachingPlan == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_trainee_list;
      TextView tvTraineeList = rootView.findViewById(id);
      if (tvTraineeList == null) {
        break missingId;
      }

      id = R.id.tv_trainee_num;
      TextView tvTraineeNum = rootView.findViewById(id);
      if (tvTraineeNum == null) {
        break missingId;
      }

      id = R.id.tv_trainer;
      TextView tvTrainer = rootView.findViewById(id);
      if (tvTrainer == null) {
        break missingId;
      }

      id = R.id.tv_trainer_sign;
      TextView tvTrainerSign = rootView.findViewById(id);
      if (tvTrainerSign == null) {
        break missingId;
      }

      id = R.id.tv_wx_show;
      TextView tvWxShow = rootView.findViewById(id);
      if (tvWxShow == null) {
        break missingId;
      }

      // Reached only when all 42 lookups succeed. The root cast requires the view passed to bind
      // to be a RelativeLayout; otherwise ClassCastException is thrown here, after every lookup
      // has already run.
      return new StudioScheduleDetailBinding((RelativeLayout) rootView, ctv, edtSearch, el,
          ivAddTrainee, ivQrCodeWhite, ivSelectAll, ivTeachingPlanArrow, llBottom, llComment,
          llConfirm, llCourseRecord, llQrCode, r1TeachingPlan, rlClass, rlCourse, rlDate,
          rlOriginTrainerName, rlRemindTime, rlRoom, rlSearch, rlTime, rlTrainer, rlWxShow,
          rvTrainee, stvStatus, toolBar, tvClass, tvComment, tvConfirm, tvCourse, tvDate,
          tvOriginTrainerName, tvRemindTime, tvRoom, tvTeachingPlan, tvTime, tvTitle, tvTraineeList,
          tvTraineeNum, tvTrainer, tvTrainerSign, tvWxShow);
    }
    // getResourceName yields the id's full resource name, such as one ending in id/rl_search when
    // that lookup failed, so the NullPointerException message points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
