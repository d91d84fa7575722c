/*
 * Binds each MembershipCardMember to one of two row layouts, chosen by its protocol template item
 * type. System-template rows build a two-column grid of card facts from the member record and the
 * matching catalogue card, show the store scope, and optionally show protocol text or HTML.
 * Custom-template rows show either a PDF through a bundled asset page or HTML protocol content.
 * The shared PreCardMetadata supplies the card catalogue, the store list and the standard-price
 * flag that getCard and setCenters read during convert. Clicks on the protocol arrow and scale
 * icons are registered on the holder so the host can react to them.
 */
package com.tortelin.trainer.adapter.card;

import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.CardInfo;
import com.tortelin.trainer.domain.preCard.Center;
import com.tortelin.trainer.domain.preCard.MembershipCard;
import com.tortelin.trainer.domain.preCard.MembershipCardMember;
import com.tortelin.trainer.domain.preCard.PreCardMetadata;
import com.tortelin.trainer.enums.ActivateMode;
import com.tortelin.trainer.enums.CardPeriodType;
import com.tortelin.trainer.enums.MembershipCardType;
import com.tortelin.trainer.enums.ProtocolTemplate;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.MyWebView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Objects;

public class CardTraineeSignAdapter extends BaseMultiItemQuickAdapter<MembershipCardMember, com.chad.library.adapter.base.BaseViewHolder> {


    /**
     * Shared by every row; getCard and setCenters dereference it without a null check, so it must
     * be set before any bind.
     */
    PreCardMetadata preCardMetadata;

    /**
     * Each item's type must equal ProtocolTemplate.SYSTEM or CUSTOM's value to get a layout:
     * SYSTEM uses the grid layout, CUSTOM the protocol-only layout.
     */
    public CardTraineeSignAdapter(List<MembershipCardMember> data, PreCardMetadata preCardMetadata) {
        super(data);
        addItemType(ProtocolTemplate.SYSTEM.getValue(), R.layout.card_trainee_sign_item);
        addItemType(ProtocolTemplate.CUSTOM.getValue(), R.layout.card_trainee_sign_item_v2);

        this.preCardMetadata = preCardMetadata;
    }

    /**
     * Appends the hour unit to the bought period, using "--" when the value is null or not
     * positive, e.g. 12 gives "12小时" and 0 gives "--小时".
     */
    private String getTimeValueWithUnit(MembershipCardMember membershipCardMember) {
        Integer buyPeriodOfTimeValue = membershipCardMember.getBuyPeriodOfTimeValue();
        return (buyPeriodOfTimeValue != null && buyPeriodOfTimeValue > 0 ? buyPeriodOfTimeValue : "--") + "小时";
    }


    private void showPdf(WebView webView, String pdfUrl) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webView.loadUrl("file:///android_asset/" + "index.html?" + pdfUrl);
    }

    /**
     * Linear search of the catalogue by id that returns null when there is no list or no match;
     * every catalogue card must have a non-null id, since equals is called on it.
     */
    public MembershipCard getCard(Long id) {
        if (preCardMetadata.getCards() == null) {
            return null;
        }
        MembershipCard membershipCard = null;
        for (MembershipCard card : preCardMetadata.getCards()) {
            if (card.getId().equals(id)) {
                membershipCard = card;
                break;
            }
        }
        return membershipCard;
    }

    /**
     * 设置会员卡的适用分店
     */
    public void setCenters(MembershipCard membershipCard, MembershipCardMember data, TextView tvClub) {
        // A single-store card always shows the current user's center and ignores the member's
        // centerIds.
        if (membershipCard != null && membershipCard.getSingleCard()) {
            tvClub.setText(UserInfoManager.getInstance().getCenter().getName());
            return;
        }

        // With no center ids the card applies to every store.
        if (data.getCenterIds() == null || data.getCenterIds().size() <= 0) {
            tvClub.setText("全部门店");
        } else {
            // Names are joined with "、", skipping the separator after the last id, e.g. ids [1,2]
            // matching stores A and B give "A、B".
            StringBuilder centerNames = new StringBuilder();
            if (data.getCenterIds() != null && preCardMetadata.getCenters() != null) {
                for (Long centerId : data.getCenterIds()) {

                    for (Center center : preCardMetadata.getCenters()) {
                        if (centerId.equals(center.getId())) {
                            centerNames.append(center.getName());
                            if (!centerId.equals(data.getCenterIds().get(data.getCenterIds().size() - 1))) {
                                centerNames.append("、");
                            }
                            break;
                        }
                    }
                }
                // This all/partial label is overwritten below whenever any id matched a store, so
                // it remains only when none matched; if the store list is null, nothing is set
                // here.
                if (data.getCenterIds().size() == preCardMetadata.getCenters().size()) {
                    tvClub.setText("全部门店");
                } else {
                    tvClub.setText("部分门店");
                }
            }

            if (!StringUtils.isEmpty(centerNames.toString())) {
                tvClub.setText(centerNames.toString());
            }
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, MembershipCardMember data) {
        // The WebView settings are reapplied on every bind because holders are recycled between
        // rows of both types.
        MyWebView webView = helper.getView(R.id.webview);
        webView.setWebViewClient(new MyWebViewClient());


        WebSettings webSettings = webView.getSettings();
        // Mixed-content mode exists only from Lollipop, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);

        if (helper.getItemViewType() == ProtocolTemplate.SYSTEM.getValue()) {
            RecyclerView recyclerView = helper.getView(R.id.rv);
            // A fresh grid adapter is built on each bind and filled row by row below, then
            // notified once all rows are added.
            CardInfoAdapter cardInfoAdapter = new CardInfoAdapter(null);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            // Recycled RecyclerViews keep their decorations, so adding one on every bind would
            // stack spacing.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(mContext, 10), 0));
            }
            recyclerView.setAdapter(cardInfoAdapter);
            recyclerView.setHasFixedSize(true);
            //协议布局
            final TextView tvProtocolHint = helper.getView(R.id.tv_protocol_hint);
            TextView tvProtocolContent = helper.getView(R.id.tv_protocol_content);
            ImageView ivProtocolArrow = helper.getView(R.id.iv_protocol_arrow);
            ImageView ivProtocolScale = helper.getView(R.id.iv_protocol_scale);
            final NestedScrollView nsvProtocol = helper.getView(R.id.nsv_protocol);
            // With a single member the protocol section is hidden entirely and its click listeners
            // are not registered.
            if (getData().size() == 1) {
                tvProtocolHint.setVisibility(View.GONE);
                ivProtocolArrow.setVisibility(View.GONE);
                ivProtocolScale.setVisibility(View.GONE);
                nsvProtocol.setVisibility(View.GONE);
            } else {

                // Without a system protocol, placeholder version and date are shown and the
                // WebView displays "无协议".
                if (data.getShowCardProtocolRes() == null || data.getShowCardProtocolRes().getSysProtocol() == null) {
                    helper.setText(R.id.tv_protocol_version, "协议版本号：--");
                    helper.setText(R.id.tv_protocol_publish_date, "发布日期：--");
                    tvProtocolContent.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    webView.loadDataWithBaseURL(null, "无协议", "text/html", "UTF-8", null);
                } else {
                    helper.setText(R.id.tv_protocol_version, "协议版本号：" + data.getShowCardProtocolRes().getSysProtocol().getVersion());
                    helper.setText(R.id.tv_protocol_publish_date, "发布日期：" + Utils.timestamp2Str(data.getShowCardProtocolRes().getSysProtocol().getIssueTime(), "yyyyMMdd"));


                    // Plain text is used when there is no rich text; otherwise the HTML goes into
                    // the WebView and the text view is hidden.
                    if (TextUtils.isEmpty(data.getShowCardProtocolRes().getSysProtocol().getProtocolContentRichTxt())) {
                        tvProtocolContent.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                        helper.setText(R.id.tv_protocol_content, data.getShowCardProtocolRes().getSysProtocol().getProtocolContent());
                    } else {
                        tvProtocolContent.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        webView.loadDataWithBaseURL(null, data.getShowCardProtocolRes().getSysProtocol().getProtocolContentRichTxt(), "text/html", "UTF-8", null);
                    }
                }


                // The expanded state lives on the data item, so it survives recycling; the host
                // toggles it through the arrow click.
                if (data.isShowProtocol()) {
                    helper.getView(R.id.nsv_protocol).setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.iv_protocol_arrow, R.mipmap.ic_arrow_up_4);
                } else {
                    helper.getView(R.id.nsv_protocol).setVisibility(View.GONE);
                    helper.setImageResource(R.id.iv_protocol_arrow, R.mipmap.ic_arrow_down_4);
                }
                helper
                        .addOnClickListener(R.id.iv_protocol_arrow)
                        .addOnClickListener(R.id.iv_protocol_scale);
            }

            // Hour-based validity applies only to period, training-period and trial cards whose
            // period type is TimeValue.
            int cardType = data.getCardType();
            //期卡、训练期卡、试用卡支持小时计费
            boolean isTimeValu = MembershipCardType.PeriodCard.value() == cardType || MembershipCardType.TrainingPeriodCard.value() == cardType || MembershipCardType.TrialPeriodCard.value() == cardType;
            if (isTimeValu) {
                isTimeValu = Objects.equals(data.getPeriodType(), CardPeriodType.TimeValue.getValue());
            }

            // Rows are appended in grid order, two per line; null is added where a paired gift or
            // second row is absent.
            cardInfoAdapter.getData().add(new CardInfo("会员卡", data.getCardName()));
            if (isTimeValu) {

                // A null bought period shows "--" instead of "null小时".
                if (data.getBuyPeriodOfTimeValue() == null) {
                    cardInfoAdapter.getData().add(new CardInfo("有效期(小时)", "--"));
                } else {
                    cardInfoAdapter.getData().add(new CardInfo("有效期(小时)", data.getBuyPeriodOfTimeValue() + "小时"));
                }


            } else {
                cardInfoAdapter.getData().add(new CardInfo("有效期", data.getCardEffectiveDays() + "天"));
            }

            // Frequency-style cards show the bought count and, unless the gift is zero, the gifted
            // count.
            if (MembershipCardType.PrivateFrequencyCard.value() == cardType || MembershipCardType.GroupFrequencyCard.value() == cardType || MembershipCardType.FrequencyCard.value() == cardType || MembershipCardType.TrainingFrequencyCard.value() == cardType) {

                cardInfoAdapter.getData().add(new CardInfo("购买次数",
                        Utils.doubleSubZeroAndDot(data.getEffectiveNum()) + "次"));
                if (data.getFreeGiven().doubleValue() == 0) {
                    cardInfoAdapter.getData().add(null);
                } else {
                    cardInfoAdapter.getData().add(new CardInfo("赠送次数", Utils.doubleSubZeroAndDot(data.getFreeGiven()) + "次"));
                }
            } else if (MembershipCardType.PeriodCard.value() == cardType || MembershipCardType.TrainingPeriodCard.value() == cardType) {


                // Fixed-day period cards show the expiry date, TimeValue cards show the bought
                // hours, and any other period type shows bought days as effective days minus
                // gifted days, e.g. 365 and 30 give "335天" and "30天".
                if (Objects.equals(data.getPeriodType(), CardPeriodType.FixedDay.getValue())) {
                    cardInfoAdapter.getData().add(new CardInfo("有效期至", data.getExpireDate()));
                } else if (Objects.equals(data.getPeriodType(), CardPeriodType.TimeValue.getValue())) {
                    Integer buyPeriodOfTimeValue = data.getBuyPeriodOfTimeValue();

                    if (buyPeriodOfTimeValue == null) {
                        cardInfoAdapter.getData().add(new CardInfo("购买时间", "--"));
                    } else {
                        cardInfoAdapter.getData().add(new CardInfo("购买时间", buyPeriodOfTimeValue + "小时"));
                    }
                    cardInfoAdapter.getData().add(null);
                } else {
                    cardInfoAdapter.getData().add(new CardInfo("购买天数", (data.getCardEffectiveDays() - data.getFreeGiven()) + "天"));
                    if (data.getFreeGiven() == 0) {
                        cardInfoAdapter.getData().add(null);
                    } else {
                        cardInfoAdapter.getData().add(new CardInfo("赠送天数", data.getFreeGiven() + "天"));
                    }
                }
            } else if (MembershipCardType.ValueCard.value() == cardType || MembershipCardType.TrainingValueCard.value() == cardType) {
                // Value cards show amounts formatted with Utils.getDecimal(2, …) and then
                // Utils.doubleSubZeroAndDot, followed by the card's unit.
                cardInfoAdapter.getData().add(new CardInfo("购买数量",
                        Utils.doubleSubZeroAndDot(Utils.getDecimal(2, data.getEffectiveNum())) + data.getCardUnit()));


                if (data.getFreeAmount() == 0) {
                    cardInfoAdapter.getData().add(null);
                } else {
                    cardInfoAdapter.getData().add(new CardInfo("赠送数量",
                            Utils.doubleSubZeroAndDot(Utils.getDecimal(2, data.getFreeAmount()))
                                    + data.getCardUnit()));
                }


            }

            // Every activation mode adds two rows; any mode not matched here is treated as
            // activation on first use, with the date shown as "--".
            if (data.getActivateMode() == ActivateMode.Immediately.value()) {
                cardInfoAdapter.getData().add(new CardInfo("开卡方式", "立即开卡"));
                cardInfoAdapter.getData().add(new CardInfo("开卡日期", data.getEffectiveStartDate()));
            } else if (data.getActivateMode() == ActivateMode.ActivatedInDays.value()) {
                cardInfoAdapter.getData().add(new CardInfo("开卡方式", data.getActivatedInDays() + "天后开卡"));
                cardInfoAdapter.getData().add(new CardInfo("开卡日期", data.getEffectiveStartDate()));
            } else if (data.getActivateMode() == ActivateMode.ActivatedAtDay.value()) {
                cardInfoAdapter.getData().add(new CardInfo("开卡方式", "指定日期开卡"));
                cardInfoAdapter.getData().add(new CardInfo("开卡日期", data.getEffectiveStartDate()));
            } else {
                cardInfoAdapter.getData().add(new CardInfo("开卡方式", "首次使用开卡"));
                cardInfoAdapter.getData().add(new CardInfo("开卡日期", "--"));
            }


            // The store scope and price rows are filled only when the card is found in the
            // catalogue; otherwise tv_club is left as it was.
            MembershipCard membershipCard = getCard(data.getCardId());
            if (membershipCard != null) {
                setCenters(membershipCard, data, helper.getView(R.id.tv_club));


                // The standard price appears only when the catalogue has one and the metadata flag
                // allows it.
                if (membershipCard.getStandardPrice() != null && preCardMetadata.getShowStandardPrice()) {
                    cardInfoAdapter.getData().add(new CardInfo("标准金额",
                            "¥" + Utils.doubleSubZeroAndDot(Utils.getDecimal(2, membershipCard.getStandardPrice()))));
                }

                cardInfoAdapter.getData().add(new CardInfo("办卡金额", "¥" + data.getAmount()));


                // The discount and contract amount rows appear only when the total deduction is
                // positive.
                if (data.getAllDeductionAmount() > 0) {
                    cardInfoAdapter.getData().add(new CardInfo("优惠金额", "¥" + data.getAllDeductionAmount()));
                    cardInfoAdapter.getData().add(new CardInfo("合同金额", "¥" + data.getAmountDeduction()));
                }
            }


            // Rows were added straight into the adapter's list, so the grid must be notified
            // explicitly.
            cardInfoAdapter.notifyDataSetChanged();


            // Empty or null notes show "--".
            if (TextUtils.isEmpty(data.getNotes())) {
                helper.setText(R.id.tv_comment, "--");
            } else {
                helper.setText(R.id.tv_comment, data.getNotes());
            }
        } else {
            // Custom rows read getShowCardProtocolRes() without a null check, so it must be
            // present for this template.
            webView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getShowCardProtocolRes().getPdfUrl())) {
                showPdf(webView, data.getShowCardProtocolRes().getPdfUrl());
            } else {
                // The initial scale is 180 percent, used only for inline HTML content.
                webView.setInitialScale(180);
                webView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // With two or more pointers, the parent is asked not to intercept, so
                        // pinch-zoom reaches the WebView; returning false leaves normal handling
                        // to the WebView.
                        if (event.getPointerCount() > 1) {
                            // 多指触碰 通知父布局不进行拦截
                            helper.itemView.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        return false;
                    }
                });
                // Any exception while reading or loading the custom content, such as a missing
                // custom protocol, falls back to "无协议".
                try {
                    webView.loadDataWithBaseURL(null, data.getShowCardProtocolRes().getCustomProtocol().getContent(), "text/html", "UTF-8", null);
                } catch (Exception ex) {
                    webView.loadDataWithBaseURL(null, "无协议", "text/html", "UTF-8", null);
                }


            }
            //协议布局
            helper
                    .addOnClickListener(R.id.iv_protocol_arrow)
                    .addOnClickListener(R.id.iv_protocol_scale);
        }
    }

    /**
     * Once a page finishes loading, the view is measured with unspecified specs so it computes its
     * size from the loaded content.
     */
    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
    }
}
