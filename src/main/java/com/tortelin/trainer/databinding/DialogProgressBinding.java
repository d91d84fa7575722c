/*
 * Gives typed access to the dialog_progress layout: a LinearLayout root with a
 * ColorfulRingProgressView and a title TextView. inflate builds the view tree, optionally attaches
 * it, and hands it to bind. bind resolves both children by id in a fixed order. Construction
 * succeeds only when both are present; otherwise a NullPointerException names the first id that
 * findViewById could not resolve.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorfulRingProgressView crpv;

  @NonNull
  public final TextView tvTitle;

  private DialogProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ColorfulRingProgressView crpv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.crpv = crpv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters here and attaching happens below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      ColorfulRingProgressView crpv = rootView.findViewById(R.id.crpv);
      if (crpv == null) {
        id = R.id.crpv;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      // The cast requires rootView to be a LinearLayout, as a root from dialog_progress is. Any
      // other root type throws ClassCastException here, after both lookups have succeeded.
      return new DialogProgressBinding((LinearLayout) rootView, crpv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
