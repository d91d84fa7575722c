/*
 * Binds the questionnaire_v2_hint layout, whose ConstraintLayout root also serves as clHint, to an
 * ImageView and two TextViews found by id. inflate creates the tree and passes it to bind. bind
 * resolves iv_hint, tv_hint_detail and tv_hint_title in that order and throws a
 * NullPointerException naming the first one absent.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class QuestionnaireV2HintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout clHint;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final TextView tvHintDetail;

  @NonNull
  public final TextView tvHintTitle;

  private QuestionnaireV2HintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHint, @NonNull ImageView ivHint, @NonNull TextView tvHintDetail,
      @NonNull TextView tvHintTitle) {
    this.rootView = rootView;
    this.clHint = clHint;
    this.ivHint = ivHint;
    this.tvHintDetail = tvHintDetail;
    this.tvHintTitle = tvHintTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireV2HintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireV2HintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.questionnaire_v2_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireV2HintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No findViewById and no null check here: the root itself is clHint. This line can fail only
      // by ClassCastException when the root is not a ConstraintLayout, before any child is
      // searched.
      ConstraintLayout clHint = (ConstraintLayout) rootView;

      id = R.id.iv_hint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_detail;
      TextView tvHintDetail = rootView.findViewById(id);
      if (tvHintDetail == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView tvHintTitle = rootView.findViewById(id);
      if (tvHintTitle == null) {
        break missingId;
      }

      // rootView is cast again here, so getRoot and clHint return one identical object.
      return new QuestionnaireV2HintBinding((ConstraintLayout) rootView, clHint, ivHint,
          tvHintDetail, tvHintTitle);
    }
    // Because clHint is never looked up, the message can name only iv_hint, tv_hint_detail or
    // tv_hint_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
