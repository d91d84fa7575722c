package com.tortelin.trainer.ui.approval;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

/**
 * Binds ApprovalCardSubmitActivity's view fields by id and sends four clicks to its onViewClicked;
 * unbind() undoes both, and one instance can be unbound only once.
 */
public class ApprovalCardSubmitActivity_ViewBinding implements Unbinder {
  private ApprovalCardSubmitActivity target;

  /**
   * The four clickable views are also kept here so unbind() can detach their listeners after the
   * target's own fields are cleared.
   */
  private View tvExpandInfoView;

  private View rivApprovalView;

  private View ivDeleteApprovalView;

  private View tvSubmitView;

  @UiThread
  public ApprovalCardSubmitActivity_ViewBinding(ApprovalCardSubmitActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set by
    // setContentView or every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalCardSubmitActivity_ViewBinding(final ApprovalCardSubmitActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type; the quoted text names the field in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTraineeNameHint = Utils.findRequiredViewAsType(source, R.id.tv_trainee_name_hint, "field 'tvTraineeNameHint'", TextView.class);
    target.tvTraineeName = Utils.findRequiredViewAsType(source, R.id.tv_trainee_name, "field 'tvTraineeName'", TextView.class);
    target.tvCardNameHint = Utils.findRequiredViewAsType(source, R.id.tv_card_name_hint, "field 'tvCardNameHint'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvFreeGivenHint = Utils.findRequiredViewAsType(source, R.id.tv_free_given_hint, "field 'tvFreeGivenHint'", TextView.class);
    target.tvFreeGiven = Utils.findRequiredViewAsType(source, R.id.tv_free_given, "field 'tvFreeGiven'", TextView.class);
    target.tvAmountHint = Utils.findRequiredViewAsType(source, R.id.tv_amount_hint, "field 'tvAmountHint'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvExpiryDateHint = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date_hint, "field 'tvExpiryDateHint'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'tvExpiryDate'", TextView.class);
    target.tvCountHint = Utils.findRequiredViewAsType(source, R.id.tv_count_hint, "field 'tvCountHint'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvOpenCardMethodHint = Utils.findRequiredViewAsType(source, R.id.tv_open_card_method_hint, "field 'tvOpenCardMethodHint'", TextView.class);
    target.tvOpenCardMethod = Utils.findRequiredViewAsType(source, R.id.tv_open_card_method, "field 'tvOpenCardMethod'", TextView.class);
    target.tvCenterName = Utils.findRequiredViewAsType(source, R.id.tv_center_name, "field 'tvCenterName'", TextView.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    // The view is found once, then both cast into the field and given the click listener, so field
    // and listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_expand_info, "field 'tvExpandInfo' and method 'onViewClicked'");
    target.tvExpandInfo = Utils.castView(view, R.id.tv_expand_info, "field 'tvExpandInfo'", TextView.class);
    tvExpandInfoView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread next runs, so quick double taps reach the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, so onViewClicked must tell them apart
        // by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edt_reason, "field 'edtReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.riv_approval, "field 'rivApproval' and method 'onViewClicked'");
    target.rivApproval = Utils.castView(view, R.id.riv_approval, "field 'rivApproval'", ImageTextView.class);
    rivApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvApprovalName = Utils.findRequiredViewAsType(source, R.id.tv_approval_name, "field 'tvApprovalName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_approval, "field 'ivDeleteApproval' and method 'onViewClicked'");
    target.ivDeleteApproval = Utils.castView(view, R.id.iv_delete_approval, "field 'ivDeleteApproval'", ImageView.class);
    ivDeleteApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOpenMethod = Utils.findRequiredViewAsType(source, R.id.ll_open_method, "field 'llOpenMethod'", LinearLayout.class);
    target.llInfo2 = Utils.findRequiredViewAsType(source, R.id.ll_info_2, "field 'llInfo2'", LinearLayout.class);
    target.llExpiryDate = Utils.findRequiredViewAsType(source, R.id.ll_expiry_date, "field 'llExpiryDate'", LinearLayout.class);
    target.llGiveAmount = Utils.findRequiredViewAsType(source, R.id.ll_give_amount, "field 'llGiveAmount'", LinearLayout.class);
    target.llGiveCount = Utils.findRequiredViewAsType(source, R.id.ll_give_count, "field 'llGiveCount'", LinearLayout.class);
    target.tvFreeCount = Utils.findRequiredViewAsType(source, R.id.tv_free_count, "field 'tvFreeCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalCardSubmitActivity target = this.target;
    // A second unbind() fails here instead of nulling fields on an activity it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTraineeNameHint = null;
    target.tvTraineeName = null;
    target.tvCardNameHint = null;
    target.tvCardName = null;
    target.tvFreeGivenHint = null;
    target.tvFreeGiven = null;
    target.tvAmountHint = null;
    target.tvAmount = null;
    target.tvExpiryDateHint = null;
    target.tvExpiryDate = null;
    target.tvCountHint = null;
    target.tvCount = null;
    target.tvOpenCardMethodHint = null;
    target.tvOpenCardMethod = null;
    target.tvCenterName = null;
    target.llCenter = null;
    target.tvComment = null;
    target.llComment = null;
    target.tvExpandInfo = null;
    target.edtReason = null;
    target.rivApproval = null;
    target.tvApprovalName = null;
    target.ivDeleteApproval = null;
    target.tvSubmit = null;
    target.llOpenMethod = null;
    target.llInfo2 = null;
    target.llExpiryDate = null;
    target.llGiveAmount = null;
    target.llGiveCount = null;
    target.tvFreeCount = null;

    // Each listener captures the target, so detaching them lets the activity be released even
    // while the views are still referenced.
    tvExpandInfoView.setOnClickListener(null);
    tvExpandInfoView = null;
    rivApprovalView.setOnClickListener(null);
    rivApprovalView = null;
    ivDeleteApprovalView.setOnClickListener(null);
    ivDeleteApprovalView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
