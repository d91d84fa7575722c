/*
 * Binds a common-message row whose root is a SwipeLayout holding a message text and a delete text.
 * inflate builds the row and calls bind. There the root itself is used as the swipe layout, and
 * only the two text views need to be found.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.daimajia.swipe.SwipeLayout;

public final class ActivityCommonMsgItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns both from the root.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvCommonMsg;

  @NonNull
  public final TextView tvDelete;

  private ActivityCommonMsgItemBinding(@NonNull SwipeLayout rootView,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView tvCommonMsg, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.tvCommonMsg = tvCommonMsg;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The row is attached, if requested, by addView
    // afterwards.
    View root = inflater.inflate(R.layout.activity_common_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonMsgItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // No lookup is needed for the swipe layout, so it can never be the missing view. The cast
      // does run first, though, so a non-SwipeLayout root throws ClassCastException before either
      // text view is searched.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      // Only these two lookups can fail. If both are missing, tv_common_msg is reported because it
      // is searched first.
      id = R.id.tv_common_msg;
      TextView tvCommonMsg = rootView.findViewById(id);
      if (tvCommonMsg == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      return new ActivityCommonMsgItemBinding((SwipeLayout) rootView, swipeLayout, tvCommonMsg,
          tvDelete);
    }
    // Reached only through a break, with id naming the text view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
