/*
 * Gives typed access to the views of the studio_schedule_trainee_item layout, whose root is a
 * SwipeLayout. Both inflate overloads inflate that layout and hand the root to bind, which can
 * also be called on a root that is already inflated. bind looks up every child by id and only then
 * calls the private constructor. The binding holds nothing but references into the root's view
 * tree.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.daimajia.swipe.SwipeLayout;

public final class StudioScheduleTraineeItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView stvStatus;

  /**
   * Not found by id: bind fills it with the root itself cast to SwipeLayout, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vCheckStatus;

  private StudioScheduleTraineeItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCheckStatus, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llComment, @NonNull ImageTextView rivHead,
      @NonNull RelativeLayout rlItem, @NonNull TextView stvStatus,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView tvCardName, @NonNull TextView tvComment,
      @NonNull TextView tvDelete, @NonNull TextView tvName, @NonNull View vCheckStatus) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCheckStatus = ivCheckStatus;
    this.ivDelete = ivDelete;
    this.llComment = llComment;
    this.rivHead = rivHead;
    this.rlItem = rlItem;
    this.stvStatus = stvStatus;
    this.swipeLayout = swipeLayout;
    this.tvCardName = tvCardName;
    this.tvComment = tvComment;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.vCheckStatus = vCheckStatus;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioScheduleTraineeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioScheduleTraineeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters are built for it, but attaching is always left to
    // the addView below. When attachToParent is true, parent must be non-null, otherwise that call
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.studio_schedule_trainee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioScheduleTraineeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id set to the first view found
    // missing in this order. The code after the block reports that id, and nothing is built from a
    // partial set of views.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_check_status;
      ImageView ivCheckStatus = rootView.findViewById(id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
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

      id = R.id.stv_status;
      TextView stvStatus = rootView.findViewById(id);
      if (stvStatus == null) {
        break missingId;
      }

      // The root is cast rather than searched. A root that is not a SwipeLayout throws
      // ClassCastException here, only after the seven lookups above have succeeded.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_card_name;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_check_status;
      View vCheckStatus = rootView.findViewById(id);
      if (vCheckStatus == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new StudioScheduleTraineeItemBinding((SwipeLayout) rootView, ivArrow, ivCheckStatus,
          ivDelete, llComment, rivHead, rlItem, stvStatus, swipeLayout, tvCardName, tvComment,
          tvDelete, tvName, vCheckStatus);
    }
    // Converts the failing id to its full resource name in package:type/entry form, so a missing
    // tv_name yields a message ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
