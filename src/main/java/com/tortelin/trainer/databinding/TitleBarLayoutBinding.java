/*
 * Turns the title_bar_layout resource into one object holding typed references to its views. Both
 * inflate overloads build the view tree and pass its root to bind, which looks up twelve child
 * views by id and hands them, with the root, to the private constructor. The root must be a
 * RelativeLayout, and the same object is exposed through both getRoot and rlTitle. All fields are
 * final, so a binding stays tied to the one view tree it was built from, and bind throws rather
 * than return a binding with a missing view.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class TitleBarLayoutBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRightIc;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout llRight;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbWeek;

  /**
   * Not looked up by id: bind stores the root view here, so rlTitle and getRoot() return the same
   * instance.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SegmentedGroup segmentedGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private TitleBarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull ImageView ivRightIc,
      @NonNull LinearLayout llBack, @NonNull RelativeLayout llRight, @NonNull RadioButton rbDay,
      @NonNull RadioButton rbWeek, @NonNull RelativeLayout rlTitle,
      @NonNull SegmentedGroup segmentedGroup, @NonNull TextView title, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivRightIc = ivRightIc;
    this.llBack = llBack;
    this.llRight = llRight;
    this.rbDay = rbDay;
    this.rbWeek = rbWeek;
    this.rlTitle = rlTitle;
    this.segmentedGroup = segmentedGroup;
    this.title = title;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  /**
   * Declares RelativeLayout instead of ViewBinding's View return type, so callers get the concrete
   * type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to resolve against, so
    // callers must set layout params themselves before adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root and not
    // the parent; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.title_bar_layout, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break still carries the id of the view that was
    // not found.
    int id;
    // Every success path returns inside this labeled block; only a break reaches the code after
    // it.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right_ic;
      ImageView ivRightIc = rootView.findViewById(id);
      if (ivRightIc == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_right;
      RelativeLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rb_day;
      RadioButton rbDay = rootView.findViewById(id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rb_week;
      RadioButton rbWeek = rootView.findViewById(id);
      if (rbWeek == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout; id is not
      // updated because nothing is looked up.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      id = R.id.segmentedGroup;
      SegmentedGroup segmentedGroup = rootView.findViewById(id);
      if (segmentedGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      return new TitleBarLayoutBinding((RelativeLayout) rootView, ivArrow, ivLeft, ivRight,
          ivRightIc, llBack, llRight, rbDay, rbWeek, rlTitle, segmentedGroup, title, tvLeft,
          tvRight);
    }
    // getResourceName gives the "package:type/entry" form, so the message names the view as it is
    // written in the layout rather than as a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
