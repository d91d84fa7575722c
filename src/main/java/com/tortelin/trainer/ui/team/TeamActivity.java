/*
 * Shows the fitness center's name, photo, introduction and trainer count, and routes the three
 * rows to the schedule, chart and trainer list screens. initWidget starts the server request, and
 * initUI fills the views when it succeeds. The parsed FitnessCenterInfo is kept in a field so that
 * the row click handler can pass its trainer list to TeamMemberActivity. Until the request
 * succeeds that field is null, and the trainer row does nothing.
 */
package com.tortelin.trainer.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.CenterTrainer;
import com.tortelin.trainer.domain.FitnessCenterInfo;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.ui.team.teamSchedule.TeamScheduleActivity;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;

import java.util.ArrayList;

/**
 * 健身中心团队
 */
public class TeamActivity extends BaseActivity
{
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.tv_name)
    private TextView tv_name;
    @BindView(id = R.id.iv_img)
    private ImageView iv_img;
    @BindView(id = R.id.tv_intro)
    private TextView tv_intro;
    @BindView(id = R.id.rl_team_schedule, click = true)
    private RelativeLayout rl_team_schedule;
    @BindView(id = R.id.rl_team_chart, click = true)
    private RelativeLayout rl_team_chart;
    @BindView(id = R.id.rl_team_member, click = true)
    private RelativeLayout rl_team_member;
    @BindView(id = R.id.tv_team_member)
    private TextView tv_team_member;

    /**
     * Null until getFitnessCenter succeeds, or if the response does not parse. initUI and the
     * trainer row both check it before use.
     */
    private FitnessCenterInfo fitnessCenterInfo;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_team);
    }

    /**
     * 获取连锁店信息(健身中心)
     */
    private void getFitnessCenter(){
        // On failure only a toast is shown and the views keep their layout defaults. On success
        // the parsed info is stored and the views are filled.
        ServerApiManager.getInstance().getFitnessCenter(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                fitnessCenterInfo = JsonUtils.object(t,FitnessCenterInfo.class);
                initUI();
            }
        });
    }

    private void initUI(){
        if(fitnessCenterInfo != null){
            tv_name.setText(fitnessCenterInfo.getFitnessCenter().getName());
            tv_intro.setText(fitnessCenterInfo.getFitnessCenter().getIntroduction());
            Utils.showImage(aty,fitnessCenterInfo.getFitnessCenter().getPhoto(),iv_img,R.mipmap.default_head);
            if(fitnessCenterInfo.getTrainers() != null){
                // The count is the size of the trainer list, put into the team_member format
                // string. For example, 6 trainers formats the number 6. With no trainer list the
                // text stays as laid out.
                tv_team_member.setText(String.format(getString(R.string.team_member),fitnessCenterInfo.getTrainers().getData().size()));
            }
            // Only the center whose id is 33 loses the schedule, member and chart rows. Any other
            // id leaves all three visible.
            if(fitnessCenterInfo.getFitnessCenter().getId() == 33){//教练排班,数据报表,教练团队隐藏
                rl_team_schedule.setVisibility(View.GONE);
                rl_team_member.setVisibility(View.GONE);
                rl_team_chart.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        // The result arrives later, so the views stay unfilled until onSuccess calls initUI.
        getFitnessCenter();
    }

    @Override
    public void widgetClick(View view) {
        super.widgetClick(view);

        switch (view.getId()){
            case R.id.rl_team_schedule: //教练排班
                showActivity(aty,TeamScheduleActivity.class);
                break;
            case R.id.rl_team_chart://团队数据图表
                // Opens the chart screen with no bundle, so its type stays 0 and it starts on the
                // sales page.
                showActivity(aty,TeamChartActivity.class);
                break;
            case R.id.rl_team_member://教练团队
                if(fitnessCenterInfo != null && fitnessCenterInfo.getTrainers() != null){
                    // The list is cast to ArrayList because getBundle stores it with
                    // putParcelableArrayList. false opens browse mode rather than choose mode.
                    showActivity(aty,TeamMemberActivity.class,TeamMemberActivity.getBundle((ArrayList<CenterTrainer>) fitnessCenterInfo.getTrainers().getData(),false));
                }
                break;
        }
    }
}
