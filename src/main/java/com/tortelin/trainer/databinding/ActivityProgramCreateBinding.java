/*
 * Gives typed, non-null access to the four views of the activity_program_create layout, whose root
 * is a LinearLayout. Either inflate method inflates the layout and passes its root to bind. bind
 * finds the three buttons and the TitleBar by ID, or throws naming the first one missing.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityProgramCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChooseHistory;

  @NonNull
  public final Button btnChooseTemplate;

  @NonNull
  public final Button btnCreateNew;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Called only from bind, after all four lookups succeed.
   */
  private ActivityProgramCreateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChooseHistory, @NonNull Button btnChooseTemplate,
      @NonNull Button btnCreateNew, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnChooseHistory = btnChooseHistory;
    this.btnChooseTemplate = btnChooseTemplate;
    this.btnCreateNew = btnCreateNew;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the LinearLayout root rather than
    // parent, and the cast in bind depends on that.
    View root = inflater.inflate(R.layout.activity_program_create, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // IDs are checked in alphabetical order of their names, so when several buttons are missing
    // the error names the earliest; for example, btn_choose_history is reported before
    // btn_create_new.
    missingId: {
      id = R.id.btn_choose_history;
      Button btnChooseHistory = rootView.findViewById(id);
      if (btnChooseHistory == null) {
        break missingId;
      }

      id = R.id.btn_choose_template;
      Button btnChooseTemplate = rootView.findViewById(id);
      if (btnChooseTemplate == null) {
        break missingId;
      }

      id = R.id.btn_create_new;
      Button btnCreateNew = rootView.findViewById(id);
      if (btnCreateNew == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityProgramCreateBinding((LinearLayout) rootView, btnChooseHistory,
          btnChooseTemplate, btnCreateNew, titleBar);
    }
    // Only reached after a break; id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
