/*
 * Wraps one inflated activity_schedule_class_child_item_2 view tree and holds typed references to
 * thirteen of its views, one of which, rl, is the root itself. Both inflate methods end in bind,
 * and callers holding an existing view can call bind directly. bind resolves every id in a fixed
 * order and calls the private constructor only once all lookups succeed. Every field is final and
 * set once, so a binding stays tied to the tree it was built from.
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

public final class ActivityScheduleClassChildItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llCourseHistory;

  /**
   * This is the same object as rootView, because bind fills it by casting the root instead of
   * looking it up by id.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlProtocol;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTrainer;

  @NonNull
  public final TextView tvVal1;

  @NonNull
  public final TextView tvVal2;

  @NonNull
  public final TextView tvVal3;

  private ActivityScheduleClassChildItem2Binding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull View line2, @NonNull LinearLayout llCourseHistory, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlProtocol, @NonNull TextView tvExpiryDate, @NonNull TextView tvNotes,
      @NonNull TextView tvProtocol, @NonNull TextView tvStatus, @NonNull TextView tvTrainer,
      @NonNull TextView tvVal1, @NonNull TextView tvVal2, @NonNull TextView tvVal3) {
    this.rootView = rootView;
    this.line = line;
    this.line2 = line2;
    this.llCourseHistory = llCourseHistory;
    this.rl = rl;
    this.rlProtocol = rlProtocol;
    this.tvExpiryDate = tvExpiryDate;
    this.tvNotes = tvNotes;
    this.tvProtocol = tvProtocol;
    this.tvStatus = tvStatus;
    this.tvTrainer = tvTrainer;
    this.tvVal1 = tvVal1;
    this.tvVal2 = tvVal2;
    this.tvVal3 = tvVal3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleClassChildItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the XML root are not applied to the
    // inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleClassChildItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false makes the inflater return the layout's own root, with
    // params suited to parent, instead of returning parent. Attaching by hand below keeps bind
    // working on that root.
    View root = inflater.inflate(R.layout.activity_schedule_class_child_item_2, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming only the first missing id in lookup order, such as
   * "com.tortelin.trainer:id/tv_notes". Later views are not checked.
   */
  @NonNull
  public static ActivityScheduleClassChildItem2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_course_history;
      LinearLayout llCourseHistory = rootView.findViewById(id);
      if (llCourseHistory == null) {
        break missingId;
      }

      // No lookup happens here. If the root is not a RelativeLayout, this cast throws
      // ClassCastException before any later id is checked.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.rl_protocol;
      RelativeLayout rlProtocol = rootView.findViewById(id);
      if (rlProtocol == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_trainer;
      TextView tvTrainer = rootView.findViewById(id);
      if (tvTrainer == null) {
        break missingId;
      }

      id = R.id.tv_val_1;
      TextView tvVal1 = rootView.findViewById(id);
      if (tvVal1 == null) {
        break missingId;
      }

      id = R.id.tv_val_2;
      TextView tvVal2 = rootView.findViewById(id);
      if (tvVal2 == null) {
        break missingId;
      }

      id = R.id.tv_val_3;
      TextView tvVal3 = rootView.findViewById(id);
      if (tvVal3 == null) {
        break missingId;
      }

      // This cast cannot fail, because the same cast already succeeded for rl.
      return new ActivityScheduleClassChildItem2Binding((RelativeLayout) rootView, line, line2,
          llCourseHistory, rl, rlProtocol, tvExpiryDate, tvNotes, tvProtocol, tvStatus, tvTrainer,
          tvVal1, tvVal2, tvVal3);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
