/*
 * Wraps an inflated item_filter_4 layout, holding its ConstraintLayout root, a LinearLayout, a
 * RecyclerView and two TextViews resolved by id. Both inflate overloads pass the tree to bind.
 * bind checks ll_content, rv, tv_1 and tv_title in that order and calls the private constructor
 * only when all four are found. Callers can then use every public field without null checks.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ItemFilter4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and supplies arguments in this parameter order.
   */
  private ItemFilter4Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rv, @NonNull TextView tv1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rv = rv;
    this.tv1 = tv1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilter4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and carries no layout parameters generated by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilter4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout parameters; addView
    // below attaches, and it throws NullPointerException if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.item_filter_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilter4Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out
    // so that its resource name can be reported.
    int id;
    missingId: {
      id = R.id.ll_content;
      // The assignment casts to LinearLayout, so a view with this id of another class throws
      // ClassCastException instead of breaking out.
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast fails after all four lookups
      // succeed.
      return new ItemFilter4Binding((ConstraintLayout) rootView, llContent, rv, tv1, tvTitle);
    }
    // For example, with ll_content and rv present but tv_1 absent, id holds tv_1 here and tv_title
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
