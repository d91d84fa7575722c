/*
 * Gives typed access to R.layout.activity_footer_bar, a RelativeLayout root with twenty required
 * views. These are six CheckedTextViews, six RadioButtons and six RelativeLayouts sharing the
 * suffixes Consult, Mine, Proposed, Schedule, Trainee and Worktop, plus two TextViews. inflate
 * builds the view tree and passes its root to bind, which fetches the views in a fixed order and
 * builds the binding or throws on the first one absent. The constructor is private and bind checks
 * each lookup, so every public field is non-null on any instance.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ActivityFooterBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This class only holds references. It sets no checked state and adds no listeners, so any link
   * between the ctv, rb and rl fields of one suffix comes from the code using the binding.
   */
  @NonNull
  public final CheckedTextView ctvConsult;

  @NonNull
  public final CheckedTextView ctvMine;

  @NonNull
  public final CheckedTextView ctvProposed;

  @NonNull
  public final CheckedTextView ctvSchedule;

  @NonNull
  public final CheckedTextView ctvTrainee;

  @NonNull
  public final CheckedTextView ctvWorktop;

  /**
   * Each RadioButton is looked up on its own by id. Nothing here groups them, so no
   * one-checked-at-a-time rule is enforced by this class.
   */
  @NonNull
  public final RadioButton rbConsult;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbProposed;

  @NonNull
  public final RadioButton rbSchedule;

  @NonNull
  public final RadioButton rbTrainee;

  @NonNull
  public final RadioButton rbWorktop;

  @NonNull
  public final RelativeLayout rlConsult;

  @NonNull
  public final RelativeLayout rlMine;

  @NonNull
  public final RelativeLayout rlProposed;

  @NonNull
  public final RelativeLayout rlSchedule;

  @NonNull
  public final RelativeLayout rlTrainee;

  @NonNull
  public final RelativeLayout rlWorktop;

  /**
   * tvMsgNum and tvRequestProgramNum are bound as plain TextViews; their text and visibility stay
   * as the layout defines them until callers change them.
   */
  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvRequestProgramNum;

  /**
   * Takes the twenty views in the same order bind looks them up. Because the constructor is
   * private, bind is the only way to get an instance.
   */
  private ActivityFooterBarBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView ctvConsult, @NonNull CheckedTextView ctvMine,
      @NonNull CheckedTextView ctvProposed, @NonNull CheckedTextView ctvSchedule,
      @NonNull CheckedTextView ctvTrainee, @NonNull CheckedTextView ctvWorktop,
      @NonNull RadioButton rbConsult, @NonNull RadioButton rbMine, @NonNull RadioButton rbProposed,
      @NonNull RadioButton rbSchedule, @NonNull RadioButton rbTrainee,
      @NonNull RadioButton rbWorktop, @NonNull RelativeLayout rlConsult,
      @NonNull RelativeLayout rlMine, @NonNull RelativeLayout rlProposed,
      @NonNull RelativeLayout rlSchedule, @NonNull RelativeLayout rlTrainee,
      @NonNull RelativeLayout rlWorktop, @NonNull TextView tvMsgNum,
      @NonNull TextView tvRequestProgramNum) {
    this.rootView = rootView;
    this.ctvConsult = ctvConsult;
    this.ctvMine = ctvMine;
    this.ctvProposed = ctvProposed;
    this.ctvSchedule = ctvSchedule;
    this.ctvTrainee = ctvTrainee;
    this.ctvWorktop = ctvWorktop;
    this.rbConsult = rbConsult;
    this.rbMine = rbMine;
    this.rbProposed = rbProposed;
    this.rbSchedule = rbSchedule;
    this.rbTrainee = rbTrainee;
    this.rbWorktop = rbWorktop;
    this.rlConsult = rlConsult;
    this.rlMine = rlMine;
    this.rlProposed = rlProposed;
    this.rlSchedule = rlSchedule;
    this.rlTrainee = rlTrainee;
    this.rlWorktop = rlWorktop;
    this.tvMsgNum = tvMsgNum;
    this.tvRequestProgramNum = tvRequestProgramNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFooterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFooterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the root gets the parent's layout params without being
    // added. addView below attaches it only on request, and a null parent with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_footer_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFooterBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are absent the error names only
      // the first in this sequence. Reordering these blocks changes which id gets reported.
      id = R.id.ctv_consult;
      CheckedTextView ctvConsult = rootView.findViewById(id);
      if (ctvConsult == null) {
        break missingId;
      }

      id = R.id.ctv_mine;
      CheckedTextView ctvMine = rootView.findViewById(id);
      if (ctvMine == null) {
        break missingId;
      }

      id = R.id.ctv_proposed;
      CheckedTextView ctvProposed = rootView.findViewById(id);
      if (ctvProposed == null) {
        break missingId;
      }

      id = R.id.ctv_schedule;
      CheckedTextView ctvSchedule = rootView.findViewById(id);
      if (ctvSchedule == null) {
        break missingId;
      }

      id = R.id.ctv_trainee;
      CheckedTextView ctvTrainee = rootView.findViewById(id);
      if (ctvTrainee == null) {
        break missingId;
      }

      id = R.id.ctv_worktop;
      CheckedTextView ctvWorktop = rootView.findViewById(id);
      if (ctvWorktop == null) {
        break missingId;
      }

      // Example: with all six ctv views present but rb_consult absent, six lookups succeed and id
      // holds R.id.rb_consult at the break. No later view is searched.
      id = R.id.rb_consult;
      RadioButton rbConsult = rootView.findViewById(id);
      if (rbConsult == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = rootView.findViewById(id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_proposed;
      RadioButton rbProposed = rootView.findViewById(id);
      if (rbProposed == null) {
        break missingId;
      }

      id = R.id.rb_schedule;
      RadioButton rbSchedule = rootView.findViewById(id);
      if (rbSchedule == null) {
        break missingId;
      }

      id = R.id.rb_trainee;
      RadioButton rbTrainee = rootView.findViewById(id);
      if (rbTrainee == null) {
        break missingId;
      }

      id = R.id.rb_worktop;
      RadioButton rbWorktop = rootView.findViewById(id);
      if (rbWorktop == null) {
        break missingId;
      }

      id = R.id.rl_consult;
      RelativeLayout rlConsult = rootView.findViewById(id);
      if (rlConsult == null) {
        break missingId;
      }

      id = R.id.rl_mine;
      RelativeLayout rlMine = rootView.findViewById(id);
      if (rlMine == null) {
        break missingId;
      }

      id = R.id.rl_proposed;
      RelativeLayout rlProposed = rootView.findViewById(id);
      if (rlProposed == null) {
        break missingId;
      }

      id = R.id.rl_schedule;
      RelativeLayout rlSchedule = rootView.findViewById(id);
      if (rlSchedule == null) {
        break missingId;
      }

      id = R.id.rl_trainee;
      RelativeLayout rlTrainee = rootView.findViewById(id);
      if (rlTrainee == null) {
        break missingId;
      }

      id = R.id.rl_worktop;
      RelativeLayout rlWorktop = rootView.findViewById(id);
      if (rlWorktop == null) {
        break missingId;
      }

      id = R.id.tv_msg_num;
      TextView tvMsgNum = rootView.findViewById(id);
      if (tvMsgNum == null) {
        break missingId;
      }

      id = R.id.tv_request_program_num;
      TextView tvRequestProgramNum = rootView.findViewById(id);
      if (tvRequestProgramNum == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a RelativeLayout; otherwise
      // ClassCastException is thrown after all twenty lookups succeed.
      return new ActivityFooterBarBinding((RelativeLayout) rootView, ctvConsult, ctvMine,
          ctvProposed, ctvSchedule, ctvTrainee, ctvWorktop, rbConsult, rbMine, rbProposed,
          rbSchedule, rbTrainee, rbWorktop, rlConsult, rlMine, rlProposed, rlSchedule, rlTrainee,
          rlWorktop, tvMsgNum, tvRequestProgramNum);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
