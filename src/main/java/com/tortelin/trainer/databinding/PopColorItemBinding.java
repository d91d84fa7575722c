/*
 * Binds the pop_color_item layout: five LinearLayout fields for cancel, green, grey, orange and
 * red, and four TextView fields ending in Small, with no TextView for cancel. Instances come only
 * from bind, reached directly or through the inflate overloads, which inflate the layout and
 * attach it only on request. Once built, the object just exposes the stored references and the
 * root through getRoot.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class PopColorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llGreen;

  @NonNull
  public final LinearLayout llGrey;

  @NonNull
  public final LinearLayout llOrange;

  @NonNull
  public final LinearLayout llRed;

  @NonNull
  public final TextView tvGreenSmall;

  @NonNull
  public final TextView tvGreySmall;

  @NonNull
  public final TextView tvOrangeSmall;

  @NonNull
  public final TextView tvRedSmall;

  /**
   * Private, so bind is the only way to build one; it has already checked that all nine views
   * exist.
   */
  private PopColorItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llGreen, @NonNull LinearLayout llGrey, @NonNull LinearLayout llOrange,
      @NonNull LinearLayout llRed, @NonNull TextView tvGreenSmall, @NonNull TextView tvGreySmall,
      @NonNull TextView tvOrangeSmall, @NonNull TextView tvRedSmall) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.llGreen = llGreen;
    this.llGrey = llGrey;
    this.llOrange = llOrange;
    this.llRed = llRed;
    this.tvGreenSmall = tvGreenSmall;
    this.tvGreySmall = tvGreySmall;
    this.tvOrangeSmall = tvOrangeSmall;
    this.tvRedSmall = tvRedSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the returned root has no parent and no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is false and the view is added below instead, so bind always
    // receives the inflated root; with attachToParent true, parent must not be null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopColorItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      // The five LinearLayouts are checked before the four TextViews, and the first null result
      // ends the block with that view's ID still in id.
      id = R.id.ll_cancel;
      LinearLayout llCancel = rootView.findViewById(id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_green;
      LinearLayout llGreen = rootView.findViewById(id);
      if (llGreen == null) {
        break missingId;
      }

      id = R.id.ll_grey;
      LinearLayout llGrey = rootView.findViewById(id);
      if (llGrey == null) {
        break missingId;
      }

      id = R.id.ll_orange;
      LinearLayout llOrange = rootView.findViewById(id);
      if (llOrange == null) {
        break missingId;
      }

      id = R.id.ll_red;
      LinearLayout llRed = rootView.findViewById(id);
      if (llRed == null) {
        break missingId;
      }

      // These IDs end in _small and are separate from tv_green and similar IDs, so this layout
      // must declare tv_green_small and the others under exactly these names.
      id = R.id.tv_green_small;
      TextView tvGreenSmall = rootView.findViewById(id);
      if (tvGreenSmall == null) {
        break missingId;
      }

      id = R.id.tv_grey_small;
      TextView tvGreySmall = rootView.findViewById(id);
      if (tvGreySmall == null) {
        break missingId;
      }

      id = R.id.tv_orange_small;
      TextView tvOrangeSmall = rootView.findViewById(id);
      if (tvOrangeSmall == null) {
        break missingId;
      }

      id = R.id.tv_red_small;
      TextView tvRedSmall = rootView.findViewById(id);
      if (tvRedSmall == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every lookup succeeds; any other root type
      // fails here with ClassCastException.
      return new PopColorItemBinding((LinearLayout) rootView, llCancel, llGreen, llGrey, llOrange,
          llRed, tvGreenSmall, tvGreySmall, tvOrangeSmall, tvRedSmall);
    }
    // The exception text names the first missing ID in lookup order, for example
    // "com.tortelin.trainer:id/ll_green".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
