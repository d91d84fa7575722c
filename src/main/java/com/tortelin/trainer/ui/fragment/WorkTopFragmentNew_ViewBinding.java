package com.tortelin.trainer.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;

/**
 * Binds the views and clicks that WorkTopFragmentNew declares with @BindView and @OnClick, the way
 * ButterKnife.bind finds it (the class name with _ViewBinding).
 */
public class WorkTopFragmentNew_ViewBinding implements Unbinder {
  private WorkTopFragmentNew target;

  private View tvCenterNameView;

  private View vApprovalView;

  private View vCardView;

  private View ivNotificationView;

  private View vScheduleNumView;

  private View ivAddView;

  private View ivApprovalMineView;

  @UiThread
  public WorkTopFragmentNew_ViewBinding(final WorkTopFragmentNew target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_center_name, "field 'tvCenterName' and method 'onViewClicked'");
    target.tvCenterName = Utils.castView(view, R.id.tv_center_name, "field 'tvCenterName'", TextView.class);
    tvCenterNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_approval, "field 'vApproval' and method 'onViewClicked'");
    target.vApproval = Utils.castView(view, R.id.v_approval, "field 'vApproval'", View.class);
    vApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_card, "field 'vCard' and method 'onViewClicked'");
    target.vCard = Utils.castView(view, R.id.v_card, "field 'vCard'", View.class);
    vCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SwipeRefreshLayout.class);
    target.rvChart = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'rvChart'", RecyclerView.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onViewClicked'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    ivNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnreadMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg_title, "field 'tvUnreadMsgTitle'", TextView.class);
    target.tvScheduleNum = Utils.findRequiredViewAsType(source, R.id.tv_schedule_num, "field 'tvScheduleNum'", TextView.class);
    target.ivApprovalUnread1 = Utils.findRequiredViewAsType(source, R.id.iv_approval_unread_1, "field 'ivApprovalUnread1'", ImageView.class);
    target.ivApprovalUnread2 = Utils.findRequiredViewAsType(source, R.id.iv_approval_unread_2, "field 'ivApprovalUnread2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.v_schedule_num, "method 'onViewClicked'");
    vScheduleNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_approval_mine, "method 'onViewClicked'");
    ivApprovalMineView = view;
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
    WorkTopFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenterName = null;
    target.vApproval = null;
    target.vCard = null;
    target.srfList = null;
    target.rvChart = null;
    target.rvMenu = null;
    target.ivNotification = null;
    target.tvUnreadMsgTitle = null;
    target.tvScheduleNum = null;
    target.ivApprovalUnread1 = null;
    target.ivApprovalUnread2 = null;

    tvCenterNameView.setOnClickListener(null);
    tvCenterNameView = null;
    vApprovalView.setOnClickListener(null);
    vApprovalView = null;
    vCardView.setOnClickListener(null);
    vCardView = null;
    ivNotificationView.setOnClickListener(null);
    ivNotificationView = null;
    vScheduleNumView.setOnClickListener(null);
    vScheduleNumView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivApprovalMineView.setOnClickListener(null);
    ivApprovalMineView = null;
  }
}
