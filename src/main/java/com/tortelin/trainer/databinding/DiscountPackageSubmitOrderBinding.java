/*
 * Binds the discount package submit-order layout, a screen built from a title bar, a goods list,
 * several labelled rows and a bottom area, to typed fields. As in the other bindings, both inflate
 * methods funnel into bind, which resolves twenty-six views by ID under the given root and passes
 * them to the private constructor. The lookups run in alphabetical order of their ID names, which
 * decides which ID is reported when several are missing. A binding is all-or-nothing: any absent
 * view makes bind throw, so a returned object never holds a null field.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class DiscountPackageSubmitOrderBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActivateDateArrow;

  @NonNull
  public final ImageView ivOpenCardMethodArrow;

  /**
   * Two LinearLayout containers; the cast in bind fails if the layout gives either ID a different
   * view class.
   */
  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final LinearLayout llOperate;

  /**
   * Held as a RelativeLayout, so the layout must declare that class or a subclass under rl_bottom.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Only the RecyclerView reference is kept; this binding sets no adapter or layout manager, so
   * the caller must supply both before the list shows anything.
   */
  @NonNull
  public final RecyclerView rvGoods;

  /**
   * Custom TitleBar widget from the app's widget package; its cast in bind needs the exact class
   * or a subclass.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * Row values and their hint labels are bound separately, so callers can change a value without
   * touching the label beside it.
   */
  @NonNull
  public final TextView tvActivateDate;

  @NonNull
  public final TextView tvActivateDateHint;

  @NonNull
  public final TextView tvOpenCardMethod;

  @NonNull
  public final TextView tvOpenCardMethodHint;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPerksCardPay;

  @NonNull
  public final TextView tvScanCode;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTraineeName;

  @NonNull
  public final TextView tvTraineeSign;

  /**
   * The remaining fields are plain View, so bind performs no cast for them and only checks that
   * some view with each ID exists.
   */
  @NonNull
  public final View vActivateDate;

  @NonNull
  public final View vOpenCardMethod;

  @NonNull
  public final View vOpenCardMethodLine;

  @NonNull
  public final View vSeller;

  @NonNull
  public final View vTop;

  @NonNull
  public final View vTrainee;

  @NonNull
  public final View vTraineeLine;

  /**
   * Parameter order matches the lookup order in bind; a new view has to be added to the fields,
   * this signature, the assignments and the final call in bind together.
   */
  private DiscountPackageSubmitOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActivateDateArrow, @NonNull ImageView ivOpenCardMethodArrow,
      @NonNull LinearLayout llGoods, @NonNull LinearLayout llOperate,
      @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rvGoods, @NonNull TitleBar titleBar,
      @NonNull TextView tvActivateDate, @NonNull TextView tvActivateDateHint,
      @NonNull TextView tvOpenCardMethod, @NonNull TextView tvOpenCardMethodHint,
      @NonNull TextView tvPay, @NonNull TextView tvPayAmount, @NonNull TextView tvPerksCardPay,
      @NonNull TextView tvScanCode, @NonNull TextView tvSellerName, @NonNull TextView tvSubmit,
      @NonNull TextView tvTraineeName, @NonNull TextView tvTraineeSign, @NonNull View vActivateDate,
      @NonNull View vOpenCardMethod, @NonNull View vOpenCardMethodLine, @NonNull View vSeller,
      @NonNull View vTop, @NonNull View vTrainee, @NonNull View vTraineeLine) {
    this.rootView = rootView;
    this.ivActivateDateArrow = ivActivateDateArrow;
    this.ivOpenCardMethodArrow = ivOpenCardMethodArrow;
    this.llGoods = llGoods;
    this.llOperate = llOperate;
    this.rlBottom = rlBottom;
    this.rvGoods = rvGoods;
    this.titleBar = titleBar;
    this.tvActivateDate = tvActivateDate;
    this.tvActivateDateHint = tvActivateDateHint;
    this.tvOpenCardMethod = tvOpenCardMethod;
    this.tvOpenCardMethodHint = tvOpenCardMethodHint;
    this.tvPay = tvPay;
    this.tvPayAmount = tvPayAmount;
    this.tvPerksCardPay = tvPerksCardPay;
    this.tvScanCode = tvScanCode;
    this.tvSellerName = tvSellerName;
    this.tvSubmit = tvSubmit;
    this.tvTraineeName = tvTraineeName;
    this.tvTraineeSign = tvTraineeSign;
    this.vActivateDate = vActivateDate;
    this.vOpenCardMethod = vOpenCardMethod;
    this.vOpenCardMethodLine = vOpenCardMethodLine;
    this.vSeller = vSeller;
    this.vTop = vTop;
    this.vTrainee = vTrainee;
    this.vTraineeLine = vTraineeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountPackageSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountPackageSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the layout root that bind needs; when
    // attachToParent is true the root is added manually, and parent must then be non-null.
    View root = inflater.inflate(R.layout.discount_package_submit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountPackageSubmitOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that lookup's ID, so one message line serves all twenty-six checks.
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth inside the tree, not only as direct children.
      id = R.id.iv_activate_date_arrow;
      ImageView ivActivateDateArrow = (ImageView) rootView.findViewById(id);
      if (ivActivateDateArrow == null) {
        break missingId;
      }

      id = R.id.iv_open_card_method_arrow;
      ImageView ivOpenCardMethodArrow = (ImageView) rootView.findViewById(id);
      if (ivOpenCardMethodArrow == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      LinearLayout llGoods = (LinearLayout) rootView.findViewById(id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      LinearLayout llOperate = (LinearLayout) rootView.findViewById(id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = (RecyclerView) rootView.findViewById(id);
      if (rvGoods == null) {
        break missingId;
      }

      // Once the seven container and arrow lookups before it have passed, a missing title_bar
      // stops the block here and skips all text and divider lookups after it.
      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_activate_date;
      TextView tvActivateDate = (TextView) rootView.findViewById(id);
      if (tvActivateDate == null) {
        break missingId;
      }

      id = R.id.tv_activate_date_hint;
      TextView tvActivateDateHint = (TextView) rootView.findViewById(id);
      if (tvActivateDateHint == null) {
        break missingId;
      }

      id = R.id.tv_open_card_method;
      TextView tvOpenCardMethod = (TextView) rootView.findViewById(id);
      if (tvOpenCardMethod == null) {
        break missingId;
      }

      id = R.id.tv_open_card_method_hint;
      TextView tvOpenCardMethodHint = (TextView) rootView.findViewById(id);
      if (tvOpenCardMethodHint == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = (TextView) rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = (TextView) rootView.findViewById(id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_perks_card_pay;
      TextView tvPerksCardPay = (TextView) rootView.findViewById(id);
      if (tvPerksCardPay == null) {
        break missingId;
      }

      id = R.id.tv_scan_code;
      TextView tvScanCode = (TextView) rootView.findViewById(id);
      if (tvScanCode == null) {
        break missingId;
      }

      id = R.id.tv_seller_name;
      TextView tvSellerName = (TextView) rootView.findViewById(id);
      if (tvSellerName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Uses the same ID name as the order list item layout; this causes no clash, because each
      // lookup only searches the tree passed to bind.
      id = R.id.tv_trainee_name;
      TextView tvTraineeName = (TextView) rootView.findViewById(id);
      if (tvTraineeName == null) {
        break missingId;
      }

      id = R.id.tv_trainee_sign;
      TextView tvTraineeSign = (TextView) rootView.findViewById(id);
      if (tvTraineeSign == null) {
        break missingId;
      }

      // From here on, lookups need no cast, because the fields are declared as plain View.
      id = R.id.v_activate_date;
      View vActivateDate = rootView.findViewById(id);
      if (vActivateDate == null) {
        break missingId;
      }

      id = R.id.v_open_card_method;
      View vOpenCardMethod = rootView.findViewById(id);
      if (vOpenCardMethod == null) {
        break missingId;
      }

      id = R.id.v_open_card_method_line;
      View vOpenCardMethodLine = rootView.findViewById(id);
      if (vOpenCardMethodLine == null) {
        break missingId;
      }

      id = R.id.v_seller;
      View vSeller = rootView.findViewById(id);
      if (vSeller == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.v_trainee;
      View vTrainee = rootView.findViewById(id);
      if (vTrainee == null) {
        break missingId;
      }

      id = R.id.v_trainee_line;
      View vTraineeLine = rootView.findViewById(id);
      if (vTraineeLine == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is the last check; a wrong root type throws
      // ClassCastException only after every child lookup has succeeded.
      return new DiscountPackageSubmitOrderBinding((ConstraintLayout) rootView, ivActivateDateArrow,
          ivOpenCardMethodArrow, llGoods, llOperate, rlBottom, rvGoods, titleBar, tvActivateDate,
          tvActivateDateHint, tvOpenCardMethod, tvOpenCardMethodHint, tvPay, tvPayAmount,
          tvPerksCardPay, tvScanCode, tvSellerName, tvSubmit, tvTraineeName, tvTraineeSign,
          vActivateDate, vOpenCardMethod, vOpenCardMethodLine, vSeller, vTop, vTrainee,
          vTraineeLine);
    }
    // getResourceName returns the full package:type/entry name, so the message shows readable text
    // instead of a raw integer; it runs only when some lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
