/*
 * Gives typed, non-null access to twelve views of the activity_program_header layout, whose root
 * is a LinearLayout. Either inflate method inflates the layout and hands its root to bind, and
 * bind can also wrap a root inflated by other code. bind looks up each view by ID in alphabetical
 * order of ID names. It either constructs the binding with all twelve or throws a
 * NullPointerException naming the first ID not found.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ActivityProgramHeaderBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind; getRoot returns it, and every field below lies in its subtree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final RelativeLayout rlHint;

  @NonNull
  public final RelativeLayout rlProgramName;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlTrainerComment;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrainerComment;

  /**
   * Six TextView and four RelativeLayout parameters share types, so a swapped argument would still
   * compile, and the call in bind must keep this order. Only bind calls the constructor, after
   * every lookup has succeeded.
   */
  private ActivityProgramHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView11, @NonNull ImageView imageView12, @NonNull RelativeLayout rlHint,
      @NonNull RelativeLayout rlProgramName, @NonNull RelativeLayout rlTime,
      @NonNull RelativeLayout rlTrainerComment, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView15, @NonNull TextView tvProgramName,
      @NonNull TextView tvTime, @NonNull TextView tvTrainerComment) {
    this.rootView = rootView;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.rlHint = rlHint;
    this.rlProgramName = rlProgramName;
    this.rlTime = rlTime;
    this.rlTrainerComment = rlTrainerComment;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.tvProgramName = tvProgramName;
    this.tvTime = tvTime;
    this.tvTrainerComment = tvTrainerComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the header root itself; parent, if given, only
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_program_header, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // ID names such as imageView11, textView12 and rl_program_name also appear in
    // ActivityProgramBinding, and the R.id constants are shared across the app. This block
    // searches only beneath the root passed in, so it picks up a view from another layout only if
    // that view lies in this subtree.
    missingId: {
      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.rl_hint;
      RelativeLayout rlHint = rootView.findViewById(id);
      if (rlHint == null) {
        break missingId;
      }

      id = R.id.rl_program_name;
      RelativeLayout rlProgramName = rootView.findViewById(id);
      if (rlProgramName == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rl_trainer_comment;
      RelativeLayout rlTrainerComment = rootView.findViewById(id);
      if (rlTrainerComment == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.tv_program_name;
      TextView tvProgramName = rootView.findViewById(id);
      if (tvProgramName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trainer_comment;
      TextView tvTrainerComment = rootView.findViewById(id);
      if (tvTrainerComment == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityProgramHeaderBinding((LinearLayout) rootView, imageView11, imageView12,
          rlHint, rlProgramName, rlTime, rlTrainerComment, textView12, textView13, textView15,
          tvProgramName, tvTime, tvTrainerComment);
    }
    // Only reached through a break, with id pointing at the missing view; for example, id is
    // R.id.tv_time if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
