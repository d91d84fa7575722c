/*
 * Menu screen of chart rows, where each tap in widgetClick opens a chart activity. initWidget
 * hides the two team rows when no trainer or center info is known, and also when the center id is
 * 33; otherwise every row stays visible. The personal payment chart needs the center id, so it
 * checks the trainer and center info again. If either is missing, it shows an error toast instead
 * of opening.
 */
package com.tortelin.trainer.ui.worktop;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.FitnessCenterInfo;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.ui.chart.CourseDataChartActivity;
import com.tortelin.trainer.ui.chart.CourseTeamDataChartActivity;
import com.tortelin.trainer.ui.chart.SaleDataChartActivity;
import com.tortelin.trainer.ui.chart.SaleTeamDataChartActivity;
import com.tortelin.trainer.ui.mine.ServiceCustomChartActivity;
import com.tortelin.trainer.widget.TitleBar;

public class ServiceDataChartActivity extends BaseActivity {
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.rl_private_class_payment_chart, click = true)
    private RelativeLayout rl_private_class_payment_chart;
    @BindView(id = R.id.rl_private_class_payment_chart_team, click = true)
    private RelativeLayout rl_private_class_payment_chart_team;
    @BindView(id = R.id.rl_private_class_chart, click = true)
    private RelativeLayout rl_private_class_chart;
    @BindView(id = R.id.rl_private_class_chart_team, click = true)
    private RelativeLayout rl_private_class_chart_team;
    @BindView(id = R.id.rl_custom_service_chart, click = true)
    private RelativeLayout rl_custom_service_chart;
    Bundle mBundle = new Bundle();
    private FitnessCenterInfo fitnessCenterInfo;

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(v -> finish());
        // Both null checks must pass before getCenterId is read. Failing either one hides the team
        // rows, just as a center-id match does.
        if(UserInfoManager.getInstance().getTrainer() != null && UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter() != null) {
            if (UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getCenterId()==33){
               rl_private_class_payment_chart_team.setVisibility(View.GONE);
               rl_private_class_chart_team.setVisibility(View.GONE);
            }
        }else{
            rl_private_class_payment_chart_team.setVisibility(View.GONE);
            rl_private_class_chart_team.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_service_data_chart);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Dispatches on the tapped view's id; an id with no case does nothing.
        switch (v.getId()) {
            case R.id.rl_private_class_payment_chart:
                // This row is never hidden, so it can be tapped with no trainer or center info;
                // then a toast saying "无健身中心信息" (no fitness center info) appears instead of the
                // chart.
                if(UserInfoManager.getInstance().getTrainer() == null || UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter() == null){
                    ViewInject.toastError("无健身中心信息");
                    return;
                }
                // Only this chart receives the center id; the other rows open their screens with
                // no extra data.
                SaleDataChartActivity.startActivity(aty,UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getCenterId());

                break;
                // The team rows can only be tapped when initWidget has left them visible.
                case R.id.rl_private_class_payment_chart_team:
                    showActivity(aty,SaleTeamDataChartActivity.class);

                break;
            case R.id.rl_private_class_chart:
                showActivity(aty,CourseDataChartActivity.class);

                break;
            case R.id.rl_private_class_chart_team:
                showActivity(aty,CourseTeamDataChartActivity.class);
                break;
            case R.id.rl_custom_service_chart:
                showActivity(aty, ServiceCustomChartActivity.class);
                break;
        }
    }
}
