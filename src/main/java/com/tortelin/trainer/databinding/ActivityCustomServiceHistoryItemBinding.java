/*
 * Holds typed references to the views of the activity_custom_service_history_item layout: a
 * LinearLayout root with one ImageTextView and nine TextViews for a name, a custom service,
 * service time, payment and pay time, two of them paired with hint labels. Either inflate overload
 * inflates the layout and hands the root to bind. Bind checks all ten children in a fixed order
 * and builds the holder only if every one is present.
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
import com.tortelin.trainer.widget.ImageTextView;

public final class ActivityCustomServiceHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * custom and serviceTime lack the tv_ prefix but are plain TextViews like the rest. They are
   * bound from ids custom and service_time, separate from tvCustomService and tvServiceTime.
   */
  @NonNull
  public final TextView custom;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final TextView serviceTime;

  @NonNull
  public final TextView tvCustomService;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayTimeHint;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPaymentHint;

  @NonNull
  public final TextView tvServiceTime;

  private ActivityCustomServiceHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView custom, @NonNull ImageTextView rivHead, @NonNull TextView serviceTime,
      @NonNull TextView tvCustomService, @NonNull TextView tvName, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayTimeHint, @NonNull TextView tvPayment, @NonNull TextView tvPaymentHint,
      @NonNull TextView tvServiceTime) {
    this.rootView = rootView;
    this.custom = custom;
    this.rivHead = rivHead;
    this.serviceTime = serviceTime;
    this.tvCustomService = tvCustomService;
    this.tvName = tvName;
    this.tvPayTime = tvPayTime;
    this.tvPayTimeHint = tvPayTimeHint;
    this.tvPayment = tvPayment;
    this.tvPaymentHint = tvPaymentHint;
    this.tvServiceTime = tvServiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomServiceHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomServiceHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, yet the view is attached only by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custom_service_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomServiceHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks here with id naming the failed view, and views later in the order are
    // not searched. With tv_payment missing, seven lookups succeed, the eighth breaks, and the
    // error names tv_payment.
    missingId: {
      id = R.id.custom;
      TextView custom = (TextView) rootView.findViewById(id);
      if (custom == null) {
        break missingId;
      }

      id = R.id.riv_head;
      // The cast expects the riv_head view to be an ImageTextView. A view of another class under
      // that id throws ClassCastException here instead of taking the missing-view path.
      ImageTextView rivHead = (ImageTextView) rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.service_time;
      TextView serviceTime = (TextView) rootView.findViewById(id);
      if (serviceTime == null) {
        break missingId;
      }

      id = R.id.tv_custom_service;
      TextView tvCustomService = (TextView) rootView.findViewById(id);
      if (tvCustomService == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = (TextView) rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_time_hint;
      TextView tvPayTimeHint = (TextView) rootView.findViewById(id);
      if (tvPayTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = (TextView) rootView.findViewById(id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_payment_hint;
      TextView tvPaymentHint = (TextView) rootView.findViewById(id);
      if (tvPaymentHint == null) {
        break missingId;
      }

      id = R.id.tv_service_time;
      TextView tvServiceTime = (TextView) rootView.findViewById(id);
      if (tvServiceTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a differently rooted view fails with
      // ClassCastException only after all lookups have passed.
      return new ActivityCustomServiceHistoryItemBinding((LinearLayout) rootView, custom, rivHead,
          serviceTime, tvCustomService, tvName, tvPayTime, tvPayTimeHint, tvPayment, tvPaymentHint,
          tvServiceTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
