/*
 * Gives typed, non-null access to the views of the activity_private_group_trainee layout. Either
 * inflate method inflates that layout and passes its root to bind, and bind can also be called on
 * a root inflated elsewhere. bind looks up twelve child views by ID in a fixed order. It either
 * returns a binding that holds all of them or throws, naming the first ID it could not find. The
 * constructor is private, so every instance comes out of bind.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.tortelin.trainer.widget.sortlistview.SideBar;

public final class ActivityPrivateGroupTraineeBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it, and every public view
   * below was found in its subtree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SideBar sidebar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTotalNumber;

  @NonNull
  public final TextView tvTraineeGroup;

  /**
   * Only bind calls this, after each argument has passed its null check, so no field of a built
   * binding is null.
   */
  private ActivityPrivateGroupTraineeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialog, @NonNull EditText edtSearch, @NonNull EmptyLayout emptyLayout,
      @NonNull ImageView ivSearch, @NonNull RefreshLayout refreshLayout,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rv, @NonNull SideBar sidebar, @NonNull TitleBar titleBar,
      @NonNull TextView tvTotalNumber, @NonNull TextView tvTraineeGroup) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.edtSearch = edtSearch;
    this.emptyLayout = emptyLayout;
    this.ivSearch = ivSearch;
    this.refreshLayout = refreshLayout;
    this.rlBottom = rlBottom;
    this.rlSearch = rlSearch;
    this.rv = rv;
    this.sidebar = sidebar;
    this.titleBar = titleBar;
    this.tvTotalNumber = tvTotalNumber;
    this.tvTraineeGroup = tvTraineeGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateGroupTraineeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateGroupTraineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent.
    // Passing parent still sizes the root with that parent's layout params, and the attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.activity_private_group_trainee, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateGroupTraineeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // IDs are checked in alphabetical order of their names, so when several views are missing the
    // error names the earliest. For example, with rv and sidebar both absent, the block is left
    // with id equal to R.id.rv.
    missingId: {
      id = R.id.dialog;
      TextView dialog = rootView.findViewById(id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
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

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBar sidebar = rootView.findViewById(id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_total_number;
      TextView tvTotalNumber = rootView.findViewById(id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      id = R.id.tv_trainee_group;
      TextView tvTraineeGroup = rootView.findViewById(id);
      if (tvTraineeGroup == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException instead
      // of the missing-view error.
      return new ActivityPrivateGroupTraineeBinding((RelativeLayout) rootView, dialog, edtSearch,
          emptyLayout, ivSearch, refreshLayout, rlBottom, rlSearch, rv, sidebar, titleBar,
          tvTotalNumber, tvTraineeGroup);
    }
    // Reached only through a break; getResourceName expands the numeric ID to its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
