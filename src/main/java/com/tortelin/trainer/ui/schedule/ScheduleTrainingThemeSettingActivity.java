package com.tortelin.trainer.ui.schedule;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.CenterTrainerPersonalSetting;
import com.tortelin.trainer.domain.TrainTheme;
import com.tortelin.trainer.domain.UpdatePersonalEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 训练主题设置：周一到周日每天一个主题（weekDay 1 - 7）。保存后把修改过的设置以
 * UpdatePersonalEvent 交回预约设置页，由它统一提交到服务器。
 */
public class ScheduleTrainingThemeSettingActivity extends BaseActivity {

    CenterTrainerPersonalSetting centerTrainerPersonalSetting;
    EditText[] edts;

    public static void getNewInstance(Activity activity, CenterTrainerPersonalSetting centerTrainerPersonalSetting) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("centerTrainerPersonalSetting", centerTrainerPersonalSetting);
        ((BaseActivity) activity).showActivity(activity, ScheduleTrainingThemeSettingActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.training_theme);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            centerTrainerPersonalSetting = bundle.getParcelable("centerTrainerPersonalSetting");
        }
        if (centerTrainerPersonalSetting == null) {
            centerTrainerPersonalSetting = new CenterTrainerPersonalSetting();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setWhiteTheme();
        titleBar.setTitle("训练主题");
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edts = new EditText[]{findViewById(R.id.edt_1), findViewById(R.id.edt_2), findViewById(R.id.edt_3),
                findViewById(R.id.edt_4), findViewById(R.id.edt_5), findViewById(R.id.edt_6), findViewById(R.id.edt_7)};
        for (TrainTheme trainTheme : centerTrainerPersonalSetting.getTrainThemes()) {
            int index = trainTheme.getWeekDay() - 1;
            if (index >= 0 && index < edts.length) {
                edts[index].setText(trainTheme.getThemeName());
            }
        }
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        List<TrainTheme> trainThemes = new ArrayList<>();
        for (int i = 0; i < edts.length; i++) {
            String name = edts[i].getText().toString().trim();
            // 空主题不提交
            if (!name.isEmpty()) {
                trainThemes.add(new TrainTheme(i + 1, name));
            }
        }
        centerTrainerPersonalSetting.setTrainThemes(trainThemes);
        EventBus.getDefault().post(new UpdatePersonalEvent(centerTrainerPersonalSetting));
        finish();
    }
}
