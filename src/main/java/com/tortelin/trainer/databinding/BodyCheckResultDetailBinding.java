/*
 * Binds the body_check_result_detail layout: a NestedScrollView root holding three RecyclerViews.
 * inflate hands the new root to bind, which checks the three IDs in turn and builds the instance,
 * or throws a NullPointerException naming the first absent one. The adapters for these lists are
 * not set here.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class BodyCheckResultDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvBaseInfo;

  @NonNull
  public final RecyclerView rvBody;

  /**
   * Shares its ID name with a field of the measurement layout's binding; lookups only search this
   * binding's own root, so the two never collide.
   */
  @NonNull
  public final RecyclerView rvBodyMeasurement;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private BodyCheckResultDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvBaseInfo, @NonNull RecyclerView rvBody,
      @NonNull RecyclerView rvBodyMeasurement) {
    this.rootView = rootView;
    this.rvBaseInfo = rvBaseInfo;
    this.rvBody = rvBody;
    this.rvBodyMeasurement = rvBodyMeasurement;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds to parent by hand when attachToParent is true, which requires a
   * non-null parent.
   */
  @NonNull
  public static BodyCheckResultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.body_check_result_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckResultDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // If rv_body is absent, the block breaks after rv_base_info is found, and id still holds
    // R.id.rv_body for the message.
    missingId: {
      id = R.id.rv_base_info;
      RecyclerView rvBaseInfo = rootView.findViewById(id);
      if (rvBaseInfo == null) {
        break missingId;
      }

      id = R.id.rv_body;
      RecyclerView rvBody = rootView.findViewById(id);
      if (rvBody == null) {
        break missingId;
      }

      id = R.id.rv_body_measurement;
      RecyclerView rvBodyMeasurement = rootView.findViewById(id);
      if (rvBodyMeasurement == null) {
        break missingId;
      }

      // The cast is to the androidx NestedScrollView, not android.widget.ScrollView, so a root of
      // the other kind fails with ClassCastException.
      return new BodyCheckResultDetailBinding((NestedScrollView) rootView, rvBaseInfo, rvBody,
          rvBodyMeasurement);
    }
    // getResourceName gives the full resource name of the failed ID, so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
