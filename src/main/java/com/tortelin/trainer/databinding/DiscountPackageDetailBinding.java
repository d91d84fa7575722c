/*
 * Binds discount_package_detail, a layout with a ConstraintLayout root and seventeen child views.
 * These include a RecyclerView, a WebView and a TitleBar from the app's widget package. inflate
 * turns the layout into a view tree and passes it to bind. bind fetches each child by ID in a
 * fixed order and throws with the resource name of the first one missing; otherwise it calls the
 * private constructor with every reference. The fields are final, so the holder points at the
 * views found when it was built.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class DiscountPackageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llShare;

  /**
   * The RecyclerView and WebView are stored as found. This class sets no adapter, layout manager
   * or page content on them.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGoodsHint;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvObject;

  @NonNull
  public final TextView tvObjectHint;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeHint;

  /**
   * vLine, vLine2 and vLine3 are plain Views fetched without a cast, matched to the IDs v_line,
   * v_line_2 and v_line_3. The WebView field uses the ID webView exactly as written.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final WebView webView;

  /**
   * Only stores the references. The argument order must match the call in bind: many parameters
   * share the TextView type, so a swap would still compile but assign views to the wrong fields.
   */
  private DiscountPackageDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout llShare, @NonNull RecyclerView rvGoods, @NonNull TitleBar titleBar,
      @NonNull TextView tvAmount, @NonNull TextView tvConfirm, @NonNull TextView tvGoodsHint,
      @NonNull TextView tvIntroduce, @NonNull TextView tvName, @NonNull TextView tvObject,
      @NonNull TextView tvObjectHint, @NonNull TextView tvTime, @NonNull TextView tvTimeHint,
      @NonNull View vLine, @NonNull View vLine2, @NonNull View vLine3, @NonNull WebView webView) {
    this.rootView = rootView;
    this.iv = iv;
    this.llShare = llShare;
    this.rvGoods = rvGoods;
    this.titleBar = titleBar;
    this.tvAmount = tvAmount;
    this.tvConfirm = tvConfirm;
    this.tvGoodsHint = tvGoodsHint;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
    this.tvObject = tvObject;
    this.tvObjectHint = tvObjectHint;
    this.tvTime = tvTime;
    this.tvTimeHint = tvTimeHint;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind, the view whose tree bind searched for the
    // children.
    return rootView;
  }

  @NonNull
  public static DiscountPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching, then calling addView, gives the same
    // attached tree as attachToRoot true. It also keeps the returned view equal to the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.discount_package_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountPackageDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run from iv to webView in this order. For example, if both tv_name and webView are
    // missing, only tv_name is reported, because the block is left at the first null.
    missingId: {
      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = (LinearLayout) rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = (RecyclerView) rootView.findViewById(id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The cast requires the view with ID title_bar to be a TitleBar or a subclass. A different
      // type gives a ClassCastException instead of the missing-view message.
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_goods_hint;
      TextView tvGoodsHint = (TextView) rootView.findViewById(id);
      if (tvGoodsHint == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = (TextView) rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_object;
      TextView tvObject = (TextView) rootView.findViewById(id);
      if (tvObject == null) {
        break missingId;
      }

      id = R.id.tv_object_hint;
      TextView tvObjectHint = (TextView) rootView.findViewById(id);
      if (tvObjectHint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_hint;
      TextView tvTimeHint = (TextView) rootView.findViewById(id);
      if (tvTimeHint == null) {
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

      id = R.id.v_line_3;
      View vLine3 = rootView.findViewById(id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new DiscountPackageDetailBinding((ConstraintLayout) rootView, iv, llShare, rvGoods,
          titleBar, tvAmount, tvConfirm, tvGoodsHint, tvIntroduce, tvName, tvObject, tvObjectHint,
          tvTime, tvTimeHint, vLine, vLine2, vLine3, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, so the missing entry can be
    // found in the layout directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
