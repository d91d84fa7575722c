/*
 * Binds an inflated layout with a LinearLayout root and twenty-three required children: five
 * ImageViews, a LinearLayout, an ImageTextView, eleven RelativeLayouts and five TextViews. Both
 * inflate overloads end in bind. bind finds each child by ID in a fixed sequence and passes all
 * twenty-three to the private constructor only once none is null. Callers can therefore use any
 * public field without null checks. A layout change that drops one of these IDs surfaces as a
 * NullPointerException at bind time naming that ID. The fields are final and set once, so a
 * binding stays tied to the one view tree it was built from.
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

public final class ActivityMineBinding implements ViewBinding {
  /**
   * Root view returned through getRoot; bind searches for every child below within this tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llChangeIdentity;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final RelativeLayout rlActionList;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final RelativeLayout rlMineClass;

  @NonNull
  public final RelativeLayout rlNoVoice;

  @NonNull
  public final RelativeLayout rlPlanTemplate;

  @NonNull
  public final RelativeLayout rlQrCode;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlTeamChart;

  @NonNull
  public final RelativeLayout rlTrainerConsole;

  @NonNull
  public final RelativeLayout rlUrl;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotificationNum;

  /**
   * Twenty-four parameters: the root first, then the children in the same order bind finds them.
   * Eleven share the RelativeLayout type, so swapping two of those arguments would still compile;
   * keep this list aligned with the assignments and with the call in bind.
   */
  private ActivityMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView22,
      @NonNull ImageView imageView23, @NonNull ImageView imageView24,
      @NonNull ImageView imageView30, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llChangeIdentity, @NonNull ImageTextView rivHead,
      @NonNull RelativeLayout rlActionList, @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rlHelp, @NonNull RelativeLayout rlMineClass,
      @NonNull RelativeLayout rlNoVoice, @NonNull RelativeLayout rlPlanTemplate,
      @NonNull RelativeLayout rlQrCode, @NonNull RelativeLayout rlSetting,
      @NonNull RelativeLayout rlTeamChart, @NonNull RelativeLayout rlTrainerConsole,
      @NonNull RelativeLayout rlUrl, @NonNull TextView textView22, @NonNull TextView tvCenterName,
      @NonNull TextView tvIdentity, @NonNull TextView tvName, @NonNull TextView tvNotificationNum) {
    this.rootView = rootView;
    this.imageView22 = imageView22;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.imageView30 = imageView30;
    this.ivArrow = ivArrow;
    this.llChangeIdentity = llChangeIdentity;
    this.rivHead = rivHead;
    this.rlActionList = rlActionList;
    this.rlFeedback = rlFeedback;
    this.rlHelp = rlHelp;
    this.rlMineClass = rlMineClass;
    this.rlNoVoice = rlNoVoice;
    this.rlPlanTemplate = rlPlanTemplate;
    this.rlQrCode = rlQrCode;
    this.rlSetting = rlSetting;
    this.rlTeamChart = rlTeamChart;
    this.rlTrainerConsole = rlTrainerConsole;
    this.rlUrl = rlUrl;
    this.textView22 = textView22;
    this.tvCenterName = tvCenterName;
    this.tvIdentity = tvIdentity;
    this.tvName = tvName;
    this.tvNotificationNum = tvNotificationNum;
  }

  /**
   * Returns the same LinearLayout passed to bind, typed narrower than View as the override allows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout parameters and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent, if given, only supplies layout parameters; attaching is
    // done below only on request and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves the labeled block and lands on the throw after it, skipping the
    // constructor call; id is updated before each lookup, so it names the view just searched for.
    missingId: {
      id = R.id.imageView22;
      ImageView imageView22 = rootView.findViewById(id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = rootView.findViewById(id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = rootView.findViewById(id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = rootView.findViewById(id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_change_identity;
      LinearLayout llChangeIdentity = rootView.findViewById(id);
      if (llChangeIdentity == null) {
        break missingId;
      }

      id = R.id.riv_head;
      // findViewById is generic, so the cast to ImageTextView happens on assignment; an element
      // with this ID of another class throws ClassCastException here instead of reaching the null
      // check.
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rl_action_list;
      RelativeLayout rlActionList = rootView.findViewById(id);
      if (rlActionList == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = rootView.findViewById(id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_help;
      RelativeLayout rlHelp = rootView.findViewById(id);
      if (rlHelp == null) {
        break missingId;
      }

      id = R.id.rl_mine_class;
      RelativeLayout rlMineClass = rootView.findViewById(id);
      if (rlMineClass == null) {
        break missingId;
      }

      id = R.id.rl_no_voice;
      RelativeLayout rlNoVoice = rootView.findViewById(id);
      if (rlNoVoice == null) {
        break missingId;
      }

      id = R.id.rl_plan_template;
      RelativeLayout rlPlanTemplate = rootView.findViewById(id);
      if (rlPlanTemplate == null) {
        break missingId;
      }

      id = R.id.rl_qr_code;
      RelativeLayout rlQrCode = rootView.findViewById(id);
      if (rlQrCode == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = rootView.findViewById(id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rl_team_chart;
      RelativeLayout rlTeamChart = rootView.findViewById(id);
      if (rlTeamChart == null) {
        break missingId;
      }

      id = R.id.rl_trainer_console;
      RelativeLayout rlTrainerConsole = rootView.findViewById(id);
      if (rlTrainerConsole == null) {
        break missingId;
      }

      id = R.id.rl_url;
      RelativeLayout rlUrl = rootView.findViewById(id);
      if (rlUrl == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = rootView.findViewById(id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = rootView.findViewById(id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notification_num;
      TextView tvNotificationNum = rootView.findViewById(id);
      if (tvNotificationNum == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise the cast throws
      // ClassCastException, even after all twenty-three children were found.
      return new ActivityMineBinding((LinearLayout) rootView, imageView22, imageView23, imageView24,
          imageView30, ivArrow, llChangeIdentity, rivHead, rlActionList, rlFeedback, rlHelp,
          rlMineClass, rlNoVoice, rlPlanTemplate, rlQrCode, rlSetting, rlTeamChart,
          rlTrainerConsole, rlUrl, textView22, tvCenterName, tvIdentity, tvName, tvNotificationNum);
    }
    // Only the first absent ID is named: if rl_help and tv_name were both missing, the break after
    // rl_help leaves id at R.id.rl_help, and getResourceName turns it into a full
    // "package:id/rl_help" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
