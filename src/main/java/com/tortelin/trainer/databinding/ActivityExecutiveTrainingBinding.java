/*
 * Maps the activity_executive_training layout to twenty typed final fields under a RelativeLayout
 * root. These are a Button, a ColorfulRingProgressView, five ImageViews, three RelativeLayout
 * containers, a ScrollView, a TitleBar, seven TextViews and one plain View. Both inflate overloads
 * build the view tree from that layout and delegate to bind, which is also the entry point for a
 * tree inflated elsewhere. bind looks up each child in a fixed sequence and calls the private
 * constructor only when all twenty are present; otherwise it throws a NullPointerException naming
 * the first missing id. Instances hold no state beyond these view references.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

/**
 * Binding for activity_executive_training, rooted in a RelativeLayout. It includes TitleBar from
 * com.tortelin.trainer.widget and ColorfulRingProgressView from com.timqi.sectorprogressview. Both
 * classes must be present for inflation and for the casts in bind.
 */
public final class ActivityExecutiveTrainingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnWeight;

  @NonNull
  public final ColorfulRingProgressView crpv;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout rlActionName;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUnit;

  /**
   * Typed as plain View, so its lookup accepts any view class under view7, and callers get only
   * View methods from it.
   */
  @NonNull
  public final View view7;

  /**
   * Private so every instance comes from bind, which has already confirmed that each argument was
   * found and is non-null.
   */
  private ActivityExecutiveTrainingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnWeight, @NonNull ColorfulRingProgressView crpv,
      @NonNull ImageView imageView14, @NonNull ImageView imageView15, @NonNull ImageView ivAction,
      @NonNull ImageView ivCheck, @NonNull ImageView ivPlay, @NonNull RelativeLayout rlActionName,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlProgress,
      @NonNull ScrollView scrollView2, @NonNull TitleBar titleBar, @NonNull TextView tvActionName,
      @NonNull TextView tvNext, @NonNull TextView tvNumber, @NonNull TextView tvPre,
      @NonNull TextView tvTip, @NonNull TextView tvTotal, @NonNull TextView tvUnit,
      @NonNull View view7) {
    this.rootView = rootView;
    this.btnWeight = btnWeight;
    this.crpv = crpv;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.ivAction = ivAction;
    this.ivCheck = ivCheck;
    this.ivPlay = ivPlay;
    this.rlActionName = rlActionName;
    this.rlBottom = rlBottom;
    this.rlProgress = rlProgress;
    this.scrollView2 = scrollView2;
    this.titleBar = titleBar;
    this.tvActionName = tvActionName;
    this.tvNext = tvNext;
    this.tvNumber = tvNumber;
    this.tvPre = tvPre;
    this.tvTip = tvTip;
    this.tvTotal = tvTotal;
    this.tvUnit = tvUnit;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExecutiveTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout parameters from a parent; the caller adds getRoot()
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExecutiveTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself, which bind needs; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_executive_training, parent, false);
    if (attachToParent) {
      // parent must not be null here, or addView throws before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExecutiveTrainingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the id that failed; with titleBar and view7 both absent, the message names titleBar
    // because it is checked first.
    missingId: {
      id = R.id.btn_weight;
      Button btnWeight = rootView.findViewById(id);
      if (btnWeight == null) {
        break missingId;
      }

      id = R.id.crpv;
      // findViewById is generic, so this assignment casts to ColorfulRingProgressView; a view of
      // another class under this id throws ClassCastException rather than taking the missing-view
      // path.
      ColorfulRingProgressView crpv = rootView.findViewById(id);
      if (crpv == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = rootView.findViewById(id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.iv_action;
      ImageView ivAction = rootView.findViewById(id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rl_action_name;
      RelativeLayout rlActionName = rootView.findViewById(id);
      if (rlActionName == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = rootView.findViewById(id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // As with crpv, the id must resolve to a TitleBar instance, not just any view, or the
      // assignment throws ClassCastException.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = rootView.findViewById(id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast requires rootView itself to be a
      // RelativeLayout.
      return new ActivityExecutiveTrainingBinding((RelativeLayout) rootView, btnWeight, crpv,
          imageView14, imageView15, ivAction, ivCheck, ivPlay, rlActionName, rlBottom, rlProgress,
          scrollView2, titleBar, tvActionName, tvNext, tvNumber, tvPre, tvTip, tvTotal, tvUnit,
          view7);
    }
    // Converts the failing numeric id into its resource name so the exception identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
