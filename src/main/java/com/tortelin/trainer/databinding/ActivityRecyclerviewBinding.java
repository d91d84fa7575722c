/*
 * Turns the activity_recyclerview layout into typed view references: inflate builds the tree from
 * that resource and passes its root to bind, which finds nine required descendants by id and hands
 * them, with the root, to the private constructor. Once a binding exists, every field is final and
 * non-null and points into the one tree bind was given. A missing view stops binding with an
 * exception rather than leaving a field unset.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityRecyclerviewBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind. It is declared as RelativeLayout so getRoot can return the
   * narrowed type, which means bind rejects a root of any other class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivGuideHint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlGuideHint;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDontShowAgain;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final View view10;

  private ActivityRecyclerviewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBottom,
      @NonNull EmptyLayout emptyLayout, @NonNull ImageView ivGuideHint,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlGuideHint,
      @NonNull TitleBar titleBar, @NonNull TextView tvDontShowAgain, @NonNull TextView tvSkip,
      @NonNull View view10) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.emptyLayout = emptyLayout;
    this.ivGuideHint = ivGuideHint;
    this.recyclerView = recyclerView;
    this.rlGuideHint = rlGuideHint;
    this.titleBar = titleBar;
    this.tvDontShowAgain = tvDontShowAgain;
    this.tvSkip = tvSkip;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachment makes LayoutInflater return the new root rather than the
    // parent, while a non-null parent still supplies layout params. Attaching by hand afterwards
    // keeps root pointing at the layout's own top view. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so its resource name can be reported.
    int id;
    // Lookups run in field order and stop at the first failure: if btn_bottom is found but
    // emptyLayout is not, id holds R.id.emptyLayout at the break and none of the later ids are
    // searched.
    missingId: {
      id = R.id.btn_bottom;
      Button btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_guide_hint;
      ImageView ivGuideHint = rootView.findViewById(id);
      if (ivGuideHint == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_guide_hint;
      RelativeLayout rlGuideHint = rootView.findViewById(id);
      if (rlGuideHint == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_dont_show_again;
      TextView tvDontShowAgain = rootView.findViewById(id);
      if (tvDontShowAgain == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast expects the root itself to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityRecyclerviewBinding((RelativeLayout) rootView, btnBottom, emptyLayout,
          ivGuideHint, recyclerView, rlGuideHint, titleBar, tvDontShowAgain, tvSkip, view10);
    }
    // getResourceName yields the qualified package:id/name form, so the message identifies the
    // view by its XML id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
