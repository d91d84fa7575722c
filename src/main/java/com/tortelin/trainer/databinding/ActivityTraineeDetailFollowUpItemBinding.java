/*
 * Binds the follow-up item layout: inflate loads R.layout.activity_trainee_detail_follow_up_item
 * and bind resolves six descendants by ID, throwing a NullPointerException that names the first
 * one absent. The root must be a LinearLayout and is stored twice, as the private root and as the
 * public llItem.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ActivityTraineeDetailFollowUpItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrainerName;

  @NonNull
  public final View vBg;

  private ActivityTraineeDetailFollowUpItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEdit, @NonNull LinearLayout llItem, @NonNull RecyclerView rv,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTrainerName,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.llItem = llItem;
    this.rv = rv;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTrainerName = tvTrainerName;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraineeDetailFollowUpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the inflate call below passes false so
   * the returned view is the item root, which bind casts to LinearLayout.
   */
  @NonNull
  public static ActivityTraineeDetailFollowUpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trainee_detail_follow_up_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraineeDetailFollowUpItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      // llItem needs no lookup or null check because it is the root itself; a root of another type
      // fails here with ClassCastException, but only after the iv_edit lookup has succeeded.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trainer_name;
      TextView tvTrainerName = rootView.findViewById(id);
      if (tvTrainerName == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // Bound as a plain View, so any view class carrying R.id.v_bg is accepted.
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      return new ActivityTraineeDetailFollowUpItemBinding((LinearLayout) rootView, ivEdit, llItem,
          rv, tvContent, tvTime, tvTrainerName, vBg);
    }
    // id holds the ID that failed; if tv_time is absent, the message ends in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
