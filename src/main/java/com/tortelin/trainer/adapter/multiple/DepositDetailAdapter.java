/*
 * Builds the rows of a deposit-detail list that mixes several row types. Each MultipleChartItem's
 * type picks a layout, and convert branches on the view type to fill that row: a segment selector,
 * a summary card of deposit totals, a no-data placeholder, or one trainee's deposit record. Clicks
 * are handed outward and not handled here. Segment taps become a ChartSegmentPosEvent on the
 * default EventBus, and the date-range label is registered as a child click for the host's
 * listener. The summary's date text comes from dateRangeDesc, so the setter has to run before the
 * row is bound or rebound.
 */
package com.tortelin.trainer.adapter.multiple;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.achievement.MultipleChartItem;
import com.tortelin.trainer.enums.ChartItemType;
import com.tortelin.trainer.enums.DepositStatus;
import com.tortelin.trainer.event.ChartSegmentPosEvent;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DepositDetailAdapter extends BaseMultiItemQuickAdapter<MultipleChartItem, BaseViewHolder> {
    /**
     * Of these descriptor fields, convert reads only dateRangeDesc; the others are reached here
     * only through their getters and setters.
     */
    String unit;

    private String courseTypeDesc;
    private String dateRangeDesc;
    private String lineChartDateRangeDesc;
    LinkedHashMap<String, double[]> lineChartMap = new LinkedHashMap<>();
    boolean isTraining = false;

    /**
     * Registers five type-to-layout pairs, so each item's type value has to be one of these for
     * its row to get a layout.
     */
    public DepositDetailAdapter(List<MultipleChartItem> data) {
        super(data);
        addItemType(ChartItemType.Line.value(), R.layout.item_line);
        addItemType(ChartItemType.Empty.value(), R.layout.item_empty);
        addItemType(ChartItemType.SegmentList.value(), R.layout.item_segment_list);
        //附加类型
        addItemType(ChartItemType.DepositSellerDetailSummary.value(), R.layout.item_deposit_detail_summary);
        addItemType(ChartItemType.SellerCardDepositItem.value(), R.layout.item_seller_deposit);
    }

    public String getCourseTypeDesc() {
        return courseTypeDesc;
    }

    public String getDateRangeDesc() {
        return dateRangeDesc;
    }

    public String getLineChartDateRangeDesc() {
        return lineChartDateRangeDesc;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isTraining() {
        return isTraining;
    }

    public void setCourseTypeDesc(String courseTypeDesc) {
        this.courseTypeDesc = courseTypeDesc;
    }

    public void setDateRangeDesc(String dateRangeDesc) {
        this.dateRangeDesc = dateRangeDesc;
    }

    public void setLineChartDateRangeDesc(String lineChartDateRangeDesc) {
        this.lineChartDateRangeDesc = lineChartDateRangeDesc;
    }

    public void setTraining(boolean training) {
        isTraining = training;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleChartItem item) {
        if (helper.getItemViewType() == ChartItemType.SegmentList.value()) {
            RecyclerView rv = helper.getView(R.id.rv);
            // A new SegmentAdapter is made on every bind, and its highlighted cell comes from
            // item.getSelectPos(). A tap here only posts the tapped position; the highlight moves
            // only when the item's selectPos changes and the row is bound again.
            BaseQuickAdapter adapter = new SegmentAdapter(item.getStrs(),item.getSelectPos());
            // There is one grid column per label, so every segment sits in a single row; for
            // example, 3 labels give 3 columns. GridLayoutManager rejects a span count below 1, so
            // the label list must not be empty.
            rv.setLayoutManager(new GridLayoutManager(mContext, item.getStrs().size()));
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //发送一个int的选中位置event
                    EventBus.getDefault().post(new ChartSegmentPosEvent(position));
                }
            });
        }else  if(helper.getItemViewType() == ChartItemType.DepositSellerDetailSummary.value()){
            helper.setText(R.id.tv_title,item.getTitle());
            helper.setText(R.id.tv_hint,"总定金");
            // Two bold spans make up the amount: the currency sign at size 17 followed by the
            // total at size 24. The total is a boxed number read through doubleValue and passed
            // through Utils.getDecimal with 2, so getTotal must not be null.
            helper.setText(R.id.tv_amount,new SpanUtils().append("￥").setFontSize(17,true).setBold().append(""+ Utils.getDecimal(2,item.getDepositLight().getTotal().doubleValue())).setFontSize(24,true).setBold().create());
            // Income, used and refund amounts go on three lines joined by newlines. They are
            // concatenated unformatted, so a null total would show as the text "null".
            String detailAmount = "收入："+item.getDepositLight().getCreateTotal()+"\n";
            detailAmount += "使用："+item.getDepositLight().getUsedTotal()+"\n";
            detailAmount += "退款："+item.getDepositLight().getRefundTotal();
            helper.setText(R.id.tv_detail_amount,detailAmount);
            // This only registers the label as a child click, so the host's child-click listener
            // receives the tap.
            helper.addOnClickListener(R.id.tv_date_range);
            // The text comes from the adapter-wide dateRangeDesc, not from the item. Changing it
            // means calling setDateRangeDesc and then rebinding the row.
            helper.setText(R.id.tv_date_range,this.dateRangeDesc);
        }else if (helper.getItemViewType() == ChartItemType.Empty.value()) {
            EmptyLayout el = helper.getView(R.id.el);
            el.setErrorType(EmptyLayout.NODATA);
            el.setErrorMessage("暂无数据");
            el.setErrorImag(R.mipmap.ic_empty_2);
        }else if(helper.getItemViewType() == ChartItemType.SellerCardDepositItem.value()){
            ImageTextView avatar = helper.getView(R.id.riv_head);
            avatar.setImage(item.getDepositDetail().getTraineePhoto(),item.getDepositDetail().getTraineeName(),item.getDepositDetail().getTraineeId());
            helper.setText(R.id.tv_name,item.getDepositDetail().getTraineeName());
            // States are checked in a fixed order: a used date wins, then a refund date, then the
            // EXPIRED status, and anything else counts as unused. For example, a record with both
            // a used date and a refund date shows as used. The expired check unboxes getStatus(),
            // so a record that reaches it with a null status throws.
            if(!TextUtils.isEmpty(item.getDepositDetail().getUsedDate())){
                helper.setText(R.id.tv_date,"收入 "+item.getDepositDetail().getReceiveDate()+"　|　使用 "+item.getDepositDetail().getUsedDate());
                helper.setText(R.id.tv_status,"已使用");
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.colorBlue5));
            }else if(!TextUtils.isEmpty(item.getDepositDetail().getRefundDate())){
                helper.setText(R.id.tv_date,"收入 "+item.getDepositDetail().getReceiveDate()+"　|　退款 "+item.getDepositDetail().getRefundDate());
                helper.setText(R.id.tv_status,"已退款");
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.color4));
            }else if(item.getDepositDetail().getStatus().intValue()==DepositStatus.EXPIRED.value()){
                helper.setText(R.id.tv_date,"收入 "+item.getDepositDetail().getReceiveDate());
                helper.setText(R.id.tv_status,"已过期");
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.color4));
            }else{
                helper.setText(R.id.tv_date,"收入 "+item.getDepositDetail().getReceiveDate());
                helper.setText(R.id.tv_status,"未使用");
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.color7));
            }
            // The received amount is appended as-is after the label, with no rounding, unlike the
            // summary total.
            helper.setText(R.id.tv_deposit_amount,"定金："+item.getDepositDetail().getReceiveAmount());
        }
    }
}
