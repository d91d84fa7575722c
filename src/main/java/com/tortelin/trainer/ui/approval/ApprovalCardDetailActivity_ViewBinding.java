/*
 * Binds every view field of ApprovalCardDetailActivity to its layout id and routes eleven
 * clickable views to the activity's onViewClicked; unbind undoes all of it. The constructor looks
 * up each id under a root view, checks its type, and assigns it straight into the activity's
 * fields. Those fields must therefore be reachable from this package, and the layout must contain
 * every id. Each clickable view is also kept in a private field here so unbind can detach its
 * listener. unbind clears the activity fields first, then the listeners, and it can run only once
 * per binding.
 */
package com.tortelin.trainer.ui.approval;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public class ApprovalCardDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private ApprovalCardDetailActivity target;

    /**
     * Each of these private fields keeps one clickable view so unbind can remove its listener. The
     * activity never sees them.
     */
    private View expandInfoView;
    private View recallIconView;
    private View recallTextView;
    private View commentIconView;
    private View addCommentTextView;
    private View agreeView;
    private View transferView;
    private View rejectView;
    private View llRecallView;
    private View llAddCommentView;
    private View canNotApprovalView;

    /**
     * Binds against the window's decor view, so it must run after the activity's content view is
     * set, or the required lookups below fail.
     */
    @UiThread
    public ApprovalCardDetailActivity_ViewBinding(ApprovalCardDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup below throws if the id is absent under source or the view has another type. The
     * quoted text names the field and method in that error message.
     */
    @UiThread
    public ApprovalCardDetailActivity_ViewBinding(final ApprovalCardDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found untyped, cast to the field's type,
        // stored in a private field, then given a listener.
        View view;
        // titleBar is the first required view. A missing title_bar id fails the whole binding
        // before any listener is set.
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
        target.llOpenMethod = Utils.findRequiredViewAsType(source, R.id.ll_open_method, "field 'llOpenMethod'", LinearLayout.class);
        target.tvCenterName = Utils.findRequiredViewAsType(source, R.id.tv_center_name, "field 'tvCenterName'", TextView.class);
        target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.llInfo2 = Utils.findRequiredViewAsType(source, R.id.ll_info_2, "field 'llInfo2'", LinearLayout.class);
        // tvExpandInfo and the other ten clickable views all call the same onViewClicked, so the
        // activity must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_expand_info, "field 'tvExpandInfo' and method 'onViewClicked'");
        target.tvExpandInfo = Utils.castView(view, R.id.tv_expand_info, "field 'tvExpandInfo'", TextView.class);
        expandInfoView = view;
        // The debouncing listener drops a click that arrives before clicks are re-enabled on the
        // main thread, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivStatus, tvProgress and rv are plain lookups placed between the clickable views. Each
        // lookup is independent, so their order does not matter.
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // The recall icon, the recall text and the ll_recall container each get their own
        // listener. A tap on any of them therefore reaches onViewClicked with the tapped view
        // itself, not the container.
        view = Utils.findRequiredView(source, R.id.iv_recall, "field 'ivRecall' and method 'onViewClicked'");
        target.ivRecall = Utils.castView(view, R.id.iv_recall, "field 'ivRecall'", ImageView.class);
        recallIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recall, "field 'tvRecall' and method 'onViewClicked'");
        target.tvRecall = Utils.castView(view, R.id.tv_recall, "field 'tvRecall'", TextView.class);
        recallTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Comments follow the same pattern: the icon, the add-comment text and the ll_add_comment
        // container are bound separately to the same handler.
        view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onViewClicked'");
        target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        commentIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_comment, "field 'tvAddComment' and method 'onViewClicked'");
        target.tvAddComment = Utils.castView(view, R.id.tv_add_comment, "field 'tvAddComment'", TextView.class);
        addCommentTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Agree, transfer and reject are three distinct ids passed to the one handler. Renaming
        // any of these ids in the layout requires matching changes here and in onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
        target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_transfer, "field 'tvTransfer' and method 'onViewClicked'");
        target.tvTransfer = Utils.castView(view, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
        transferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onViewClicked'");
        target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
        rejectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_recall, "field 'llRecall' and method 'onViewClicked'");
        target.llRecall = Utils.castView(view, R.id.ll_recall, "field 'llRecall'", LinearLayout.class);
        llRecallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_comment, "field 'llAddComment' and method 'onViewClicked'");
        target.llAddComment = Utils.castView(view, R.id.ll_add_comment, "field 'llAddComment'", LinearLayout.class);
        llAddCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These containers and labels get no listener. No private field keeps them, and unbind
        // only nulls them on the activity.
        target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
        target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
        target.llGiveCount = Utils.findRequiredViewAsType(source, R.id.ll_give_count, "field 'llGiveCount'", LinearLayout.class);
        target.llGiveAmount = Utils.findRequiredViewAsType(source, R.id.ll_give_amount, "field 'llGiveAmount'", LinearLayout.class);
        target.llExpiryDate = Utils.findRequiredViewAsType(source, R.id.ll_expiry_date, "field 'llExpiryDate'", LinearLayout.class);
        target.tvFreeCount = Utils.findRequiredViewAsType(source, R.id.tv_free_count, "field 'tvFreeCount'", TextView.class);
        // el is assigned as an EmptyLayout. The type check fails at bind time if the layout uses
        // another view class for that id.
        target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
        // rl_can_not_approval is the last clickable view bound, and the eleventh whose listener
        // unbind clears.
        view = Utils.findRequiredView(source, R.id.rl_can_not_approval, "field 'rlCanNotApproval' and method 'onViewClicked'");
        target.rlCanNotApproval = Utils.castView(view, R.id.rl_can_not_approval, "field 'rlCanNotApproval'", RelativeLayout.class);
        canNotApprovalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and nulled before any other work, so a second call throws
        // IllegalStateException instead of clearing twice.
        ApprovalCardDetailActivity target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;
        // Nulling every activity field drops its references to the views. Touching any of these
        // fields after unbind gives a NullPointerException.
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
        target.llOpenMethod = null;
        target.tvCenterName = null;
        target.llCenter = null;
        target.tvComment = null;
        target.llComment = null;
        target.llInfo2 = null;
        target.tvExpandInfo = null;
        target.ivStatus = null;
        target.tvProgress = null;
        target.rv = null;
        target.ivRecall = null;
        target.tvRecall = null;
        target.ivComment = null;
        target.tvAddComment = null;
        target.tvAgree = null;
        target.tvTransfer = null;
        target.tvReject = null;
        target.llRecall = null;
        target.llAddComment = null;
        target.llOperate = null;
        target.clBottom = null;
        target.llGiveCount = null;
        target.llGiveAmount = null;
        target.llExpiryDate = null;
        target.tvFreeCount = null;
        target.el = null;
        target.rlCanNotApproval = null;

        // Listeners are removed because each anonymous listener holds the activity through the
        // captured target. The view fields are then nulled, so this object keeps no views either.
        expandInfoView.setOnClickListener(null);
        expandInfoView = null;
        recallIconView.setOnClickListener(null);
        recallIconView = null;
        recallTextView.setOnClickListener(null);
        recallTextView = null;
        commentIconView.setOnClickListener(null);
        commentIconView = null;
        addCommentTextView.setOnClickListener(null);
        addCommentTextView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
        transferView.setOnClickListener(null);
        transferView = null;
        rejectView.setOnClickListener(null);
        rejectView = null;
        llRecallView.setOnClickListener(null);
        llRecallView = null;
        llAddCommentView.setOnClickListener(null);
        llAddCommentView = null;
        canNotApprovalView.setOnClickListener(null);
        canNotApprovalView = null;
    }
}
