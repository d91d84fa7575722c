/*
 * Gives typed access to the eight named child views of the
 * studio_schedule_training_select_trainee_child_item layout, whose root is a ConstraintLayout.
 * Both inflate overloads end in bind, which searches the root for each id in turn. It constructs
 * the binding only once all eight are found, and otherwise throws with the missing id's name.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class StudioScheduleTrainingSelectTraineeChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvBuyDate;

  @NonNull
  public final TextView tvCardStatus;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, so every argument has already been checked non-null.
   */
  private StudioScheduleTrainingSelectTraineeChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv, @NonNull RelativeLayout rlItem, @NonNull TextView tvBuyDate,
      @NonNull TextView tvCardStatus, @NonNull TextView tvExpiryDate, @NonNull TextView tvName,
      @NonNull TextView tvRemind, @NonNull View vLine) {
    this.rootView = rootView;
    this.iv = iv;
    this.rlItem = rlItem;
    this.tvBuyDate = tvBuyDate;
    this.tvCardStatus = tvCardStatus;
    this.tvExpiryDate = tvExpiryDate;
    this.tvName = tvName;
    this.tvRemind = tvRemind;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioScheduleTrainingSelectTraineeChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioScheduleTrainingSelectTraineeChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call; the parent only shapes the root's layout
    // parameters, and addView performs the attach. A true attachToParent therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.studio_schedule_training_select_trainee_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioScheduleTrainingSelectTraineeChildItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search so that, after a break, it names the first missing
    // view. With iv and rl_item present but tv_buy_date absent, the error reports tv_buy_date.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_buy_date;
      TextView tvBuyDate = rootView.findViewById(id);
      if (tvBuyDate == null) {
        break missingId;
      }

      id = R.id.tv_card_status;
      TextView tvCardStatus = rootView.findViewById(id);
      if (tvCardStatus == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of another type passes every
      // search and then fails with ClassCastException.
      return new StudioScheduleTrainingSelectTraineeChildItemBinding((ConstraintLayout) rootView,
          iv, rlItem, tvBuyDate, tvCardStatus, tvExpiryDate, tvName, tvRemind, vLine);
    }
    // Throws NullPointerException carrying the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
