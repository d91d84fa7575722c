/*
 * Binds the notification screen layout, whose top view is a LinearLayout, to sixteen typed fields:
 * five RelativeLayouts, a title bar and ten TextViews. inflate builds the tree from the layout
 * resource and passes its root to bind, which searches for each view by id in a fixed order and
 * fails on the first one absent. Once built, the binding holds only final references into the tree
 * it was given; nothing is looked up again later.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete LinearLayout type, which the
   * override narrows from View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlApplyProgram;

  @NonNull
  public final RelativeLayout rlChatMsg;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlPrivateClass;

  @NonNull
  public final RelativeLayout rlSysNotification;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvApplyProgram;

  @NonNull
  public final TextView tvApplyProgramNum;

  @NonNull
  public final TextView tvChatMsg;

  @NonNull
  public final TextView tvChatMsgNum;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvNotificationNum;

  @NonNull
  public final TextView tvPrivateClass;

  @NonNull
  public final TextView tvPrivateClassNum;

  @NonNull
  public final TextView tvSysNotification;

  @NonNull
  public final TextView tvSysNotificationNum;

  /**
   * Parameters follow the same order as the fields; since ten of them are TextViews, exchanging
   * two arguments still compiles and silently binds the wrong views.
   */
  private ActivityNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlApplyProgram, @NonNull RelativeLayout rlChatMsg,
      @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlPrivateClass,
      @NonNull RelativeLayout rlSysNotification, @NonNull TitleBar titleBar,
      @NonNull TextView tvApplyProgram, @NonNull TextView tvApplyProgramNum,
      @NonNull TextView tvChatMsg, @NonNull TextView tvChatMsgNum, @NonNull TextView tvNotification,
      @NonNull TextView tvNotificationNum, @NonNull TextView tvPrivateClass,
      @NonNull TextView tvPrivateClassNum, @NonNull TextView tvSysNotification,
      @NonNull TextView tvSysNotificationNum) {
    this.rootView = rootView;
    this.rlApplyProgram = rlApplyProgram;
    this.rlChatMsg = rlChatMsg;
    this.rlNotification = rlNotification;
    this.rlPrivateClass = rlPrivateClass;
    this.rlSysNotification = rlSysNotification;
    this.titleBar = titleBar;
    this.tvApplyProgram = tvApplyProgram;
    this.tvApplyProgramNum = tvApplyProgramNum;
    this.tvChatMsg = tvChatMsg;
    this.tvChatMsgNum = tvChatMsgNum;
    this.tvNotification = tvNotification;
    this.tvNotificationNum = tvNotificationNum;
    this.tvPrivateClass = tvPrivateClass;
    this.tvPrivateClassNum = tvPrivateClassNum;
    this.tvSysNotification = tvSysNotification;
    this.tvSysNotificationNum = tvSysNotificationNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, cast once, with no new lookup.
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because with true LayoutInflater returns the parent, which bind
    // would then treat as the layout root.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this path, so a null parent works when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // The labeled block lets every failed lookup leave through one shared throw; id is reassigned
    // before each search so that it names the view being sought when the break happens.
    missingId: {
      id = R.id.rl_apply_program;
      RelativeLayout rlApplyProgram = rootView.findViewById(id);
      if (rlApplyProgram == null) {
        break missingId;
      }

      id = R.id.rl_chat_msg;
      RelativeLayout rlChatMsg = rootView.findViewById(id);
      if (rlChatMsg == null) {
        break missingId;
      }

      id = R.id.rl_notification;
      RelativeLayout rlNotification = rootView.findViewById(id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rl_private_class;
      RelativeLayout rlPrivateClass = rootView.findViewById(id);
      if (rlPrivateClass == null) {
        break missingId;
      }

      id = R.id.rl_sys_notification;
      RelativeLayout rlSysNotification = rootView.findViewById(id);
      if (rlSysNotification == null) {
        break missingId;
      }

      // findViewById infers the TitleBar type from the assignment, so a view with this id but of
      // another class fails with a ClassCastException rather than the missing-view error.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_apply_program;
      TextView tvApplyProgram = rootView.findViewById(id);
      if (tvApplyProgram == null) {
        break missingId;
      }

      id = R.id.tv_apply_program_num;
      TextView tvApplyProgramNum = rootView.findViewById(id);
      if (tvApplyProgramNum == null) {
        break missingId;
      }

      id = R.id.tv_chat_msg;
      TextView tvChatMsg = rootView.findViewById(id);
      if (tvChatMsg == null) {
        break missingId;
      }

      id = R.id.tv_chat_msg_num;
      TextView tvChatMsgNum = rootView.findViewById(id);
      if (tvChatMsgNum == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification_num;
      TextView tvNotificationNum = rootView.findViewById(id);
      if (tvNotificationNum == null) {
        break missingId;
      }

      id = R.id.tv_private_class;
      TextView tvPrivateClass = rootView.findViewById(id);
      if (tvPrivateClass == null) {
        break missingId;
      }

      id = R.id.tv_private_class_num;
      TextView tvPrivateClassNum = rootView.findViewById(id);
      if (tvPrivateClassNum == null) {
        break missingId;
      }

      id = R.id.tv_sys_notification;
      TextView tvSysNotification = rootView.findViewById(id);
      if (tvSysNotification == null) {
        break missingId;
      }

      id = R.id.tv_sys_notification_num;
      TextView tvSysNotificationNum = rootView.findViewById(id);
      if (tvSysNotificationNum == null) {
        break missingId;
      }

      // Arguments must match the constructor order exactly; the root is cast only here, after all
      // sixteen views were found.
      return new ActivityNotificationBinding((LinearLayout) rootView, rlApplyProgram, rlChatMsg,
          rlNotification, rlPrivateClass, rlSysNotification, titleBar, tvApplyProgram,
          tvApplyProgramNum, tvChatMsg, tvChatMsgNum, tvNotification, tvNotificationNum,
          tvPrivateClass, tvPrivateClassNum, tvSysNotification, tvSysNotificationNum);
    }
    // Reached only through a break: if tv_chat_msg is absent, the eight earlier lookups succeed,
    // the seven later ones are skipped, and the message ends with the resource name of that id,
    // ending in id/tv_chat_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
