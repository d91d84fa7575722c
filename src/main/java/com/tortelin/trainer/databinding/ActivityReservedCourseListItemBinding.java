/*
 * Binds the activity_reserved_course_list_item layout, whose root is a SwipeLayout, to typed
 * fields for a delete area, a head image, an inner relative layout and several text views. Callers
 * inflate through the overloads or pass an existing root to bind. bind finds each child by ID,
 * stops at the first one missing and reports it by name; otherwise it builds the instance through
 * the private constructor. The root appears twice: as the private rootView returned by getRoot and
 * as the public swipeLayout field.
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
import com.daimajia.swipe.SwipeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityReservedCourseListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final RelativeLayout rlDelete;

  /**
   * Always the same object as the root, because bind fills it from a cast of the root rather than
   * from a lookup.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvTime;

  private ActivityReservedCourseListItemBinding(@NonNull SwipeLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull RoundedImageView rivHead,
      @NonNull RelativeLayout rlDelete, @NonNull SwipeLayout swipeLayout, @NonNull TextView tvComment,
      @NonNull TextView tvCourseName, @NonNull TextView tvName, @NonNull TextView tvSeat,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.rivHead = rivHead;
    this.rlDelete = rlDelete;
    this.swipeLayout = swipeLayout;
    this.tvComment = tvComment;
    this.tvCourseName = tvCourseName;
    this.tvName = tvName;
    this.tvSeat = tvSeat;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservedCourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservedCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reserved_course_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservedCourseListItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names exactly the first child that
    // findViewById could not find.
    int id;
    missingId: {
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.riv_head;
      RoundedImageView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      // The root itself serves as swipeLayout, so no lookup or null check is needed. A root of
      // another type throws ClassCastException here, after the first three lookups have already
      // passed.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_seat;
      TextView tvSeat = rootView.findViewById(id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, so both arguments refer to the same
      // SwipeLayout that swipeLayout holds.
      return new ActivityReservedCourseListItemBinding((SwipeLayout) rootView, relativeLayout,
          rivHead, rlDelete, swipeLayout, tvComment, tvCourseName, tvName, tvSeat, tvTime);
    }
    // Converts the failed ID into its resource name for the message, so the thrown
    // NullPointerException names the missing child instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
