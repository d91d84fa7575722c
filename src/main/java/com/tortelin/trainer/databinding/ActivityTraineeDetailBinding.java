/*
 * Binds the trainee detail layout to typed view references. inflate loads
 * R.layout.activity_trainee_detail and hands the root to bind. bind looks up twenty-six
 * descendants by ID in a fixed order, then passes them, with the root cast to RelativeLayout, to a
 * private constructor that stores each in a final field. The first ID that cannot be found stops
 * the lookups and ends in a NullPointerException naming it, so a returned binding never holds a
 * null view. bind also works on a view tree built elsewhere, as long as its root is a
 * RelativeLayout carrying all these IDs.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.CircleColorFlag;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTraineeDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, the very object passed to bind; kept private and handed out only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below holds the descendant found under its matching R.id entry and is final
   * and non-null once the constructor returns; callers read them directly.
   */
  @NonNull
  public final CircleColorFlag ccfColorFlag;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivCallPhone;

  @NonNull
  public final ImageView ivCoachPad;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivSendMsg;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final RelativeLayout rlSetColorFlag;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final TextView tvAddFollowup;

  @NonNull
  public final TextView tvAddTrainee;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvTelephone;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the argument order
   * here must match the call at the end of bind, since many parameters share a type and a swap
   * would still compile.
   */
  private ActivityTraineeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleColorFlag ccfColorFlag, @NonNull EmptyLayout emptyLayout,
      @NonNull ImageView ivCallPhone, @NonNull ImageView ivCoachPad, @NonNull ImageView ivGender,
      @NonNull ImageView ivSendMsg, @NonNull ImageTextView rivHead, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlMenu, @NonNull RelativeLayout rlSetColorFlag,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvList, @NonNull RecyclerView rvMenu,
      @NonNull RecyclerView rvTag, @NonNull SwipeRefreshLayout srfList, @NonNull TitleBar titleBar,
      @NonNull TabLayout tl, @NonNull TextView tvAddFollowup, @NonNull TextView tvAddTrainee,
      @NonNull TextView tvContact, @NonNull TextView tvCopy, @NonNull TextView tvFollow,
      @NonNull TextView tvGroup, @NonNull TextView tvName, @NonNull TextView tvNotes,
      @NonNull TextView tvTelephone) {
    this.rootView = rootView;
    this.ccfColorFlag = ccfColorFlag;
    this.emptyLayout = emptyLayout;
    this.ivCallPhone = ivCallPhone;
    this.ivCoachPad = ivCoachPad;
    this.ivGender = ivGender;
    this.ivSendMsg = ivSendMsg;
    this.rivHead = rivHead;
    this.rlBottom = rlBottom;
    this.rlMenu = rlMenu;
    this.rlSetColorFlag = rlSetColorFlag;
    this.rlTop = rlTop;
    this.rvList = rvList;
    this.rvMenu = rvMenu;
    this.rvTag = rvTag;
    this.srfList = srfList;
    this.titleBar = titleBar;
    this.tl = tl;
    this.tvAddFollowup = tvAddFollowup;
    this.tvAddTrainee = tvAddTrainee;
    this.tvContact = tvContact;
    this.tvCopy = tvCopy;
    this.tvFollow = tvFollow;
    this.tvGroup = tvGroup;
    this.tvName = tvName;
    this.tvNotes = tvNotes;
    this.tvTelephone = tvTelephone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the inflater has no parent type
   * to build LayoutParams for, so the root's layout_ attributes from the XML are dropped.
   */
  @NonNull
  public static ActivityTraineeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is then called on it;
   * with attachToParent false it only supplies LayoutParams.
   */
  @NonNull
  public static ActivityTraineeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater returns the parent
    // instead of the layout root; bind needs the layout root to find its views and to cast it to
    // RelativeLayout, so attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_trainee_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to RelativeLayout only after all lookups succeed, so a root of another type
   * fails with ClassCastException, while a missing child fails earlier with the
   * NullPointerException below.
   */
  @NonNull
  public static ActivityTraineeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still set to the ID that failed; later lookups never run, so only the first missing
    // view is reported. For example, if tv_notes is absent, every lookup through tv_name succeeds,
    // id is R.id.tv_notes at the break, and the message ends in id/tv_notes.
    missingId: {
      id = R.id.ccf_color_flag;
      // findViewById infers the target type from the variable, so a view that has this ID but
      // another class fails here with ClassCastException rather than as a missing view.
      CircleColorFlag ccfColorFlag = rootView.findViewById(id);
      if (ccfColorFlag == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_call_phone;
      ImageView ivCallPhone = rootView.findViewById(id);
      if (ivCallPhone == null) {
        break missingId;
      }

      id = R.id.iv_coach_pad;
      ImageView ivCoachPad = rootView.findViewById(id);
      if (ivCoachPad == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_send_msg;
      ImageView ivSendMsg = rootView.findViewById(id);
      if (ivSendMsg == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_menu;
      RelativeLayout rlMenu = rootView.findViewById(id);
      if (rlMenu == null) {
        break missingId;
      }

      id = R.id.rl_set_color_flag;
      RelativeLayout rlSetColorFlag = rootView.findViewById(id);
      if (rlSetColorFlag == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.srf_list;
      SwipeRefreshLayout srfList = rootView.findViewById(id);
      if (srfList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.tv_add_followup;
      TextView tvAddFollowup = rootView.findViewById(id);
      if (tvAddFollowup == null) {
        break missingId;
      }

      id = R.id.tv_add_trainee;
      TextView tvAddTrainee = rootView.findViewById(id);
      if (tvAddTrainee == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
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

      return new ActivityTraineeDetailBinding((RelativeLayout) rootView, ccfColorFlag, emptyLayout,
          ivCallPhone, ivCoachPad, ivGender, ivSendMsg, rivHead, rlBottom, rlMenu, rlSetColorFlag,
          rlTop, rvList, rvMenu, rvTag, srfList, titleBar, tl, tvAddFollowup, tvAddTrainee,
          tvContact, tvCopy, tvFollow, tvGroup, tvName, tvNotes, tvTelephone);
    }
    // getResourceName turns the numeric ID into its full name in the form package:type/entry, and
    // throws Resources.NotFoundException if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
