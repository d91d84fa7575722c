/*
 * Binds the activity_trainee_order layout's RelativeLayout root and eight id-bearing children,
 * including a TitleBar and a RefreshLayout, to final typed fields. inflate creates the tree and
 * passes it to bind. bind resolves the ids in a fixed order. Each lookup either succeeds or aborts
 * with a NullPointerException naming the id, so a returned instance always has every field set.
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

/**
 * A private constructor means bind is the only way to get an instance.
 */
public final class ActivityTraineeOrderBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddOrder;

  @NonNull
  public final TextView tvTraineeName;

  /**
   * Only bind calls this, with eight references it has already checked against null.
   */
  private ActivityTraineeOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull ImageView ivHead, @NonNull RecyclerView recyclerView,
      @NonNull RefreshLayout refreshLayout, @NonNull RelativeLayout rlBottom,
      @NonNull TitleBar titleBar, @NonNull TextView tvAddOrder, @NonNull TextView tvTraineeName) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivHead = ivHead;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlBottom = rlBottom;
    this.titleBar = titleBar;
    this.tvAddOrder = tvAddOrder;
    this.tvTraineeName = tvTraineeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the caller is responsible for adding getRoot() to a container.
   */
  @NonNull
  public static ActivityTraineeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraineeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching here would make the call return the
    // parent instead of the inflated root.
    View root = inflater.inflate(R.layout.activity_trainee_order, parent, false);
    // Calling with true and a null parent fails on addView, so a parent is required for
    // attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, because it is cast without a check once all lookups
   * succeed.
   */
  @NonNull
  public static ActivityTraineeOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out skips the return, leaving id at the first lookup that failed.
    missingId: {
      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_order;
      TextView tvAddOrder = rootView.findViewById(id);
      if (tvAddOrder == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name;
      TextView tvTraineeName = rootView.findViewById(id);
      if (tvTraineeName == null) {
        break missingId;
      }

      return new ActivityTraineeOrderBinding((RelativeLayout) rootView, emptyLayout, ivHead,
          recyclerView, refreshLayout, rlBottom, titleBar, tvAddOrder, tvTraineeName);
    }
    // Example: if only titleBar is missing, five lookups pass, and the exception reports
    // titleBar's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
