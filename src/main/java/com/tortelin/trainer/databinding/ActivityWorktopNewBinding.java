/*
 * Binds the activity_worktop_new layout: a LinearLayout root holding a RefreshLayout and a view
 * with id v_approval. bind checks that both ids exist, then hands the v_approval view to
 * ActivityWorktopApprovalBinding.bind. Callers reach the children of that nested part through the
 * vApproval field instead of searching for them themselves.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.RefreshLayout;

public final class ActivityWorktopNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshLayout refreshLayout;

  /**
   * Typed as another binding rather than as a View; it is built from the view found under
   * v_approval.
   */
  @NonNull
  public final ActivityWorktopApprovalBinding vApproval;

  private ActivityWorktopNewBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshLayout refreshLayout, @NonNull ActivityWorktopApprovalBinding vApproval) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.vApproval = vApproval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorktopNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorktopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_worktop_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorktopNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.v_approval;
      // Fetched as a plain View because only its presence is checked here; its own children are
      // resolved by the nested bind call.
      View vApproval = rootView.findViewById(id);
      if (vApproval == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here, so it leaves this method before the
      // outer binding is constructed.
      ActivityWorktopApprovalBinding binding_vApproval = ActivityWorktopApprovalBinding.bind(vApproval);

      // The root is cast to LinearLayout, so bind needs a view of that type as its argument.
      return new ActivityWorktopNewBinding((LinearLayout) rootView, refreshLayout,
          binding_vApproval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
