/*
 * Binds the body_check_result_summary_standard layout, whose RelativeLayout root must hold three
 * TextViews for title, unit and value. It either inflates that layout or wraps a view that is
 * already inflated. Both inflate overloads end in bind, which is the sole caller of the private
 * constructor.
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

public final class BodyCheckResultSummaryStandardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVal;

  private BodyCheckResultSummaryStandardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull TextView tvVal) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvVal = tvVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckResultSummaryStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckResultSummaryStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the result is the layout root itself; the parent only
    // supplies layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.body_check_result_summary_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckResultSummaryStandardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search, so the break below leaves it naming the first missing view
      // in title, unit, value order.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_val;
      TextView tvVal = rootView.findViewById(id);
      if (tvVal == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if bind is handed a root view of another
      // type.
      return new BodyCheckResultSummaryStandardBinding((RelativeLayout) rootView, tvTitle, tvUnit,
          tvVal);
    }
    // Resolves the stored int ID to its resource name for the message, so a layout without tv_unit
    // reports id/tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
