/*
 * Wraps one inflated activity_trainee_card_item layout. It keeps the RelativeLayout root and
 * fourteen named children as final fields, so callers reach them without repeated lookups: two
 * LinearLayouts and twelve TextViews. Both inflate overloads end in bind, which resolves every
 * child by ID and only then calls the private constructor. A binding object therefore exists only
 * when all of its views were found, and each field is set once.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ActivityTraineeCardItemBinding implements ViewBinding {
  /**
   * Root of the inflated item, kept private and exposed through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llBuyAndFree;

  @NonNull
  public final TextView tvActivatedDate;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvDayOrNum;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvReceiveAmount;

  @NonNull
  public final TextView tvShareCard;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityTraineeCardItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll,
      @NonNull LinearLayout llBuyAndFree, @NonNull TextView tvActivatedDate,
      @NonNull TextView tvBuy, @NonNull TextView tvCardName, @NonNull TextView tvCardNum,
      @NonNull TextView tvCreateDate, @NonNull TextView tvDayOrNum,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvFree, @NonNull TextView tvLeave,
      @NonNull TextView tvNotes, @NonNull TextView tvReceiveAmount,
      @NonNull TextView tvShareCard) {
    this.rootView = rootView;
    this.ll = ll;
    this.llBuyAndFree = llBuyAndFree;
    this.tvActivatedDate = tvActivatedDate;
    this.tvBuy = tvBuy;
    this.tvCardName = tvCardName;
    this.tvCardNum = tvCardNum;
    this.tvCreateDate = tvCreateDate;
    this.tvDayOrNum = tvDayOrNum;
    this.tvExpiryDate = tvExpiryDate;
    this.tvFree = tvFree;
    this.tvLeave = tvLeave;
    this.tvNotes = tvNotes;
    this.tvReceiveAmount = tvReceiveAmount;
    this.tvShareCard = tvShareCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraineeCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraineeCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trainee_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraineeCardItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      // Each step stores the ID before the lookup, so after a break the variable still names the
      // view that failed. For example, if tv_buy is absent, the block stops at the fourth check
      // and id holds R.id.tv_buy.
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_buy_and_free;
      LinearLayout llBuyAndFree = rootView.findViewById(id);
      if (llBuyAndFree == null) {
        break missingId;
      }

      id = R.id.tv_activated_date;
      TextView tvActivatedDate = rootView.findViewById(id);
      if (tvActivatedDate == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_num;
      TextView tvCardNum = rootView.findViewById(id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = rootView.findViewById(id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_day_or_num;
      TextView tvDayOrNum = rootView.findViewById(id);
      if (tvDayOrNum == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      TextView tvLeave = rootView.findViewById(id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_receive_amount;
      TextView tvReceiveAmount = rootView.findViewById(id);
      if (tvReceiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_share_card;
      TextView tvShareCard = rootView.findViewById(id);
      if (tvShareCard == null) {
        break missingId;
      }

      return new ActivityTraineeCardItemBinding((RelativeLayout) rootView, ll, llBuyAndFree,
          tvActivatedDate, tvBuy, tvCardName, tvCardNum, tvCreateDate, tvDayOrNum, tvExpiryDate,
          tvFree, tvLeave, tvNotes, tvReceiveAmount, tvShareCard);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException with the missing resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
