/*
 * Inflates or wraps the progress dialog layout, whose root is a LinearLayout holding a
 * RingProgressBar and a hint TextView. Both inflate overloads end in bind. bind looks up each
 * required child by id, then either builds the binding or throws an exception naming the first
 * absent id, so a caller gets either every view or an exception.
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

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public final class DialogProgress2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RingProgressBar progressBar;

  @NonNull
  public final TextView tvHint;

  private DialogProgress2Binding(@NonNull LinearLayout rootView,
      @NonNull RingProgressBar progressBar, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgress2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view manually lets parent supply layout params during
    // inflation, while attaching stays under the control of attachToParent. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_progress_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgress2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      RingProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        id = R.id.tv_hint;
        break missingId;
      }
      return new DialogProgress2Binding((LinearLayout) rootView, progressBar, tvHint);
    }
    // getResourceName gives the full "package:type/entry" name, so when tv_hint is absent the
    // message ends in id/tv_hint rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
