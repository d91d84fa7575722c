/*
 * Binds one row of the trainee private class list, rooted at a RelativeLayout, to three text views
 * and a plain View. inflate builds the row and passes it to bind, which checks all four ids before
 * calling the private constructor, so a returned binding never holds a null field.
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

public final class ActivityTraineePrivateClassItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemainder;

  @NonNull
  public final TextView tvTotal;

  /**
   * Held only as a View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View view13;

  private ActivityTraineePrivateClassItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvRemainder, @NonNull TextView tvTotal,
      @NonNull View view13) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvRemainder = tvRemainder;
    this.tvTotal = tvTotal;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraineePrivateClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraineePrivateClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trainee_private_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraineePrivateClassItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; the first one that returns null stops binding and is the only
      // id reported.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remainder;
      TextView tvRemainder = rootView.findViewById(id);
      if (tvRemainder == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = rootView.findViewById(id);
      if (view13 == null) {
        break missingId;
      }

      // The root cast requires the row's top element to be a RelativeLayout; another type throws
      // ClassCastException.
      return new ActivityTraineePrivateClassItemBinding((RelativeLayout) rootView, tvName,
          tvRemainder, tvTotal, view13);
    }
    // id still holds the failed lookup's id here, so the message ends in the resource name of that
    // view, e.g. id/tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
