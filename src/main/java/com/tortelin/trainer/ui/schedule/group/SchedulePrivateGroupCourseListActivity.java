/*
 * Lets the user pick a private group course. The list comes from the server, loses its training
 * courses when the user's center does not allow them, and is narrowed by the search box to names
 * containing the typed text. courses holds the last fetched list while the adapter holds what is
 * shown, so filter can rebuild the view on every edit without a new request. Pull-to-refresh and a
 * tap on the empty layout both call getCourses again. Tapping a row posts a
 * PrivateGroupCourseSelectEvent carrying that course and finishes the screen.
 */
package com.tortelin.trainer.ui.schedule.group;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.privateGroupCourse.PrivateGroupCourseAdapter;
import com.tortelin.trainer.domain.privateGroupCourse.PrivateGroupCourse;
import com.tortelin.trainer.event.PrivateGroupCourseSelectEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.GroupClassRequest;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ClearEditText;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SchedulePrivateGroupCourseListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(id = R.id.edt_search)
    private ClearEditText edtSearch;
    @BindView(id = R.id.recyclerview)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    private PrivateGroupCourseAdapter adapter;
    /**
     * Starts as the empty list handed to the adapter in initWidget; each successful fetch replaces
     * the reference, so the adapter must then be given the new list.
     */
    private List<PrivateGroupCourse> courses = new ArrayList<PrivateGroupCourse>();
    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    @BindView(id = R.id.emptyLayout, click = true)
    private EmptyLayout mEmptyLayout;

    //联网获取课程
    private void getCourses() {
        GroupClassRequest.getInstance().privateGroupCourse(aty, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onFinish() {
                // Stops the pull-to-refresh spinner and re-evaluates the empty state against what
                // the adapter now holds.
                super.onFinish();
                setEmptyLayout();
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                courses = JsonUtils.listObject(t, new TypeToken<List<PrivateGroupCourse>>() {
                }.getType());
                // Training courses are dropped only when the center disallows them; removing
                // through the iterator avoids the ConcurrentModificationException a remove inside
                // a for-each loop would raise.
                if(courses != null && !UserInfoManager.getInstance().getCenter().isAllowTrainingCourse()){
                    for (Iterator<PrivateGroupCourse> it = courses.iterator(); it.hasNext(); ) {
                        PrivateGroupCourse privateGroupCourse = it.next();
                        if (privateGroupCourse.getTraining())
                            it.remove();
                    }
                }

                // Shows the new list, with any search text applied again straight away.
                adapter.setNewData(courses);
                filter();
            }
        });
    }

    /**
     * The caller must be a BaseActivity or the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity activity) {
        ((BaseActivity) activity).showActivity(activity, SchedulePrivateGroupCourseListActivity.class);

    }

    /**
     * Judged on the adapter's data, not on courses, so a search with no matches also shows the
     * no-data image and hint.
     */
    private void setEmptyLayout() {
        if (adapter == null
                || adapter.getData() == null
                || adapter.getData().size() <= 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            mEmptyLayout.setErrorImag(R.mipmap.ic_empty_trainee_history);
            mEmptyLayout.setErrorMessage(getString(R.string.empty_data_hint));
        } else
            mEmptyLayout.dismiss();
    }

    //filter course by which text inputed
    public void filter() {
        // Blank search text restores the full list.
        if (TextUtils.isEmpty(edtSearch.getText().toString())) {
            adapter.setNewData(courses);
            setEmptyLayout();
        } else {
            // With text typed but no list, the adapter is left as it is.
            if (courses == null)
                return;
            String keyWord = edtSearch.getText().toString();
            List<PrivateGroupCourse> filterList = new ArrayList<>();
            for (PrivateGroupCourse course : courses) {
                // Case-sensitive substring match: with names "Yoga Basics", "Core Yoga" and
                // "Spin", the keyword "Yoga" keeps the first two, while "yoga" keeps none.
                if (course.getName().contains(keyWord))
                    filterList.add(course);
            }
            adapter.setNewData(filterList);
            setEmptyLayout();

        }

    }

    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(aty);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The adapter starts with the empty courses list; getCourses at the end of this method
        // fills it.
        adapter = new PrivateGroupCourseAdapter(courses);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle(getString(R.string.choose_course));
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar.setWhiteTheme();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter field is named explicitly because the callback parameter
                // shadows it; position indexes the filtered list on screen, not courses.
                EventBus.getDefault().post(new PrivateGroupCourseSelectEvent(SchedulePrivateGroupCourseListActivity.this.adapter.getData().get(position)));
                finish();
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs the filter on every edit, so clearing the box restores the full list.
                filter();
            }
        });
        getCourses();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        getCourses();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_search_refresh_recyclerview);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.emptyLayout:
                // Unlike onRefresh, this retry shows the empty layout's loading state rather than
                // the refresh spinner.
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getCourses();
                break;
        }
    }

}
