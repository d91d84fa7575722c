/*
 * Binds the goods layout: a RelativeLayout root with seven required children, namely an EditText,
 * an EmptyLayout, a nested RelativeLayout, a RecyclerView, a SwipeRefreshLayout, a TitleBar and a
 * TextView. Callers get an instance only through inflate or bind. inflate builds the tree and
 * forwards it to bind. bind resolves each child by ID in a fixed order and aborts with a
 * NullPointerException at the first one absent. Once built, the holder's final fields all point
 * into that one tree.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class GoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final EmptyLayout el;

  /**
   * A second RelativeLayout found by R.id.rl_search among the root's views; it is separate from
   * the root field.
   */
  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srf;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSearch;

  private GoodsBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtSearch,
      @NonNull EmptyLayout el, @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout srf, @NonNull TitleBar titleBar, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.el = el;
    this.rlSearch = rlSearch;
    this.rv = rv;
    this.srf = srf;
    this.titleBar = titleBar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here, so the inflater returns the inflated view. Attaching is done
    // afterwards by addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Seven lookups in order, from edt_search to tv_search. id is reassigned before each one, so
    // after a break it holds exactly the ID that failed. For example, a missing srf leaves
    // R.id.srf in id even though edt_search, el, rl_search and rv were found.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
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

      id = R.id.srf;
      SwipeRefreshLayout srf = rootView.findViewById(id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires a RelativeLayout root.
      return new GoodsBinding((RelativeLayout) rootView, edtSearch, el, rlSearch, rv, srf, titleBar,
          tvSearch);
    }
    // Builds the message from the resource name of the failing ID, not its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
