/*
 * Binds the team schedule detail screen: an empty state, a rounded head image inside a trainer
 * info row, a RecyclerView, a title bar and two text views. inflate loads the layout and forwards
 * the root to bind, which looks up the seven ids in a fixed order and wraps them in a holder of
 * final fields. A missing id ends the lookup with a NullPointerException, and getRoot returns the
 * same view that was passed to bind.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every field is non-null after construction because bind checks each lookup before it calls the
 * constructor.
 */
public final class ActivityScheduleTeamDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final RelativeLayout rlTrainerInfo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvClassNum;

  @NonNull
  public final TextView tvTrainerName;

  private ActivityScheduleTeamDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull RoundedImageView rivHead,
      @NonNull RelativeLayout rlTrainerInfo, @NonNull RecyclerView rv, @NonNull TitleBar titleBar,
      @NonNull TextView tvClassNum, @NonNull TextView tvTrainerName) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rivHead = rivHead;
    this.rlTrainerInfo = rlTrainerInfo;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvClassNum = tvClassNum;
    this.tvTrainerName = tvTrainerName;
  }

  /**
   * Returns the view bind received, already typed as RelativeLayout, so callers can use it without
   * a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here means LayoutInflater does not add the view itself; the check below adds it
    // once when asked, so it is never attached twice.
    View root = inflater.inflate(R.layout.activity_schedule_team_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleTeamDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run from emptyLayout to tvTrainerName. With two ids absent, for example riv_head and
    // rv, only riv_head is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.riv_head;
      RoundedImageView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rl_trainer_info;
      RelativeLayout rlTrainerInfo = rootView.findViewById(id);
      if (rlTrainerInfo == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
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

      // The cast fails with ClassCastException if the root is some other view type.
      return new ActivityScheduleTeamDetailBinding((RelativeLayout) rootView, emptyLayout, rivHead,
          rlTrainerInfo, rv, titleBar, tvClassNum, tvTrainerName);
    }
    // The message carries the full resource name, for example "com.tortelin.trainer:id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
