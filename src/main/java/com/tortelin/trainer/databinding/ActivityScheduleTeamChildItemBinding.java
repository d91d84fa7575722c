/*
 * Holds the views of one child row in the team schedule list: the arrow image, head image, class
 * count and trainer name. inflate builds the row from its layout and hands the root to bind, which
 * checks the four ids in order and fails on the first one not found, naming it in the
 * NullPointerException message.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

public final class ActivityScheduleTeamChildItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final TextView tvClassNum;

  @NonNull
  public final TextView tvTrainerName;

  /**
   * Only bind calls this; the root and the four views are stored once and read through the public
   * fields.
   */
  private ActivityScheduleTeamChildItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageTextView rivHead, @NonNull TextView tvClassNum,
      @NonNull TextView tvTrainerName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rivHead = rivHead;
    this.tvClassNum = tvClassNum;
    this.tvTrainerName = tvTrainerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleTeamChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row that parent's layout parameters
   * without adding it; with true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityScheduleTeamChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule_team_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleTeamChildItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_class_num;
      TextView tvClassNum = rootView.findViewById(id);
      if (tvClassNum == null) {
        break missingId;
      }

      id = R.id.tv_trainer_name;
      TextView tvTrainerName = rootView.findViewById(id);
      if (tvTrainerName == null) {
        break missingId;
      }

      // rootView itself must be a RelativeLayout, otherwise this cast throws ClassCastException
      // after all four lookups have succeeded.
      return new ActivityScheduleTeamChildItemBinding((RelativeLayout) rootView, ivArrow, rivHead,
          tvClassNum, tvTrainerName);
    }
    // Only reached through a break, with id still set to the view for which findViewById returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
