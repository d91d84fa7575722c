/*
 * Renders each answer choice of one question as a row with a check icon. The icon's state comes
 * from whether the question's answers list contains the choice text. SINGLE, SINGLE_INPUT,
 * TRUE_FALSE and TRUE_FALSE_INPUT use one pair of icons, and every other type uses another. With
 * showOtherChoice, the last row is an add-other entry prefixed with "+" and has no icon. A choice
 * with child questions gets a nested list that shows only while the choice is selected; the click
 * handler the parent adapter attaches changes the selection.
 */
package com.tortelin.trainer.adapter.questionnaire.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.questionnaire.Choice;
import com.tortelin.trainer.domain.questionnaire.QuestionAndAnswer;
import com.tortelin.trainer.domain.questionnaire.QuestionHint;
import com.tortelin.trainer.enums.QuestionType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChooseAdapter extends BaseQuickAdapter<Choice, BaseViewHolder> {
    QuestionAndAnswer questionAndAnswer;
    int itemType = 0;
    QuestionHint questionHint;
    boolean showOtherChoice = false;
    public ChooseAdapter(List<Choice> data, QuestionAndAnswer questionAndAnswer, int itemType, QuestionHint questionHint, boolean showOtherChoice) {
        super(R.layout.questionnaire_v2_select_item, data);
        this.questionAndAnswer = questionAndAnswer;
        this.itemType = itemType;
        this.questionHint = questionHint;
        this.showOtherChoice = showOtherChoice;
    }

    @Override
    protected void convert(BaseViewHolder helper, Choice item) {
        TextView tv = helper.getView(R.id.tv);
        ImageView check = helper.getView(R.id.iv_check_status);
        RecyclerView rv = helper.getView(R.id.rv);
        // Hidden first because recycled rows may still show an earlier choice's child list.
        rv.setVisibility(View.GONE);
        // The add-other row is recognised as the last one, e.g. position 3 of four entries; the
        // early return skips the icon and child list.
        if(showOtherChoice && helper.getAdapterPosition()+1 == mData.size()){
            check.setVisibility(View.GONE);
            tv.setText("+"+item.getChoice());
            tv.setTextColor(mContext.getResources().getColor(R.color.colorFont16));
            return;
        }else{
            tv.setTextColor(mContext.getResources().getColor(R.color.colorFont30));
            check.setVisibility(View.VISIBLE);
            tv.setText(item.getChoice());
            MultipleQuestionItemQuickAdapterV2 adapter = null;

                // Child questions use the multi-type question adapter with its free-text area
                // collapsed (false).
                if(item.getChildList() != null && item.getChildList().size() > 0){
                    adapter = new MultipleQuestionItemQuickAdapterV2(MultipleQuestionItemQuickAdapterV2.initData(item.getChildList()),false);
                    rv.setLayoutManager(new LinearLayoutManager(mContext));
                    rv.setAdapter(adapter);
                }

            if(questionAndAnswer != null){
                // Selection is matched by choice text, so two choices with equal text are checked
                // together.
                if(questionAndAnswer.getAnswers().contains(item.getChoice())){
                    if(itemType == QuestionType.SINGLE.getValue() || itemType == QuestionType.SINGLE_INPUT.getValue() || itemType == QuestionType.TRUE_FALSE.getValue() || itemType == QuestionType.TRUE_FALSE_INPUT.getValue()){
                        check.setImageResource(R.mipmap.ic_checkbox_true_4);
                    }else{
                        check.setImageResource(R.mipmap.ic_checkbox_true_3);
                    }

                    // Child questions appear only under a checked choice.
                    if(adapter != null){
                        rv.setVisibility(View.VISIBLE);
                    }

                }else{
                    if(itemType == QuestionType.SINGLE.getValue() || itemType == QuestionType.SINGLE_INPUT.getValue() || itemType == QuestionType.TRUE_FALSE.getValue() || itemType == QuestionType.TRUE_FALSE_INPUT.getValue()){
                        check.setImageResource(R.mipmap.ic_check_false);
                    }else{
                        check.setImageResource(R.mipmap.ic_checkbox_false_3);
                    }
                    rv.setVisibility(View.GONE);
                }
            }else{
                // Without a QuestionAndAnswer every choice is drawn unchecked and its child list
                // stays hidden.
                if(itemType == QuestionType.SINGLE.getValue() || itemType == QuestionType.SINGLE_INPUT.getValue() || itemType == QuestionType.TRUE_FALSE.getValue() || itemType == QuestionType.TRUE_FALSE_INPUT.getValue()){
                    check.setImageResource(R.mipmap.ic_check_false);
                }else{
                    check.setImageResource(R.mipmap.ic_checkbox_false_3);
                }
                rv.setVisibility(View.GONE);
            }

        }



    }
}
