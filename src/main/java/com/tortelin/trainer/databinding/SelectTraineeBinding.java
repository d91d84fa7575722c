/*
 * Binds the trainee selection layout, which holds a TitleBar, a TabLayout, a search row with a
 * ClearEditText, a RecyclerView, an EmptyLayout, two LinearLayouts, two TextViews and a divider.
 * inflate loads select_trainee and passes the root to bind. bind looks up eleven IDs in sequence,
 * stops at the first null result and reports it by resource name in a NullPointerException;
 * otherwise it hands every view to the private constructor.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.google.android.material.tabs.TabLayout;

public final class SelectTraineeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText edt;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTemplate;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDepositTemplate;

  /**
   * Typed as plain View, so bind applies no cast and accepts a view of any class with ID v_line.
   */
  @NonNull
  public final View vLine;

  private SelectTraineeBinding(@NonNull RelativeLayout rootView, @NonNull ClearEditText edt,
      @NonNull EmptyLayout el, @NonNull LinearLayout llBottom, @NonNull LinearLayout llTemplate,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rv, @NonNull TitleBar titleBar,
      @NonNull TabLayout tl, @NonNull TextView tvConfirm, @NonNull TextView tvDepositTemplate,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.edt = edt;
    this.el = el;
    this.llBottom = llBottom;
    this.llTemplate = llTemplate;
    this.rlSearch = rlSearch;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tl = tl;
    this.tvConfirm = tvConfirm;
    this.tvDepositTemplate = tvDepositTemplate;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTraineeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTraineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the inflater returns the layout's own root view; when
    // attachToParent is true, addView attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.select_trainee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTraineeBinding bind(@NonNull View rootView) {
    // id tracks the current lookup; when a break leaves the block, it still holds the ID that came
    // back null.
    int id;
    missingId: {
      id = R.id.edt;
      ClearEditText edt = (ClearEditText) rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = (EmptyLayout) rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_template;
      LinearLayout llTemplate = (LinearLayout) rootView.findViewById(id);
      if (llTemplate == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = (RelativeLayout) rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // This lookup uses title_bar, while SelectTrainerListBinding looks up titleBar, so the two
      // layouts name their TitleBar IDs differently.
      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // A view with ID tl that is not a TabLayout fails this cast with a ClassCastException rather
      // than the missing-ID error.
      id = R.id.tl;
      TabLayout tl = (TabLayout) rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_deposit_template;
      TextView tvDepositTemplate = (TextView) rootView.findViewById(id);
      if (tvDepositTemplate == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new SelectTraineeBinding((RelativeLayout) rootView, edt, el, llBottom, llTemplate,
          rlSearch, rv, titleBar, tl, tvConfirm, tvDepositTemplate, vLine);
    }
    // getResourceName gives the full resource name of id for the message; for example, a layout
    // lacking tv_confirm fails here after the first eight lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
