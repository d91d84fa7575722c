/*
 * Binds the body_check_result_v2 layout, whose RelativeLayout root holds an EmptyLayout, a top
 * LinearLayout, a TitleBar, two TextViews and a ViewPager. Callers use either inflate overload or
 * pass an existing view to bind. Every path to an instance goes through bind's lookups, so all six
 * fields are non-null on any binding that is returned. The two custom widgets are typed by
 * assignment, so the layout must declare them as EmptyLayout and TitleBar or as subclasses of
 * them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class BodyCheckResultV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final ViewPager vp;

  private BodyCheckResultV2Binding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull LinearLayout llTop, @NonNull TitleBar titleBar, @NonNull TextView tvDetail,
      @NonNull TextView tvSummary, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.el = el;
    this.llTop = llTop;
    this.titleBar = titleBar;
    this.tvDetail = tvDetail;
    this.tvSummary = tvSummary;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckResultV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckResultV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the right layout params while the attaching
    // is still done here.
    View root = inflater.inflate(R.layout.body_check_result_v2, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckResultV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order el, ll_top, title_bar, tv_detail, tv_summary, vp; the id assigned
      // last before a null result is the one the error reports.
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast requires the RelativeLayout root.
      return new BodyCheckResultV2Binding((RelativeLayout) rootView, el, llTop, titleBar, tvDetail,
          tvSummary, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
