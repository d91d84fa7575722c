/*
 * Builds the activity_record_view layout and keeps eleven child views beside its RelativeLayout
 * root: four ImageViews, two RelativeLayouts and a LinearLayout, a SurfaceView, a TitleBar, a
 * TextView and a FrameLayout. inflate creates the tree detached and attaches it only when asked.
 * It then passes the root to bind, which runs every lookup in order and builds the binding only
 * after all eleven succeed. Fields are final and set once, so they keep pointing at the views from
 * that tree.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityRecordViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlThumb;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final FrameLayout videoParent;

  /**
   * Takes the views in the same order bind finds them. The constructor is private so that no field
   * can hold an unchecked null.
   */
  private ActivityRecordViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivPlay, @NonNull ImageView ivRecord, @NonNull ImageView ivReset,
      @NonNull LinearLayout llTime, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlThumb, @NonNull SurfaceView surfaceView,
      @NonNull TitleBar titleBar, @NonNull TextView tvTime, @NonNull FrameLayout videoParent) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivPlay = ivPlay;
    this.ivRecord = ivRecord;
    this.ivReset = ivReset;
    this.llTime = llTime;
    this.rlBottom = rlBottom;
    this.rlThumb = rlThumb;
    this.surfaceView = surfaceView;
    this.titleBar = titleBar;
    this.tvTime = tvTime;
    this.videoParent = videoParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the return value is its own root. With
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it names the view that was not found.
    // With several missing views, only the first in this order appears in the exception.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = (ImageView) rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      ImageView ivReset = (ImageView) rootView.findViewById(id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = (LinearLayout) rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_thumb;
      RelativeLayout rlThumb = (RelativeLayout) rootView.findViewById(id);
      if (rlThumb == null) {
        break missingId;
      }

      // Each result is cast to the type its field declares. A view with this ID but a different
      // class fails here with ClassCastException, not with the missing-view exception.
      id = R.id.surfaceView;
      SurfaceView surfaceView = (SurfaceView) rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, all eleven children were found and the binding is
      // built.
      id = R.id.video_parent;
      FrameLayout videoParent = (FrameLayout) rootView.findViewById(id);
      if (videoParent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityRecordViewBinding((RelativeLayout) rootView, ivCheck, ivPlay, ivRecord,
          ivReset, llTime, rlBottom, rlThumb, surfaceView, titleBar, tvTime, videoParent);
    }
    // getResourceName converts the numeric ID left in id into its resource name, which is appended
    // to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
