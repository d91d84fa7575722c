/*
 * Binds the item_trainee_deposit layout: an avatar ImageTextView, thirteen TextViews and nine
 * plain Views under a ConstraintLayout root. inflate builds the tree and passes the root to bind.
 * bind looks up the 23 children by id, one after another in declaration order, and each lookup
 * checks for null before the next begins. The first missing id ends the labeled block, and its
 * resource name is reported in a NullPointerException. Otherwise every found view goes to the
 * private constructor, which stores each one in a final field.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

public final class ItemTraineeDepositBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final TextView tvBuyCardDate;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardRemindNum;

  @NonNull
  public final TextView tvCardSaleType;

  @NonNull
  public final TextView tvCheckInNum;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvLastCheckIn;

  @NonNull
  public final TextView tvLastCourse;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenCardDate;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSign;

  /**
   * From here on, the fields are plain Views. bind only checks that each id exists, so the widget
   * behind these ids can change type in the layout without changing this class.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vBuyCardDate;

  @NonNull
  public final View vCardDetail;

  @NonNull
  public final View vCardSaleType;

  @NonNull
  public final View vExpiryDate;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vOpenCardDate;

  @NonNull
  public final View vTraineeDetail;

  /**
   * The arguments are positional and match the order of the fields. Many of them share a type, so
   * swapping two TextViews would still compile but would bind the wrong views.
   */
  private ItemTraineeDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextView rivHead, @NonNull TextView tvBuyCardDate,
      @NonNull TextView tvCardName, @NonNull TextView tvCardRemindNum,
      @NonNull TextView tvCardSaleType, @NonNull TextView tvCheckInNum,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvLastCheckIn,
      @NonNull TextView tvLastCourse, @NonNull TextView tvName, @NonNull TextView tvOpenCardDate,
      @NonNull TextView tvPhone, @NonNull TextView tvSign, @NonNull View vBg,
      @NonNull View vBuyCardDate, @NonNull View vCardDetail, @NonNull View vCardSaleType,
      @NonNull View vExpiryDate, @NonNull View vLine, @NonNull View vLine2,
      @NonNull View vOpenCardDate, @NonNull View vTraineeDetail) {
    this.rootView = rootView;
    this.rivHead = rivHead;
    this.tvBuyCardDate = tvBuyCardDate;
    this.tvCardName = tvCardName;
    this.tvCardRemindNum = tvCardRemindNum;
    this.tvCardSaleType = tvCardSaleType;
    this.tvCheckInNum = tvCheckInNum;
    this.tvExpiryDate = tvExpiryDate;
    this.tvLastCheckIn = tvLastCheckIn;
    this.tvLastCourse = tvLastCourse;
    this.tvName = tvName;
    this.tvOpenCardDate = tvOpenCardDate;
    this.tvPhone = tvPhone;
    this.tvSign = tvSign;
    this.vBg = vBg;
    this.vBuyCardDate = vBuyCardDate;
    this.vCardDetail = vCardDetail;
    this.vCardSaleType = vCardSaleType;
    this.vExpiryDate = vExpiryDate;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vOpenCardDate = vOpenCardDate;
    this.vTraineeDetail = vTraineeDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTraineeDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. It must be non-null when
   * attachToParent is true, since the row is then added to it with addView.
   */
  @NonNull
  public static ItemTraineeDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trainee_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTraineeDepositBinding bind(@NonNull View rootView) {
    // id always names the lookup being made. The code after the labeled block relies on it to
    // report the view that was missing.
    int id;
    missingId: {
      // Each step sets id, casts the found view and breaks on null. A view of the wrong type
      // throws ClassCastException at its cast, not the NullPointerException below.
      id = R.id.riv_head;
      ImageTextView rivHead = (ImageTextView) rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_buy_card_date;
      TextView tvBuyCardDate = (TextView) rootView.findViewById(id);
      if (tvBuyCardDate == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = (TextView) rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_remind_num;
      TextView tvCardRemindNum = (TextView) rootView.findViewById(id);
      if (tvCardRemindNum == null) {
        break missingId;
      }

      id = R.id.tv_card_sale_type;
      TextView tvCardSaleType = (TextView) rootView.findViewById(id);
      if (tvCardSaleType == null) {
        break missingId;
      }

      id = R.id.tv_check_in_num;
      TextView tvCheckInNum = (TextView) rootView.findViewById(id);
      if (tvCheckInNum == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = (TextView) rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_last_check_in;
      TextView tvLastCheckIn = (TextView) rootView.findViewById(id);
      if (tvLastCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_last_course;
      TextView tvLastCourse = (TextView) rootView.findViewById(id);
      if (tvLastCourse == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open_card_date;
      TextView tvOpenCardDate = (TextView) rootView.findViewById(id);
      if (tvOpenCardDate == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = (TextView) rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // These lookups skip the cast, so any view type with these ids is accepted.
      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_buy_card_date;
      View vBuyCardDate = rootView.findViewById(id);
      if (vBuyCardDate == null) {
        break missingId;
      }

      id = R.id.v_card_detail;
      View vCardDetail = rootView.findViewById(id);
      if (vCardDetail == null) {
        break missingId;
      }

      id = R.id.v_card_sale_type;
      View vCardSaleType = rootView.findViewById(id);
      if (vCardSaleType == null) {
        break missingId;
      }

      id = R.id.v_expiry_date;
      View vExpiryDate = rootView.findViewById(id);
      if (vExpiryDate == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_open_card_date;
      View vOpenCardDate = rootView.findViewById(id);
      if (vOpenCardDate == null) {
        break missingId;
      }

      id = R.id.v_trainee_detail;
      View vTraineeDetail = rootView.findViewById(id);
      if (vTraineeDetail == null) {
        break missingId;
      }

      // Reached only after all 23 lookups return non-null. The root cast throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new ItemTraineeDepositBinding((ConstraintLayout) rootView, rivHead, tvBuyCardDate,
          tvCardName, tvCardRemindNum, tvCardSaleType, tvCheckInNum, tvExpiryDate, tvLastCheckIn,
          tvLastCourse, tvName, tvOpenCardDate, tvPhone, tvSign, vBg, vBuyCardDate, vCardDetail,
          vCardSaleType, vExpiryDate, vLine, vLine2, vOpenCardDate, vTraineeDetail);
    }
    // For example, if tv_phone and v_bg are both missing, tv_phone is checked first, so the
    // message ends in ":id/tv_phone" and v_bg is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
