/*
 * Menu screen with a back-only title bar and two rows. One row opens the action list and the other
 * opens the template program list.
 */
package com.tortelin.trainer.ui.worktop.template;

import android.view.View;
import android.widget.RelativeLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.widget.TitleBar;

public class TemplateActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    @BindView(click = true, id = R.id.rl_action_list)
    private RelativeLayout rl_action_list;

    @BindView(click = true, id = R.id.rl_template)
    private RelativeLayout rl_template;


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_template);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each row maps to one target screen. Clicks on any other view fall through to the base
     * handler only.
     */
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.rl_action_list:
                showActivity(aty, ActionListActivity.class);
                break;
            case R.id.rl_template:
                showActivity(aty, TemplateProgramListActivity.class);
                break;
        }
    }
}
