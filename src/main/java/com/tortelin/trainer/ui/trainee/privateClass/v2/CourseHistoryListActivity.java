/*
 * Shows the class attendance history for one private-course contract passed in through the launch
 * extras, in one of two modes chosen by the isCoursePeriod extra. In period mode it shows a course
 * header with the remaining validity days and fills a CoursePeriodAdapter with period records,
 * optionally narrowed to one period index. Otherwise it fills a PrivateCourseHistoryAdapter with
 * logs grouped under day headers. initData reads the extras and builds the adapter for the mode,
 * initWidget sets up the title bar and starts the request, and the callback parses the reply for
 * whichever mode is active.
 */
package com.tortelin.trainer.ui.trainee.privateClass.v2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.scheduleAdapter.CoursePeriodAdapter;
import com.tortelin.trainer.adapter.scheduleAdapter.PrivateCourseHistoryAdapter;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.MembershipCardCoursePeriod;
import com.tortelin.trainer.domain.PrivateCourseDeposit;
import com.tortelin.trainer.domain.course.CourseLog;
import com.tortelin.trainer.domain.course.CourseLogSection;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CourseHistoryListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.el)
    EmptyLayout el;


    /**
     * Last parsed page of logs in list mode; it stays null in period mode or when parsing yields
     * nothing.
     */
    DataInPage<CourseLog> dataInPage;

    PrivateCourseHistoryAdapter mAdapter;

    CoursePeriodAdapter coursePeriodAdapter;

    /**
     * Flattened rows handed to the list adapter: a header row for each new day followed by that
     * day's logs. The same list is reused and cleared before each rebuild.
     */
    List<CourseLogSection> sections = new ArrayList<>();

    @BindView(R.id.rl_course_info)
    RelativeLayout rlCourseInfo;

    @BindView(R.id.tv_course_name)
    TextView tvCourseName;

    @BindView(R.id.tv_valid_date)
    TextView tvValidDate;


    /**
     * Contract whose history is shown; getData refuses to send a request without it.
     */
    PrivateCourseDeposit privateCourseDeposit;


    boolean isCoursePeriod = false;
    List<MembershipCardCoursePeriod> cardCoursePeriods;
    String courseName;
    /**
     * Period index to keep, or -1 to keep every period; only the index overload of getNewInstance
     * sets it.
     */
    int index = -1;

    @Override
    public void initData() {
        super.initData();
        // The extras are read first because the mode flag decides which adapter is built below;
        // the views used here must already be bound by setRootView.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            privateCourseDeposit = mBundle.getParcelable("privateCourseDeposit");
            courseName = mBundle.getString("courseName");
            isCoursePeriod = mBundle.getBoolean("isCoursePeriod");
            index = mBundle.getInt("index", -1);
        }

        if (isCoursePeriod) {
            rlCourseInfo.setVisibility(View.VISIBLE);
            tvCourseName.setText(courseName);
            // A contract whose expiry string is "--" gets no validity line.
            if (privateCourseDeposit != null && !privateCourseDeposit.getExpiryDateString().equals("--")) {
                try {
                    // startDifference is the number of days elapsed since the start date, and
                    // endDifference is the whole span counted inclusively. If daysBetween gives 29
                    // for start to end and 9 for start to now, endDifference is 30 and the line
                    // reads 21/30 days, with the remaining count coloured.
                    int startDifference = DateUtils.daysBetween(
                            DateUtils.str2Date(privateCourseDeposit.getStartDate(), "yyyy-MM-dd"),
                            new Date());
                    int endDifference = DateUtils.daysBetween(
                            DateUtils.str2Date(privateCourseDeposit.getStartDate(), "yyyy-MM-dd"),
                            DateUtils.str2Date(privateCourseDeposit.getEndDate(), "yyyy-MM-dd")
                    ) + 1;
                    tvValidDate.setText(new SpanUtils()
                            .append("有效期：")
                            .append((endDifference - startDifference) + "")
                            .setForegroundColor(getResources().getColor(R.color.colorPrimary))
                            .append("/" + endDifference + "天")
                            .create());
                } catch (Exception e) {
                    // Any parse or null failure in the dates leaves the line blank instead of
                    // closing the screen.
                    tvValidDate.setText("");
                }

            } else {
                tvValidDate.setText("");
            }

            // Starts empty; the request fills it only when some period has details.
            coursePeriodAdapter = new CoursePeriodAdapter(aty, new ArrayList<>());
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setAdapter(coursePeriodAdapter);
        } else {
            rlCourseInfo.setVisibility(View.GONE);
            // Created with no data; setSectionData supplies the rows later.
            mAdapter = new PrivateCourseHistoryAdapter(null, courseName);
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setAdapter(mAdapter);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setTitle("上课记录");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The request starts here, after initData has built the adapters, because the callback
        // writes into them.
        getData();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.private_course_history_list);
        ButterKnife.bind(this);
    }

    /**
     * 获取列表数据
     */
    private void getData() {
        // Without a contract there is nothing to ask for, so the screen closes after a toast and
        // no request is sent.
        if (privateCourseDeposit == null) {
            ViewInject.toast("数据错误");
            finish();
            return;
        }
        ServerApiManager.getInstance().getPrivateCourseHistory(aty, privateCourseDeposit.getDepositId(), isCoursePeriod, new HttpCallBack() {
            @Override
            public void onFailure(int error_no, String strMsg) {
                super.onFailure(error_no, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isCoursePeriod) {
                    // The empty state is judged from what the active adapter already holds, so an
                    // adapter that was never filled shows the no-data view.
                    setNoDataUI(coursePeriodAdapter.getParentList(), el);
                } else {
                    setNoDataUI(mAdapter.getData(), el);
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A reply that arrives while the screen is closing is dropped, so no views are
                // touched.
                if (isFinishing()) {
                    return;
                }
                if (isCoursePeriod) {
                    cardCoursePeriods = JsonUtils.arrayListObject(result, new TypeToken<List<MembershipCardCoursePeriod>>() {
                    }.getType());
                    if (cardCoursePeriods != null) {
                        // With an index set, every period whose index differs is removed in place
                        // through the iterator, leaving only the matching ones.
                        if (index != -1) {
                            Iterator<MembershipCardCoursePeriod> membershipCardCoursePeriodIterator = cardCoursePeriods.iterator();
                            while (membershipCardCoursePeriodIterator.hasNext()) {
                                MembershipCardCoursePeriod membershipCardCoursePeriod = membershipCardCoursePeriodIterator.next();
                                if (membershipCardCoursePeriod.getIndex().intValue() != index) {
                                    membershipCardCoursePeriodIterator.remove();
                                }
                            }
                        }

                        // The adapter is replaced only if at least one remaining period has
                        // details; otherwise it keeps its earlier list, which on first load is
                        // empty.
                        boolean needReFresh = false;
                        for (MembershipCardCoursePeriod membershipCardCoursePeriod : cardCoursePeriods) {
                            if (membershipCardCoursePeriod.getDetails().size() > 0) {
                                needReFresh = true;
                                break;
                            }
                        }
                        if (needReFresh) {
                            coursePeriodAdapter.setParentList(cardCoursePeriods, true);
                        }

                    }
                } else {
                    // List mode parses a paged wrapper and rebuilds the day-grouped rows from it.
                    dataInPage = (DataInPage<CourseLog>) JsonUtils.object(result, new TypeToken<DataInPage<CourseLog>>() {
                    }.getType());
                    //列表数据呈现
                    setSectionData();
                }

            }
        });
    }

    /**
     * 数据赋值
     */
    public void setSectionData() {
        // When no page was parsed, the adapter still receives sections, unchanged from the
        // previous call.
        if (dataInPage != null) {
            // The count is the number of logs, not of rows, because header rows are added only to
            // sections.
            tvCount.setText("总数量：" + dataInPage.getData().size());
            sections.clear();
            // headerDay holds the date of the last header added; it starts empty so that the first
            // log opens a section.
            String headerDay = "";
            for (int i = 0; i < dataInPage.getData().size(); i++) {
                // A header is added whenever a log's completion day differs from the previous
                // log's, so grouping follows list order. Days A, A, B give header A, log, log,
                // header B, log, while A, B, A repeat header A.
                if (!headerDay.equals(DateUtils.timestamp2Str(dataInPage.getData().get(i).getCompletedTime(), "yyyy-MM-dd"))) {
                    headerDay = DateUtils.timestamp2Str(dataInPage.getData().get(i).getCompletedTime(), "yyyy-MM-dd");
                    sections.add(new CourseLogSection(true, headerDay));
                }
                sections.add(new CourseLogSection(dataInPage.getData().get(i)));

            }
        }

        mAdapter.setNewData(sections);
    }

    /**
     * Opens the history in either mode with no period filter, since index is left out and initData
     * falls back to -1.
     */
    public static void getNewInstance(Activity currentActivity, PrivateCourseDeposit privateCourseDeposit, String courseName, boolean isCoursePeriod) {
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("privateCourseDeposit", privateCourseDeposit);
        mBundle.putString("courseName", courseName);
        mBundle.putBoolean("isCoursePeriod", isCoursePeriod);
        ((BaseActivity) currentActivity).showActivity(currentActivity, CourseHistoryListActivity.class, mBundle);
    }

    /**
     * Opens period mode narrowed to one period index; isCoursePeriod is forced to true.
     */
    public static void getNewInstance(Activity currentActivity, int index, PrivateCourseDeposit privateCourseDeposit, String courseName) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("index", index);
        mBundle.putParcelable("privateCourseDeposit", privateCourseDeposit);
        mBundle.putString("courseName", courseName);
        mBundle.putBoolean("isCoursePeriod", true);
        ((BaseActivity) currentActivity).showActivity(currentActivity, CourseHistoryListActivity.class, mBundle);
    }

}
