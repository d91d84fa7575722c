/*
 * Renders questionnaire results as a RecyclerView list with two row layouts: signature-image rows
 * and question rows. A question row shows the numbered question and its answers, or "--" when
 * there is no answer. When the answer has child answers, taken directly or from answersV2, the row
 * holds a nested adapter of this same class, so nesting goes as deep as the data does. The
 * isShowEdit flag is set once in the constructor and is false for every nested adapter. It chooses
 * between showing the read-only content box with the primary title colour, or a muted title with
 * the box and divider hidden.
 */
package com.tortelin.trainer.adapter.questionnaire.v2;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.questionnaire.MultipleQuestionItem;
import com.tortelin.trainer.domain.questionnaire.QuestionAndAnswer;
import com.tortelin.trainer.enums.QuestionType;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷 结果
 *
 */
public class MultipleQuestionItemResultQuickAdapterV2 extends BaseMultiItemQuickAdapter<MultipleQuestionItem, BaseViewHolder> {

    boolean isShowEdit = true;

    /**
     * showEdit becomes isShowEdit. Nested child adapters are always built with false, so only top-level
     * rows can show the content box and the primary title colour.
     */
    public MultipleQuestionItemResultQuickAdapterV2(List<MultipleQuestionItem> data,boolean showEdit) {
        super(data);

        // 简单的判断选项
        addItemType(QuestionType.TRUE_FALSE_INPUT.getValue(), R.layout.questionnaire_v2_result_item);
        // Image rows use the signature layout, and convert fills only its image view.
        addItemType(QuestionType.IMAGE.getValue(), R.layout.questionnaire_signature);

        isShowEdit = showEdit;

    }

    /**
     * A null list is treated as empty, so the result is an empty item list. Each QuestionAndAnswer
     * is wrapped into one MultipleQuestionItem, in the same order.
     */
    private List<MultipleQuestionItem> initData(List<QuestionAndAnswer> questionAndAnswers) {
        if (null == questionAndAnswers) {
            questionAndAnswers = new ArrayList<>();
        }
        List<MultipleQuestionItem> multipleQuestionItems = new ArrayList<>();
        for (QuestionAndAnswer questionAndAnswer : questionAndAnswers) {
            multipleQuestionItems.add(new MultipleQuestionItem(questionAndAnswer));
        }
        return multipleQuestionItems;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleQuestionItem item) {

        // For signature rows the URL is loaded into iv and every question field below is skipped.
        if (item.getItemType() == QuestionType.IMAGE.getValue()) {
            Utils.showImage(AppContext.mCtx, item.getUrl(), (ImageView) helper.getView(R.id.iv), 0);
        } else {
            // The question number is the adapter position plus one, so position 0 shows "1.". Each
            // nested adapter counts its own positions, so child numbering restarts at 1.
            TextView mTvTitle = helper.getView(R.id.tv);

            //问题
            helper.setText(R.id.tv, helper.getAdapterPosition() + 1 + "." + item.getQuestionAndAnswer().getQuestion());

            //答案
            TextView mTvAnswer = helper.getView(R.id.tv_answer);
            // Direct child answers are shown by the nested list, so the flat answer text is
            // hidden.
            if (item.getQuestionAndAnswer().getChildAnswers().size() > 0) {
                mTvAnswer.setVisibility(View.GONE);
            } else {

                mTvAnswer.setVisibility(View.VISIBLE);
                if (item.getQuestionAndAnswer().getAnswers().size() > 0) {
                    // Only the first answer decides the format: if it contains a full-width colon,
                    // all answers are joined by list2strV2 with newline separators, otherwise by
                    // list2Str.
                    if (item.getQuestionAndAnswer().getAnswers().get(0).contains("：")) {
                        mTvAnswer.setText(Utils.list2strV2(item.getQuestionAndAnswer().getAnswers(), "\n"));
                    } else {
                        mTvAnswer.setText(Utils.list2Str(item.getQuestionAndAnswer().getAnswers()));
                    }

                } else {
                    // An empty answers list still goes through list2Str, and the placeholder check
                    // further down reads whatever text results.
                    mTvAnswer.setText(Utils.list2Str(item.getQuestionAndAnswer().getAnswers()));
                }
            }
            //子问题列表
            RecyclerView mRvList = helper.getView(R.id.rv_list);
            MultipleQuestionItemResultQuickAdapterV2 adapter = null;
            // Direct child answers take priority over answersV2 child answers. getAnswersV2() is
            // dereferenced whenever the direct list is empty, so it must be non-null then. A fresh
            // child adapter is built on every bind.
            if (item.getQuestionAndAnswer().getChildAnswers().size() > 0) {
                adapter = new MultipleQuestionItemResultQuickAdapterV2(initData(item.getQuestionAndAnswer().getChildAnswers()), false);
            } else if(item.getQuestionAndAnswer().getAnswersV2().getChildAnswers().size() > 0){
                adapter = new MultipleQuestionItemResultQuickAdapterV2(initData(item.getQuestionAndAnswer().getAnswersV2().getChildAnswers()), false);
            }

            // Visibility is set in both branches because row holders are recycled and may still
            // carry an earlier row's nested list.
            if (adapter != null) {
                mRvList.setVisibility(View.VISIBLE);
                mRvList.setLayoutManager(new LinearLayoutManager(mContext));
                mRvList.setAdapter(adapter);
            } else {
                mRvList.setVisibility(View.GONE);
            }

            // Top-level rows show the content disabled and only when it is non-empty. Nested rows
            // use the muted colour and hide both the content box and the divider.
            if (isShowEdit) {
                mTvTitle.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryText));
                if (!TextUtils.isEmpty(item.getQuestionAndAnswer().getContent())) {
                    helper.setVisible(R.id.edt, true);
                    helper.setText(R.id.edt, item.getQuestionAndAnswer().getContent());
                    ((EditText) helper.getView(R.id.edt)).setEnabled(false);
                } else {
                    helper.getView(R.id.edt).setVisibility(View.GONE);
                }
            } else {
                mTvTitle.setTextColor(mContext.getResources().getColor(R.color.colorFont30));
                helper.getView(R.id.edt).setVisibility(View.GONE);
                helper.getView(R.id.v_line).setVisibility(View.GONE);
            }

            //无答案时显示占位符
            if (item.getQuestionAndAnswer().getChildAnswers().size() > 0) {
                mTvAnswer.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(mTvAnswer.getText().toString())) {
                // Empty answer text becomes "--" only when there is no answersV2 child list.
                // Otherwise the text stays hidden because the nested list already shows those
                // answers.
                if (item.getQuestionAndAnswer().getAnswersV2().getChildAnswers().size() == 0) {
                    mTvAnswer.setText("--");
                    mTvAnswer.setVisibility(View.VISIBLE);
                } else {
                    mTvAnswer.setVisibility(View.GONE);
                }
            } else {
                // Non-empty text is made visible again, overriding any earlier state of the
                // recycled holder.
                mTvAnswer.setVisibility(View.VISIBLE);
            }
        }
    }
}
