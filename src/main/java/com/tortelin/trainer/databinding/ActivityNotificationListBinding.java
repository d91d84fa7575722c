/*
 * Binds the notification list layout to twelve views found by id under a RelativeLayout root: the
 * empty-state view, three images, the list, a project RefreshLayout, four inner RelativeLayouts,
 * the title bar and a TextView. inflate creates the tree from the resource and always finishes
 * through bind, and bind also accepts an already inflated root. The result keeps final references
 * only, so the public fields stay tied to that one view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityNotificationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivAllRead;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Typed as the project's own RefreshLayout widget, unlike the androidx SwipeRefreshLayout in the
   * new-trainee binding.
   */
  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlReadAll;

  @NonNull
  public final RelativeLayout rlSelectAll;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Thirteen parameters, with four RelativeLayouts and three ImageViews in a row, so argument
   * order must match the field order exactly.
   */
  private ActivityNotificationListBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull ImageView ivAllRead, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSelectAll, @NonNull RecyclerView recyclerview,
      @NonNull RefreshLayout refreshLayout, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlReadAll,
      @NonNull RelativeLayout rlSelectAll, @NonNull TitleBar titleBar,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivAllRead = ivAllRead;
    this.ivDelete = ivDelete;
    this.ivSelectAll = ivSelectAll;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.rlBottom = rlBottom;
    this.rlDelete = rlDelete;
    this.rlReadAll = rlReadAll;
    this.rlSelectAll = rlSelectAll;
    this.titleBar = titleBar;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; true would make LayoutInflater return
    // parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
    if (attachToParent) {
      // The root joins parent before bind runs, so it stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationListBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // Breaks from any step land on the throw after the block with id naming the missing view;
    // lookups run in this fixed order, so only the first missing one is reported.
    missingId: {
      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_all_read;
      ImageView ivAllRead = rootView.findViewById(id);
      if (ivAllRead == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The lookup type comes from the assignment, so a view found under this id that is not this
      // RefreshLayout throws ClassCastException rather than the missing-view error.
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_read_all;
      RelativeLayout rlReadAll = rootView.findViewById(id);
      if (rlReadAll == null) {
        break missingId;
      }

      id = R.id.rl_select_all;
      RelativeLayout rlSelectAll = rootView.findViewById(id);
      if (rlSelectAll == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      return new ActivityNotificationListBinding((RelativeLayout) rootView, emptyLayout, ivAllRead,
          ivDelete, ivSelectAll, recyclerview, refreshLayout, rlBottom, rlDelete, rlReadAll,
          rlSelectAll, titleBar, tvSelectAll);
    }
    // For example, if rl_read_all is absent, the eight earlier lookups succeed, rl_select_all,
    // titleBar and tv_select_all are skipped, and the message names rl_read_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
