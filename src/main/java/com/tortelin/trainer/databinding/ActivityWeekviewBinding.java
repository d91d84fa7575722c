/*
 * Holds a typed reference to the single WeekView of the activity_weekview layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes it to bind, which finds the WeekView by id
 * and either wraps it with the root or throws a NullPointerException that names the missing id.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alamkanak.weekview.WeekView;
import com.tortelin.trainer.R;

public final class ActivityWeekviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WeekView weekView;

  private ActivityWeekviewBinding(@NonNull RelativeLayout rootView, @NonNull WeekView weekView) {
    this.rootView = rootView;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeekviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeekviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent only giving layout params; it is added to parent
    // below only if attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_weekview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeekviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With only one required view, the labeled block either returns the binding or falls through
    // to the throw.
    missingId: {
      id = R.id.weekView;
      WeekView weekView = (WeekView) rootView.findViewById(id);
      if (weekView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is not a RelativeLayout fails here with
      // ClassCastException.
      return new ActivityWeekviewBinding((RelativeLayout) rootView, weekView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
