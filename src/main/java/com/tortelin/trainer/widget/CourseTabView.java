/*
 * Draws a header of three tabs, indexed 0 to 2, each made of a label and an underline. A click on
 * a label that is not already selected calls setSelectedTab, then notifies the listener.
 * setSelectedTab stores currentTab, shows only that tab's underline and dims the other labels;
 * calling it directly changes the look without notifying. The three text setters build styled
 * labels whose colours and sizes depend on currentTab at the moment they run, so they must be
 * called again after a tab change to restyle the labels.
 */
package com.tortelin.trainer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.privateGroupCourse.LightTraineeWithReservation;
import com.tortelin.trainer.utils.SpanUtils;

import java.util.List;

public class CourseTabView extends ConstraintLayout {

    private TextView tvOrderNo;
    private TextView tvAlternate;
    private TextView tvCancelTrainee;

    private View vOrderNoLine;
    private View vAlternateLine;
    private View vCancelTraineeLine;

    private OnTabSelectedListener onTabSelectedListener;
    /**
     * Index of the selected tab, 0 to 2. It starts at 0, but this view applies no underline or
     * colour for tab 0 until setSelectedTab is first called.
     */
    private int currentTab = 0;


    public CourseTabView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CourseTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CourseTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaches the layout directly to this view, so the findViewById calls in initViews can
        // reach its children. It must run before initViews and setupListeners.
        LayoutInflater.from(context).inflate(R.layout.view_course_tab,this,true);
        initViews();
        setupListeners();
    }

    private void initViews() {
        tvOrderNo = findViewById(R.id.tv_order_no);
        tvAlternate = findViewById(R.id.tv_alternate);
        tvCancelTrainee = findViewById(R.id.tv_cancel_trainee);

        vOrderNoLine = findViewById(R.id.v_order_no_line);
        vAlternateLine = findViewById(R.id.v_alternate_line);
        vCancelTraineeLine = findViewById(R.id.v_cancel_trainee_line);
    }

    private void setupListeners() {
        // Each label click is ignored when its tab is already selected, so the listener fires only
        // on a real change.
        tvOrderNo.setOnClickListener(v -> {
            if (currentTab != 0) {
                setSelectedTab(0);
                if (onTabSelectedListener != null) {
                    onTabSelectedListener.onTabSelected(0);
                }
            }
        });

        tvAlternate.setOnClickListener(v -> {
            if (currentTab != 1) {
                setSelectedTab(1);
                if (onTabSelectedListener != null) {
                    onTabSelectedListener.onTabSelected(1);
                }
            }
        });

        tvCancelTrainee.setOnClickListener(v -> {
            if (currentTab != 2) {
                setSelectedTab(2);
                if (onTabSelectedListener != null) {
                    onTabSelectedListener.onTabSelected(2);
                }
            }
        });
    }

    /**
     * Accepts any int: a value outside 0 to 2 hides all three underlines and dims every label.
     * Once a text setter below has run, its colour spans cover the whole label and decide the
     * colour shown, not the text colour set here.
     */
    public void setSelectedTab(int tabIndex) {
        currentTab = tabIndex;

        vOrderNoLine.setVisibility(tabIndex == 0 ? VISIBLE : INVISIBLE);
        vAlternateLine.setVisibility(tabIndex == 1 ? VISIBLE : INVISIBLE);
        vCancelTraineeLine.setVisibility(tabIndex == 2 ? VISIBLE : INVISIBLE);

        tvOrderNo.setTextColor(getResources().getColor(tabIndex == 0 ? R.color.colorPrimaryText : R.color.colorPrimaryText_60));
        tvAlternate.setTextColor(getResources().getColor(tabIndex == 1 ? R.color.colorPrimaryText : R.color.colorPrimaryText_60));
        tvCancelTrainee.setTextColor(getResources().getColor(tabIndex == 2 ? R.color.colorPrimaryText : R.color.colorPrimaryText_60));

    }

    public TextView getTvAlternate() {
        return tvAlternate;
    }

    /**
     * The label is the name plus a fixed suffix, sized 14 when tab 1 is selected and 12 otherwise,
     * followed by the count in parentheses at 12. For example, a number of 3 ends the label with
     * （3）.
     */
    public void setAlternateTabText(String name,int number){
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(name+"名单")
                .setForegroundColor(getResources().getColor(currentTab == 1 ? R.color.colorPrimaryText :R.color.colorPrimaryText_60))
                .setFontSize(currentTab == 1 ? 14 : 12, true)
                .append("（"+number+"）")
                .setForegroundColor(getResources().getColor(currentTab == 1 ? R.color.colorPrimaryText :R.color.colorPrimaryText_60))
                .setFontSize(12, true);

        tvAlternate.setText(spanUtils.create());
    }
    /**
     * Uses GONE for both the label and the underline, so a hidden tab takes no space. Unselected
     * underlines use INVISIBLE instead.
     */
    public void setAlternateTabVisibility(boolean visible){
        tvAlternate.setVisibility(visible ? VISIBLE : GONE);
        vAlternateLine.setVisibility(visible ? VISIBLE : GONE);

    }

    /**
     * Shows the sum of getReservedNum over the list, not the number of entries. A null list counts
     * as 0; entries reserving 2 and 3 give （5）.
     */
    public void setCancelTabText(List<LightTraineeWithReservation> cancel){

        int number=0;
        if(cancel!=null) {
            for (LightTraineeWithReservation list : cancel) {
                number += list.getReservedNum();
            }
        }
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("取消预约")
                .setForegroundColor(getResources().getColor(currentTab == 2 ? R.color.colorPrimaryText :R.color.colorPrimaryText_60))
                .setFontSize(currentTab == 2 ? 14 : 12, true)
                .append("（"+number+"）")
                .setForegroundColor(getResources().getColor(currentTab == 2 ? R.color.colorPrimaryText :R.color.colorPrimaryText_60))
                .setFontSize(12, true);

        tvCancelTrainee.setText(spanUtils.create());
    }


    public void setCancelTabVisibility(boolean visible){
        tvCancelTrainee.setVisibility(visible ? VISIBLE : GONE);
        vCancelTraineeLine.setVisibility(visible ? VISIBLE : GONE);

    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    /**
     * When predeterminateNumber exceeds totalNumber, only that number is drawn in colorRed: 12 and
     * 10 give （12/10） with 12 red. Otherwise, for example 8 and 10, the whole （8/10） uses the
     * tab's normal colour.
     */
    public void setOrderTabText(int predeterminateNumber,int totalNumber){

        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("预约名单")
                .setForegroundColor(getResources().getColor(currentTab == 0 ? R.color.colorPrimaryText :R.color.colorPrimaryText_60))
                .setFontSize(currentTab == 0 ? 14 : 12, true);

        if(predeterminateNumber>totalNumber){
            spanUtils.append("（")
                    .setForegroundColor(getResources().getColor(currentTab == 0 ? R.color.colorPrimaryText :R.color.colorPrimaryText_60))
                    .setFontSize(12, true)
                    .append( String.valueOf(predeterminateNumber))
                    .setForegroundColor(getResources().getColor(R.color.colorRed))
                    .setFontSize(12, true)
                    .append( "/"+totalNumber+"）")
                    .setForegroundColor(getResources().getColor(currentTab == 0 ? R.color.colorPrimaryText :R.color.colorPrimaryText_60))
                    .setFontSize(12, true);
        }else{
            spanUtils.append("（"+predeterminateNumber+"/"+totalNumber+"）")
                    .setForegroundColor(getResources().getColor(currentTab == 0 ? R.color.colorPrimaryText :R.color.colorPrimaryText_60))
                    .setFontSize(12, true);
        }

        tvOrderNo.setText(spanUtils.create());
    }




    /**
     * Receives the new index, 0 to 2, only after a user click that changes the tab.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

}
