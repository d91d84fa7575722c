/*
 * Wraps the inflated player_simple_video_playing layout with typed, final references to its media
 * controller bar, ring progress bar, title bar and view holder, so callers skip repeated lookups.
 * Both inflate overloads end in bind, and bind can also wrap a tree the caller already holds. bind
 * resolves each child once and then calls the private constructor, which only stores what it is
 * given. The fields are never reassigned, so they reflect the tree as it was when bind ran.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;
import com.tortelin.trainer.widget.baiduPlayer.SimpleMediaController;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public final class PlayerSimpleVideoPlayingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleMediaController mediaControllerBar;

  @NonNull
  public final RingProgressBar progressBar;

  /**
   * Holds the same object as rootView: bind casts the root view itself into this field instead of
   * looking up a child, so root and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RelativeLayout viewHolder;

  private PlayerSimpleVideoPlayingBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleMediaController mediaControllerBar, @NonNull RingProgressBar progressBar,
      @NonNull RelativeLayout root, @NonNull TitleBar titleBar,
      @NonNull RelativeLayout viewHolder) {
    this.rootView = rootView;
    this.mediaControllerBar = mediaControllerBar;
    this.progressBar = progressBar;
    this.root = root;
    this.titleBar = titleBar;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerSimpleVideoPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater gives the root no layout params from a container and leaves
    // it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerSimpleVideoPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and the view is added below, so during inflation the
    // parent only supplies layout params; a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.player_simple_video_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerSimpleVideoPlayingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      id = R.id.media_controller_bar;
      SimpleMediaController mediaControllerBar = rootView.findViewById(id);
      if (mediaControllerBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast runs before the title bar and view holder lookups, so a root that is not a
      // RelativeLayout throws ClassCastException even when those two views are also absent.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_holder;
      RelativeLayout viewHolder = rootView.findViewById(id);
      if (viewHolder == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, which is what lets every field
      // carry @NonNull.
      return new PlayerSimpleVideoPlayingBinding((RelativeLayout) rootView, mediaControllerBar,
          progressBar, root, titleBar, viewHolder);
    }
    // Gives a name like "com.tortelin.trainer:id/titleBar", so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
