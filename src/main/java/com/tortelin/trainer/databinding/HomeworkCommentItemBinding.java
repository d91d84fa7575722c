/*
 * Wraps the homework_comment_item layout, whose root is a ConstraintLayout holding a RecyclerView
 * rv_image and the TextViews tv_content and tv_trainee_name. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds the three children by id and stores them with the
 * root in final fields, so a binding that gets created never has a null field.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class HomeworkCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTraineeName;

  private HomeworkCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvImage, @NonNull TextView tvContent,
      @NonNull TextView tvTraineeName) {
    this.rootView = rootView;
    this.rvImage = rvImage;
    this.tvContent = tvContent;
    this.tvTraineeName = tvTraineeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, and the new tree
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. Attaching is then done by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.homework_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkCommentItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call. id still holds the
    // id that failed, so the exception names that view.
    missingId: {
      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name;
      TextView tvTraineeName = rootView.findViewById(id);
      if (tvTraineeName == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, after all three lookups have passed.
      return new HomeworkCommentItemBinding((ConstraintLayout) rootView, rvImage, tvContent,
          tvTraineeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
