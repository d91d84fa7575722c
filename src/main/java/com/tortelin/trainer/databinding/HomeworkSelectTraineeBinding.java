/*
 * Binds the views of the homework_select_trainee layout to typed public fields, so callers can use
 * them without looking each one up. Both inflate overloads end in bind, and a caller can also pass
 * bind a root view that is already inflated. bind looks up the eight child views by resource ID in
 * a fixed order. It builds the binding only when every lookup succeeds. If a view is absent, it
 * throws a NullPointerException that names that view's ID. The root is kept in a private field and
 * returned by getRoot.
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
import com.tortelin.trainer.widget.TitleBar;

public final class HomeworkSelectTraineeBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind fills it by casting the view it was given to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTraineeNum;

  @NonNull
  public final View vLine;

  private HomeworkSelectTraineeBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull ImageView ivSelectAll, @NonNull RelativeLayout rlBottom,
      @NonNull RecyclerView rv, @NonNull TitleBar titleBar, @NonNull TextView tvConfirm,
      @NonNull TextView tvTraineeNum, @NonNull View vLine) {
    this.rootView = rootView;
    this.el = el;
    this.ivSelectAll = ivSelectAll;
    this.rlBottom = rlBottom;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvTraineeNum = tvTraineeNum;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkSelectTraineeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout's root have no container to
    // resolve against, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkSelectTraineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false and added afterwards. That way root is
    // the layout's own root view; with true, inflate would return parent instead, and bind could
    // not use it.
    View root = inflater.inflate(R.layout.homework_select_trainee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkSelectTraineeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // id is set again before each lookup, so when a break leaves the block it still holds the ID
      // whose view was not found.
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_trainee_num;
      TextView tvTraineeNum = rootView.findViewById(id);
      if (tvTraineeNum == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // This line runs only after all eight lookups succeed. The cast expects the root to be a
      // RelativeLayout and throws ClassCastException if it is not.
      return new HomeworkSelectTraineeBinding((RelativeLayout) rootView, el, ivSelectAll, rlBottom,
          rv, titleBar, tvConfirm, tvTraineeNum, vLine);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
