/*
 * Holds the views of the activity_trainee_child layout under a RelativeLayout root. The seven
 * children are a ListView, a RefreshLayout, an EmptyLayout, a SideBar, two TextViews and a
 * RelativeLayout row. Callers obtain an instance through inflate, which delegates to bind. bind
 * looks up all seven children and constructs the object only if none is missing; otherwise it
 * throws with the missing ID's name.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.sortlistview.SideBar;

public final class ActivityTraineeChildBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTotalNumber;

  @NonNull
  public final SideBar sidebar;

  @NonNull
  public final TextView tvTotalNumber;

  private ActivityTraineeChildBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialog,
      @NonNull EmptyLayout emptyLayout, @NonNull ListView listView,
      @NonNull RefreshLayout refreshLayout, @NonNull RelativeLayout rlTotalNumber,
      @NonNull SideBar sidebar, @NonNull TextView tvTotalNumber) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.emptyLayout = emptyLayout;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.rlTotalNumber = rlTotalNumber;
    this.sidebar = sidebar;
    this.tvTotalNumber = tvTotalNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraineeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraineeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trainee_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraineeChildBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      // IDs are checked in this order, so when several are missing only the first one reached,
      // starting with dialog, is named in the exception.
      id = R.id.dialog;
      TextView dialog = rootView.findViewById(id);
      if (dialog == null) {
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

      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_total_number;
      RelativeLayout rlTotalNumber = rootView.findViewById(id);
      if (rlTotalNumber == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBar sidebar = rootView.findViewById(id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.tv_total_number;
      TextView tvTotalNumber = rootView.findViewById(id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a RelativeLayout.
      return new ActivityTraineeChildBinding((RelativeLayout) rootView, dialog, emptyLayout,
          listView, refreshLayout, rlTotalNumber, sidebar, tvTotalNumber);
    }
    // id holds the last ID tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
