/*
 * Wraps one swipeable list row whose root is a SwipeLayout, exposing a head image, name, phone,
 * consultant and sign status text, a mark image, a divider and a delete area. bind finds eight
 * children by id and stores the root itself as the swipeLayout field. Any child absent makes bind
 * throw naming that id.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.daimajia.swipe.SwipeLayout;

public final class ActivityScheduleGroupItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivProposeMark;

  @NonNull
  public final View line;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final RelativeLayout rlDelete;

  /**
   * Same object as the root: bind assigns rootView itself here rather than searching, so this
   * field and getRoot return the identical SwipeLayout.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvConsultant;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSignStatus;

  private ActivityScheduleGroupItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView ivProposeMark, @NonNull View line, @NonNull ImageTextView rivHead,
      @NonNull RelativeLayout rlDelete, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView tvConsultant, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvSignStatus) {
    this.rootView = rootView;
    this.ivProposeMark = ivProposeMark;
    this.line = line;
    this.rivHead = rivHead;
    this.rlDelete = rlDelete;
    this.swipeLayout = swipeLayout;
    this.tvConsultant = tvConsultant;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSignStatus = tvSignStatus;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_schedule_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to be a SwipeLayout; the order matters, because a missing view among the first
   * four ids is reported before the root's cast is ever tried.
   */
  @NonNull
  public static ActivityScheduleGroupItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_propose_mark;
      ImageView ivProposeMark = (ImageView) rootView.findViewById(id);
      if (ivProposeMark == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast, so any view type under this id is accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageTextView rivHead = (ImageTextView) rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = (RelativeLayout) rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      // No lookup, so this cannot be missing; if the root is not a SwipeLayout, ClassCastException
      // is thrown here, but only after the first four views were found.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_consultant;
      TextView tvConsultant = (TextView) rootView.findViewById(id);
      if (tvConsultant == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sign_status;
      TextView tvSignStatus = (TextView) rootView.findViewById(id);
      if (tvSignStatus == null) {
        break missingId;
      }

      // Casts the root a second time for the private field; it already passed the cast above, so
      // this cannot fail.
      return new ActivityScheduleGroupItemBinding((SwipeLayout) rootView, ivProposeMark, line,
          rivHead, rlDelete, swipeLayout, tvConsultant, tvName, tvPhone, tvSignStatus);
    }
    // For example, if tv_name and tv_phone were both absent, tv_name is checked first, so the
    // message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
