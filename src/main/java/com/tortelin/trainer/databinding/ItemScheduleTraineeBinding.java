/*
 * Binds the item_schedule_trainee layout, whose root is a SwipeLayout holding a checkbox, a call
 * icon, an ImageTextView avatar, an item RelativeLayout and five text views. Either inflate
 * overload builds the tree and hands it to bind. bind finds each child by ID in order, then
 * returns the holder or throws an exception naming the first child missing. The swipeLayout field
 * is not found by ID: it is the root itself, so swipeLayout and getRoot() return the same object.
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

public final class ItemScheduleTraineeBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageTextView rivTraineeHead;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Same instance as rootView, exposed as a public field alongside getRoot.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignStatus;

  @NonNull
  public final TextView tvTraineeName;

  private ItemScheduleTraineeBinding(@NonNull SwipeLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ImageView ivCall, @NonNull ImageTextView rivTraineeHead,
      @NonNull RelativeLayout rlItem, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView tvDelete, @NonNull TextView tvRemark, @NonNull TextView tvSign,
      @NonNull TextView tvSignStatus, @NonNull TextView tvTraineeName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivCall = ivCall;
    this.rivTraineeHead = rivTraineeHead;
    this.rlItem = rlItem;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvRemark = tvRemark;
    this.tvSign = tvSign;
    this.tvSignStatus = tvSignStatus;
    this.tvTraineeName = tvTraineeName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleTraineeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleTraineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind receives the SwipeLayout root. Attaching, when
    // requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_schedule_trainee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleTraineeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.riv_trainee_head;
      ImageTextView rivTraineeHead = rootView.findViewById(id);
      if (rivTraineeHead == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly, and the cast throws
      // ClassCastException if the top element is not a SwipeLayout. It runs after the first four
      // lookups and before the text-view lookups, so a wrong root type fails here even when later
      // views are missing.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_status;
      TextView tvSignStatus = rootView.findViewById(id);
      if (tvSignStatus == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name;
      TextView tvTraineeName = rootView.findViewById(id);
      if (tvTraineeName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as swipeLayout.
      return new ItemScheduleTraineeBinding((SwipeLayout) rootView, cbSelect, ivCall, rivTraineeHead,
          rlItem, swipeLayout, tvDelete, tvRemark, tvSign, tvSignStatus, tvTraineeName);
    }
    // Only reachable through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
