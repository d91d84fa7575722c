/*
 * Binds the two TextViews of the sale_course_detail_assistant_item layout under a RelativeLayout
 * root. inflate builds the tree and passes it to bind, which finds tv_name and then tv_title. bind
 * either builds the binding or throws a NullPointerException naming the first missing id.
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

/**
 * A view binding class for the layout {@code sale_course_detail_assistant_item.xml}.
 */


public final class SaleCourseDetailAssistantItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private SaleCourseDetailAssistantItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleCourseDetailAssistantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleCourseDetailAssistantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attachment happens in the next step, and a true
    // attachToParent with a null parent fails inside addView.
    View root = inflater.inflate(R.layout.sale_course_detail_assistant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleCourseDetailAssistantItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    // Lookup order is tv_name then tv_title, so if both are missing the error names tv_name;
    // success returns from inside the block.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed; a root of another type
      // raises ClassCastException here.
      return new SaleCourseDetailAssistantItemBinding((RelativeLayout) rootView, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
