/*
 * Binds the views of the dialog_choose_trial_choose_item layout: a check-status image and a name
 * text inside a RelativeLayout root. inflate creates the view tree and defers to bind, which looks
 * up the image, then the text, and throws a NullPointerException naming the first id not found.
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

public final class DialogChooseTrialChooseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final TextView tvName;

  private DialogChooseTrialChooseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCheckStatus, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheckStatus = ivCheckStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseTrialChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseTrialChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets parent shape the root's layout parameters. addView
    // below attaches the root only on request.
    View root = inflater.inflate(R.layout.dialog_choose_trial_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseTrialChooseItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this labeled block early skips the constructor and falls through to the error path;
    // returning from inside it is the only way to succeed.
    missingId: {
      id = R.id.iv_check_status;
      ImageView ivCheckStatus = (ImageView) rootView.findViewById(id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new DialogChooseTrialChooseItemBinding((RelativeLayout) rootView, ivCheckStatus,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
