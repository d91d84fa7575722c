/*
 * Connects the player_bar_simple_media_controller layout, a RelativeLayout root, to an
 * ImageButton, a SeekBar and two TextViews held as final public fields. Inflation goes through
 * inflate into bind, which resolves btn_play, seekbar, tv_duration and tv_position in turn and
 * stops at the first absent one. Callers then read and change these views straight through the
 * fields.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class PlayerBarSimpleMediaControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPosition;

  private PlayerBarSimpleMediaControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnPlay, @NonNull SeekBar seekbar, @NonNull TextView tvDuration,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.seekbar = seekbar;
    this.tvDuration = tvDuration;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBarSimpleMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params, for callers that add getRoot() themselves or
    // use it on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBarSimpleMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params for the inflated root; the inflater never attaches,
    // and the conditional addView adds the root at most once.
    View root = inflater.inflate(R.layout.player_bar_simple_media_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBarSimpleMediaControllerBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_play;
      ImageButton btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // A view under seekbar of a class other than SeekBar fails the implicit cast and throws
      // ClassCastException.
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      return new PlayerBarSimpleMediaControllerBinding((RelativeLayout) rootView, btnPlay, seekbar,
          tvDuration, tvPosition);
    }
    // A missing tv_duration, for example, is reported by name, and tv_position, which is checked
    // after it, is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
