/*
 * Shows one group course arrangement for a course instance. startActivity passes the instance id
 * in a Bundle, initData reads it and requests the arrangement from the server, and the success
 * callback parses the JSON and fills the text views through initUI. If the extras Bundle is
 * missing, no request is made and the views keep their layout defaults; a failed request only
 * shows a toast with the server message.
 */
package com.tortelin.trainer.ui.trainee.groupCourse;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.groupCourse.CourseArrangement;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.widget.TitleBar;

public class CourseArrangementActivity extends BaseActivity {

    /**
     * Read from the "instanceId" extra in initData; it stays 0 when there are no extras, and
     * getData is then never called.
     */
    private long instanceId;
    @BindView(id = R.id.titleBar)
    private TitleBar titleBar;
    @BindView(id = R.id.tv_course_name)
    private TextView tv_course_name;
    @BindView(id = R.id.tv_course_date)
    private TextView tv_course_date;
    @BindView(id = R.id.tv_course_week_time)
    private TextView tv_course_week_time;
    @BindView(id = R.id.tv_trainer)
    private TextView tv_trainer;
    @BindView(id = R.id.tv_premise)
    private TextView tv_premise;
    /**
     * Null until a request succeeds; initUI leaves every view untouched while it is null,
     * including when parsing yields null.
     */
    CourseArrangement courseArrangement;

    private void initUI() {
        if (courseArrangement != null) {
            tv_course_name.setText(courseArrangement.getCourseName());
            // The date view gets two lines: start date, the literal " 至 ", end date, then a line
            // break and the start and end times joined by "~".
            tv_course_date.setText(courseArrangement.getStartDateStr() + " 至 " + courseArrangement.getEndDateStr() + "\n" + courseArrangement.getStartTime() + "~" + courseArrangement.getEndTime());
            tv_course_week_time.setText(courseArrangement.getPlanPerWeek());
            tv_trainer.setText(courseArrangement.getTrainerName());
            tv_premise.setText(courseArrangement.getPremiseInfo());
        }
    }

    /**
     * The caller is cast to BaseActivity, so it must be one; the id travels under the "instanceId"
     * key that initData reads back.
     */
    public static void startActivity(Activity aty, long instanceId) {
        Bundle mBundle = new Bundle();
        mBundle.putLong("instanceId", instanceId);
        ((BaseActivity) aty).showActivity(aty, CourseArrangementActivity.class, mBundle);
    }

    public void getData() {
        ServerApiManager.getInstance().getCourseArrangementByInstance(aty, instanceId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Parsing happens before initUI so the views read the freshly received
                // arrangement.
                courseArrangement = JsonUtils.object(t, CourseArrangement.class);
                initUI();
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            instanceId = bundle.getLong("instanceId");
            getData();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        // The title bar text comes from the activity's own title.
        titleBar.setTitle(getTitle().toString());
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_group_course_arrangement);
    }


}
