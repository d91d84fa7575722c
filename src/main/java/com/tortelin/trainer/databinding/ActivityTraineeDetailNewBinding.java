/*
 * Binds the trainee detail layout R.layout.activity_trainee_detail_new to nineteen typed
 * descendants plus its RelativeLayout root. inflate builds the tree and bind resolves each ID in a
 * fixed order. The first ID not found ends in a NullPointerException naming it; otherwise a
 * private constructor stores every view in a final field that callers read directly. Compared with
 * ActivityTraineeDetailBinding, this layout has no swipe-refresh list, tab layout or color flag,
 * and adds birthday and gender text views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityTraineeDetailNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivGroup;

  /**
   * Bound by the IDs linearLayout1 and relativeLayout2 as they stand; unlike the root, these are
   * descendants found by lookup.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final RelativeLayout rlSendMsg;

  @NonNull
  public final RelativeLayout rlTel;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvTelephone;

  /**
   * Private, so instances come only from bind; eight TextView parameters sit side by side, so the
   * order must match the call at the end of bind, as a swap would still compile.
   */
  private ActivityTraineeDetailNewBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull ImageView ivEdit, @NonNull ImageView ivGroup,
      @NonNull LinearLayout linearLayout1, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeLayout2, @NonNull ImageTextView rivHead,
      @NonNull RelativeLayout rlGroup, @NonNull RelativeLayout rlSendMsg,
      @NonNull RelativeLayout rlTel, @NonNull TitleBar titleBar, @NonNull TextView tvBirthday,
      @NonNull TextView tvCopy, @NonNull TextView tvFollow, @NonNull TextView tvGender,
      @NonNull TextView tvGroup, @NonNull TextView tvName, @NonNull TextView tvNotes,
      @NonNull TextView tvTelephone) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivEdit = ivEdit;
    this.ivGroup = ivGroup;
    this.linearLayout1 = linearLayout1;
    this.recyclerView = recyclerView;
    this.relativeLayout2 = relativeLayout2;
    this.rivHead = rivHead;
    this.rlGroup = rlGroup;
    this.rlSendMsg = rlSendMsg;
    this.rlTel = rlTel;
    this.titleBar = titleBar;
    this.tvBirthday = tvBirthday;
    this.tvCopy = tvCopy;
    this.tvFollow = tvFollow;
    this.tvGender = tvGender;
    this.tvGroup = tvGroup;
    this.tvName = tvName;
    this.tvNotes = tvNotes;
    this.tvTelephone = tvTelephone;
  }

  /**
   * Returns the RelativeLayout that bind received, typed so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML have no parent
   * LayoutParams to go into and are dropped.
   */
  @NonNull
  public static ActivityTraineeDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActivityTraineeDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, because with true the inflater would return the parent rather than the layout
    // root that bind must search and cast to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_trainee_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root of another type is cast only once all lookups succeed and then fails with
   * ClassCastException; a missing child fails first with the NullPointerException below.
   */
  @NonNull
  public static ActivityTraineeDetailNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw with id still set to the ID that failed, and later
    // lookups are skipped. If rl_tel is absent, the nine lookups before it succeed, id is
    // R.id.rl_tel at the break, and the message ends in id/rl_tel.
    missingId: {
      id = R.id.emptyLayout;
      // The target type is inferred from the variable, so a view with this ID but another class
      // fails here with ClassCastException.
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_group;
      ImageView ivGroup = rootView.findViewById(id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rl_group;
      RelativeLayout rlGroup = rootView.findViewById(id);
      if (rlGroup == null) {
        break missingId;
      }

      id = R.id.rl_send_msg;
      RelativeLayout rlSendMsg = rootView.findViewById(id);
      if (rlSendMsg == null) {
        break missingId;
      }

      id = R.id.rl_tel;
      RelativeLayout rlTel = rootView.findViewById(id);
      if (rlTel == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      TextView tvTelephone = rootView.findViewById(id);
      if (tvTelephone == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new ActivityTraineeDetailNewBinding((RelativeLayout) rootView, emptyLayout, ivEdit,
          ivGroup, linearLayout1, recyclerView, relativeLayout2, rivHead, rlGroup, rlSendMsg, rlTel,
          titleBar, tvBirthday, tvCopy, tvFollow, tvGender, tvGroup, tvName, tvNotes, tvTelephone);
    }
    // getResourceName yields the full package:type/entry name and throws
    // Resources.NotFoundException for an ID without one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
