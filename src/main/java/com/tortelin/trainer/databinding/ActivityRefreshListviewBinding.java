/*
 * Binds the activity_refresh_listview layout: inflate creates the tree, and bind resolves five
 * required descendants by id beneath a RelativeLayout root. bind either returns a fully filled
 * binding or throws for the first id it cannot find.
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
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityRefreshListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHint;

  /**
   * Private, so the only way in is bind, after all five lookups have returned views.
   */
  private ActivityRefreshListviewBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull ListView listView,
      @NonNull RefreshLayout refreshLayout, @NonNull TitleBar titleBar, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefreshListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML root's layout_ attributes have nothing to resolve against, and the
    // new tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefreshListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root instead of the parent. When
    // attachToParent is true, the parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.activity_refresh_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefreshListviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so its resource name can be reported.
    int id;
    // For example, if emptyLayout and listView are found but refreshLayout is not, id is
    // R.id.refreshLayout at the break, so the exception names it, and titleBar and tv_hint are
    // never searched.
    missingId: {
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

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other class fails this cast with
      // ClassCastException.
      return new ActivityRefreshListviewBinding((RelativeLayout) rootView, emptyLayout, listView,
          refreshLayout, titleBar, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
