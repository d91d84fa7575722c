/*
 * Binds each blank of a fill-in question to one slot of the shared answers list in the
 * QuestionAndAnswer. Slot i holds row i's answer as the blank's name, a full-width colon and the
 * value, or an empty string. Rows whose data type names neither "date" nor "hour" get an EditText
 * whose watcher writes the slot as the user types. Other rows show a TextView that opens one
 * shared time picker, and picking a time writes both that TextView and the slot. On rebind, the
 * part after the colon is read back into the view.
 */
package com.tortelin.trainer.adapter.questionnaire.v2;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.questionnaire.BlankFilling;
import com.tortelin.trainer.domain.questionnaire.QuestionAndAnswer;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

public class BlankFillingAdapter extends BaseQuickAdapter<BlankFilling, BaseViewHolder> {
    private List<String> answers;
    /**
     * Single picker shared by every date or time row; initTimePicker decides when it is rebuilt.
     */
    TimePickerView pvTime;
    /**
     * Adapter position the current picker was built for; -1 until the first build, so the first
     * request always builds one.
     */
    private int pickerPos = -1;
    int itemType = 0;

    /**
     * TextView of the row that last opened the picker; the select callback writes the chosen value
     * here, so it must be set before the picker is shown.
     */
    TextView tvTime;
    QuestionAndAnswer questionAndAnswer;
    public BlankFillingAdapter(List<BlankFilling> data, QuestionAndAnswer questionAndAnswer) {
        super(R.layout.questionnaire_v2_input_item, data);
        this.questionAndAnswer = questionAndAnswer;
        // Seeds one empty slot per blank only when the list starts empty, so index i lines up with
        // row i; a list that already holds entries is kept as it is.
        if (questionAndAnswer.getAnswers().size() == 0){
            for (BlankFilling answer : data) {
                questionAndAnswer.getAnswers().add("");
            }
        }
    }


    private void initTimePicker(String dataType, BlankFilling item, int pos) {
        // The picker is rebuilt whenever a different row asks for it, so the listener always
        // holds that row's data type, item and position.
        if(pvTime != null && pickerPos == pos){
            return;
        }
        pickerPos = pos;
        // In setType the six flags choose which wheels appear: for "date" the first three, for
        // every other type the fourth and fifth, and the sixth never.
        pvTime =new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if(tvTime!=null){
                    // Only a type equal to "date" gets the yyyy-MM-dd form; any other picker type,
                    // such as one containing "hour", is written as HH:mm.
                    if (dataType.equals("date")){
                        tvTime.setText(DateUtils.timestamp2Str(date.getTime(), "yyyy-MM-dd"));
                    }else{
                        tvTime.setText(DateUtils.timestamp2Str(date.getTime(), "HH:mm"));
                    }

                    // Uses the same name-colon-value format as the text rows, e.g. blank "Start"
                    // with 08:30 gives "Start：08:30", so convert can split it back.
                    questionAndAnswer.getAnswers().set(pos, item.getName()+"："+tvTime.getText().toString());
                }
            }

        })

                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })

                .setType(new boolean[]{dataType.equals("date"), dataType.equals("date"), dataType.equals("date"), !dataType.equals("date"), !dataType.equals("date"), false})
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))
                .setCancelColor(mContext.getResources().getColor(R.color.colorPrimaryText))
                .setSubmitColor(mContext.getResources().getColor(R.color.colorBlue))
                .setCancelText(mContext.getResources().getString(R.string.date))
                .build();

    }

    @Override
    protected void convert(BaseViewHolder helper, BlankFilling item) {
        helper.setText(R.id.tv, item.getName());
        EditText editText = helper.getView(R.id.edt);
        TextView tv_val = helper.getView(R.id.tv_val);

        // Text input when the type is empty or contains neither "date" nor "hour"; e.g. "int"
        // lands here, while "date" or "hour" go to the picker branch.
        if(TextUtils.isEmpty(item.getDataType()) || (!item.getDataType().contains("date")) && (!item.getDataType().contains("hour"))){
            editText.setHint(item.getHint());
            editText.setVisibility(View.VISIBLE);
            tv_val.setVisibility(View.GONE);
            if("int".equals(item.getDataType())){
                // The phone input class gives a digit keypad for "int" blanks.
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
            }else{
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            }

            // Row views are recycled, so the watcher left from the previous binding is removed
            // first; otherwise restoring the text below would fire it and overwrite that earlier
            // row's slot.
            if (editText.getTag() instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) editText.getTag());
            }
            editText.clearFocus();
            editText.setCursorVisible(false);

            try{
                // Restores only the value after the colon; a slot with no colon makes index 1
                // throw, as does a missing slot, and both are caught below to show an empty field.
                if(!TextUtils.isEmpty(questionAndAnswer.getAnswers().get(helper.getAdapterPosition()))){
                    helper.setText(R.id.edt, questionAndAnswer.getAnswers().get(helper.getAdapterPosition()).split("：")[1]);
                }else{
                    helper.setText(R.id.edt, questionAndAnswer.getAnswers().get(helper.getAdapterPosition()));
                }
            }catch(Exception e){
                helper.setText(R.id.edt, "");
            }


            // The first filter drops inserted text that matches a lone space or newline (returning
            // null keeps the input unchanged); the second caps the field at 150 characters.
            editText.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    if (source.equals(" ") || source.toString().contentEquals("\n")) {
                        return "";
                    }
                    return null;
                }
            }, new InputFilter.LengthFilter(150)});
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        editText.setCursorVisible(true);
                    }
                    // Returning false lets the EditText still handle the touch, so focus and
                    // keyboard work as usual; only the cursor is made visible.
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
                    // Enter is not consumed, so the default key handling still runs after the
                    // keyboard is hidden.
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
                    // The position is read when the text changes, not at bind time, so the write
                    // goes to the row's current slot; an emptied field stores an empty string, not
                    // a bare name and colon.
                    if(TextUtils.isEmpty(s.toString())){
                        questionAndAnswer.getAnswers().set(helper.getAdapterPosition(), "");
                    }else{
                        questionAndAnswer.getAnswers().set(helper.getAdapterPosition(), item.getName()+"："+s.toString());
                    }
                }
            };
            // Added only after the text is restored so the restore does not rewrite the slot, and
            // kept in the tag so the next bind can remove it.
            editText.addTextChangedListener(watcher);
            editText.setTag(watcher);
        }else{
            tv_val.setHint(item.getHint());
            try{
                String stored = questionAndAnswer.getAnswers().get(helper.getAdapterPosition());
                // Same name-colon-value parsing as the text branch; an empty slot leaves the text
                // empty so the hint shows.
                tv_val.setText(TextUtils.isEmpty(stored) ? "" : stored.split("：")[1]);
            }catch(Exception e){
                tv_val.setText("");
            }
            tv_val.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the EditText's space in the row layout.
            editText.setVisibility(View.INVISIBLE);

            tv_val.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // tvTime must point at this row before the picker is built or reused, because
                    // the select callback writes into it.
                    tvTime = tv_val;
                    initTimePicker(item.getDataType(), item, helper.getAdapterPosition());
                    pvTime.show(view);
                }
            });
        }
    }
}
