/*
 * Binds the questionnaire_v2_select_with_recyclerview_item layout: a LinearLayout root holding a
 * check-status image, a RecyclerView named rvChildQuestion and a text view. Callers inflate it
 * with or without a parent, or bind a view tree they already hold. In every case bind resolves the
 * three children by ID and only then constructs the binding, whose final fields are set once.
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

public final class QuestionnaireV2SelectWithRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final RecyclerView rvChildQuestion;

  @NonNull
  public final TextView tv;

  private QuestionnaireV2SelectWithRecyclerviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckStatus, @NonNull RecyclerView rvChildQuestion,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivCheckStatus = ivCheckStatus;
    this.rvChildQuestion = rvChildQuestion;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireV2SelectWithRecyclerviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireV2SelectWithRecyclerviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attachment is left to the addView below, which
    // runs only when attachToParent is true and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.questionnaire_v2_select_with_recyclerview_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireV2SelectWithRecyclerviewItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block. The code after it builds the error from id, which
    // names the view whose lookup returned null.
    missingId: {
      id = R.id.iv_check_status;
      ImageView ivCheckStatus = rootView.findViewById(id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.rv_child_question;
      RecyclerView rvChildQuestion = rootView.findViewById(id);
      if (rvChildQuestion == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new QuestionnaireV2SelectWithRecyclerviewItemBinding((LinearLayout) rootView,
          ivCheckStatus, rvChildQuestion, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
