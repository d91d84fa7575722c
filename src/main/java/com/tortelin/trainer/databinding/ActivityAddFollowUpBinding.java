/*
 * Builds typed, final references to the views of the add-follow-up layout so callers need no
 * lookups of their own. Both inflate overloads inflate the layout resource and pass its root to
 * bind, and bind can also be called on a view tree that is already inflated. bind looks up
 * fourteen child views in a fixed order and creates the binding only when every one of them is
 * found; otherwise it throws an exception naming the first absent id. The private constructor sets
 * every reference once, and the binding holds nothing else.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityAddFollowUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final EditText edtComment2;

  @NonNull
  public final LinearLayout llFollowup;

  @NonNull
  public final LinearLayout llNextFollowUpContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAdvanceMin;

  @NonNull
  public final RelativeLayout rlEvent;

  @NonNull
  public final RelativeLayout rlNextFollowup;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAdvanceMin;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAddFollowUpBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtComment, @NonNull EditText edtComment2, @NonNull LinearLayout llFollowup,
      @NonNull LinearLayout llNextFollowUpContent, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAdvanceMin, @NonNull RelativeLayout rlEvent,
      @NonNull RelativeLayout rlNextFollowup, @NonNull RelativeLayout rlTime,
      @NonNull SwitchButton switchButton, @NonNull TitleBar titleBar,
      @NonNull TextView tvAdvanceMin, @NonNull TextView tvEvent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.edtComment2 = edtComment2;
    this.llFollowup = llFollowup;
    this.llNextFollowUpContent = llNextFollowUpContent;
    this.recyclerView = recyclerView;
    this.rlAdvanceMin = rlAdvanceMin;
    this.rlEvent = rlEvent;
    this.rlNextFollowup = rlNextFollowup;
    this.rlTime = rlTime;
    this.switchButton = switchButton;
    this.titleBar = titleBar;
    this.tvAdvanceMin = tvAdvanceMin;
    this.tvEvent = tvEvent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the inflater uses parent only to build layout params for
    // the root. Attaching by hand below means bind always receives the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_add_follow_up, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFollowUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The checks run in this order. If rl_event and tv_time are both absent, id still holds
      // rl_event when the block is left, and rl_event is the name reported.
      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.edt_comment_2;
      EditText edtComment2 = rootView.findViewById(id);
      if (edtComment2 == null) {
        break missingId;
      }

      id = R.id.ll_followup;
      LinearLayout llFollowup = rootView.findViewById(id);
      if (llFollowup == null) {
        break missingId;
      }

      id = R.id.ll_next_follow_up_content;
      LinearLayout llNextFollowUpContent = rootView.findViewById(id);
      if (llNextFollowUpContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_advance_min;
      RelativeLayout rlAdvanceMin = rootView.findViewById(id);
      if (rlAdvanceMin == null) {
        break missingId;
      }

      id = R.id.rl_event;
      RelativeLayout rlEvent = rootView.findViewById(id);
      if (rlEvent == null) {
        break missingId;
      }

      id = R.id.rl_next_followup;
      RelativeLayout rlNextFollowup = rootView.findViewById(id);
      if (rlNextFollowup == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_advance_min;
      TextView tvAdvanceMin = rootView.findViewById(id);
      if (tvAdvanceMin == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = rootView.findViewById(id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout, for example when
      // bind is given the root of a different layout.
      return new ActivityAddFollowUpBinding((RelativeLayout) rootView, edtComment, edtComment2,
          llFollowup, llNextFollowUpContent, recyclerView, rlAdvanceMin, rlEvent, rlNextFollowup,
          rlTime, switchButton, titleBar, tvAdvanceMin, tvEvent, tvTime);
    }
    // Reached only through a break, so id holds the missing view's id. getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning null, keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
