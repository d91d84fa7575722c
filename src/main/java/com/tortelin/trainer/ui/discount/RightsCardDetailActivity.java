/*
 * Shows one rights card's details and lets the user start buying it for a trainee. getNewInstance
 * puts the card in the launch bundle, and initData reads it and calls getDetail to fetch the full
 * card by id. On success the parsed card replaces the field, and initUI fills the name,
 * background, validity, date range, audience, HTML description and related-rights list before
 * updateButtonStatus sets the purchase button. Tapping the button runs handlePurchase, which
 * checks stock before opening trainee selection. Every method here reads the binding inflated in
 * setRootView.
 */
package com.tortelin.trainer.ui.discount;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.discountPackage.RelevanceRightsListAdapter;
import com.tortelin.trainer.databinding.DiscountPerksCardDetailBinding;
import com.tortelin.trainer.domain.discountPackage.RightsCard;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.DiscountPackageRequest;
import com.tortelin.trainer.ui.trainee.SelectTraineeActivity;
import com.tortelin.trainer.utils.LinearSpaceItemDecoration;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;

public class RightsCardDetailActivity extends BaseActivity {

    /**
     * Starts as the bundle copy and is replaced by the server copy in getDetail; stays null when
     * initData finds no extras, which handlePurchase, initUI and updateButtonStatus check for.
     */
    RightsCard rightsCard;
    /**
     * Set in setRootView and nulled in onDestroy; the request callbacks return early while
     * finishing before they touch it.
     */
    private DiscountPerksCardDetailBinding binding;

    /**
     * 检查库存数量，销售数量与发行数量比较
     */
    private boolean checkCouponStock() {
        // With no related-rights list, stock is treated as available without comparing counts.
        if (rightsCard.getRelevanceRights() == null) {
            return true;
        }
        // Stock remains while the sold count is below the issued count: 9 of 10 gives true, 10 of
        // 10 gives false.
        return rightsCard.getBuyQuantity() < rightsCard.getIssueQuantity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null){
            binding = null;
        }
    }

    private void getDetail() {
        // Fetches by the id of the card currently held, which is the bundle copy on the first
        // call.
        DiscountPackageRequest.getInstance().getRightsCardInfo(aty, rightsCard.getId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                if (isFinishing()) {
                    return;
                }
                ViewInject.toast(strMsg);
                // The error text replaces the card content in the empty-state layout.
                setNoDataUI(binding.emptyLayout, strMsg, "", null);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                dialogDismiss();
                // Later steps (initUI, the button state and purchases) use the fresh server
                // counts, price and times rather than the bundle values.
                rightsCard = JsonUtils.object(t, RightsCard.class);
                initUI();
                // Hidden only after initUI has filled the views.
                binding.emptyLayout.dismiss();
            }
        });
    }

    /**
     * Stores the card under the "rightsCard" key that initData reads; the activity must be a
     * BaseActivity or the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity activity, RightsCard rightsCard) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("rightsCard", rightsCard);
        ((BaseActivity) activity).showActivity(activity, RightsCardDetailActivity.class, bundle);
    }

    private void handlePurchase() {
        if (rightsCard == null) {
            return;
        }

        // When stock is exhausted the user only sees a toast and trainee selection is not opened.
        if (!checkCouponStock()) {
            ViewInject.toast("权益库存不足，请及时补货");
            return;
        }
        SelectTraineeActivity.getNewInstance(aty, SelectTraineeActivity.RIGHTS_CARD, rightsCard);
    }

    private void initUI() {
        if (rightsCard == null) {
            return;
        }

        binding.tvName.setText(rightsCard.getCardName());
        Utils.showImage(aty, rightsCard.getBgImg(), binding.cardContainer, R.mipmap.ic_discount_perks_card_detail_bg);

        // 有效期
        if (rightsCard.getValidDays() > 0) {
            // Zero or negative validity leaves the validity text as the layout defines it.
            binding.tvValidity.setText("有效期：" + rightsCard.getValidDays() + "天");
        }

        // 活动时间范围
        String dateRange = rightsCard.getActivityStartTime().replace("-", "/") + "-" + rightsCard.getActivityEndTime().replace("-", "/");
        // Both times have dashes turned into slashes and are joined by a hyphen, so "1-2" and
        // "3-4" display as "1/2-3/4".
        binding.tvDateRange.setText(dateRange);

        if (rightsCard.getTargetAudience() == null) {
            // A null audience means no restriction and shows 不限.
            binding.tvObject.setText("不限");
        } else {
            binding.tvObject.setText(rightsCard.getTargetAudience());
        }

        // 描述 - 使用WebView加载HTML格式内容
        binding.webView.loadDataWithBaseURL(null, rightsCard.getCardDescription(), "text/html", "utf-8", null);

        // 初始化关联权益列表
        if (rightsCard.getRelevanceRights() != null && !rightsCard.getRelevanceRights().isEmpty()) {
            // The list is set up only when related rights exist; a null or empty list leaves the
            // RecyclerView without an adapter.
            RelevanceRightsListAdapter relevanceRightsListAdapter = new RelevanceRightsListAdapter(rightsCard.getRelevanceRights());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            // Adds 10dp of spacing between items, converted to pixels for this screen.
            binding.rv.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(aty, 10)));
            binding.rv.setLayoutManager(linearLayoutManager);
            binding.rv.setAdapter(relevanceRightsListAdapter);
            binding.rv.setHasFixedSize(true);
            binding.rv.setNestedScrollingEnabled(false);
        }

        // 更新按钮状态
        updateButtonStatus();
    }

    /**
     * Checks run in order and the first match wins: not yet on sale while the start time is ahead,
     * sold out once bought reaches issued, otherwise buyable. A card that is both not yet on sale
     * and sold out therefore shows 未开售.
     */
    private void updateButtonStatus() {
        if (rightsCard == null) return;

        DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss");

        // 检查是否在活动开始时间之前
        if (rightsCard.getActivityStartTime() != null && DateUtils.compareDateWithNow(rightsCard.getActivityStartTime(), "yyyy-MM-dd HH:mm:ss") > 0) {
            // The price is formatted with two decimals, so 12.5 shows as ￥12.50.
            binding.tvApply.setText(String.format("￥%.2f 未开售", rightsCard.getPrice()));
            binding.tvApply.setEnabled(false);
            binding.tvApply.setBackgroundResource(R.drawable.shape_grey_50_2);
            return;
        }
        // 检查是否已售完
        if (rightsCard.getIssueQuantity() != null && rightsCard.getBuyQuantity() != null &&
                rightsCard.getBuyQuantity() >= rightsCard.getIssueQuantity()) {
            // Both counts must be non-null; if either is missing the card falls through to the
            // buyable state.
            binding.tvApply.setText("已售完");
            binding.tvApply.setEnabled(false);
            binding.tvApply.setBackgroundResource(R.drawable.shape_grey_50_2);
            return;
        }

        // 默认状态：可购买
        binding.tvApply.setText(String.format("￥%.2f 立即办理", rightsCard.getPrice()));
        // This is the only branch that enables the button.
        binding.tvApply.setEnabled(true);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            rightsCard = bundle.getParcelable("rightsCard");
            // Without extras, no request is made and the views keep their layout defaults.
            getDetail();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        binding.titleBar.setWhiteTheme();
        binding.titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.setTitle("权益卡");
        binding.titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);

        // 按钮点击事件
        binding.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stock is checked on each tap against the card as last fetched.
                handlePurchase();
            }
        });
    }

    @Override
    public void setRootView() {
        // Must run before initWidget and the request callbacks, which all dereference binding.
        binding = DiscountPerksCardDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

}
