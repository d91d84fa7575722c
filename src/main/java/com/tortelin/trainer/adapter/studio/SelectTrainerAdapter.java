/*
 * Binds trainer accounts into rows with an avatar and a name, passing photo, name and id to the
 * avatar view through the same call the trainee rows use.
 */
package com.tortelin.trainer.adapter.studio;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.Account;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectTrainerAdapter extends BaseQuickAdapter<Account, BaseViewHolder> {

    public SelectTrainerAdapter(List<Account> list) {
        super(R.layout.select_trainer_list_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Account item) {
        ImageTextView imageTextView = helper.getView(R.id.riv_head);
        imageTextView.setImage(item.getPhoto(), item.getName(), item.getId());
        helper.setText(R.id.tv_trainer_name, item.getName());
    }
}
