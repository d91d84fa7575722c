/*
 * Binds the dialog_repeat_item layout, a RelativeLayout root with one TextView under id tv. Either
 * inflate overload ends in bind, which resolves that TextView and throws a NullPointerException
 * naming id tv when it is absent.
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

public final class DialogRepeatItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv;

  private DialogRepeatItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRepeatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRepeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params. addView attaches the root only when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_repeat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRepeatItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      TextView tv = rootView.findViewById(R.id.tv);
      if (tv == null) {
        id = R.id.tv;
        break missingId;
      }
      // The cast requires the root to be a RelativeLayout; otherwise it throws ClassCastException.
      return new DialogRepeatItemBinding((RelativeLayout) rootView, tv);
    }
    // Turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
