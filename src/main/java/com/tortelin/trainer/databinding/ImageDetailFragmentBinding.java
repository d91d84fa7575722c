/*
 * Binds the image_detail_fragment layout, a FrameLayout holding a single PhotoView, so callers can
 * reach the image view directly. The inflate overloads inflate the layout and pass the root to
 * bind, which looks up the PhotoView by ID. If the lookup fails, bind throws a
 * NullPointerException that names the ID.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

import uk.co.senab.photoview.PhotoView;

public final class ImageDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView image;

  private ImageDetailFragmentBinding(@NonNull FrameLayout rootView, @NonNull PhotoView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned root is the FrameLayout. Attaching happens
    // afterwards, and only if the caller asks for it.
    View root = inflater.inflate(R.layout.image_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.image;
      PhotoView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The PhotoView was found. The cast requires the root to be a FrameLayout and throws
      // ClassCastException otherwise.
      return new ImageDetailFragmentBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
