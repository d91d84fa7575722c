/*
 * Binds the body_check_x_one_pro layout, whose LinearLayout root holds an intro image, a TitleBar
 * and two TextViews. bind looks up the four views in a fixed order and hands them to the private
 * constructor, so any instance has all of them. The inflate overloads only add inflation and
 * optional attachment in front of bind.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class BodyCheckXOneProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGetData;

  @NonNull
  public final TextView tvScan;

  private BodyCheckXOneProBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIntro,
      @NonNull TitleBar titleBar, @NonNull TextView tvGetData, @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.ivIntro = ivIntro;
    this.titleBar = titleBar;
    this.tvGetData = tvGetData;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckXOneProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckXOneProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns this layout's root, which bind then casts to
    // LinearLayout; with attach true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.body_check_x_one_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckXOneProBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_intro;
      ImageView ivIntro = rootView.findViewById(id);
      if (ivIntro == null) {
        break missingId;
      }

      // title_bar is assigned to TitleBar, so a view with this ID of an unrelated class throws
      // ClassCastException instead of being reported as missing.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_get_data;
      TextView tvGetData = rootView.findViewById(id);
      if (tvGetData == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      return new BodyCheckXOneProBinding((LinearLayout) rootView, ivIntro, titleBar, tvGetData,
          tvScan);
    }
    // Reached only by break, with id set to the first of iv_intro, title_bar, tv_get_data and
    // tv_scan that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
