/*
 * Binds activity_team, a LinearLayout whose image, three RelativeLayout rows, TitleBar and three
 * TextViews are exposed as public final fields. inflate turns the layout into views and passes the
 * root to bind; callers holding an already inflated root call bind directly. bind checks eight ids
 * one after another and either returns a fully populated holder or throws a NullPointerException
 * naming the first absent id. No field can be null on a returned instance.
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
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityTeamBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as LinearLayout to match the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlTeamChart;

  @NonNull
  public final RelativeLayout rlTeamMember;

  @NonNull
  public final RelativeLayout rlTeamSchedule;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTeamMember;

  private ActivityTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull RelativeLayout rlTeamChart, @NonNull RelativeLayout rlTeamMember,
      @NonNull RelativeLayout rlTeamSchedule, @NonNull TitleBar titleBar,
      @NonNull TextView tvIntro, @NonNull TextView tvName, @NonNull TextView tvTeamMember) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlTeamChart = rlTeamChart;
    this.rlTeamMember = rlTeamMember;
    this.rlTeamSchedule = rlTeamSchedule;
    this.titleBar = titleBar;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvTeamMember = tvTeamMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller decides where the returned root goes,
    // for example by passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attachToRoot is false makes the inflater create layout params suited to
    // parent without adding the view. If attachToParent is true but parent is null, the addView
    // call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamBinding bind(@NonNull View rootView) {
    int id;
    // One variable tracks the current id across all eight steps. Example: if iv_img, rl_team_chart
    // and rl_team_member are found but rl_team_schedule is not, id is R.id.rl_team_schedule when
    // the break runs. The message then names rl_team_schedule, and titleBar, tv_intro, tv_name and
    // tv_team_member are never searched.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_team_chart;
      RelativeLayout rlTeamChart = rootView.findViewById(id);
      if (rlTeamChart == null) {
        break missingId;
      }

      id = R.id.rl_team_member;
      RelativeLayout rlTeamMember = rootView.findViewById(id);
      if (rlTeamMember == null) {
        break missingId;
      }

      id = R.id.rl_team_schedule;
      RelativeLayout rlTeamSchedule = rootView.findViewById(id);
      if (rlTeamSchedule == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_team_member;
      TextView tvTeamMember = rootView.findViewById(id);
      if (tvTeamMember == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the lookups above.
      return new ActivityTeamBinding((LinearLayout) rootView, ivImg, rlTeamChart, rlTeamMember,
          rlTeamSchedule, titleBar, tvIntro, tvName, tvTeamMember);
    }
    // getResourceName converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
