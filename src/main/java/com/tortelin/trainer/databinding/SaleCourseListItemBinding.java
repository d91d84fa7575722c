/*
 * Finds the three child views of the sale_course_list_item layout and keeps them in final public
 * fields under a RelativeLayout root. The inflate overloads pass the new tree to bind, which
 * either returns all three views or throws naming the first absent id.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

public final class SaleCourseListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  private SaleCourseListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageTextView rivHead, @NonNull TextView tvDetail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rivHead = rivHead;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleCourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gets LayoutParams from the parent while still
    // returning the item's own root. addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.sale_course_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleCourseListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookup order is riv_head, tv_detail, tv_name. If tv_detail is missing, the break leaves id
    // at R.id.tv_detail and tv_name is never checked.
    missingId: {
      id = R.id.riv_head;
      ImageTextView rivHead = (ImageTextView) rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = (TextView) rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs the layout's outermost element to be a RelativeLayout.
      return new SaleCourseListItemBinding((RelativeLayout) rootView, rivHead, tvDetail, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
