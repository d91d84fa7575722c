/*
 * Binds the activity_reserved_course_item layout, exposing its image views, text views, inner
 * layouts and border views as final fields. The inflate overloads create the view tree and hand it
 * to bind, which checks every required child by ID in a fixed order. The private constructor only
 * stores what bind found. Unlike the other children, rlParent is not looked up: it is the root
 * itself, so the same RelativeLayout object is reachable through both getRoot and rlParent.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityReservedCourseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivTime;

  /**
   * Same object as rootView. bind sets it from the root rather than finding it by ID.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RelativeLayout rlTrainee;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vBorder;

  @NonNull
  public final View view9;

  private ActivityReservedCourseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivImage, @NonNull ImageView ivLocation,
      @NonNull ImageView ivStatus, @NonNull ImageView ivTime, @NonNull RelativeLayout rlParent,
      @NonNull RelativeLayout rlTrainee, @NonNull TextView tvCenterName,
      @NonNull TextView tvDuration, @NonNull TextView tvHint, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull View vBorder, @NonNull View view9) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivLocation = ivLocation;
    this.ivStatus = ivStatus;
    this.ivTime = ivTime;
    this.rlParent = rlParent;
    this.rlTrainee = rlTrainee;
    this.tvCenterName = tvCenterName;
    this.tvDuration = tvDuration;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.vBorder = vBorder;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservedCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservedCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView call below is the only way the root gets
    // attached. With attachToParent true, a null parent would fail at that call.
    View root = inflater.inflate(R.layout.activity_reserved_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservedCourseItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the ID that failed. A successful bind leaves the block only through the return.
    missingId: {
      id = R.id.iv_image;
      RoundedImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      // The root is used as rlParent directly instead of being searched for. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout, and it does so before any
      // of the later lookups run.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rl_trainee;
      RelativeLayout rlTrainee = rootView.findViewById(id);
      if (rlTrainee == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = rootView.findViewById(id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_border;
      View vBorder = rootView.findViewById(id);
      if (vBorder == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      // rlParent is passed twice, once as the root and once as its own field, which is why
      // getRoot() and rlParent return the same view.
      return new ActivityReservedCourseItemBinding(rlParent, ivImage, ivLocation, ivStatus, ivTime,
          rlParent, rlTrainee, tvCenterName, tvDuration, tvHint, tvName, tvTime, vBorder, view9);
    }
    // getResourceName gives the package-qualified name, for example the one for tv_hint when that
    // view is absent, so the message identifies the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
