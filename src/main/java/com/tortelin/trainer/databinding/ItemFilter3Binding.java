/*
 * Wraps an inflated item_filter_3 layout, holding its ConstraintLayout root and two TextViews
 * found by id. Both inflate overloads delegate to bind, which builds the instance only when both
 * ids resolve, so neither public field is ever null.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ItemFilter3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvTitle;

  private ItemFilter3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilter3Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilter3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout parameters; addView then needs it non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilter3Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out
    // so that its resource name can be reported.
    int id;
    missingId: {
      id = R.id.tv_1;
      // The assignment casts to TextView; a view with this id of another class throws
      // ClassCastException rather than breaking out.
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemFilter3Binding((ConstraintLayout) rootView, tv1, tvTitle);
    }
    // Only the first absent id is named: if tv_1 is missing, tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
