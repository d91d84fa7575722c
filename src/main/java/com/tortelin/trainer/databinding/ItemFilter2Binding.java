/*
 * Wraps an inflated item_filter_2 layout, holding its ConstraintLayout root and six children: a
 * RelativeLayout, a RecyclerView, three TextViews and a View. Both inflate overloads hand the tree
 * to bind. bind resolves the ids in a fixed order, stops at the first absent one and otherwise
 * calls the private constructor. All public fields are therefore non-null for any instance.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ItemFilter2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Private; only bind calls it, passing the views in this parameter order.
   */
  private ItemFilter2Binding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout rlDate,
      @NonNull RecyclerView rv, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.rlDate = rlDate;
    this.rv = rv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilter2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached and without container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below; a null parent combined with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_filter_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilter2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out
    // so that its resource name can be reported.
    int id;
    missingId: {
      id = R.id.rl_date;
      // The assignment casts to RelativeLayout, so a same-id view of another class throws
      // ClassCastException instead of breaking out.
      RelativeLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // tv_1 and tv_2 are separate ids, so a layout lacking only tv_2 still fails, with tv_2 named
      // in the message.
      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even when all six children were
      // found.
      return new ItemFilter2Binding((ConstraintLayout) rootView, rlDate, rv, tv1, tv2, tvTitle,
          vLine);
    }
    // For example, if rl_date, rv and tv_1 exist but tv_2 does not, id still holds tv_2 here, and
    // tv_title and v_line are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
