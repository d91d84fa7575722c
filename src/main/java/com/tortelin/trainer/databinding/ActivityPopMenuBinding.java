/*
 * Binds a pop-up menu layout with three RelativeLayout rows and two TextViews under a LinearLayout
 * root. The inflate overloads create the tree and delegate to bind. bind looks up the five ids in
 * field order and builds the binding only when all are present. Each instance is immutable, since
 * the fields are set once in the private constructor.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ActivityPopMenuBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, and getRoot returns it with that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlImportHistoryTraining;

  @NonNull
  public final RelativeLayout rlImportTemplate;

  @NonNull
  public final RelativeLayout rlSaveAsTemplate;

  @NonNull
  public final TextView tvImportTemplate;

  @NonNull
  public final TextView tvSaveAsTemplate;

  /**
   * Private, so instances exist only through bind and always carry five non-null children.
   */
  private ActivityPopMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlImportHistoryTraining, @NonNull RelativeLayout rlImportTemplate,
      @NonNull RelativeLayout rlSaveAsTemplate, @NonNull TextView tvImportTemplate,
      @NonNull TextView tvSaveAsTemplate) {
    this.rootView = rootView;
    this.rlImportHistoryTraining = rlImportHistoryTraining;
    this.rlImportTemplate = rlImportTemplate;
    this.rlSaveAsTemplate = rlSaveAsTemplate;
    this.tvImportTemplate = tvImportTemplate;
    this.tvSaveAsTemplate = tvSaveAsTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller is responsible for adding getRoot to a
   * window or container.
   */
  @NonNull
  public static ActivityPopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the inflated LinearLayout; an attached inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_pop_menu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopMenuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    // If rl_save_as_template is absent, the first two rows resolve, the third lookup breaks out,
    // and the message names rl_save_as_template; the two text views are never looked up.
    missingId: {
      id = R.id.rl_import_history_training;
      RelativeLayout rlImportHistoryTraining = rootView.findViewById(id);
      if (rlImportHistoryTraining == null) {
        break missingId;
      }

      id = R.id.rl_import_template;
      RelativeLayout rlImportTemplate = rootView.findViewById(id);
      if (rlImportTemplate == null) {
        break missingId;
      }

      id = R.id.rl_save_as_template;
      RelativeLayout rlSaveAsTemplate = rootView.findViewById(id);
      if (rlSaveAsTemplate == null) {
        break missingId;
      }

      id = R.id.tv_import_template;
      TextView tvImportTemplate = rootView.findViewById(id);
      if (tvImportTemplate == null) {
        break missingId;
      }

      id = R.id.tv_save_as_template;
      TextView tvSaveAsTemplate = rootView.findViewById(id);
      if (tvSaveAsTemplate == null) {
        break missingId;
      }

      // Arguments are positional and three share the RelativeLayout type, so their order must
      // match the constructor or rows get wired to the wrong fields without any compile error.
      return new ActivityPopMenuBinding((LinearLayout) rootView, rlImportHistoryTraining,
          rlImportTemplate, rlSaveAsTemplate, tvImportTemplate, tvSaveAsTemplate);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
