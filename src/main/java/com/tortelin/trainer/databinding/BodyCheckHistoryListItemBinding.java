/*
 * Binds one row of the body_check_history_list_item layout, whose root is a SwipeLayout. The row
 * holds a check image, a clickable container, a delete text and texts for two dates, weight, body
 * fat rate and waist-hip ratio. inflate creates the row and calls bind. bind resolves each child
 * in field order and reports the first one missing by name. The swipe reference sl is the root
 * itself.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.daimajia.swipe.SwipeLayout;

public final class BodyCheckHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvBodyFatRate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWhr;

  private BodyCheckHistoryListItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView ivCheck, @NonNull RelativeLayout rlItem, @NonNull SwipeLayout sl,
      @NonNull TextView tvBodyFatRate, @NonNull TextView tvDate1, @NonNull TextView tvDelete,
      @NonNull TextView tvWeight, @NonNull TextView tvWhr) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.rlItem = rlItem;
    this.sl = sl;
    this.tvBodyFatRate = tvBodyFatRate;
    this.tvDate1 = tvDate1;
    this.tvDelete = tvDelete;
    this.tvWeight = tvWeight;
    this.tvWhr = tvWhr;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent during inflation. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.body_check_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckHistoryListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each lookup writes id before searching, so a break always leaves id pointing at the view
    // that is absent. For example, a missing tv_delete stops the search before tv_weight and
    // tv_whr.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // sl is the root cast to SwipeLayout, so it needs no id lookup and can never be reported as
      // missing. A root of another type throws a ClassCastException at this point, before the
      // remaining texts are checked.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.tv_body_fat_rate;
      TextView tvBodyFatRate = rootView.findViewById(id);
      if (tvBodyFatRate == null) {
        break missingId;
      }

      id = R.id.tv_date_1;
      TextView tvDate1 = rootView.findViewById(id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_whr;
      TextView tvWhr = rootView.findViewById(id);
      if (tvWhr == null) {
        break missingId;
      }

      // rootView and sl receive the same object, so code may use either reference to drive the
      // swipe behaviour.
      return new BodyCheckHistoryListItemBinding((SwipeLayout) rootView, ivCheck, rlItem, sl,
          tvBodyFatRate, tvDate1, tvDelete, tvWeight, tvWhr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
