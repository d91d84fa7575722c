/*
 * Inflates or wraps the dialog_list_add layout and exposes its RelativeLayout root with eight
 * child views: a RelativeLayout, a RecyclerView, four TextViews and two plain Views. inflate
 * builds the tree and hands it to bind. bind resolves every id in a fixed order and returns a
 * binding only when all eight views are present. Otherwise it throws a NullPointerException naming
 * the first missing id. Unlike the LinearLayout-rooted dialogs, getRoot here is typed
 * RelativeLayout.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class DialogListAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * vRoot is looked up by id like the other children. getRoot instead returns rootView, the view
   * that was passed to bind.
   */
  @NonNull
  public final View vRoot;

  private DialogListAddBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rv, @NonNull TextView tvCancel, @NonNull TextView tvFinish,
      @NonNull TextView tvManage, @NonNull TextView tvTitle, @NonNull View vLine,
      @NonNull View vRoot) {
    this.rootView = rootView;
    this.rlTop = rlTop;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvManage = tvManage;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true needs a non-null parent, because addView is called on it
    // directly. Otherwise the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_list_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListAddBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup. When a break leaves the block, id names the view that was
    // null, and getResourceName can turn it into the message.
    missingId: {
      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = (TextView) rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = (TextView) rootView.findViewById(id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_root;
      View vRoot = rootView.findViewById(id);
      if (vRoot == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after the eight lookups. A layout with a different root
      // type passes them and then throws ClassCastException.
      return new DialogListAddBinding((RelativeLayout) rootView, rlTop, rv, tvCancel, tvFinish,
          tvManage, tvTitle, vLine, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
