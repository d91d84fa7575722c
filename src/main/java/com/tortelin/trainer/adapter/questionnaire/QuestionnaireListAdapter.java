/*
 * Binds questionnaire summaries to history rows, using a fallback title label when the title is
 * null and a completion text built from the item's getName value.
 */
package com.tortelin.trainer.adapter.questionnaire;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.questionnaire.QuestionnaireLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuestionnaireListAdapter extends BaseQuickAdapter<QuestionnaireLight,BaseViewHolder> {

    public QuestionnaireListAdapter(List<QuestionnaireLight> data) {
        super(R.layout.questionnaire_history_list_item,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionnaireLight item) {
        holder.setText(R.id.tv_name,item.getTitle()==null?"调查问卷":item.getTitle());
        holder.setText(R.id.tv_date,"完成于" + item.getName());
    }
}
