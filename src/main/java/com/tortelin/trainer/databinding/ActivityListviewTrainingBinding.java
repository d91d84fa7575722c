/*
 * Binds the activity_listview_training layout to typed fields for its root and ten child views.
 * The inflate overloads build the tree from the layout and hand its root to bind. bind looks up
 * each child by id in a fixed order, then builds the binding through the private constructor with
 * the root cast to RelativeLayout. A binding is returned only when every lookup succeeds;
 * otherwise bind throws a NullPointerException naming the first missing id, so no field is ever
 * null.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityListviewTrainingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout rlFloat;

  @NonNull
  public final RelativeLayout rlTimer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHeart;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private ActivityListviewTrainingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBottom, @NonNull EmptyLayout emptyLayout, @NonNull ListView listView,
      @NonNull RelativeLayout rlFloat, @NonNull RelativeLayout rlTimer,
      @NonNull TitleBar titleBar, @NonNull TextView tvHeart, @NonNull TextView tvReset,
      @NonNull TextView tvStart, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.emptyLayout = emptyLayout;
    this.listView = listView;
    this.rlFloat = rlFloat;
    this.rlTimer = rlTimer;
    this.titleBar = titleBar;
    this.tvHeart = tvHeart;
    this.tvReset = tvReset;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
  }

  /**
   * Exposes the root as a RelativeLayout, the type bind's cast requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and takes no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityListviewTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListviewTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than the parent.
    // When a parent is given it only supplies layout params, and addView below attaches the root
    // when asked.
    View root = inflater.inflate(R.layout.activity_listview_training, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListviewTrainingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so with btn_bottom and tv_time both
      // missing only btn_bottom is reported.
      id = R.id.btn_bottom;
      Button btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rl_float;
      RelativeLayout rlFloat = rootView.findViewById(id);
      if (rlFloat == null) {
        break missingId;
      }

      id = R.id.rl_timer;
      RelativeLayout rlTimer = rootView.findViewById(id);
      if (rlTimer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_heart;
      TextView tvHeart = rootView.findViewById(id);
      if (tvHeart == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ActivityListviewTrainingBinding((RelativeLayout) rootView, btnBottom, emptyLayout,
          listView, rlFloat, rlTimer, titleBar, tvHeart, tvReset, tvStart, tvTime);
    }
    // Resolves the failing id to its resource name, so a missing timer view gives a message ending
    // in id/rl_timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
