/*
 * Binds offline payment methods to rows that show the name and an icon picked from that name, and
 * registers one child view for the library's child-click callback.
 */
package com.tortelin.trainer.adapter;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.OfflinePayMethod;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OfflinePayMethodAdapter extends BaseQuickAdapter<OfflinePayMethod, BaseViewHolder> {

    public OfflinePayMethodAdapter(List<OfflinePayMethod> data) {
        super(R.layout.offline_pay_method_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflinePayMethod item) {
        helper.setText(R.id.tv, item.getName()+"");
        // Substrings are tested in this order and the first match picks the icon; a name
        // containing none of them gets the generic icon.
        if(item.getName().contains("支付宝")){
            helper.setImageResource(R.id.iv,R.mipmap.ic_pay_method_ali);
        }else if(item.getName().contains("微信")){
            helper.setImageResource(R.id.iv,R.mipmap.ic_pay_method_wechat);
        }else if( item.getName().contains("云闪付")){
            helper.setImageResource(R.id.iv,R.mipmap.ic_pay_method_yun);
        }else if( item.getName().contains("抖音")){
            helper.setImageResource(R.id.iv,R.mipmap.ic_pay_method_dy);
        }else if( item.getName().contains("美团")){
                helper.setImageResource(R.id.iv,R.mipmap.ic_pay_method_meituan);
        }else{
            helper.setImageResource(R.id.iv,R.mipmap.ic_pay_method_other_2);
        }
        // Taps on this view go to the item-child click listener the caller sets on the adapter.
        helper.addOnClickListener(R.id.v);
    }
}
