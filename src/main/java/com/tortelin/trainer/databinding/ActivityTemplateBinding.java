/*
 * Binds the template screen layout, a LinearLayout root holding a title bar and two RelativeLayout
 * sections, to typed fields. Callers either inflate through one of the inflate overloads or wrap
 * an existing view with bind. Both routes resolve all three children once and keep them for the
 * binding's lifetime.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlActionList;

  @NonNull
  public final RelativeLayout rlTemplate;

  @NonNull
  public final TitleBar titleBar;

  private ActivityTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlActionList, @NonNull RelativeLayout rlTemplate,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rlActionList = rlActionList;
    this.rlTemplate = rlTemplate;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_template, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // one-argument overload passes null and false, so it never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: action list, template, then title bar. The first null breaks
    // out with id still holding that view's ID.
    missingId: {
      id = R.id.rl_action_list;
      RelativeLayout rlActionList = rootView.findViewById(id);
      if (rlActionList == null) {
        break missingId;
      }

      id = R.id.rl_template;
      RelativeLayout rlTemplate = rootView.findViewById(id);
      if (rlTemplate == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout; calling bind on any other root type
      // fails with ClassCastException even if all three children exist.
      return new ActivityTemplateBinding((LinearLayout) rootView, rlActionList, rlTemplate,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
