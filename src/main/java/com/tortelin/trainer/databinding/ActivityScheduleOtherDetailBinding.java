/*
 * Holds typed references to the nine required children of the activity_schedule_other_detail
 * layout and its RelativeLayout root. The inflate overloads build the layout unattached, add it to
 * a parent on request, and pass the root to bind. bind looks up each id in turn and either returns
 * a complete binding or throws, naming the first id that was absent. All fields are final and set
 * once, through the private constructor.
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
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityScheduleOtherDetailBinding implements ViewBinding {
  /**
   * The layout's top element must be a RelativeLayout, since bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlTraineeInfo;

  /**
   * Found under the camel-case id titleBar and cast to TitleBar; a view of another type there
   * throws ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after confirming all nine children exist.
   */
  private ActivityScheduleOtherDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnComplete, @NonNull LinearLayout llHeader,
      @NonNull RelativeLayout rlTraineeInfo, @NonNull TitleBar titleBar,
      @NonNull TextView tvCenterName, @NonNull TextView tvComment, @NonNull TextView tvEvent,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.llHeader = llHeader;
    this.rlTraineeInfo = rlTraineeInfo;
    this.titleBar = titleBar;
    this.tvCenterName = tvCenterName;
    this.tvComment = tvComment;
    this.tvEvent = tvEvent;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleOtherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityScheduleOtherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root rather than parent, which is the view
    // bind must search and cast.
    View root = inflater.inflate(R.layout.activity_schedule_other_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleOtherDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup. For example, if tv_event is missing, the six lookups
    // before it succeed and the message names tv_event.
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = (Button) rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = (LinearLayout) rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rl_trainee_info;
      RelativeLayout rlTraineeInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlTraineeInfo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = (TextView) rootView.findViewById(id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = (TextView) rootView.findViewById(id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new ActivityScheduleOtherDetailBinding((RelativeLayout) rootView, btnComplete,
          llHeader, rlTraineeInfo, titleBar, tvCenterName, tvComment, tvEvent, tvStatus, tvTime);
    }
    // Converts the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
