/*
 * Turns the card detail item layout into an object holding its LinearLayout root and fifteen
 * children as final fields: four RelativeLayouts, one RecyclerView and ten TextViews. Either
 * inflate overload builds the tree and passes its root to bind, which can also wrap a tree
 * inflated elsewhere. bind resolves every child once, in a fixed order, and returns a binding only
 * when all fifteen exist, so callers never see a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class CardDetailItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given root to LinearLayout, so the layout's root
   * element must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlActivateMode;

  @NonNull
  public final RelativeLayout rlBuyCount;

  @NonNull
  public final RelativeLayout rlExpiryDate;

  @NonNull
  public final RelativeLayout rlFreeCount;

  /**
   * This class sets no adapter or layout manager on it, so whoever shows items in it must attach
   * both.
   */
  @NonNull
  public final RecyclerView rvAssistantTrainer;

  @NonNull
  public final TextView tvActivateMode;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountHint;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvFreeCount;

  @NonNull
  public final TextView tvFreeHint;

  @NonNull
  public final TextView tvSaleType;

  @NonNull
  public final TextView tvSellerName;

  private CardDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlActivateMode, @NonNull RelativeLayout rlBuyCount,
      @NonNull RelativeLayout rlExpiryDate, @NonNull RelativeLayout rlFreeCount,
      @NonNull RecyclerView rvAssistantTrainer, @NonNull TextView tvActivateMode,
      @NonNull TextView tvCardName, @NonNull TextView tvComment, @NonNull TextView tvCount,
      @NonNull TextView tvCountHint, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvFreeCount, @NonNull TextView tvFreeHint, @NonNull TextView tvSaleType,
      @NonNull TextView tvSellerName) {
    this.rootView = rootView;
    this.rlActivateMode = rlActivateMode;
    this.rlBuyCount = rlBuyCount;
    this.rlExpiryDate = rlExpiryDate;
    this.rlFreeCount = rlFreeCount;
    this.rvAssistantTrainer = rvAssistantTrainer;
    this.tvActivateMode = tvActivateMode;
    this.tvCardName = tvCardName;
    this.tvComment = tvComment;
    this.tvCount = tvCount;
    this.tvCountHint = tvCountHint;
    this.tvExpiryDate = tvExpiryDate;
    this.tvFreeCount = tvFreeCount;
    this.tvFreeHint = tvFreeHint;
    this.tvSaleType = tvSaleType;
    this.tvSellerName = tvSellerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are dropped. The caller must supply params when adding the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce matching layout params. Attaching happens separately, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.card_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, and a failed lookup breaks out past the return, leaving id
    // on the missing view. Lookups follow ID names in text order: if rl_buy_count and tv_comment
    // were both absent, the message would name rl_buy_count.
    missingId: {
      id = R.id.rl_activate_mode;
      // findViewById searches rootView and all its descendants. If two views shared one ID, the
      // first met in that depth-first search would be bound.
      RelativeLayout rlActivateMode = rootView.findViewById(id);
      if (rlActivateMode == null) {
        break missingId;
      }

      id = R.id.rl_buy_count;
      RelativeLayout rlBuyCount = rootView.findViewById(id);
      if (rlBuyCount == null) {
        break missingId;
      }

      id = R.id.rl_expiry_date;
      RelativeLayout rlExpiryDate = rootView.findViewById(id);
      if (rlExpiryDate == null) {
        break missingId;
      }

      id = R.id.rl_free_count;
      RelativeLayout rlFreeCount = rootView.findViewById(id);
      if (rlFreeCount == null) {
        break missingId;
      }

      id = R.id.rv_assistant_trainer;
      RecyclerView rvAssistantTrainer = rootView.findViewById(id);
      if (rvAssistantTrainer == null) {
        break missingId;
      }

      id = R.id.tv_activate_mode;
      TextView tvActivateMode = rootView.findViewById(id);
      if (tvActivateMode == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_hint;
      TextView tvCountHint = rootView.findViewById(id);
      if (tvCountHint == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_free_count;
      TextView tvFreeCount = rootView.findViewById(id);
      if (tvFreeCount == null) {
        break missingId;
      }

      id = R.id.tv_free_hint;
      TextView tvFreeHint = rootView.findViewById(id);
      if (tvFreeHint == null) {
        break missingId;
      }

      id = R.id.tv_sale_type;
      TextView tvSaleType = rootView.findViewById(id);
      if (tvSaleType == null) {
        break missingId;
      }

      id = R.id.tv_seller_name;
      TextView tvSellerName = rootView.findViewById(id);
      if (tvSellerName == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Ten of them are TextViews, so a
      // swap would still compile and bind the wrong views.
      return new CardDetailItemBinding((LinearLayout) rootView, rlActivateMode, rlBuyCount,
          rlExpiryDate, rlFreeCount, rvAssistantTrainer, tvActivateMode, tvCardName, tvComment,
          tvCount, tvCountHint, tvExpiryDate, tvFreeCount, tvFreeHint, tvSaleType, tvSellerName);
    }
    // getResourceName gives the ID's full package:type/entry form for the message. It throws
    // Resources.NotFoundException if id is not a valid resource ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
