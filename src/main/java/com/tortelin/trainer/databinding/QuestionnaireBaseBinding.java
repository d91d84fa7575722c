/*
 * Wraps the questionnaire_base layout by keeping its RelativeLayout root and seven child views as
 * final fields. The layout is either inflated here or taken from a view already inflated
 * elsewhere. Callers get an instance only through inflate or bind, because the constructor is
 * private. Both inflate overloads end in bind, so every instance has passed the same id checks.
 * Once built, the fields never change and point into the view tree that getRoot returns.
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
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.ScrollableNestedScrollView;
import com.tortelin.trainer.widget.SignatureView;
import com.tortelin.trainer.widget.TitleBar;

public final class QuestionnaireBaseBinding implements ViewBinding {
  /**
   * Held privately and reached only through getRoot, typed as RelativeLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ScrollableNestedScrollView nsv;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SignatureView sv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSignHint;

  private QuestionnaireBaseBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull ScrollableNestedScrollView nsv, @NonNull RecyclerView rvList,
      @NonNull SignatureView sv, @NonNull TitleBar titleBar, @NonNull TextView tvConfirm,
      @NonNull TextView tvSignHint) {
    this.rootView = rootView;
    this.el = el;
    this.nsv = nsv;
    this.rvList = rvList;
    this.sv = sv;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvSignHint = tvSignHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent against which to resolve the root's
   * layout_* attributes in the XML, and it drops them.
   */
  @NonNull
  public static QuestionnaireBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds layout params for the root, while attaching
    // is left false and done by hand below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.questionnaire_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so when a view is missing the break leaves id on that view,
    // and the message names the first absent one in this order, for example el before nsv.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.nsv;
      ScrollableNestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sv;
      SignatureView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_sign_hint;
      TextView tvSignHint = rootView.findViewById(id);
      if (tvSignHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // all seven children were found.
      return new QuestionnaireBaseBinding((RelativeLayout) rootView, el, nsv, rvList, sv, titleBar,
          tvConfirm, tvSignHint);
    }
    // Turns the numeric id into its resource name for the message; reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
