/*
 * Binds one homework_trainee_item row, rooted in a RelativeLayout, to six child views: an arrow
 * image, an ImageTextView head, and four text views for detail, name, phone and status. The
 * inflate overloads create the row and pass it to bind. bind can also be given a row that already
 * exists. bind resolves each child by ID in a fixed order and constructs the binding only when all
 * six are found. The first missing child ends the lookup with a NullPointerException that names
 * its ID.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

public final class HomeworkTraineeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  private HomeworkTraineeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageTextView rivHead, @NonNull TextView tvDetail, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rivHead = rivHead;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkTraineeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkTraineeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the row itself. parent.addView runs only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.homework_trainee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkTraineeItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The lookups run in declaration order. If several views are missing, only the first one in
      // this order is reported; for example, with both riv_head and tv_phone absent, the message
      // names riv_head.
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all six views are present. rootView must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new HomeworkTraineeItemBinding((RelativeLayout) rootView, ivArrow, rivHead, tvDetail,
          tvName, tvPhone, tvStatus);
    }
    // getResourceName gives the full package:type/entry name for the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
