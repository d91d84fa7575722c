/*
 * Binds the activity_executive_action_item_new layout to typed final fields. Under its
 * LinearLayout root the layout has three ImageViews, a ListView, a nested LinearLayout, a
 * RelativeLayout and three TextViews. Callers either inflate through one of the overloads or bind
 * an existing tree; both paths end in bind. bind resolves all nine ids in order before the private
 * constructor runs, so a constructed instance never has a null field. If any id is missing, bind
 * throws a NullPointerException naming that id and produces no instance.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ActivityExecutiveActionItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ListView listView2;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private ActivityExecutiveActionItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivComment, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull ListView listView2, @NonNull LinearLayout llEdit, @NonNull RelativeLayout rlEdit,
      @NonNull TextView tvActionName, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.listView2 = listView2;
    this.llEdit = llEdit;
    this.rlEdit = rlEdit;
    this.tvActionName = tvActionName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExecutiveActionItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExecutiveActionItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout parameters can be resolved; false keeps the returned view as
    // the layout root.
    View root = inflater.inflate(R.layout.activity_executive_action_item_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExecutiveActionItemNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Ids are checked in the same order as the constructor arguments, and the first absent one
    // ends the block with id set to it; if ll_edit and tv_confirm were both missing, the exception
    // would name ll_edit.
    missingId: {
      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.listView2;
      ListView listView2 = rootView.findViewById(id);
      if (listView2 == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast to LinearLayout holds only when rootView is a LinearLayout; any other view type
      // throws ClassCastException here.
      return new ActivityExecutiveActionItemNewBinding((LinearLayout) rootView, ivComment, ivDelete,
          ivEdit, listView2, llEdit, rlEdit, tvActionName, tvCancel, tvConfirm);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
