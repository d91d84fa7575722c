/*
 * Binds the pop_color_item_2 layout and exposes eight LinearLayout and eight TextView references,
 * one of each for blue, green, grey, orange, purple, red, yellow and cancel. Both inflate
 * overloads inflate the layout, attach it only on request and pass it to bind. bind finds all
 * sixteen views once under the root and hands them to the private constructor. Callers then read
 * the public final fields directly, and the root stays private behind getRoot.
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

public final class PopColorItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBlue;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llGreen;

  @NonNull
  public final LinearLayout llGrey;

  @NonNull
  public final LinearLayout llOrange;

  @NonNull
  public final LinearLayout llPurple;

  @NonNull
  public final LinearLayout llRed;

  @NonNull
  public final LinearLayout llYellow;

  @NonNull
  public final TextView tvBlue;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvGrey;

  @NonNull
  public final TextView tvOrange;

  @NonNull
  public final TextView tvPurple;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvYellow;

  private PopColorItem2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBlue,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llGreen, @NonNull LinearLayout llGrey,
      @NonNull LinearLayout llOrange, @NonNull LinearLayout llPurple, @NonNull LinearLayout llRed,
      @NonNull LinearLayout llYellow, @NonNull TextView tvBlue, @NonNull TextView tvCancel,
      @NonNull TextView tvGreen, @NonNull TextView tvGrey, @NonNull TextView tvOrange,
      @NonNull TextView tvPurple, @NonNull TextView tvRed, @NonNull TextView tvYellow) {
    // Only bind calls this constructor, after checking that every view is non-null, so the
    // @NonNull annotations on the fields hold for each instance.
    this.rootView = rootView;
    this.llBlue = llBlue;
    this.llCancel = llCancel;
    this.llGreen = llGreen;
    this.llGrey = llGrey;
    this.llOrange = llOrange;
    this.llPurple = llPurple;
    this.llRed = llRed;
    this.llYellow = llYellow;
    this.tvBlue = tvBlue;
    this.tvCancel = tvCancel;
    this.tvGreen = tvGreen;
    this.tvGrey = tvGrey;
    this.tvOrange = tvOrange;
    this.tvPurple = tvPurple;
    this.tvRed = tvRed;
    this.tvYellow = tvYellow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopColorItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is inflate(inflater, null, false): no parent, so the root gets no
    // layout params from a container and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopColorItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is attached by addView below instead; this
    // keeps the parent's layout params while giving bind the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.pop_color_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopColorItem2Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      // Lookups follow the field order, all LinearLayouts first and then all TextViews. If ll_red
      // and tv_blue were both absent, the block would leave at ll_red and the message would name
      // only that ID.
      id = R.id.ll_blue;
      LinearLayout llBlue = rootView.findViewById(id);
      if (llBlue == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = rootView.findViewById(id);
      if (llCancel == null) {
        break missingId;
      }

      // findViewById searches rootView and all of its descendants, so these rows may sit at any
      // depth below the root.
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

      id = R.id.ll_purple;
      LinearLayout llPurple = rootView.findViewById(id);
      if (llPurple == null) {
        break missingId;
      }

      id = R.id.ll_red;
      LinearLayout llRed = rootView.findViewById(id);
      if (llRed == null) {
        break missingId;
      }

      id = R.id.ll_yellow;
      LinearLayout llYellow = rootView.findViewById(id);
      if (llYellow == null) {
        break missingId;
      }

      id = R.id.tv_blue;
      TextView tvBlue = rootView.findViewById(id);
      if (tvBlue == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_green;
      TextView tvGreen = rootView.findViewById(id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tv_grey;
      TextView tvGrey = rootView.findViewById(id);
      if (tvGrey == null) {
        break missingId;
      }

      id = R.id.tv_orange;
      TextView tvOrange = rootView.findViewById(id);
      if (tvOrange == null) {
        break missingId;
      }

      id = R.id.tv_purple;
      TextView tvPurple = rootView.findViewById(id);
      if (tvPurple == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = rootView.findViewById(id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_yellow;
      TextView tvYellow = rootView.findViewById(id);
      if (tvYellow == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all sixteen lookups succeed. A root of
      // another type throws ClassCastException rather than the missing-view exception.
      return new PopColorItem2Binding((LinearLayout) rootView, llBlue, llCancel, llGreen, llGrey,
          llOrange, llPurple, llRed, llYellow, tvBlue, tvCancel, tvGreen, tvGrey, tvOrange, tvPurple,
          tvRed, tvYellow);
    }
    // The message carries the full resource name, for example "com.tortelin.trainer:id/tv_red".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
