/*
 * Binds the clipimage layout, a RelativeLayout root that holds a ClipImageLayout, a Button and a
 * bottom RelativeLayout, and hands them out as final fields. inflate creates the tree and passes
 * it to bind. bind requires all three children and reports the first one that is absent.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.clip.ClipImageLayout;

public final class ClipimageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button idActionClip;

  @NonNull
  public final ClipImageLayout idClipImageLayout;

  @NonNull
  public final RelativeLayout rlBotom;

  private ClipimageBinding(@NonNull RelativeLayout rootView, @NonNull Button idActionClip,
      @NonNull ClipImageLayout idClipImageLayout, @NonNull RelativeLayout rlBotom) {
    this.rootView = rootView;
    this.idActionClip = idActionClip;
    this.idClipImageLayout = idClipImageLayout;
    this.rlBotom = rlBotom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClipimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClipimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params while
    // bind still gets the root itself; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.clipimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order id_action_clip, id_clipImageLayout, rl_botom, and the constructor
   * runs only when all three are found.
   */
  @NonNull
  public static ClipimageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block leaves id set to the failed lookup, which the code after the
    // block turns into the error message.
    missingId: {
      id = R.id.id_action_clip;
      Button idActionClip = rootView.findViewById(id);
      if (idActionClip == null) {
        break missingId;
      }

      id = R.id.id_clipImageLayout;
      ClipImageLayout idClipImageLayout = rootView.findViewById(id);
      if (idClipImageLayout == null) {
        break missingId;
      }

      id = R.id.rl_botom;
      RelativeLayout rlBotom = rootView.findViewById(id);
      if (rlBotom == null) {
        break missingId;
      }

      // rootView itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new ClipimageBinding((RelativeLayout) rootView, idActionClip, idClipImageLayout,
          rlBotom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
