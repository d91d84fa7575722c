/*
 * Lays out a questionnaire as a flat list of question rows and hint rows; initData adds a hint row
 * straight after each question that has a V2 hint. Each question row gets a nested RecyclerView.
 * Its adapter is ChooseAdapter for choices, BlankFillingAdapter for blanks, or another instance of
 * this class for child questions. Choice clicks edit the question's answers list in place and
 * refresh the nested list, so ChooseAdapter redraws the checks. When isShowEdit is true, a
 * free-text box under each question is bound to the answer's content; otherwise that box is
 * collapsed.
 */
package com.tortelin.trainer.adapter.questionnaire.v2;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.questionnaire.Choice;
import com.tortelin.trainer.domain.questionnaire.HintMark;
import com.tortelin.trainer.domain.questionnaire.MultipleQuestionItem;
import com.tortelin.trainer.domain.questionnaire.Question;
import com.tortelin.trainer.domain.questionnaire.QuestionHint;
import com.tortelin.trainer.enums.QuestionType;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class MultipleQuestionItemQuickAdapterV2 extends BaseMultiItemQuickAdapter<MultipleQuestionItem, BaseViewHolder> {

    /**
     * False for nested child-question lists, which collapses the free-text box of each of their
     * questions.
     */
    boolean isShowEdit = true;


    public MultipleQuestionItemQuickAdapterV2(List<MultipleQuestionItem> data, boolean isShowEdit){
        super(data);
        // Every question type shares one layout and only the hint type has its own; the view type
        // comes from each MultipleQuestionItem, and convert branches on it.
        addItemType(QuestionType.SINGLE.getValue(), R.layout.questionnaire_v2_question_item);
        addItemType(QuestionType.SINGLE_INPUT.getValue(), R.layout.questionnaire_v2_question_item);
        addItemType(QuestionType.MULTI_SORT.getValue(), R.layout.questionnaire_v2_question_item);
        addItemType(QuestionType.TRUE_FALSE.getValue(), R.layout.questionnaire_v2_question_item);
        addItemType(QuestionType.TRUE_FALSE_INPUT.getValue(), R.layout.questionnaire_v2_question_item);
        addItemType(QuestionType.FILL_IN_THE_BLANKS.getValue(), R.layout.questionnaire_v2_question_item);
        addItemType(QuestionType.QUESTION_HINT.getValue(), R.layout.questionnaire_v2_hint);

        this.isShowEdit = isShowEdit;
    }

    public static List<MultipleQuestionItem> initData(List<Question> questions){
        // A null list is treated as empty, giving an empty result.
        if(questions == null){
            questions = new ArrayList<>();
        }

        List<MultipleQuestionItem> data = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            data.add(new MultipleQuestionItem(questions.get(i)));

            // Example: Q1 with hint H1 followed by Q2 gives the rows Q1, H1, Q2.
            if(questions.get(i).getQuestionHintV2() != null){
                data.add(new MultipleQuestionItem(questions.get(i).getQuestionHintV2()));
            }
        }
        return data;
    }

    /**
     * Builds a standalone hint view and returns it without attaching it. Each mark becomes one
     * line of its string form, a colon and its value in two colours, with a newline only between
     * lines.
     */
    public View addFooterView(QuestionHint questionHint){
        LayoutInflater inflater = LayoutInflater.from(mContext);

        View view = inflater.inflate(R.layout.questionnaire_v2_hint,null,false);

        TextView tv_hint_title = view.findViewById(R.id.tv_hint_title);
        TextView tv_hint_detail = view.findViewById(R.id.tv_hint_detail);

        tv_hint_title.setText(questionHint.getHint());

        tv_hint_detail.setText("");
        for (int i = 0; i < questionHint.getMarks().size(); i++) {
            tv_hint_detail.append(new SpanUtils().append(String.valueOf(questionHint.getMarks().get(i))+":").setForegroundColor(mContext.getResources().getColor(R.color.colorPrimaryText)).append(questionHint.getMarks().get(i).getMarkVal()).setForegroundColor(mContext.getResources().getColor(R.color.colorFont24)).create());
            if (i + 1< questionHint.getMarks().size() ){
                tv_hint_detail.append("\n");
            }
        }

        return view;
    }


    /**
     * Opens an input dialog prefilled with the question's free-text content; on finish it stores
     * the result and redraws every row.
     */
    public void showDialog(MultipleQuestionItem item, String title){

        UIHelper.create().getInputDialog(mContext, null, item.getQuestion().getQuestionAndAnswer().getContent(), title, false, new CallBack(){
            @Override
            public void finish(String s) {
                super.finish(s);
                item.getQuestion().getQuestionAndAnswer().setContent(s);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleQuestionItem item) {
        // Hint rows list each mark's head text in bold, a full-width colon and its value, e.g. two
        // marks give two lines with no trailing newline.
        if(helper.getItemViewType() == QuestionType.QUESTION_HINT.getValue()){
            TextView tv_hint_title = helper.getView(R.id.tv_hint_title);
            TextView tv_hint_detail = helper.getView(R.id.tv_hint_detail);

            tv_hint_title.setText(item.getQuestionHint().getHint());

            tv_hint_detail.setText("");
            for (int i = 0; i < item.getQuestionHint().getMarks().size(); i++) {
                tv_hint_detail.append(new SpanUtils().append(item.getQuestionHint().getMarks().get(i).getHeadMark()+"：").setBold().setForegroundColor(mContext.getResources().getColor(R.color.colorPrimaryText)).append(item.getQuestionHint().getMarks().get(i).getMarkVal()).setForegroundColor(mContext.getResources().getColor(R.color.colorFont24)).create());
                if (i + 1< item.getQuestionHint().getMarks().size() ){
                    tv_hint_detail.append("\n");
                }
            }

        }else{
            // Number is adapter position plus 1 minus header rows, and hint rows take positions
            // too, so Q1, H1, Q2 with no header are labelled 1 and 3; a required question ends
            // with "*".
            helper.setText(R.id.tv, new StringBuilder().append(helper.getAdapterPosition() + 1 - getHeaderLayoutCount()).append(".").append(item.getQuestion().getQuestion()).append(item.getQuestion().getRequired() ? "*" : "").toString());
            BaseQuickAdapter baseQuickAdapter = null;
            EditText editText = helper.getView(R.id.edt);
            RelativeLayout rl_edit = helper.getView(R.id.rl_edit);
            // Only the first non-empty source is used, checked in the order choices, blanks, child
            // questions.
            if( item.getQuestion().getChoicesV2()  != null && item.getQuestion().getChoicesV2().size() > 0 ){
                baseQuickAdapter = new ChooseAdapter(item.getQuestion().getChoicesV2(), item.getQuestion().getQuestionAndAnswer(), helper.getItemViewType(), item.getQuestion().getQuestionHintV2(), item.getQuestion().getShowOtherChoice());
            }else if( item.getQuestion().getBlankFillings()  != null && item.getQuestion().getBlankFillings().size() > 0 ){
                baseQuickAdapter = new BlankFillingAdapter(item.getQuestion().getBlankFillings(), item.getQuestion().getQuestionAndAnswer());
            }else if( item.getQuestion().getChildListV2()  != null && item.getQuestion().getChildListV2().size() > 0 ){
                baseQuickAdapter = new MultipleQuestionItemQuickAdapterV2(MultipleQuestionItemQuickAdapterV2.initData(item.getQuestion().getChildListV2()), false);
            }


            if(baseQuickAdapter != null){
                RecyclerView rv = helper.getView(R.id.rv_list);
                // MULTI_SORT choices wrap left to right in rows; all other types stack vertically.
                if(helper.getItemViewType() == QuestionType.MULTI_SORT.getValue()){
                    FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
                    manager.setFlexDirection(FlexDirection.ROW);
                    manager.setJustifyContent(JustifyContent.FLEX_START);
                    rv.setLayoutManager(manager);
                    rv.setAdapter(baseQuickAdapter);
                }else{
                    rv.setLayoutManager(new LinearLayoutManager(mContext));
                    rv.setAdapter(baseQuickAdapter);
                }



                // Effectively final copy so the click listener can refresh this nested list.
                BaseQuickAdapter finalBaseQuickAdapter = baseQuickAdapter;
                baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        editText.requestFocus();
                        try {
                            // With showOtherChoice the last entry is ChooseAdapter's "+" row, so
                            // clicking it asks for a new choice instead of selecting one.
                            if (item.getQuestion().getShowOtherChoice() && position + 1 == finalBaseQuickAdapter.getData().size()) {
                                UIHelper.create().getInputDialog2(mContext, "", new CallBack() {
                                    @Override
                                    public void finish(String s) {
                                        super.finish(s);
                                        if(!TextUtils.isEmpty(s)){
                                            // A duplicate text only shows a toast, and empty input
                                            // changes nothing.
                                            if(item.getQuestion().getChoices().contains(s)){
                                                ViewInject.toast("已有该选项");
                                            }else{
                                                // Inserted before the last entry in both the string
                                                // list and the Choice list, so they stay
                                                // index-aligned and "+" stays last, e.g. [A, B, +]
                                                // with C becomes [A, B, C, +].
                                                item.getQuestion().getChoices().add(item.getQuestion().getChoices().size()-1, s);
                                                item.getQuestion().getChoicesV2().add(item.getQuestion().getChoicesV2().size()-1, new Choice(s));
                                                // The new choice becomes selected: added beside the
                                                // others for MULTI_SORT, replacing the whole answer
                                                // for every other type.
                                                if (helper.getItemViewType() == QuestionType.MULTI_SORT.getValue()) {
                                                    item.getQuestion().getQuestionAndAnswer().getAnswers().add(s);
                                                } else {
                                                    item.getQuestion().getQuestionAndAnswer().getAnswers().clear();
                                                    item.getQuestion().getQuestionAndAnswer().getAnswers().add(s);
                                                }
                                            }
                                            finalBaseQuickAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            } else {
                                // MULTI_SORT toggles membership, so answers keep the order choices
                                // were picked in; e.g. picking C then A gives [C, A], and clicking
                                // C again leaves [A].
                                if (helper.getItemViewType() == QuestionType.MULTI_SORT.getValue()) {
                                    // The click position indexes getChoices(), which must line up
                                    // with the ChoicesV2 rows on screen.
                                    if (item.getQuestion().getQuestionAndAnswer().getAnswers().contains(item.getQuestion().getChoices().get(position))) {
                                        item.getQuestion().getQuestionAndAnswer().getAnswers().remove(item.getQuestion().getChoices().get(position));
                                    } else {
                                        item.getQuestion().getQuestionAndAnswer().getAnswers().add(item.getQuestion().getChoices().get(position));
                                    }
                                } else {
                                    // For other types, clicking the already selected choice keeps
                                    // it selected; any other choice replaces the whole answers
                                    // list.
                                    if (item.getQuestion().getQuestionAndAnswer().getAnswers().contains(item.getQuestion().getChoices().get(position))){
                                    }else{
                                        item.getQuestion().getQuestionAndAnswer().getAnswers().clear();
                                        item.getQuestion().getQuestionAndAnswer().getAnswers().add(item.getQuestion().getChoices().get(position));
                                    }
                                }
                                // Refreshes only the nested list, which reads the answers again to
                                // draw its checks.
                                finalBaseQuickAdapter.notifyDataSetChanged();
                            }
                        }catch (Exception e){

                        }
                    }
                });
            }



            if (isShowEdit) {
                // Recycled rows keep their old watcher, so it is removed before the content is
                // restored and the new one is added afterwards; restoring text therefore does not
                // write into another question.
                if (editText.getTag() instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) editText.getTag());
                }
                editText.clearFocus();
                editText.setCursorVisible(false);
                helper.setText(R.id.edt, item.getQuestion().getQuestionAndAnswer().getContent());
                // Drops inserted text that is exactly one space or one newline; the length filter
                // caps the content at 150 characters.
                editText.setFilters(new InputFilter[]{new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        if (source.toString().contentEquals(" ") || source.toString().contentEquals("\n")) {
                            return "";
                        }
                        return null;
                    }
                }, new InputFilter.LengthFilter(150)});
                // Returning false keeps normal touch handling; the listener only shows the cursor
                // on press.
                editText.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            editText.setCursorVisible(true);
                        }
                        return false;
                    }
                });
                editText.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_ENTER) {
                            Utils.hiddenSoftInput(v, mContext);
                            editText.setCursorVisible(false);
                        }
                        return false;
                    }
                });

                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // An emptied box stores an empty string as the content.
                        if(TextUtils.isEmpty(s.toString())){
                            item.getQuestion().getQuestionAndAnswer().setContent("");
                        }else{
                            item.getQuestion().getQuestionAndAnswer().setContent(s.toString());
                        }
                    }
                };
                editText.addTextChangedListener(watcher);
                editText.setTag(watcher);

                helper.getView(R.id.iv_voice).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            } else {
                helper.setVisible(R.id.v_line, false);// 隐藏分割线
                // The cast requires rl_edit's parent to be a LinearLayout; a height of 0 collapses
                // the edit area while keeping it in the view tree.
                LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams)rl_edit.getLayoutParams();
                ll.height = 0;
                rl_edit.setLayoutParams(ll);
            }
        }

    }

}
