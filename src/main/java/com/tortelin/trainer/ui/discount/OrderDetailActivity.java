/*
 * Shows one discount-package or rights-card order and lets the user pay for it through a QR code.
 * The order comes in from the launching screen as a parcelable; initUI() switches the layout
 * between paid and unpaid. For an unpaid order, the pay button requests a QR code through one of
 * two endpoints, chosen by bizType, and caches the reply for later taps. A repeating
 * UpdateTimeEvent drives two things: a payment-status poll once a QR reply exists, and a countdown
 * to the payment deadline. When a poll reports payment, the order is marked paid, the layout is
 * redrawn and a PayOrderStatusEvent is posted.
 */
package com.tortelin.trainer.ui.discount;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.discountPackage.AgtPaymentRespDTO;
import com.tortelin.trainer.domain.discountPackage.CenterDiscountPackageOrderListVO;
import com.tortelin.trainer.domain.discountPackage.CreateOrderReturn;
import com.tortelin.trainer.domain.discountPackage.QueryOrder;
import com.tortelin.trainer.domain.discountPackage.RightsOrderDTO;
import com.tortelin.trainer.event.UpdateTimeEvent;
import com.tortelin.trainer.event.saleCourse.PayOrderStatusEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.DiscountPackageRequest;
import com.tortelin.trainer.ui.trainee.saleCourse.PayQrCodeActivity;
import com.tortelin.trainer.utils.NoDoubleClickUtils;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * EventBus registration starts in initData and ends in onDestroy, so onEvent only runs between
 * them.
 */
public class OrderDetailActivity extends BaseActivity {
  
  @BindView(R.id.title_bar) TitleBar titleBar;
  
  @BindView(R.id.rl_need_pay) public RelativeLayout rlNeedPay;
  @BindView(R.id.tv_need_pay_time) public TextView tvNeedPayTime;
  @BindView(R.id.tv_pay_time) public TextView tvPayTime;
  @BindView(R.id.tv_pay_method) public TextView tvPayMethod;
  @BindView(R.id.tv_discount_package_amount) public TextView tvDiscountPackageAmount;
  @BindView(R.id.tv_discount_package_name) public TextView tvDiscountPackageName;
  @BindView(R.id.tv_trainee_name) public TextView tvTraineeName;
  @BindView(R.id.tv_order_no) public TextView tvOrderNo;
  @BindView(R.id.tv_create_time) public TextView tvCreateTime;
  @BindView(R.id.tv_pay_amount) public TextView tvPayAmount;
  @BindView(R.id.tv_pay) public TextView tvPay;
  
  @BindView(R.id.v_line_1) View vLine1;
  @BindView(R.id.rl_pay_time) public RelativeLayout rlPayTime;
  @BindView(R.id.v_line_2) public View vLine2;
  @BindView(R.id.rl_pay_method) public RelativeLayout rlPayMethod;
  @BindView(R.id.rl_discount_package_amount) public RelativeLayout rlDiscountPackageAmount;
  @BindView(R.id.rl_discount_package_name) public RelativeLayout rlDiscountPackageName;
  @BindView(R.id.rl_order_no) public RelativeLayout rlOrderNo;
  @BindView(R.id.rl_create_time) public RelativeLayout rlCreateTime;
  @BindView(R.id.rl_bottom) public RelativeLayout rlBottom;
  
  @BindView(R.id.itv) public ImageTextView itv;
  @BindView(R.id.iv_pay_method) public ImageView ivPayMethod;
  
  /**
   * Order shown on this screen, read from the "orderListVO" extra; status polling updates its
   * status and pay method in place.
   */
  CenterDiscountPackageOrderListVO orderListVO;
  /**
   * Cached reply from createOrder(); once set, later pay taps reuse its QR code, and polling for
   * non-rights-card orders uses its package order id.
   */
  CreateOrderReturn createOrderReturn;
  /**
   * Cached reply from pay() for rights-card orders, used the same way as createOrderReturn.
   */
  AgtPaymentRespDTO agtPaymentRespDTO;
  
  /**
   * Tick counter for onEvent; starting at 1, the first status query can run on the sixth event.
   */
  int count = 1;
  /**
   * Set when a poll reports payment, and never reset, so polling stops for the rest of this
   * screen's life.
   */
  boolean isPaid = false;

  /**
   * Puts the order under the key that initData() reads, then opens this screen through the
   * caller's BaseActivity.
   */
  public static void getNewInstance(Activity aty,
      CenterDiscountPackageOrderListVO orderListVO) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("orderListVO", orderListVO);
    ((BaseActivity) aty).showActivity(aty, OrderDetailActivity.class, bundle);
  }
  
  /**
   * Status 1 is treated as paid: it shows pay time, pay method and amount and hides the countdown
   * and pay bar. Any other value shows the countdown and pay bar instead.
   */
  private void initUI() {
    if (orderListVO.getStatus() == 1) {
      rlNeedPay.setVisibility(View.GONE);
      rlPayTime.setVisibility(View.VISIBLE);
      tvPayTime.setText(DateUtils.timestamp2Str(orderListVO.getPayTs(), "yyyy-MM-dd HH:mm:ss"));
      
      vLine2.setVisibility(View.VISIBLE);
      rlPayMethod.setVisibility(View.VISIBLE);
  
      // Pay method 4 picks the first label and icon; any other value falls to the second pair.
      tvPayMethod.setText(orderListVO.getPayMethod() == 4 ? "支付宝支付" : "微信支付");
      ivPayMethod.setImageResource(orderListVO.getPayMethod() == 4 ? R.mipmap.ic_alipay_2 : R.mipmap.ic_wechat_pay_2);
  
      rlDiscountPackageAmount.setVisibility(View.VISIBLE);
      tvDiscountPackageAmount.setText("¥" + orderListVO.getPrice());
      rlBottom.setVisibility(View.GONE);
      
      vLine1.setVisibility(View.VISIBLE);
      
    } else {
      rlNeedPay.setVisibility(View.VISIBLE);
      vLine1.setVisibility(View.GONE);
  
      rlPayTime.setVisibility(View.GONE);
      vLine2.setVisibility(View.GONE);
      rlPayMethod.setVisibility(View.GONE);
      rlDiscountPackageAmount.setVisibility(View.GONE);
      rlBottom.setVisibility(View.VISIBLE);
  
      // Currency sign at size 16 and price at size 20 in one span; the price is followed by a
      // full-width space.
      tvPayAmount.setText(new SpanUtils()
          .append("¥").setFontSize(16, true)
          .append(orderListVO.getPrice() + "　").setFontSize(20, true)
          .create());
    }
  
    tvDiscountPackageName.setText(orderListVO.getOrderTitle());
    tvTraineeName.setText(orderListVO.getTraineeName());
  
    // Photo, phone and id for the trainee go to the custom ImageTextView.
    itv.setImage(orderListVO.getTraineePhoto(), orderListVO.getTraineePhone(), orderListVO.getTraineeId());
  
    tvOrderNo.setText(orderListVO.getOrderNo());
    tvCreateTime.setText(DateUtils.timestamp2Str(orderListVO.getCreateTs(), "yyyy-MM-dd HH:mm:ss"));
  }
  
  /**
   * Discount-package path: asks the server to create a payment for this order and opens the QR
   * screen with the returned code.
   */
  private void createOrder() {
    if (NoDoubleClickUtils.isDoubleClick()) {
      return;
    }
    // Cancels every pending KJHttp request before this one, including an in-flight status poll.
    KJHttp.getInstance(null).cancelAll();
    showProgressDialog();
    DiscountPackageRequest.getInstance().createOrder(aty, orderListVO.getOrderId(), new HttpCallBack() {
      @Override
      public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
        dialogDismiss();
        ViewInject.toast(strMsg);
      }
  
      @Override
      public void onSuccess(String t) {
        super.onSuccess(t);
        // If the screen is closing when the reply comes, nothing is cached, the dialog stays as is
        // and no QR screen opens.
        if (isFinishing()) {
          return;
        }
        dialogDismiss();
        // Cached so that the next tap on the pay button, and the status poll, can use it without
        // another request.
        createOrderReturn = JsonUtils.object(t, CreateOrderReturn.class);
        // This flow passes DISCOUNT_PACKAGE as the last argument and the rights-card flow passes
        // RIGHTS_CARD. Each reopen must use the same value as its flow.
        PayQrCodeActivity.startActivity(aty, orderListVO.getPrice(), createOrderReturn.getQr(), PayQrCodeActivity.DISCOUNT_PACKAGE);
        // Called right after the activity starts so that the slide-up animation applies to the
        // opening of the QR screen.
        aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        
      }
    });
  }
  
  /**
   * Rights-card path: same flow as createOrder() but calls payRightsCardOrder and reads the QR URL
   * from the nested qrPay object.
   */
  private void pay() {
    if (NoDoubleClickUtils.isDoubleClick()) {
      return;
    }
    KJHttp.getInstance(null).cancelAll();
    showProgressDialog();
    DiscountPackageRequest.getInstance().payRightsCardOrder(aty, orderListVO.getOrderId(), new HttpCallBack() {
      @Override
      public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
        dialogDismiss();
        ViewInject.toast(strMsg);
      }
      
      @Override
      public void onSuccess(String t) {
        super.onSuccess(t);
        if (isFinishing()) {
          return;
        }
        dialogDismiss();
        agtPaymentRespDTO = JsonUtils.object(t, AgtPaymentRespDTO.class);
        PayQrCodeActivity.startActivity(aty, orderListVO.getPrice(), agtPaymentRespDTO.getQrPay().getQrUrl(), PayQrCodeActivity.RIGHTS_CARD);
        aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
      }
    });
  }
  
  /**
   * Registers on EventBus before reading the extras, so ticks can arrive as soon as data is in
   * place. With no extras, orderListVO stays null and initUI() is skipped.
   */
  @Override
  public void initData() {
    super.initData();
    EventBus.getDefault().register(this);
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      orderListVO = bundle.getParcelable("orderListVO");
      initUI();
    }
  }
  
  @Override
  public void initWidget() {
    super.initWidget();
    Utils.setWhiteTheme(aty);
    
    titleBar.setWhiteTheme();
    titleBar.setLeftListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    titleBar.setTitle("订单详情");
    titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
  }
  
  @Override
  public void setRootView() {
    setContentView(R.layout.discount_package_order_detail);
    // Binds this activity's @BindView fields and the @OnClick handler to the layout set just
    // above; the fields are null before this call.
    ButterKnife.bind(this);
  }
  
  @OnClick({R.id.tv_pay})
  public void onBindClick(View view) {
    switch (view.getId()) {
      case R.id.tv_pay:
        // bizType 2 takes the rights-card path; any other value takes the discount-package path.
        if (orderListVO.getBizType() == 2) {
          // A cached reply reopens the same QR code without a new request, so repeated taps don't
          // create more payments.
          if (agtPaymentRespDTO != null) {
            PayQrCodeActivity.startActivity(aty, orderListVO.getPrice(), agtPaymentRespDTO.getQrPay().getQrUrl(), PayQrCodeActivity.RIGHTS_CARD);
            aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            return;
          }
          pay();
        } else {
          if (createOrderReturn != null) {
            PayQrCodeActivity.startActivity(aty, orderListVO.getPrice(), createOrderReturn.getQr(), PayQrCodeActivity.DISCOUNT_PACKAGE);
            aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            return;
          }
          createOrder();
        }
        break;
    }
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregistering stops onEvent calls after destroy.
    EventBus.getDefault().unregister(this);
  }
  
  /**
   * Runs on the main thread, so it can update views directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(UpdateTimeEvent event) {
    // Poll the payment status every seventh tick
    count++;
    // Polling stops once isPaid is set. It also waits for createOrderReturn or agtPaymentRespDTO,
    // so no query runs before an order or payment exists.
    if (!isPaid && (createOrderReturn != null || agtPaymentRespDTO != null) && count % 7 == 0) {
      queryOrderStatus();
    }
    // The countdown only runs while the unpaid header is visible; after a successful poll,
    // initUI() hides it and the countdown stops.
    if (rlNeedPay.getVisibility() == View.VISIBLE) {
      // Deadline is the order's creation time moved by 15 through DateUtils.getAddTimeTs.
      long deadTime = DateUtils.getAddTimeTs(orderListVO.getCreateTs(), 15);
      // Past the deadline, the pay button is disabled and dimmed to half alpha; this repeats on
      // each tick, but nothing turns it back on.
      if (System.currentTimeMillis() > deadTime) {
        tvNeedPayTime.setText("");
        tvPay.setAlpha(0.5F);
        tvPay.setEnabled(false);
        tvPay.setText("已截止支付");
      } else {
        // Remaining time is the deadline minus now, formatted with a minute and second pattern.
        tvNeedPayTime.setText("剩余支付时间：" + DateUtils.timestamp2Str(deadTime - System.currentTimeMillis(), "mm分ss秒"));
      }
    }
  }
  
  public void queryOrderStatus() {
    if (NoDoubleClickUtils.isDoubleClick()) {
      return;
    }
    // Chooses the status endpoint by bizType, matching the one used to start payment.
    if (orderListVO.getBizType() == 2) {
      // Cancels only a pending request of the same status kind, so a slow poll doesn't overlap the
      // next one.
      KJHttp.getInstance(null).cancel("getRightsCardOrderStatus");
      DiscountPackageRequest.getInstance().getRightsCardOrderStatus(aty, orderListVO.getOrderId(), null, new HttpCallBack() {
        @Override
        public void onFailure(int errorNo, String strMsg) {
          super.onFailure(errorNo, strMsg);
          ViewInject.toast(strMsg);
        }
    
        @Override
        public void onSuccess(String t) {
          super.onSuccess(t);
          if (isFinishing()) {
            return;
          }
          RightsOrderDTO rightsOrderDTO = JsonUtils.object(t, RightsOrderDTO.class);
          // A null parse result or an unpaid flag leaves the screen as it is; polling then
          // continues on later ticks.
          if (rightsOrderDTO != null && rightsOrderDTO.getPay()) {
            isPaid = true;
            // Other screens subscribed to PayOrderStatusEvent are told the payment went through; 0
            // is the only value posted here.
            EventBus.getDefault().post(new PayOrderStatusEvent(0));
            ViewInject.toast("支付成功");
            // Marks the local copy paid and takes the method from the reply's enum value, so
            // initUI() redraws the paid layout with the matching label.
            orderListVO.setStatus(1);
            orderListVO.setPayMethod(rightsOrderDTO.getPayMethodStr().value());
            initUI();
          }
        }
      });
    } else {
      KJHttp.getInstance(null).cancel("queryPayStatus");
      // Queries by the package order id from createOrderReturn, not by the list order id used on
      // the rights-card path.
      DiscountPackageRequest.getInstance().queryPayStatus(aty, createOrderReturn.getPackageOrderId(), new HttpCallBack() {
        @Override
        public void onFailure(int errorNo, String strMsg) {
          super.onFailure(errorNo, strMsg);
          ViewInject.toast(strMsg);
        }
      
        @Override
        public void onSuccess(String t) {
          super.onSuccess(t);
          if (isFinishing()) {
            return;
          }
          QueryOrder queryOrder = JsonUtils.object(t, QueryOrder.class);
          // Same success handling as the rights-card branch, except the pay method comes straight
          // from queryOrder.
          if (queryOrder != null && queryOrder.isHasPayed()) {
            isPaid = true;
            EventBus.getDefault().post(new PayOrderStatusEvent(0));
            ViewInject.toast("支付成功");
            orderListVO.setStatus(1);
            orderListVO.setPayMethod(queryOrder.getPayMethod());
            initUI();
          }
        }
      });
    }
  }
}
