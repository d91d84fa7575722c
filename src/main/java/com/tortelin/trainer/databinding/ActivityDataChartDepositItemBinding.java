/*
 * Wraps the activity_data_chart_deposit_item layout so code can reach its RelativeLayout root and
 * seven child views through typed final fields instead of repeated lookups. Both inflate overloads
 * end in bind, which resolves every child by id once and passes them to the private constructor. A
 * binding therefore exists only when all seven views were found.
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

public final class ActivityDataChartDepositItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to RelativeLayout, so the layout's top
   * element must be of that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.riv_head and typed as ImageTextView, so a view of another class under that id
   * throws ClassCastException at its assignment in bind.
   */
  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIncomeDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTraineeName;

  @NonNull
  public final TextView tvTrainerName;

  private ActivityDataChartDepositItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageTextView rivHead, @NonNull TextView tvDate, @NonNull TextView tvIncomeDate,
      @NonNull TextView tvPrice, @NonNull TextView tvStatus, @NonNull TextView tvTraineeName,
      @NonNull TextView tvTrainerName) {
    this.rootView = rootView;
    this.rivHead = rivHead;
    this.tvDate = tvDate;
    this.tvIncomeDate = tvIncomeDate;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTraineeName = tvTraineeName;
    this.tvTrainerName = tvTrainerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataChartDepositItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataChartDepositItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the inflater can build layout params from it without
    // attaching; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_data_chart_deposit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataChartDepositItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's id. Example: if
    // tv_income_date is absent, riv_head and tv_date pass, and the message names
    // R.id.tv_income_date.
    missingId: {
      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_income_date;
      TextView tvIncomeDate = rootView.findViewById(id);
      if (tvIncomeDate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name;
      TextView tvTraineeName = rootView.findViewById(id);
      if (tvTraineeName == null) {
        break missingId;
      }

      id = R.id.tv_trainer_name;
      TextView tvTrainerName = rootView.findViewById(id);
      if (tvTrainerName == null) {
        break missingId;
      }

      // findViewById also searches nested children, so the seven views need not be direct children
      // of the root.
      return new ActivityDataChartDepositItemBinding((RelativeLayout) rootView, rivHead, tvDate,
          tvIncomeDate, tvPrice, tvStatus, tvTraineeName, tvTrainerName);
    }
    // Throwing instead of returning null means bind never hands out a binding with an unset field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
