/*
 * Binds the activity_suggestion_feedback layout, a LinearLayout holding a submit Button, an
 * EditText, a RecyclerView and a TitleBar. Callers either inflate through one of the two overloads
 * or pass an already inflated root to bind. Every path ends in bind, which checks the four
 * children in field order and only then builds the holder. Each field is final and set once, so a
 * binding keeps pointing at the same views for as long as it is held.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivitySuggestionFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  private ActivitySuggestionFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText edtContent, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtContent = edtContent;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though it is not attached here. The attach happens
    // below, and only on request.
    View root = inflater.inflate(R.layout.activity_suggestion_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id in the shared variable before looking it up. For example, if
      // btn_submit and edt_content are found but recyclerView is not, id equals R.id.recyclerView
      // at the break. The exception then names recyclerView, and titleBar is never checked.
      id = R.id.btn_submit;
      // findViewById takes its return type from the variable, so a view with this id that is not a
      // Button fails here with ClassCastException rather than yielding null.
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivitySuggestionFeedbackBinding((LinearLayout) rootView, btnSubmit, edtContent,
          recyclerView, titleBar);
    }
    // Reached only through a break, because the success path returns inside the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
