/*
 * Binds the precourse_list layout, a RelativeLayout root, to typed references for its twelve
 * children: an EmptyLayout, an ImageTextView, a TitleBar, a SwipeRefreshLayout, a RecyclerView,
 * nested layouts, an image view and text views. Both inflate overloads create the tree and always
 * end in bind. bind is also the entry point for a view that is already inflated. It resolves the
 * children in a fixed order and builds the binding only when every one is found, so a returned
 * instance never holds a null field.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

public final class PrecourseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTrainee;

  private PrecourseListBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull ImageView ivSelectAll, @NonNull LinearLayout llTop, @NonNull ImageTextView rivHead,
      @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout srfList, @NonNull TitleBar titleBar,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSubmit, @NonNull TextView tvTotal,
      @NonNull TextView tvTrainee) {
    this.rootView = rootView;
    this.el = el;
    this.ivSelectAll = ivSelectAll;
    this.llTop = llTop;
    this.rivHead = rivHead;
    this.rlBottom = rlBottom;
    this.rv = rv;
    this.srfList = srfList;
    this.titleBar = titleBar;
    this.tvSelectAll = tvSelectAll;
    this.tvSubmit = tvSubmit;
    this.tvTotal = tvTotal;
    this.tvTrainee = tvTrainee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrecourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrecourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent is used only for layout parameters, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.precourse_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent with a true flag fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrecourseListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before calling findViewById, so a null result leaves id on that
    // exact entry. For example, if tv_submit is absent, the nine earlier lookups succeed, id
    // equals R.id.tv_submit, and tv_total and tv_trainee are never searched.
    missingId: {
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

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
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

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_trainee;
      TextView tvTrainee = rootView.findViewById(id);
      if (tvTrainee == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new PrecourseListBinding((RelativeLayout) rootView, el, ivSelectAll, llTop, rivHead,
          rlBottom, rv, srfList, titleBar, tvSelectAll, tvSubmit, tvTotal, tvTrainee);
    }
    // getResourceName turns the numeric id left by the failed step into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
