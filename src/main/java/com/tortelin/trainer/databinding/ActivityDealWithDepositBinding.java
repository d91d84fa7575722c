/*
 * Binds a RelativeLayout-rooted screen holding a TitleBar and a submit TextView. Both inflate
 * overloads create the tree and pass its root to bind. bind looks up titleBar and then tv_submit
 * by id, and it throws on the first one it cannot find.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

/**
 * Bindings for {@code R.layout.activity_deal_with_deposit}.
 */
public final class ActivityDealWithDepositBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityDealWithDepositBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBar titleBar, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealWithDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealWithDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching happens in the next
    // step, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_deal_with_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealWithDepositBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // On a break, id is left holding the id of the missing view, and the code after this block
    // reports that id.
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even when both children
      // were found.
      return new ActivityDealWithDepositBinding((RelativeLayout) rootView, titleBar, tvSubmit);
    }
    // A missing tv_submit, for example, is reported by its resource name rather than as a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
