/*
 * Binds common_comment_item, a RelativeLayout row with content, change and delete text views, and
 * exposes them as final fields. The root is exposed a second time as the rl field. bind needs all
 * three text views and throws, naming the first missing one.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class CommonCommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as rootView; bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  private CommonCommentItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rl,
      @NonNull TextView tvChange, @NonNull TextView tvContent, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.rl = rl;
    this.tvChange = tvChange;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCommentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast happens before any lookup and outside the error path, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-view message.
      RelativeLayout rl = (RelativeLayout) rootView;

      // Lookups go tv_change, tv_content, tv_delete; on a null result id keeps that value and
      // control jumps past the constructor.
      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      return new CommonCommentItemBinding((RelativeLayout) rootView, rl, tvChange, tvContent,
          tvDelete);
    }
    // Reached only by a break; for a row missing only tv_delete, the message ends in id/tv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
