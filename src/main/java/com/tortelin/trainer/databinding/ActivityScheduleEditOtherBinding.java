/*
 * Gives typed access to a LinearLayout-rooted layout holding delete and save buttons, a comment
 * EditText, a content container and a TitleBar. It also holds five row containers, each matched by
 * a TextView with the same suffix: event, time, repeat, repeat end date and advance min. inflate
 * produces the root, and bind resolves the 15 views in field-name order. bind builds the binding
 * only when none is missing, and otherwise throws a NullPointerException that names the first
 * absent id.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityScheduleEditOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlAdvanceMin;

  @NonNull
  public final RelativeLayout rlEvent;

  @NonNull
  public final RelativeLayout rlRepeat;

  @NonNull
  public final RelativeLayout rlRepeatEndDate;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAdvanceMin;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvRepeatEndDate;

  @NonNull
  public final TextView tvTime;

  /**
   * Positional arguments: two Buttons, five RelativeLayouts and five TextViews share types, so
   * this order must mirror bind's call; swapping rlRepeat and rlRepeatEndDate would compile yet
   * bind each field to the other's view.
   */
  private ActivityScheduleEditOtherBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnSave, @NonNull EditText edtComment, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlAdvanceMin, @NonNull RelativeLayout rlEvent,
      @NonNull RelativeLayout rlRepeat, @NonNull RelativeLayout rlRepeatEndDate,
      @NonNull RelativeLayout rlTime, @NonNull TitleBar titleBar, @NonNull TextView tvAdvanceMin,
      @NonNull TextView tvEvent, @NonNull TextView tvRepeat, @NonNull TextView tvRepeatEndDate,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.edtComment = edtComment;
    this.llContent = llContent;
    this.rlAdvanceMin = rlAdvanceMin;
    this.rlEvent = rlEvent;
    this.rlRepeat = rlRepeat;
    this.rlRepeatEndDate = rlRepeatEndDate;
    this.rlTime = rlTime;
    this.titleBar = titleBar;
    this.tvAdvanceMin = tvAdvanceMin;
    this.tvEvent = tvEvent;
    this.tvRepeat = tvRepeat;
    this.tvRepeatEndDate = tvRepeatEndDate;
    this.tvTime = tvTime;
  }

  /**
   * Returns the root typed as LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ActivityScheduleEditOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so parent only lends layout params; attachToParent true adds the
   * view by hand and therefore requires a non-null parent.
   */
  @NonNull
  public static ActivityScheduleEditOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule_edit_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks 15 ids in order; a layout lacking btn_delete fails on the very first lookup before
   * btn_save is tried, and the message ends in ":id/btn_delete".
   */
  @NonNull
  public static ActivityScheduleEditOtherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break skips the return at the end of this block and falls through to the error lines
    // after it.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_advance_min;
      RelativeLayout rlAdvanceMin = rootView.findViewById(id);
      if (rlAdvanceMin == null) {
        break missingId;
      }

      id = R.id.rl_event;
      RelativeLayout rlEvent = rootView.findViewById(id);
      if (rlEvent == null) {
        break missingId;
      }

      id = R.id.rl_repeat;
      RelativeLayout rlRepeat = rootView.findViewById(id);
      if (rlRepeat == null) {
        break missingId;
      }

      id = R.id.rl_repeat_end_date;
      RelativeLayout rlRepeatEndDate = rootView.findViewById(id);
      if (rlRepeatEndDate == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_advance_min;
      TextView tvAdvanceMin = rootView.findViewById(id);
      if (tvAdvanceMin == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = rootView.findViewById(id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = rootView.findViewById(id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_repeat_end_date;
      TextView tvRepeatEndDate = rootView.findViewById(id);
      if (tvRepeatEndDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      // Final lookup; once this succeeds every required view has been found.
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityScheduleEditOtherBinding((LinearLayout) rootView, btnDelete, btnSave,
          edtComment, llContent, rlAdvanceMin, rlEvent, rlRepeat, rlRepeatEndDate, rlTime, titleBar,
          tvAdvanceMin, tvEvent, tvRepeat, tvRepeatEndDate, tvTime);
    }
    // id is the lookup that broke out, converted to its "package:id/entry" form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
