/*
 * Binds a trainee list section header, rooted at a LinearLayout, to its single catalog text view;
 * inflate builds the header and bind checks that view before constructing the binding.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ActivityTraineeSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catalog;

  private ActivityTraineeSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView catalog) {
    this.rootView = rootView;
    this.catalog = catalog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraineeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraineeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trainee_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraineeSectionBinding bind(@NonNull View rootView) {
    // With only one required child, a single if replaces the labeled block; the message is built
    // the same way, from this id's resource name.
    TextView catalog = (TextView) rootView.findViewById(R.id.catalog);
    if (catalog == null) {
      String missingId = rootView.getResources().getResourceName(R.id.catalog);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast requires a LinearLayout at the top of the header; another type throws
    // ClassCastException.
    return new ActivityTraineeSectionBinding((LinearLayout) rootView, catalog);
  }
}
