/*
 * Binds the 13 views of the studio_schedule_item layout, whose root is a LinearLayout, to typed
 * fields. inflate builds the tree and passes the root to bind. bind finds each view by id in a
 * fixed order and stops at the first absent one. Otherwise it hands all of them to the private
 * constructor, which stores them in final public fields, so any instance holds a non-null
 * reference in every field.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

public final class StudioScheduleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageTextView ivHead;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llTrainee;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTakeOver;

  @NonNull
  public final TextView tvTraineeName;

  @NonNull
  public final TextView tvTraineeName2;

  /**
   * Private, so instances come only from bind, after all 13 views have passed its null checks.
   */
  private StudioScheduleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageTextView ivHead, @NonNull LinearLayout ll, @NonNull LinearLayout llCenter,
      @NonNull LinearLayout llTrainee, @NonNull TextView tvCenterName,
      @NonNull TextView tvComment, @NonNull TextView tvDuration, @NonNull TextView tvName,
      @NonNull TextView tvStartTime, @NonNull TextView tvStatus, @NonNull TextView tvTakeOver,
      @NonNull TextView tvTraineeName, @NonNull TextView tvTraineeName2) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ll = ll;
    this.llCenter = llCenter;
    this.llTrainee = llTrainee;
    this.tvCenterName = tvCenterName;
    this.tvComment = tvComment;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.tvTakeOver = tvTakeOver;
    this.tvTraineeName = tvTraineeName;
    this.tvTraineeName2 = tvTraineeName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout bind received; with attachToParent true this is the new child, not
    // the parent.
    return rootView;
  }

  @NonNull
  public static StudioScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the root's layout_ width and height attributes, so
    // the container that later receives the root decides its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned value the item root, which bind needs;
    // inflate with true would return parent instead.
    View root = inflater.inflate(R.layout.studio_schedule_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioScheduleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break missingId leaves the block with id naming the failed lookup and falls through to
    // the throw below.
    missingId: {
      id = R.id.iv_head;
      // The generic findViewById result is cast to ImageTextView on assignment, so a view with
      // this id but of another class throws ClassCastException before the null check.
      ImageTextView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_trainee;
      LinearLayout llTrainee = rootView.findViewById(id);
      if (llTrainee == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = rootView.findViewById(id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_take_over;
      TextView tvTakeOver = rootView.findViewById(id);
      if (tvTakeOver == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name;
      TextView tvTraineeName = rootView.findViewById(id);
      if (tvTraineeName == null) {
        break missingId;
      }

      // tv_trainee_name_2 is looked up separately from tv_trainee_name above, so the layout must
      // contain both TextViews.
      id = R.id.tv_trainee_name_2;
      TextView tvTraineeName2 = rootView.findViewById(id);
      if (tvTraineeName2 == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new StudioScheduleItemBinding((LinearLayout) rootView, ivHead, ll, llCenter, llTrainee,
          tvCenterName, tvComment, tvDuration, tvName, tvStartTime, tvStatus, tvTakeOver,
          tvTraineeName, tvTraineeName2);
    }
    // Only the first missing id is reported, for example com.tortelin.trainer:id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: an absent view ends here in a NullPointerException whose message is
    // the fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
