/*
 * Shows a trainer's course-consumption report for a date range. One RecyclerView switches between
 * a summary list and a detail list grouped by day. The start and end TextViews hold the range as
 * "yyyy-MM-dd" text. Each range change (preset dialog, start picker or end picker) rewrites that
 * text and calls getSummaryData and getDetailData, which read the text back, query the server and
 * refill summaryData and detailData in place. setSectionData turns the detail rows into sections,
 * the list detailAdapter wraps. setEmptyLayout1 chooses between the empty hint and the list by
 * looking only at summaryData.
 */
package com.tortelin.trainer.ui.chart.v2;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.chart.v2.course.ChartCourseDetailAdapter;
import com.tortelin.trainer.adapter.chart.v2.course.ChartCourseSummaryAdapter;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.TraineeMemberConsumeDetail;
import com.tortelin.trainer.domain.TraineeMemberConsumeDetailSection;
import com.tortelin.trainer.domain.chart.TrainerConsumeReport;
import com.tortelin.trainer.domain.chart.TrainerConsumeReportResp;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DataChartForCourseActivity extends BaseActivity {
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;


    /**
     * Loaded from R.array.select_report_time in initData. timeType indexes into it, so the array
     * needs at least two entries for the starting index 1.
     */
    String[] timeItems;

    /**
     * Starts at 1 so the first label shown matches the current-month range that initData puts in
     * the date fields.
     */
    int timeType = 1;//0是本日,1是本月,其他是上月

    @BindView(id = R.id.tv_select_time, click = true)
    private TextView tv_select_time;

    @BindView(id = R.id.tv_start_time, click = true)
    private TextView tv_start_time;

    @BindView(id = R.id.tv_end_time, click = true)
    private TextView tv_end_time;


    @BindView(id = R.id.tv_total_price_hint)
    private TextView tv_total_price_hint;

    @BindView(id = R.id.tv_total_price)
    private TextView tv_total_price;

    @BindView(id = R.id.rl_total_price, click = true)
    private RelativeLayout rl_total_price;

    @BindView(id = R.id.tv_total_card_hint)
    private TextView tv_total_card_hint;

    @BindView(id = R.id.tv_total_card)
    private TextView tv_total_card;

    @BindView(id = R.id.rl_total_card, click = true)
    private RelativeLayout rl_total_card;


    @BindView(id = R.id.v_select_card)
    private View v_select_card;


    @BindView(id = R.id.v_select_price)
    private View v_select_price;


    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    /**
     * Both adapters are built once in initWidget and swapped onto the same RecyclerView by
     * widgetClick. The summary adapter is attached first.
     */
    ChartCourseSummaryAdapter chartAdapter;
    ChartCourseDetailAdapter detailAdapter;


    @BindView(id = R.id.emptyLayout_1)
    private EmptyLayout emptyLayout_1;


    TrainerConsumeReportResp trainerConsumeReportResp;
    /**
     * chartAdapter is constructed over this same list. Each summary response clears and refills it
     * rather than replacing it.
     */
    List<TrainerConsumeReport> summaryData = new ArrayList<>();

    DataInPage<TraineeMemberConsumeDetail> traineeMemberConsumeDetailDataInPage;
    List<TraineeMemberConsumeDetail> detailData = new ArrayList<>();

    /**
     * A flat list of day headers and detail items. detailAdapter is built over this list, and
     * click positions index straight into it.
     */
    List<TraineeMemberConsumeDetailSection> sections = new ArrayList<>();


    /**
     * Casts the caller to BaseActivity, so passing any other Activity throws ClassCastException.
     */
    public static void getNewInstance(Activity activity) {

        ((BaseActivity) activity).showActivity(activity, DataChartForCourseActivity.class);

    }

    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(aty);
        // The default range is the first to last day of the current month, matching timeType 1.
        tv_start_time.setText(DateUtils.getMonthFirstDay("yyyy-MM-dd"));
        tv_end_time.setText(DateUtils.getMonthLastDay("yyyy-MM-dd"));

        timeItems = getResources().getStringArray(R.array.select_report_time);
        tv_select_time.setText(timeItems[timeType]);

        tv_total_card_hint.setText("消课数量(节)");
        tv_total_price_hint.setText("消课金额(元)");

    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setTitle(getString(R.string.private_class_chart));
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar.setWhiteTheme();

        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);

        chartAdapter = new ChartCourseSummaryAdapter(summaryData);
        detailAdapter = new ChartCourseDetailAdapter(sections);
        mRecyclerView.setAdapter(chartAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions outside the adapter's current data, such as a click that lands
                // after a refresh shrank the list.
                if (detailAdapter.getData() == null || position < 0 || position >= detailAdapter.getData().size()) {
                    return;
                }
                // Header rows carry only a date string and no detail object, so they do nothing
                // when clicked.
                if (sections.get(position).isHeader) {
                    return;
                }
                TraineeDetailActivity2.startActivity(aty, sections.get(position).t.getTraineeId(), "");
            }
        });
        // The two requests run independently. Each onFinish calls setEmptyLayout1, so the
        // empty/list state is settled again by whichever request finishes last.
        getSummaryData();
        getDetailData();

    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.rl_total_price:
                v_select_card.setVisibility(View.GONE);
                v_select_price.setVisibility(View.VISIBLE);
                // The price block shows the detail list and the card block shows the summary list.
                // The two v_select views mark which block is active.
                mRecyclerView.setAdapter(detailAdapter);

                break;

            case R.id.rl_total_card:
                v_select_card.setVisibility(View.VISIBLE);
                v_select_price.setVisibility(View.GONE);
                mRecyclerView.setAdapter(chartAdapter);
                break;

            case R.id.tv_select_time:
                UIHelper.create().getItemDialog(timeItems, aty, new CallBack() {
                    @Override
                    public void finish(int index) {
                        super.finish(index);
                        // Index 0 sets both fields to today, index 1 sets the current month's
                        // first and last day, and any other index sets last month's bounds. For
                        // example, index 2 yields last month's first day to last month's last day.
                        timeType = index;
                        tv_select_time.setText(timeItems[index]);


                        if (timeType == 0) {

                            tv_start_time.setText(DateUtils.getNowTime("yyyy-MM-dd"));
                            tv_end_time.setText(DateUtils.getNowTime("yyyy-MM-dd"));

                        } else if (timeType == 1) {


                            tv_start_time.setText(DateUtils.getMonthFirstDay("yyyy-MM-dd"));
                            tv_end_time.setText(DateUtils.getMonthLastDay("yyyy-MM-dd"));

                        } else {
                            tv_start_time.setText(DateUtils.getLastMonthFirstDay("yyyy-MM-dd"));
                            tv_end_time.setText(DateUtils.getLastMonthLastDay("yyyy-MM-dd"));

                        }


                        getSummaryData();
                        getDetailData();
                    }
                });

                break;
            case R.id.tv_start_time:
                pickStartTime();

                break;
            case R.id.tv_end_time:
                pickEndTime();

                break;

            default:
                break;
        }
    }

    private void pickEndTime() {
        // The start date, converted to a timestamp, goes in the slot where pickStartTime passes
        // null. pickStartTime passes the end date in the slot where this passes null. Each picker
        // is therefore given the opposite end of the range.
        ViewInject.create().getDateDialog(aty, tv_end_time.getText().toString(), "", null, Utils.getTimestamp(tv_start_time.getText().toString(), "yyyy-MM-dd"), new CallBack() {
            @Override
            public void finish(String data) {
                super.finish(data);

                // The picker's date is compared only after every "/" is replaced with "-", so a
                // value like "yyyy/MM/dd" matches the stored "yyyy-MM-dd" text. Only a changed
                // date relabels the preset as custom, but both requests are sent again either way.
                if (!tv_end_time.getText().toString().equals(data.replace("/", "-"))) {
                    tv_select_time.setText(R.string.custom);
                }
                tv_end_time.setText(data.replace("/", "-"));

                getSummaryData();
                getDetailData();
            }
        });


    }

    private void pickStartTime() {
        ViewInject.create().getDateDialog(aty, tv_start_time.getText().toString(), "", Utils.getTimestamp(tv_end_time.getText().toString(), "yyyy-MM-dd"), null, new CallBack() {
            @Override
            public void finish(String data) {
                super.finish(data);

                // Same normalisation and custom-label rule as the end picker, applied to the start
                // field.
                if (!tv_start_time.getText().toString().equals(data.replace("/", "-"))) {
                    tv_select_time.setText(R.string.custom);
                }


                tv_start_time.setText(data.replace("/", "-"));
                getSummaryData();
                getDetailData();

            }
        });
    }

    public void getDetailData() {


        ServerApiManager.getInstance().getConsumeDetail(
                aty, UserInfoManager.getInstance().getTrainer().getId(), tv_start_time.getText().toString(), tv_end_time.getText().toString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);

                        detailData.clear();
                        // The generic DataInPage type needs a TypeToken because type erasure would
                        // otherwise lose the element type.
                        traineeMemberConsumeDetailDataInPage = JsonUtils.object(response, new TypeToken<DataInPage<TraineeMemberConsumeDetail>>() {
                        }.getType());
                        detailData.addAll(traineeMemberConsumeDetailDataInPage.getData());
                        // Rebuilds sections in place, so setNewData is handed the same list the
                        // adapter already holds.
                        setSectionData();
                        detailAdapter.setNewData(sections);

                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);

                        ViewInject.toast(strMsg);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or failure. Because setEmptyLayout1 checks
                        // summaryData only, an empty detail result never shows the empty hint on
                        // its own.
                        setEmptyLayout1();
                    }
                });
    }


    public void getSummaryData() {
        // Only the summary request calls this. It hides the RecyclerView until setEmptyLayout1
        // shows it again.
        showProgress();

        ServerApiManager.getInstance().getConsumeSummary(
                aty, UserInfoManager.getInstance().getTrainer().getId(), tv_start_time.getText().toString(), tv_end_time.getText().toString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        trainerConsumeReportResp = JsonUtils.object(response, TrainerConsumeReportResp.class);

                        summaryData.clear();
                        summaryData.addAll(trainerConsumeReportResp.getData());
                        chartAdapter.setNewData(summaryData);

                        // Appending "" turns the numeric totals into text for setText.
                        tv_total_price.setText(trainerConsumeReportResp.getTotalPrice() + "");
                        tv_total_card.setText(trainerConsumeReportResp.getCount() + "");
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);

                        ViewInject.toast(strMsg);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        setEmptyLayout1();

                    }
                });
    }


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_data_chart);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public void setEmptyLayout1() {

        // When the list is empty, the RecyclerView stays hidden as showProgress left it, and a
        // no-data message is shown with a transparent image.
        if (summaryData.size() <= 0) {
            emptyLayout_1.setErrorType(EmptyLayout.NODATA);
            emptyLayout_1.setErrorImag(android.R.color.transparent);
            emptyLayout_1.setErrorMessage(getString(R.string.empty_data_hint));
        } else {
            // The list is made visible again here because showProgress hid it.
            emptyLayout_1.dismiss();
            mRecyclerView.setVisibility(View.VISIBLE);

        }

    }

    public void showProgress() {
        emptyLayout_1.setErrorType(EmptyLayout.NETWORK_LOADING);
        mRecyclerView.setVisibility(View.GONE);

    }


    // Groups details by day; each day header hides the line of the item before it
    public void setSectionData() {
        if (detailData != null) {

            sections.clear();

            // A formatted date cut to 10 characters is never empty, so the first detail always
            // opens a new header.
            String lastDay = "";

            // Tracks the position of the last element added to sections, i.e. sections.size() - 1.
            int index = -1;

            for (int i = 0; i < detailData.size(); i++) {
                // The day key is the first 10 characters ("yyyy-MM-dd") of the formatted
                // completion time. Each detail is compared only with the one before it, so details
                // must arrive ordered by day to get a single header per day.
                if (!lastDay.equals(Utils.timestamp2Str(detailData.get(i).getCompletedTime(), "yyyy-MM-dd HH:mm").substring(0, 10))) {


                    lastDay = Utils.timestamp2Str(detailData.get(i).getCompletedTime(), "yyyy-MM-dd HH:mm").substring(0, 10);
                    TraineeMemberConsumeDetailSection header = new TraineeMemberConsumeDetailSection(true, Utils.timestamp2Str(detailData.get(i).getCompletedTime(), "yyyy-MM-dd HH:mm").substring(0, 10));
                    sections.add(header);
                    index++;
                    // Once the new header is added, index - 1 points at the element just before
                    // it. For A and B on day one and C on day two: header1=0, A=1, B=2, header2=3,
                    // so position 2 (B) loses its line. For the first header index - 1 is -1, so
                    // nothing changes.
                    if (index - 1 >= 0) {
                        sections.get(index - 1).setShowLine(false);
                    }
                }


                TraineeMemberConsumeDetailSection item = new TraineeMemberConsumeDetailSection(detailData.get(i));
                // Every item starts with its line shown. The last item of each day gets it turned
                // off when the next day's header arrives, except on the final day.
                item.setShowLine(true);
                sections.add(item);
                index++;


            }

        }
    }


}
