/*
 * Exposes the children of the activity_executive_action_item_item_edit layout as typed final
 * fields: one ImageView, three RelativeLayouts and five TextViews under a LinearLayout root. The
 * inflate overloads create the tree from that layout and pass it to bind. bind finds each of the
 * nine children in a fixed order and either returns a new instance or throws a
 * NullPointerException carrying the resource name of the first id it could not find. Nothing is
 * cached or shared between instances, so each call to inflate or bind yields a fresh binding tied
 * to one view tree.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ActivityExecutiveActionItemItemEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOperation;

  @NonNull
  public final RelativeLayout rlHeartRate;

  @NonNull
  public final RelativeLayout rlNumber;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeight;

  private ActivityExecutiveActionItemItemEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOperation, @NonNull RelativeLayout rlHeartRate,
      @NonNull RelativeLayout rlNumber, @NonNull RelativeLayout rlWeight,
      @NonNull TextView tvGroup, @NonNull TextView tvHeartRate, @NonNull TextView tvNumber,
      @NonNull TextView tvUnit, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ivOperation = ivOperation;
    this.rlHeartRate = rlHeartRate;
    this.rlNumber = rlNumber;
    this.rlWeight = rlWeight;
    this.tvGroup = tvGroup;
    this.tvHeartRate = tvHeartRate;
    this.tvNumber = tvNumber;
    this.tvUnit = tvUnit;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExecutiveActionItemItemEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExecutiveActionItemItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than parent; attaching, if asked
    // for, happens next, so the binding is always built over the new view.
    View root = inflater.inflate(R.layout.activity_executive_action_item_item_edit, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set fails here with a NullPointerException before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExecutiveActionItemItemEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // findViewById searches rootView and its descendants, and the checks run in field order, so
    // with both iv_operation and tv_unit missing the message names iv_operation.
    missingId: {
      id = R.id.iv_operation;
      ImageView ivOperation = rootView.findViewById(id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.rl_heart_rate;
      RelativeLayout rlHeartRate = rootView.findViewById(id);
      if (rlHeartRate == null) {
        break missingId;
      }

      id = R.id.rl_number;
      RelativeLayout rlNumber = rootView.findViewById(id);
      if (rlNumber == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout rlWeight = rootView.findViewById(id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      TextView tvHeartRate = rootView.findViewById(id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires rootView to be a
      // LinearLayout.
      return new ActivityExecutiveActionItemItemEditBinding((LinearLayout) rootView, ivOperation,
          rlHeartRate, rlNumber, rlWeight, tvGroup, tvHeartRate, tvNumber, tvUnit, tvWeight);
    }
    // id still holds the value set just before the failed lookup, which is what lets the break
    // report a named error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
