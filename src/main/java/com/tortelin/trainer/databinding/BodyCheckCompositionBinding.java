/*
 * Binds the body_check_composition layout, rooted in a ScrollView, to thirteen typed fields. These
 * cover three image views, five InputView4 entries, a progress bar, a RecyclerView and a WebView.
 * Callers either inflate the layout, which ends in bind, or pass an existing tree to bind
 * directly. bind checks the ids one after another and throws on the first one absent, so every
 * field of a returned instance is non-null.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.InputView4;

public final class BodyCheckCompositionBinding implements ViewBinding {
  /**
   * A ScrollView takes one direct child, so the bound views sit deeper in the tree and are reached
   * through findViewById's recursive search from this root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBackInput;

  @NonNull
  public final InputView4 ivFatVolume;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final InputView4 ivMuscleMass;

  @NonNull
  public final InputView4 ivSkeletalMuscle;

  @NonNull
  public final InputView4 ivWater;

  @NonNull
  public final InputView4 ivWhr;

  @NonNull
  public final LinearLayout llInputView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout rlWebview;

  @NonNull
  public final RecyclerView rvBodyCheckDevice;

  @NonNull
  public final WebView webview;

  private BodyCheckCompositionBinding(@NonNull ScrollView rootView, @NonNull ImageView iv,
      @NonNull ImageView ivBackInput, @NonNull InputView4 ivFatVolume, @NonNull ImageView ivHint,
      @NonNull InputView4 ivMuscleMass, @NonNull InputView4 ivSkeletalMuscle,
      @NonNull InputView4 ivWater, @NonNull InputView4 ivWhr, @NonNull LinearLayout llInputView,
      @NonNull ProgressBar progressbar, @NonNull RelativeLayout rlWebview,
      @NonNull RecyclerView rvBodyCheckDevice, @NonNull WebView webview) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivBackInput = ivBackInput;
    this.ivFatVolume = ivFatVolume;
    this.ivHint = ivHint;
    this.ivMuscleMass = ivMuscleMass;
    this.ivSkeletalMuscle = ivSkeletalMuscle;
    this.ivWater = ivWater;
    this.ivWhr = ivWhr;
    this.llInputView = llInputView;
    this.progressbar = progressbar;
    this.rlWebview = rlWebview;
    this.rvBodyCheckDevice = rvBodyCheckDevice;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckCompositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckCompositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind requires; a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.body_check_composition, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView, or the cast at construction fails after all thirteen lookups
   * have passed.
   */
  @NonNull
  public static BodyCheckCompositionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Every break reaches the throw below with id holding the failed lookup. For example, if only
    // webview is missing, all twelve earlier lookups run, id ends as R.id.webview, and no instance
    // is built.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back_input;
      ImageView ivBackInput = rootView.findViewById(id);
      if (ivBackInput == null) {
        break missingId;
      }

      id = R.id.iv_fat_volume;
      // findViewById's generic return type is taken from this variable, so a view of another class
      // under this id fails here with ClassCastException, not with the missing-view exception.
      InputView4 ivFatVolume = rootView.findViewById(id);
      if (ivFatVolume == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_muscle_mass;
      InputView4 ivMuscleMass = rootView.findViewById(id);
      if (ivMuscleMass == null) {
        break missingId;
      }

      id = R.id.iv_skeletal_muscle;
      InputView4 ivSkeletalMuscle = rootView.findViewById(id);
      if (ivSkeletalMuscle == null) {
        break missingId;
      }

      id = R.id.iv_water;
      InputView4 ivWater = rootView.findViewById(id);
      if (ivWater == null) {
        break missingId;
      }

      id = R.id.iv_whr;
      InputView4 ivWhr = rootView.findViewById(id);
      if (ivWhr == null) {
        break missingId;
      }

      id = R.id.ll_input_view;
      LinearLayout llInputView = rootView.findViewById(id);
      if (llInputView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rl_webview;
      RelativeLayout rlWebview = rootView.findViewById(id);
      if (rlWebview == null) {
        break missingId;
      }

      id = R.id.rv_body_check_device;
      RecyclerView rvBodyCheckDevice = rootView.findViewById(id);
      if (rvBodyCheckDevice == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new BodyCheckCompositionBinding((ScrollView) rootView, iv, ivBackInput, ivFatVolume,
          ivHint, ivMuscleMass, ivSkeletalMuscle, ivWater, ivWhr, llInputView, progressbar,
          rlWebview, rvBodyCheckDevice, webview);
    }
    // Converts the failed numeric id into its resource name, so the exception message names the
    // missing entry readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
