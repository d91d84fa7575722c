/*
 * Shows a list of reservation details for a date range, which can be narrowed to one course and
 * one trainee, and lets the user change the range and both filters. getNewInstance packs the
 * initial filters and two lists of courses and trainees into a Bundle; initData unpacks them,
 * builds picker labels with an "all" entry at index 0, fills the date and filter texts, then
 * loads. A preset period, a custom date, a course or a trainee choice each updates the shown dates
 * or the id fields and then calls getData. getData reads the dates straight from the text views
 * and passes the parsed reservations to the adapter. isTraining decides whether the filter bar is
 * shown and whether tapping a row opens a trainee detail screen.
 */
package com.tortelin.trainer.ui.chart.studio;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.trainingTrainer.CourseChartDetailTraineeAdapter;
import com.tortelin.trainer.domain.studio.StudioCourseConsume;
import com.tortelin.trainer.domain.studio.StudioCourseReservation;
import com.tortelin.trainer.domain.studio.TraineeStudioCourseConsume;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.StudioRequest;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CourseChartDetailActivity extends BaseActivity {
  @BindView(R.id.titleBar)
  TitleBar titleBar;
  @BindView(R.id.iv_start_time)
  ImageView ivStartTime;
  @BindView(R.id.tv_start_time)
  TextView tvStartTime;
  @BindView(R.id.iv_end_time)
  ImageView ivEndTime;
  @BindView(R.id.tv_end_time)
  TextView tvEndTime;
  @BindView(R.id.tv_select_time)
  TextView tvSelectTime;
  String[] timeItems;
  int timeType = 1;// 默认 本月：1 今天：0 上月：2
  @BindView(R.id.el)
  EmptyLayout el;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  CourseChartDetailTraineeAdapter mAdapter;
  @BindView(R.id.tv_course_name)
  TextView tvCourseName;
  @BindView(R.id.tv_trainee_name)
  TextView tvTraineeName;
  @BindView(R.id.cl_sort)
  ConstraintLayout clSort;

  /**
   * A value of -1 means no course filter; picking "all courses" resets it to -1, and getData sends
   * it as is. traineeId follows the same rule.
   */
  long courseId = -1;
  long traineeId = -1;
  List<StudioCourseReservation> datas = new ArrayList<>();
  /**
   * Entry i matches position i + 1 in courseList, because index 0 there is the "all" label;
   * traineeStudioCourseConsumes lines up with traineeList the same way.
   */
  List<StudioCourseConsume> studioCourseConsumes;
  List<TraineeStudioCourseConsume> traineeStudioCourseConsumes;
  List<String> courseList = new ArrayList<>();
  List<String> traineeList = new ArrayList<>();
  String traineeName, courseName;
  String timeTypeStr;
  boolean isTraining;
  /**
   * Null lists are swapped for empty ArrayLists so both keys are always present. Non-null lists
   * are cast, so they must be ArrayLists of Parcelable items, and activity must be a BaseActivity.
   */
  public static void getNewInstance(Activity activity, String timeTypeStr, String startTime, String endTime, long courseId, String courseName, long traineeId, String traineeName, List<StudioCourseConsume> studioCourseConsumes, List<TraineeStudioCourseConsume> traineeStudioCourseConsumes, boolean isTraining) {
    Bundle bundle = new Bundle();
    bundle.putString("timeTypeStr", timeTypeStr);
    bundle.putString("startDate", startTime);
    bundle.putString("endDate", endTime);
    bundle.putLong("courseId", courseId);
    bundle.putLong("traineeId", traineeId);
    bundle.putString("courseName", courseName);
    bundle.putString("traineeName", traineeName);
    bundle.putBoolean("isTraining", isTraining);
    bundle.putParcelableArrayList("studioCourseConsumes", (ArrayList<? extends Parcelable>) (studioCourseConsumes == null ? new ArrayList<Parcelable>() : studioCourseConsumes));
    bundle.putParcelableArrayList("traineeStudioCourseConsumes", (ArrayList<? extends Parcelable>) (traineeStudioCourseConsumes == null ? new ArrayList<Parcelable>() : traineeStudioCourseConsumes));
    ((BaseActivity) activity).showActivity(activity, CourseChartDetailActivity.class, bundle);
  }
  @Override
  public void setRootView() {
    setContentView(R.layout.studio_course_detail_data_chart);
    // Binding must follow setContentView because the views are looked up in the content that was
    // just set.
    ButterKnife.bind(this);
  }

  @Override
  public void initData() {
    super.initData();
    // Loaded before the extras are read so that the no-extras branch can use timeItems[timeType]
    // as its label.
    timeItems = getResources().getStringArray(R.array.select_report_time);
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      courseId = extras.getLong("courseId", -1);
      traineeId = extras.getLong("traineeId", -1);
      courseName = extras.getString("courseName", "");
      traineeName = extras.getString("traineeName", "");
      timeTypeStr = extras.getString("timeTypeStr", "");
      isTraining = extras.getBoolean("isTraining");
      studioCourseConsumes = extras.getParcelableArrayList("studioCourseConsumes");
      traineeStudioCourseConsumes = extras.getParcelableArrayList("traineeStudioCourseConsumes");
      // Putting the "all" labels first makes a dialog index where map to data index where - 1.
      courseList.add("全部课程");
      traineeList.add("全部会员");
      // These loops need both lists in the extras, which getNewInstance ensures by passing empty
      // lists in place of null.
      for (StudioCourseConsume studioCourseConsume : studioCourseConsumes) {
        courseList.add(studioCourseConsume.getCourseName());
      }
      for (TraineeStudioCourseConsume studioCourseConsume : traineeStudioCourseConsumes) {
        traineeList.add(studioCourseConsume.getTraineeName());
      }
      // If no date was passed, the range falls back to the first and last day of the current
      // month.
      tvStartTime.setText(extras.getString("startDate", DateUtils.getMonthFirstDay("yyyy-MM-dd")));
      tvEndTime.setText(extras.getString("endDate", DateUtils.getMonthLastDay("yyyy-MM-dd")));
      tvSelectTime.setText(timeTypeStr);
      tvCourseName.setText(courseName);
      tvTraineeName.setText(traineeName);
    }else {
      // With no extras, both ids stay -1 and the default timeType of 1 gives the current-month
      // range and its label.
      tvStartTime.setText(DateUtils.getMonthFirstDay("yyyy-MM-dd"));
      tvEndTime.setText(DateUtils.getMonthLastDay("yyyy-MM-dd"));
      tvSelectTime.setText(timeItems[timeType]);
    }
    // getData's callbacks use mAdapter, which initWidget creates, so a response must not be
    // handled before initWidget has run.
    getData();
  }

  @Override
  public void initWidget() {
    super.initWidget();
    Utils.setWhiteTheme(aty);
    titleBar.setWhiteTheme();
    titleBar.setLeftListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    titleBar.setTitle("业绩明细");
    titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
    // The adapter starts with no data and is filled by getData. isTraining must already have been
    // read from the extras at this point.
    mAdapter = new CourseChartDetailTraineeAdapter(null,isTraining);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows only navigate in training mode, passing the tapped reservation's instance id.
        if (isTraining){
          CourseChartTraineeDetailActivity.getNewInstance(aty,mAdapter.getItem(position).getInstanceId());
        }
      }
    });
    // In training mode the course and trainee filter bar is hidden, so those filters keep the
    // values passed at launch.
    if (isTraining){
      clSort.setVisibility(View.GONE);
    }else{
      clSort.setVisibility(View.VISIBLE);
    }
  }


  @OnClick({R.id.iv_start_time, R.id.tv_start_time, R.id.iv_end_time, R.id.tv_end_time, R.id.tv_select_time,R.id.v_all_course,R.id.v_all_trainee})
  public void onViewClicked(View view) {
    // The icon and the text for each date share one picker.
    switch (view.getId()) {
      case R.id.iv_start_time:
      case R.id.tv_start_time:
        pickStartTime();
        break;
      case R.id.iv_end_time:
      case R.id.tv_end_time:
        pickEndTime();
        break;
      case R.id.tv_select_time:
        UIHelper.create().getItemDialog(timeItems, aty, new CallBack() {
          @Override
          public void finish(int where) {
            super.finish(where);
            // where indexes timeItems: 0 sets today as both start and end, 1 the current month,
            // and any other value the previous month. For example, picking index 2 sets the first
            // and last days of last month and then reloads.
            timeType = where;
            tvSelectTime.setText(timeItems[where]);
            if (timeType == 0) {
              tvStartTime.setText(DateUtils.getNowTime("yyyy-MM-dd"));
              tvEndTime.setText(DateUtils.getNowTime("yyyy-MM-dd"));
            } else if (timeType == 1) {
              tvStartTime.setText(DateUtils.getMonthFirstDay("yyyy-MM-dd"));
              tvEndTime.setText(DateUtils.getMonthLastDay("yyyy-MM-dd"));
            } else {
              tvStartTime.setText(DateUtils.getLastMonthFirstDay("yyyy-MM-dd"));
              tvEndTime.setText(DateUtils.getLastMonthLastDay("yyyy-MM-dd"));
            }
            getData();
          }
        });

        break;
      case R.id.v_all_trainee:
        UIHelper.create().getItemDialog(traineeList.toArray(new String[traineeList.size()]), aty, new CallBack() {
          @Override
          public void finish(int where) {
            super.finish(where);
            // Example: with traineeList ["全部会员", A, B], picking where = 2 reads
            // traineeStudioCourseConsumes.get(1), which is B, and uses B's name and id. Picking
            // where = 0 clears the filter back to -1.
            if (where == 0) {
              tvTraineeName.setText("全部会员");
              traineeId = -1;
            } else {
              tvTraineeName.setText(traineeStudioCourseConsumes.get(where - 1).getTraineeName());
              traineeId = traineeStudioCourseConsumes.get(where - 1).getTraineeId();
            }
            getData();
          }
        });
        break;
      case R.id.v_all_course:
        UIHelper.create().getItemDialog(courseList.toArray(new String[courseList.size()]), aty, new CallBack() {
          @Override
          public void finish(int where) {
            super.finish(where);
            if (where == 0) {
              tvCourseName.setText("全部课程");
              courseId = -1;
            } else {
              // Same offset as the trainee picker: where - 1 selects the course behind the chosen
              // label.
              tvCourseName.setText(studioCourseConsumes.get(where - 1).getCourseName());
              courseId = studioCourseConsumes.get(where - 1).getCourseId();
            }
            getData();
          }
        });
        break;
    }
  }

  private void pickStartTime() {
    // The dialog opens on the current start date. The end date is passed as a timestamp in the
    // slot where pickEndTime passes null, and pickEndTime passes the start date in the slot after
    // it.
    ViewInject.create().getDateDialog(aty,
            tvStartTime.getText().toString(), "",
            Utils.getTimestamp(tvEndTime.getText().toString(), "yyyy-MM-dd"), null, new CallBack() {
              @Override
              public void finish(String date) {
                super.finish(date);
                // The dialog's date may use '/' separators, so it is changed to '-' before
                // comparing with the yyyy-MM-dd text. The label only changes to custom when the
                // date actually differs, so confirming the same date keeps the preset label.
                if (!tvStartTime.getText().toString().equals(date.replace("/", "-"))) {
                  tvSelectTime.setText(R.string.custom);
                }
                tvStartTime.setText(date.replace("/", "-"));
                // Data is reloaded even when the date did not change.
                getData();
              }
            });
  }

  private void pickEndTime() {
    ViewInject.create().getDateDialog(aty,
            tvEndTime.getText().toString(), "",
            null,
            Utils.getTimestamp(tvStartTime.getText().toString(), "yyyy-MM-dd"), new CallBack() {
              @Override
              public void finish(String date) {
                super.finish(date);
                // Same rule as the start date: normalize the separators, and switch to the custom
                // label only on a real change.
                if (!tvEndTime.getText().toString().equals(date.replace("/", "-"))) {
                  tvSelectTime.setText(R.string.custom);
                }
                tvEndTime.setText(date.replace("/", "-"));
                getData();
              }
            });
  }

  /**
   * 业绩明细
   */
  public void getData() {
    // The loading state is shown before the request and is replaced in onFinish.
    el.setErrorType(EmptyLayout.NETWORK_LOADING);
    // The dates are read from the text views, so the range that is queried is exactly the one on
    // screen.
    StudioRequest.getInstance().getReservationDetails(aty,
            tvStartTime.getText().toString(),
            tvEndTime.getText().toString(),
            traineeId,
            courseId,
            false,
            isTraining,
            new HttpCallBack() {
              @Override
              public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // A failure only shows a toast; the previous list stays in the adapter.
                ViewInject.toast(strMsg);
              }

              @Override
              public void onFinish() {
                super.onFinish();
                // The no-data state is chosen from whatever the adapter holds at this point, so an
                // empty result shows the empty layout.
                setNoDataUI(el, "", "", mAdapter.getData());
              }

              @Override
              public void onSuccess(String t) {
                super.onSuccess(t);
                // Returns early when the bound titleBar is null, so the response is not applied to
                // views that are no longer bound.
                if (titleBar == null)
                  return;
                // Each successful response replaces datas, and setNewData hands that list to the
                // adapter, replacing the old rows.
                datas = JsonUtils.arrayListObject(t, new TypeToken<List<StudioCourseReservation>>() {}.getType());
                mAdapter.setNewData(datas);
              }
            });
  }
}
