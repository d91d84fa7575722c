/*
 * Binds a deposit form layout whose views are placed directly into a caller-supplied container
 * rather than under a root of their own. inflate adds the layout's views to that parent and then
 * binds the parent itself. The root this binding exposes is therefore the container, typed only as
 * View. bind resolves seventeen children by id: edtName, edtDepositAmount, edtDays, edtComment,
 * five RelativeLayout rows, rvAgreementImg and seven TextViews. Any absent id aborts with an
 * exception that names it.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

/**
 * Bindings for {@code R.layout.activity_deal_with_deposit_item}.
 */
public final class ActivityDealWithDepositItemBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received; after inflate, it is the parent
   * container and not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final EditText edtDays;

  @NonNull
  public final EditText edtDepositAmount;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlDepositAgreement;

  @NonNull
  public final RelativeLayout rlDepositAmount;

  @NonNull
  public final RelativeLayout rlDepositType;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RecyclerView rvAgreementImg;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDepositAmountRed;

  @NonNull
  public final TextView tvDepositDaysRed;

  @NonNull
  public final TextView tvDepositType;

  @NonNull
  public final TextView tvDepositTypeRed;

  @NonNull
  public final TextView tvNameRed;

  /**
   * Private: bind is the only caller, and it passes a value for each of the seventeen views only
   * after finding it.
   */
  private ActivityDealWithDepositItemBinding(@NonNull View rootView,
      @NonNull EditText edtComment, @NonNull EditText edtDays, @NonNull EditText edtDepositAmount,
      @NonNull EditText edtName, @NonNull RelativeLayout rlComment,
      @NonNull RelativeLayout rlDepositAgreement, @NonNull RelativeLayout rlDepositAmount,
      @NonNull RelativeLayout rlDepositType, @NonNull RelativeLayout rlName,
      @NonNull RecyclerView rvAgreementImg, @NonNull TextView tvAgreement,
      @NonNull TextView tvComment, @NonNull TextView tvDepositAmountRed,
      @NonNull TextView tvDepositDaysRed, @NonNull TextView tvDepositType,
      @NonNull TextView tvDepositTypeRed, @NonNull TextView tvNameRed) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.edtDays = edtDays;
    this.edtDepositAmount = edtDepositAmount;
    this.edtName = edtName;
    this.rlComment = rlComment;
    this.rlDepositAgreement = rlDepositAgreement;
    this.rlDepositAmount = rlDepositAmount;
    this.rlDepositType = rlDepositType;
    this.rlName = rlName;
    this.rvAgreementImg = rvAgreementImg;
    this.tvAgreement = tvAgreement;
    this.tvComment = tvComment;
    this.tvDepositAmountRed = tvDepositAmountRed;
    this.tvDepositDaysRed = tvDepositDaysRed;
    this.tvDepositType = tvDepositType;
    this.tvDepositTypeRed = tvDepositTypeRed;
    this.tvNameRed = tvNameRed;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload, with no parentless form, because the layout's views need an
   * existing container to be added to.
   */
  @NonNull
  public static ActivityDealWithDepositItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this explicit check fails early with a
    // clear message instead of failing inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater.inflate attaches the inflated
    // content to parent, so these views become parent's children.
    inflater.inflate(R.layout.activity_deal_with_deposit_item, parent);
    // Binds parent rather than the value inflate returned, so the lookups search the whole
    // container, including any views it already held.
    return bind(parent);
  }

  @NonNull
  public static ActivityDealWithDepositItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // Same first-missing-wins scheme: id records the current lookup, and a break jumps straight to
    // the error path with that id.
    missingId: {
      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.edt_days;
      EditText edtDays = rootView.findViewById(id);
      if (edtDays == null) {
        break missingId;
      }

      id = R.id.edt_deposit_amount;
      EditText edtDepositAmount = rootView.findViewById(id);
      if (edtDepositAmount == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_deposit_agreement;
      RelativeLayout rlDepositAgreement = rootView.findViewById(id);
      if (rlDepositAgreement == null) {
        break missingId;
      }

      id = R.id.rl_deposit_amount;
      RelativeLayout rlDepositAmount = rootView.findViewById(id);
      if (rlDepositAmount == null) {
        break missingId;
      }

      id = R.id.rl_deposit_type;
      RelativeLayout rlDepositType = rootView.findViewById(id);
      if (rlDepositType == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rv_agreement_img;
      RecyclerView rvAgreementImg = rootView.findViewById(id);
      if (rvAgreementImg == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_deposit_amount_red;
      TextView tvDepositAmountRed = rootView.findViewById(id);
      if (tvDepositAmountRed == null) {
        break missingId;
      }

      id = R.id.tv_deposit_days_red;
      TextView tvDepositDaysRed = rootView.findViewById(id);
      if (tvDepositDaysRed == null) {
        break missingId;
      }

      id = R.id.tv_deposit_type;
      TextView tvDepositType = rootView.findViewById(id);
      if (tvDepositType == null) {
        break missingId;
      }

      id = R.id.tv_deposit_type_red;
      TextView tvDepositTypeRed = rootView.findViewById(id);
      if (tvDepositTypeRed == null) {
        break missingId;
      }

      id = R.id.tv_name_red;
      TextView tvNameRed = rootView.findViewById(id);
      if (tvNameRed == null) {
        break missingId;
      }

      // No cast is applied to rootView, so bind accepts any View type as the root, unlike a
      // binding with a typed root.
      return new ActivityDealWithDepositItemBinding(rootView, edtComment, edtDays,
          edtDepositAmount, edtName, rlComment, rlDepositAgreement, rlDepositAmount, rlDepositType,
          rlName, rvAgreementImg, tvAgreement, tvComment, tvDepositAmountRed, tvDepositDaysRed,
          tvDepositType, tvDepositTypeRed, tvNameRed);
    }
    // The message carries the full resource name, such as package:id/edt_days, rather than the
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
