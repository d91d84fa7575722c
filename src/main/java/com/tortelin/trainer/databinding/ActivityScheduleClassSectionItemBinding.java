/*
 * Binds the activity_schedule_class_section_item layout: a RelativeLayout root whose child views,
 * including a nested RecyclerView, are exposed as typed final fields. The inflate methods and bind
 * behave as in the child-item bindings of this package. bind resolves twelve child ids in order
 * and builds the object only when all are present. rl is not looked up; it is the root cast to
 * RelativeLayout, so rl and getRoot() return the same view.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

public final class ActivityScheduleClassSectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View header;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View line;

  @NonNull
  public final ImageTextView rivHead;

  /**
   * This is the same object as rootView, assigned from the root cast inside bind.
   */
  @NonNull
  public final RelativeLayout rl;

  /**
   * Only the RecyclerView reference is held here; nothing in this class sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvDurationVal;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvShareName;

  @NonNull
  public final TextView tvShareTraineeHint;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vRvLine;

  private ActivityScheduleClassSectionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View header, @NonNull ImageView ivArrow, @NonNull View line,
      @NonNull ImageTextView rivHead, @NonNull RelativeLayout rl, @NonNull RecyclerView rv,
      @NonNull TextView tvClassName, @NonNull TextView tvDurationVal, @NonNull TextView tvFree,
      @NonNull TextView tvShareName, @NonNull TextView tvShareTraineeHint,
      @NonNull TextView tvStatus, @NonNull View vRvLine) {
    this.rootView = rootView;
    this.header = header;
    this.ivArrow = ivArrow;
    this.line = line;
    this.rivHead = rivHead;
    this.rl = rl;
    this.rv = rv;
    this.tvClassName = tvClassName;
    this.tvDurationVal = tvDurationVal;
    this.tvFree = tvFree;
    this.tvShareName = tvShareName;
    this.tvShareTraineeHint = tvShareTraineeHint;
    this.tvStatus = tvStatus;
    this.vRvLine = vRvLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleClassSectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout params are not applied and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleClassSectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root that bind casts, not parent.
    View root = inflater.inflate(R.layout.activity_schedule_class_section_item, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleClassSectionItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      // This cast runs after header, iv_arrow, line and riv_head are found but before rv and the
      // rest. A wrong root type therefore fails with ClassCastException, and any later missing id
      // goes unreported.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_duration_val;
      TextView tvDurationVal = rootView.findViewById(id);
      if (tvDurationVal == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_share_name;
      TextView tvShareName = rootView.findViewById(id);
      if (tvShareName == null) {
        break missingId;
      }

      id = R.id.tv_share_trainee_hint;
      TextView tvShareTraineeHint = rootView.findViewById(id);
      if (tvShareTraineeHint == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_rv_line;
      View vRvLine = rootView.findViewById(id);
      if (vRvLine == null) {
        break missingId;
      }

      // The repeated root cast cannot fail, since rl already came from the same cast.
      return new ActivityScheduleClassSectionItemBinding((RelativeLayout) rootView, header, ivArrow,
          line, rivHead, rl, rv, tvClassName, tvDurationVal, tvFree, tvShareName, tvShareTraineeHint,
          tvStatus, vRvLine);
    }
    // id holds the last value assigned before the break. For example, if only v_rv_line is absent,
    // it names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
