/*
 * Binds the homework_material layout under a RelativeLayout root. It holds a ClearEditText search
 * field with its ImageView, two nested RelativeLayout sections, two RecyclerViews, a TitleBar, an
 * EmptyLayout, three TextViews and a plain View v_line. bind resolves all twelve by id before
 * calling the constructor. Both inflate overloads end in bind, so every public field of an
 * instance refers to a view found in that inflated tree.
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
import com.tortelin.trainer.widget.ClearEditText;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class HomeworkMaterialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's ClearEditText, so a view with id edt_search of a different class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ClearEditText edtSearch;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivSearch;

  /**
   * rlBottom and rlSearch are nested RelativeLayouts found by id, distinct from the root that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvClassification;

  @NonNull
  public final RecyclerView rvNavigation;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View vLine;

  private HomeworkMaterialBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText edtSearch, @NonNull EmptyLayout el, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvClassification, @NonNull RecyclerView rvNavigation,
      @NonNull TitleBar titleBar, @NonNull TextView tvConfirm, @NonNull TextView tvNum,
      @NonNull TextView tvTag, @NonNull View vLine) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.el = el;
    this.ivSearch = ivSearch;
    this.rlBottom = rlBottom;
    this.rlSearch = rlSearch;
    this.rvClassification = rvClassification;
    this.rvNavigation = rvNavigation;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvNum = tvNum;
    this.tvTag = tvTag;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is built without a parent and never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.homework_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkMaterialBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // The twelve lookups run in field order and stop at the first absent id. For example, if only
    // rl_search is missing, edt_search, el, iv_search and rl_bottom pass. id is then
    // R.id.rl_search when the block breaks, and the later lookups never run.
    missingId: {
      id = R.id.edt_search;
      ClearEditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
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

      // rv_classification and rv_navigation are checked separately, so the message tells which of
      // the two RecyclerViews is absent.
      id = R.id.rv_classification;
      RecyclerView rvClassification = rootView.findViewById(id);
      if (rvClassification == null) {
        break missingId;
      }

      id = R.id.rv_navigation;
      RecyclerView rvNavigation = rootView.findViewById(id);
      if (rvNavigation == null) {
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

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast comes only after every child lookup has passed, so a wrong root type shows
      // up as ClassCastException rather than as a missing-view error.
      return new HomeworkMaterialBinding((RelativeLayout) rootView, edtSearch, el, ivSearch,
          rlBottom, rlSearch, rvClassification, rvNavigation, titleBar, tvConfirm, tvNum, tvTag,
          vLine);
    }
    // Reached only through a break, with id still holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
