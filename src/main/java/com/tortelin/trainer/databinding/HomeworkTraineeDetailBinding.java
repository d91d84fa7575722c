/*
 * Binds the homework_trainee_detail layout, whose root is a ConstraintLayout, to a title bar and
 * two text views, named confirm and reject. Each inflate overload inflates the layout and passes
 * the root to bind. bind looks up the three children by ID in the order title bar, confirm,
 * reject, and stops at the first one that is missing. In that case it throws a
 * NullPointerException carrying the resource name of that ID. getRoot returns the root view that
 * bind received.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class HomeworkTraineeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReject;

  private HomeworkTraineeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar titleBar, @NonNull TextView tvConfirm, @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkTraineeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkTraineeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching it and added to parent only on request, so root is
    // always the layout root and never the parent.
    View root = inflater.inflate(R.layout.homework_trainee_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkTraineeDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Because id is assigned before each lookup, the error path after the block reports exactly
      // the view that failed.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = rootView.findViewById(id);
      if (tvReject == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new HomeworkTraineeDetailBinding((ConstraintLayout) rootView, titleBar, tvConfirm,
          tvReject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
