/*
 * Inflates or wraps the team member item layout and hands out typed references to its head image
 * and trainer name views. Both inflate overloads end in bind, which looks up each required child
 * by ID once. Callers then read fields instead of calling findViewById again, and a layout without
 * one of these views fails when the binding is created.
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
import com.tortelin.trainer.widget.ImageTextView;

public final class ActivityTeamMemberItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final TextView tvTrainerName;

  private ActivityTeamMemberItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageTextView rivHead, @NonNull TextView tvTrainerName) {
    this.rootView = rootView;
    this.rivHead = rivHead;
    this.tvTrainerName = tvTrainerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from the parent while still
    // returning the inflated root itself, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_team_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamMemberItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the first view not found and the later
    // checks are skipped; for example, a missing tv_trainer_name leaves id at R.id.tv_trainer_name
    // for the message.
    missingId: {
      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_trainer_name;
      TextView tvTrainerName = rootView.findViewById(id);
      if (tvTrainerName == null) {
        break missingId;
      }

      return new ActivityTeamMemberItemBinding((RelativeLayout) rootView, rivHead, tvTrainerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
