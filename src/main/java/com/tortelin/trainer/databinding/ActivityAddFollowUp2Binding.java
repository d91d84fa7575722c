/*
 * Binds the activity_add_follow_up_2 layout, whose RelativeLayout root holds eighteen required
 * child views, including two EditTexts, a RecyclerView, a SwitchButton from an external library
 * and a TitleBar. bind resolves them one id at a time in the same order as the fields and gives up
 * at the first null, turning that id into a resource name for the exception message. inflate loads
 * the layout, attaches it to a parent only on request, and delegates to bind, so both entry points
 * share the same checks. getRoot hands back the root that bind was given.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityAddFollowUp2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type matches the RelativeLayout cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final EditText edtCommentNext;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llNextFollowUp;

  @NonNull
  public final LinearLayout llNextFollowUpDetail;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAdvanceMin;

  @NonNull
  public final RelativeLayout rlEvent;

  @NonNull
  public final RelativeLayout rlTime;

  /**
   * From the com.kyleduo.switchbutton library. The view under switch_button must be that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAdvanceMin;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvEventHint;

  @NonNull
  public final TextView tvTime;

  /**
   * Several parameters share a type: two EditTexts, three LinearLayouts, three RelativeLayouts and
   * six TextViews. A swapped argument here or in bind would still compile and put views in the
   * wrong fields, so the order must match the call in bind exactly.
   */
  private ActivityAddFollowUp2Binding(@NonNull RelativeLayout rootView, @NonNull Button btnDelete,
      @NonNull EditText edtComment, @NonNull EditText edtCommentNext, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llNextFollowUp, @NonNull LinearLayout llNextFollowUpDetail,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAdvanceMin,
      @NonNull RelativeLayout rlEvent, @NonNull RelativeLayout rlTime,
      @NonNull SwitchButton switchButton, @NonNull TextView textView2, @NonNull TextView textView5,
      @NonNull TitleBar titleBar, @NonNull TextView tvAdvanceMin, @NonNull TextView tvEvent,
      @NonNull TextView tvEventHint, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.edtComment = edtComment;
    this.edtCommentNext = edtCommentNext;
    this.llBottom = llBottom;
    this.llNextFollowUp = llNextFollowUp;
    this.llNextFollowUpDetail = llNextFollowUpDetail;
    this.recyclerView = recyclerView;
    this.rlAdvanceMin = rlAdvanceMin;
    this.rlEvent = rlEvent;
    this.rlTime = rlTime;
    this.switchButton = switchButton;
    this.textView2 = textView2;
    this.textView5 = textView5;
    this.titleBar = titleBar;
    this.tvAdvanceMin = tvAdvanceMin;
    this.tvEvent = tvEvent;
    this.tvEventHint = tvEventHint;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFollowUp2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment. The root's layout attributes get no
    // container to become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFollowUp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root rather than parent. parent is
    // used only to build layout params for it.
    View root = inflater.inflate(R.layout.activity_add_follow_up_2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or it throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after attachment, so if a required child is missing, the exception leaves the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddFollowUp2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_delete;
      // findViewById searches the root and all its descendants. An id found on a view of another
      // class throws ClassCastException here instead of breaking out with the missing-id message.
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.edt_comment_next;
      EditText edtCommentNext = rootView.findViewById(id);
      if (edtCommentNext == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_next_follow_up;
      LinearLayout llNextFollowUp = rootView.findViewById(id);
      if (llNextFollowUp == null) {
        break missingId;
      }

      id = R.id.ll_next_follow_up_detail;
      LinearLayout llNextFollowUpDetail = rootView.findViewById(id);
      if (llNextFollowUpDetail == null) {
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

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.switch_button;
      // The same ClassCastException rule applies here as for every lookup in this block.
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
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

      id = R.id.tv_event_hint;
      TextView tvEventHint = rootView.findViewById(id);
      if (tvEventHint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views. A root that is not a RelativeLayout
      // throws ClassCastException at this cast, even though every child was found.
      return new ActivityAddFollowUp2Binding((RelativeLayout) rootView, btnDelete, edtComment,
          edtCommentNext, llBottom, llNextFollowUp, llNextFollowUpDetail, recyclerView,
          rlAdvanceMin, rlEvent, rlTime, switchButton, textView2, textView5, titleBar,
          tvAdvanceMin, tvEvent, tvEventHint, tvTime);
    }
    // Reached only through a break, so id is the first failed lookup. For example, with btn_delete
    // and edt_comment present but edt_comment_next missing, id is R.id.edt_comment_next and the
    // message ends with its entry name in package:type/entry form. None of the ids after it are
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
