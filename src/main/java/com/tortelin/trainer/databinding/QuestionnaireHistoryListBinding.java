/*
 * Holds typed references to the six child views of the questionnaire_history_list layout and to
 * its RelativeLayout root. inflate creates the tree from the layout and passes it to bind, and
 * bind can also take a view inflated elsewhere. Either way a binding is built only when every
 * child id resolves; otherwise a NullPointerException names the first missing one.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class QuestionnaireHistoryListBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it with its
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAdd;

  private QuestionnaireHistoryListBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull ImageView iv, @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout srfList,
      @NonNull TitleBar titleBar, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.el = el;
    this.iv = iv;
    this.rvList = rvList;
    this.srfList = srfList;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, leaving the caller to
   * add getRoot to a container.
   */
  @NonNull
  public static QuestionnaireHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, yet attaching stays manual, so the returned root is
    // already a child of parent when attachToParent is true.
    View root = inflater.inflate(R.layout.questionnaire_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the fixed order el, iv, rv_list, srf_list, titleBar, tv_add, and id holds the
    // one being checked. So if both iv and tv_add are absent, the exception reports iv.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srf_list;
      SwipeRefreshLayout srfList = rootView.findViewById(id);
      if (srfList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root of the wrong class fails
      // with ClassCastException rather than the missing-id message.
      return new QuestionnaireHistoryListBinding((RelativeLayout) rootView, el, iv, rvList, srfList,
          titleBar, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
