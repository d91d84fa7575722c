/*
 * Wraps the views of the dialog_select_pay_method layout in one object, so callers reach each
 * child through a typed field instead of looking it up themselves. Either inflate overload creates
 * the view tree and hands it to bind. bind finds all seventeen child views by ID, checks that none
 * is null, and only then calls the private constructor. A caller that already holds an inflated
 * tree can call bind directly. The result keeps final references, so it points at the views found
 * when it was built and does not follow later changes to the tree.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class DialogSelectPayMethodBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is typed as ConstraintLayout because bind casts the view it
   * receives to that type, and it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCash;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLimitTime;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivQrcode2Hour;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPayAmountHint;

  @NonNull
  public final TextView tvQrcode2Hour;

  @NonNull
  public final TextView tvQrcode2HourHint;

  /**
   * The four plain View fields are fetched without a cast, so the layout may declare them as any
   * View subclass. bind checks only that they are present.
   */
  @NonNull
  public final View vCard;

  @NonNull
  public final View vCash;

  @NonNull
  public final View vOther;

  @NonNull
  public final View vQrcode2Hour;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor does no checks of its own and just stores the references.
   */
  private DialogSelectPayMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCard, @NonNull ImageView ivCash, @NonNull ImageView ivDelete,
      @NonNull ImageView ivLimitTime, @NonNull ImageView ivOther,
      @NonNull ImageView ivQrcode2Hour, @NonNull TextView tvAmount, @NonNull TextView tvCard,
      @NonNull TextView tvCash, @NonNull TextView tvOther, @NonNull TextView tvPayAmountHint,
      @NonNull TextView tvQrcode2Hour, @NonNull TextView tvQrcode2HourHint, @NonNull View vCard,
      @NonNull View vCash, @NonNull View vOther, @NonNull View vQrcode2Hour) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivCash = ivCash;
    this.ivDelete = ivDelete;
    this.ivLimitTime = ivLimitTime;
    this.ivOther = ivOther;
    this.ivQrcode2Hour = ivQrcode2Hour;
    this.tvAmount = tvAmount;
    this.tvCard = tvCard;
    this.tvCash = tvCash;
    this.tvOther = tvOther;
    this.tvPayAmountHint = tvPayAmountHint;
    this.tvQrcode2Hour = tvQrcode2Hour;
    this.tvQrcode2HourHint = tvQrcode2HourHint;
    this.vCard = vCard;
    this.vCash = vCash;
    this.vOther = vOther;
    this.vQrcode2Hour = vQrcode2Hour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no parent-derived layout params
    // and is added nowhere, so placing it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attachToRoot false so LayoutInflater can build layout params
    // for the root from the parent's type. Attaching is done separately by addView, only when
    // requested.
    View root = inflater.inflate(R.layout.dialog_select_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a freshly inflated tree goes through bind, so a layout lacking one of the required IDs
    // fails here rather than later with a null field.
    return bind(root);
  }

  @NonNull
  public static DialogSelectPayMethodBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // below, with id still holding the ID looked up last. For example, if iv_cash is absent, id
    // stays R.id.iv_cash and the exception names that resource.
    missingId: {
      // findViewById searches rootView itself and all its descendants. The checks run in this
      // fixed order, so if several IDs are missing only the first one is reported.
      id = R.id.iv_card;
      ImageView ivCard = (ImageView) rootView.findViewById(id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_cash;
      ImageView ivCash = (ImageView) rootView.findViewById(id);
      if (ivCash == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_limit_time;
      ImageView ivLimitTime = (ImageView) rootView.findViewById(id);
      if (ivLimitTime == null) {
        break missingId;
      }

      id = R.id.iv_other;
      ImageView ivOther = (ImageView) rootView.findViewById(id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.iv_qrcode_2_hour;
      ImageView ivQrcode2Hour = (ImageView) rootView.findViewById(id);
      if (ivQrcode2Hour == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = (TextView) rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = (TextView) rootView.findViewById(id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = (TextView) rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount_hint;
      TextView tvPayAmountHint = (TextView) rootView.findViewById(id);
      if (tvPayAmountHint == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_2_hour;
      TextView tvQrcode2Hour = (TextView) rootView.findViewById(id);
      if (tvQrcode2Hour == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_2_hour_hint;
      TextView tvQrcode2HourHint = (TextView) rootView.findViewById(id);
      if (tvQrcode2HourHint == null) {
        break missingId;
      }

      id = R.id.v_card;
      View vCard = rootView.findViewById(id);
      if (vCard == null) {
        break missingId;
      }

      id = R.id.v_cash;
      View vCash = rootView.findViewById(id);
      if (vCash == null) {
        break missingId;
      }

      id = R.id.v_other;
      View vOther = rootView.findViewById(id);
      if (vOther == null) {
        break missingId;
      }

      id = R.id.v_qrcode_2_hour;
      View vQrcode2Hour = rootView.findViewById(id);
      if (vQrcode2Hour == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast throws ClassCastException if
      // the root of the given tree is not a ConstraintLayout.
      return new DialogSelectPayMethodBinding((ConstraintLayout) rootView, ivCard, ivCash, ivDelete,
          ivLimitTime, ivOther, ivQrcode2Hour, tvAmount, tvCard, tvCash, tvOther, tvPayAmountHint,
          tvQrcode2Hour, tvQrcode2HourHint, vCard, vCash, vOther, vQrcode2Hour);
    }
    // getResourceName yields the full package:type/entry form of the ID, so the message points at
    // the exact resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
