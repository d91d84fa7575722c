/*
 * Shows the reservations of one team course for one trainer on one date. Callers use
 * startActivity, which packs the date, trainer, course, count and picture into a Bundle. initData
 * reads them back under the same keys, fills the header through initUI and then requests the
 * reservation list. Each reply replaces dataList and the adapter's data, and the empty layout
 * switches between the list, a no-data view and an error view. Tapping the empty layout sends the
 * request again.
 */
package com.tortelin.trainer.ui.team.teamSchedule;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.ScheduleAdapter;
import com.tortelin.trainer.domain.course.CourseReservationLight;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class TeamScheduleDetailListActivity extends BaseActivity {

    private String date;
    private long trainerId;
    private String trainerName;

    ScheduleAdapter adapter;
    @BindView(id = R.id.rv, click = false)
    private RecyclerView rv;
    @BindView(id = R.id.emptyLayout, click = true)
    private EmptyLayout emptyLayout;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.tv_trainer_name)
    private TextView tv_trainer_name;
    @BindView(id = R.id.tv_class_num)
    private TextView tv_class_num;

    private int courseCount;
    private String courseName;

    private String picture;

    private long courseId;

    /**
     * Starts empty so that the failure callback and setEmptyLayout can check its size before any
     * reply arrives; each successful reply replaces it rather than adding to it.
     */
    private List<CourseReservationLight> dataList = new ArrayList<>();

    private void initUI() {
        // The header joins course and trainer with a dash; for example, course "Spin" and trainer
        // "Coach" give "Spin-Coach".
        tv_trainer_name.setText(courseName+"-"+trainerName);
        // Appending "" turns the count into text, because passing the int itself to setText would
        // be read as a string resource id.
        tv_class_num.setText(courseCount+"");
        // The default schedule image resource is passed along with the picture value.
        Utils.showImage(aty,picture, riv_head, R.mipmap.schedule_default_image);

    }

    private void setEmptyLayout() {
        // An empty list shows the no-data image and message; any entries hide the overlay so the
        // list shows.
        if (dataList.size() <= 0) { //显示空的
            this.emptyLayout.setErrorType(EmptyLayout.NODATA);
            this.emptyLayout.setErrorImag(R.mipmap.schedule_empty);
            this.emptyLayout.setErrorMessage(this.getString(R.string.empty_data));
        } else {
            this.emptyLayout.dismiss();
        }
    }

    /**
     * The caller must be a BaseActivity, since it is cast to one to open this screen, and any
     * other Activity throws ClassCastException. The keys written here must match the ones initData
     * reads.
     */
    public static void startActivity(Activity aty,String date,long trainerId,String trainerName,int courseCount
            , String picture, String courseName, long courseId) {
        Bundle b = new Bundle();
        b.putString("date",date);
        b.putString("trainerName",trainerName);
        b.putLong("trainerId",trainerId);
        b.putInt("courseCount",courseCount);
        b.putString("picture",picture);
        b.putString("courseName",courseName);
        b.putLong("courseId",courseId);
        BaseActivity baseAty = (BaseActivity) aty;
        baseAty.showActivity(aty, TeamScheduleDetailListActivity.class, b);
    }
    /**
     * Bound like the other views and used by initUI for the course picture.
     */
    @BindView(id = R.id.riv_head, click = false)
    private RoundedImageView riv_head;

    public void getData() {
        ServerApiManager.getInstance().getTeamReservationDetail(aty,trainerId,courseId,date,new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // If earlier data is already on screen, a failed reload keeps the list visible
                // instead of replacing it with the error view.
                if (dataList != null && dataList.size() > 0) { //显示列表
                    emptyLayout.dismiss();
                } else {
                    emptyLayout.setErrorType(EmptyLayout.ERROR);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The reply is parsed as a JSON array of CourseReservationLight and replaces the
                // previous list instead of being merged into it.
                dataList = JsonUtils.listObject(t, new TypeToken<List<CourseReservationLight>>() {
                }.getType());
                adapter.setNewData(dataList);
                setEmptyLayout();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Without extras the fields keep their defaults: null strings and zero ids and count. The
        // request is still sent with those values.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            date = mBundle.getString("date");
            trainerId = mBundle.getLong("trainerId");
            trainerName = mBundle.getString("trainerName");
            courseCount = mBundle.getInt("courseCount");
            courseName = mBundle.getString("courseName");
            picture = mBundle.getString("picture");
            courseId = mBundle.getLong("courseId");
        }
        // The adapter starts without data, and getData fills it through setNewData when the reply
        // arrives.
        adapter = new ScheduleAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(aty));
        rv.setAdapter(adapter);
        // The header is filled before the request, so it is visible while the list loads.
        initUI();
        getData();
    }


    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        // The title bar text comes from the activity's own title.
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    Bundle mBundle;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_schedule_team_detail);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // The empty layout is bound with click enabled, so its taps arrive here; it shows a
        // loading state and repeats the request.
        if (v.getId() == R.id.emptyLayout) {
            this.emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            getData();
        }
    }

}
