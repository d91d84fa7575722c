/*
 * Gives typed access to the views of the activity_feedback_new layout: two Buttons, an EditText, a
 * RelativeLayout container, a TitleBar and four TextViews under a RelativeLayout root. Either
 * inflate overload ends in bind, which resolves the nine child ids in declaration order and
 * constructs the binding only when every one is found. A missing id stops the search at once and
 * surfaces as a NullPointerException naming that id, so a partly filled binding is never created.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityFeedbackNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final EditText edtFeedback;

  @NonNull
  public final RelativeLayout rlLevel;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLevel1;

  @NonNull
  public final TextView tvLevel2;

  @NonNull
  public final TextView tvLevel3;

  /**
   * Only bind calls this, and only after confirming that every argument is non-null.
   */
  private ActivityFeedbackNewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFinish,
      @NonNull Button btnLater, @NonNull EditText edtFeedback, @NonNull RelativeLayout rlLevel,
      @NonNull TitleBar titleBar, @NonNull TextView tvHint, @NonNull TextView tvLevel1,
      @NonNull TextView tvLevel2, @NonNull TextView tvLevel3) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnLater = btnLater;
    this.edtFeedback = edtFeedback;
    this.rlLevel = rlLevel;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
    this.tvLevel1 = tvLevel1;
    this.tvLevel2 = tvLevel2;
    this.tvLevel3 = tvLevel3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent; callers must add getRoot() to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be resolved against it, and false keeps
    // inflate returning the new root instead of parent.
    View root = inflater.inflate(R.layout.activity_feedback_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Checks stop at the first missing view; if tv_level_2 and tv_level_3 were both absent, only
    // tv_level_2 would be reported.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_later;
      Button btnLater = rootView.findViewById(id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.edt_feedback;
      EditText edtFeedback = rootView.findViewById(id);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.rl_level;
      RelativeLayout rlLevel = rootView.findViewById(id);
      if (rlLevel == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The id must resolve to a TitleBar; a view of a different class here throws
      // ClassCastException instead of the missing-view error.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_level_1;
      TextView tvLevel1 = rootView.findViewById(id);
      if (tvLevel1 == null) {
        break missingId;
      }

      id = R.id.tv_level_2;
      TextView tvLevel2 = rootView.findViewById(id);
      if (tvLevel2 == null) {
        break missingId;
      }

      id = R.id.tv_level_3;
      TextView tvLevel3 = rootView.findViewById(id);
      if (tvLevel3 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires rootView to be a
      // RelativeLayout, or it throws ClassCastException.
      return new ActivityFeedbackNewBinding((RelativeLayout) rootView, btnFinish, btnLater,
          edtFeedback, rlLevel, titleBar, tvHint, tvLevel1, tvLevel2, tvLevel3);
    }
    // getResourceName gives the full name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
