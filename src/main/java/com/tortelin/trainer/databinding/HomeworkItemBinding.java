/*
 * Binds the homework_item layout, whose root is a RelativeLayout holding a ProgressView
 * pv_progress and the TextViews tv_name, tv_progress and tv_trainer. bind looks up those four
 * children by id and also exposes the root a second time as rlItem. inflate always goes through
 * bind, so a missing child surfaces as an exception when the binding is created rather than on
 * later use.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ProgressView;

public final class HomeworkItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressView pvProgress;

  /**
   * Holds the same object as rootView and getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTrainer;

  private HomeworkItemBinding(@NonNull RelativeLayout rootView, @NonNull ProgressView pvProgress,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvName, @NonNull TextView tvProgress,
      @NonNull TextView tvTrainer) {
    this.rootView = rootView;
    this.pvProgress = pvProgress;
    this.rlItem = rlItem;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvTrainer = tvTrainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached first so that bind receives the item's own RelativeLayout. An
    // attached result would instead be parent.
    View root = inflater.inflate(R.layout.homework_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.pv_progress;
      ProgressView pvProgress = rootView.findViewById(id);
      if (pvProgress == null) {
        break missingId;
      }

      // The root itself fills the rlItem role, so this step needs no lookup and cannot break out
      // of the block. It does cast, though: a root that is not a RelativeLayout fails with
      // ClassCastException here, before tv_name is looked up.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // If pv_progress and tv_name exist but tv_progress does not, the block exits with id equal
      // to R.id.tv_progress, and the message ends with id/tv_progress.
      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_trainer;
      TextView tvTrainer = rootView.findViewById(id);
      if (tvTrainer == null) {
        break missingId;
      }

      return new HomeworkItemBinding((RelativeLayout) rootView, pvProgress, rlItem, tvName,
          tvProgress, tvTrainer);
    }
    // The resource name is looked up only on the failure path, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
