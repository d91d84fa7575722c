/*
 * Binds one questionnaire_v2_child_question_item view, pairing a TextView tv with a RecyclerView
 * rv under a LinearLayout root. Callers either inflate a fresh item, optionally attaching it to a
 * parent, or bind an existing view. In both cases bind checks rv and tv before the private
 * constructor stores them.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class QuestionnaireV2ChildQuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv;

  private QuestionnaireV2ChildQuestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.rv = rv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns an unattached item; add getRoot to a container, or use the three-argument form with a
   * parent to get its layout params.
   */
  @NonNull
  public static QuestionnaireV2ChildQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireV2ChildQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.questionnaire_v2_child_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireV2ChildQuestionItemBinding bind(@NonNull View rootView) {
    int id;
    // rv is searched first, then tv; the id variable tracks whichever was searched last, so a
    // failure names that one.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new QuestionnaireV2ChildQuestionItemBinding((LinearLayout) rootView, rv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
