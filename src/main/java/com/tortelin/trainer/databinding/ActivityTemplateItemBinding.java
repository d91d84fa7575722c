/*
 * Wraps a swipeable template list row, whose root is a SwipeLayout, and exposes its two ripple
 * containers and four text views as fields. inflate builds the row from the layout resource
 * without attaching it and optionally adds it to the parent. bind then resolves the six children
 * in order and throws if any is absent.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.tortelin.trainer.R;
import com.daimajia.swipe.SwipeLayout;

public final class ActivityTemplateItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final MaterialRippleLayout mrlSelect;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdt;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final MaterialRippleLayout view8;

  private ActivityTemplateItemBinding(@NonNull SwipeLayout rootView,
      @NonNull MaterialRippleLayout mrlSelect, @NonNull TextView tvDelete, @NonNull TextView tvEdt,
      @NonNull TextView tvSelect, @NonNull TextView tvTemplateName,
      @NonNull MaterialRippleLayout view8) {
    this.rootView = rootView;
    this.mrlSelect = mrlSelect;
    this.tvDelete = tvDelete;
    this.tvEdt = tvEdt;
    this.tvSelect = tvSelect;
    this.tvTemplateName = tvTemplateName;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Building with attachToRoot false makes the returned view the SwipeLayout row rather than the
    // parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.activity_template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateItemBinding bind(@NonNull View rootView) {
    int id;
    // Each of the six lookups sets id first. After a break, id identifies the first missing child,
    // and getResourceName turns it into a readable name of the form package:id/tv_edt for the
    // exception message.
    missingId: {
      id = R.id.mrl_select;
      MaterialRippleLayout mrlSelect = rootView.findViewById(id);
      if (mrlSelect == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edt;
      TextView tvEdt = rootView.findViewById(id);
      if (tvEdt == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = rootView.findViewById(id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.view8;
      MaterialRippleLayout view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root must be a SwipeLayout or the
      // cast throws ClassCastException.
      return new ActivityTemplateItemBinding((SwipeLayout) rootView, mrlSelect, tvDelete, tvEdt,
          tvSelect, tvTemplateName, view8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
