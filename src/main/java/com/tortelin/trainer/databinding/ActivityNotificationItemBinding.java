/*
 * Binds a single notification item layout whose top view is a SwipeLayout. inflate builds the tree
 * from the resource and bind finds nine child views by id, including a checkbox, an ImageTextView
 * and several TextViews, then records the root itself under a second field. The three-argument
 * inflate lets a caller supply the container whose layout params the item should take.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.daimajia.swipe.SwipeLayout;

public final class ActivityNotificationItemBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is the same object as swipeLayout.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Not looked up by id: bind stores the root view here, so it and getRoot always refer to the
   * same SwipeLayout.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEventType;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnread;

  private ActivityNotificationItemBinding(@NonNull SwipeLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull ImageView ivArrow, @NonNull ImageTextView rivHead,
      @NonNull RelativeLayout rlItem, @NonNull SwipeLayout swipeLayout, @NonNull TextView tvDelete,
      @NonNull TextView tvEventType, @NonNull TextView tvNamePhone, @NonNull TextView tvTime,
      @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivArrow = ivArrow;
    this.rivHead = rivHead;
    this.rlItem = rlItem;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvEventType = tvEventType;
    this.tvNamePhone = tvNamePhone;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the SwipeLayout root, with layout params from
    // parent when one is given, which bind requires.
    View root = inflater.inflate(R.layout.activity_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // Each lookup sets id first; the first null breaks out with that id for the error message,
    // leaving later views unsearched.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // The root doubles as the swipe layout, so no id is set or checked here; if the root is not
      // a SwipeLayout this cast throws ClassCastException before the remaining lookups run.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_event_type;
      TextView tvEventType = rootView.findViewById(id);
      if (tvEventType == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = rootView.findViewById(id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      // Same cast as above, so rootView and swipeLayout are passed the same reference.
      return new ActivityNotificationItemBinding((SwipeLayout) rootView, cbSelect, ivArrow, rivHead,
          rlItem, swipeLayout, tvDelete, tvEventType, tvNamePhone, tvTime, tvUnread);
    }
    // For example, if tv_time is missing, id holds R.id.tv_time and the message names it, while
    // tv_unread is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
