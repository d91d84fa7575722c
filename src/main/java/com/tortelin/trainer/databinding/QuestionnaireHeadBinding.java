/*
 * Binds the questionnaire_head layout, whose LinearLayout root must contain one TextView with id
 * tv_title_hint. inflate builds the tree and hands it to bind, which checks for that view and
 * returns a binding holding both references.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class QuestionnaireHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleHint;

  private QuestionnaireHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitleHint) {
    this.rootView = rootView;
    this.tvTitleHint = tvTitleHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but never attached by the inflater; addView
    // below does that, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.questionnaire_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireHeadBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way out of this block without returning is a missing
    // tv_title_hint, which the message then names.
    missingId: {
      id = R.id.tv_title_hint;
      TextView tvTitleHint = rootView.findViewById(id);
      if (tvTitleHint == null) {
        break missingId;
      }

      return new QuestionnaireHeadBinding((LinearLayout) rootView, tvTitleHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
