/*
 * Shows a trainee's group-course reservations as a paged list, with a date header before each run
 * of same-day records. initData reads the trainee id and trainee flag from the host activity's
 * intent and the tab position from the fragment arguments, then builds the adapter and calls
 * getData. getData fetches page pageIndex; on success it replaces or extends dataList, rebuilds
 * sections through getSectionList, then advances pageIndex. Pull-to-refresh and a
 * CourseReservationRefreshEvent both reset pageIndex to 0 before refetching. Cancelling a
 * reservation updates that record in place and regroups the list without a new request.
 */
package com.tortelin.trainer.ui.trainee.groupCourse.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.groupCourse.GroupCourseHistoryOrderAdapter;
import com.tortelin.trainer.base.BaseFragment;
import com.tortelin.trainer.domain.CommonSection;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.groupCourse.CourseReservationInfo;
import com.tortelin.trainer.enums.CourseReservationStatus;
import com.tortelin.trainer.event.CourseReservationRefreshEvent;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.AnnotateUtil;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.trainee.groupCourse.ReservedCourseActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GroupCourseOrderHistoryFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(id = R.id.refreshLayout)
    private SwipeRefreshLayout mRefreshLayout;
    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;
    @BindView(id = R.id.rl_bottom)
    private RelativeLayout rlBottom;

    /**
     * This is the same list the adapter was built with; getSectionList clears and refills this
     * instance rather than replacing it.
     */
    private List<CommonSection<CourseReservationInfo>> sections = new ArrayList<>();
    GroupCourseHistoryOrderAdapter adapter;
    /**
     * Next page to request, starting at 0. It grows only after a successful response, so it equals
     * the number of pages loaded.
     */
    private int pageIndex = 0;
    private long traineeId;
    /**
     * Tab index, 0 or 1, sent with the list request and used to toggle rlBottom.
     */
    private int position;
    private boolean isTrainee = true;
    /**
     * Most recent parsed page; onFinish reads its total page count.
     */
    DataInPage<CourseReservationInfo> dataInPage;
    /**
     * Every loaded record in server order across pages; null until the first success.
     */
    private List<CourseReservationInfo> dataList;

    public static GroupCourseOrderHistoryFragment getInstance(int position) {
        GroupCourseOrderHistoryFragment fragment = new GroupCourseOrderHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * On success the record object itself is changed to the trainer-cancelled status and the
     * sections are rebuilt, so the row updates without a reload.
     */
    private void cancelReserved(CourseReservationInfo courseReservationInfo){
        ServerApiManager.getInstance().cancelReserved(mActivity, courseReservationInfo.getReserveId(), courseReservationInfo.getInstanceId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                ViewInject.toast("取消成功");
                courseReservationInfo.setStatusStr("已取消");
                courseReservationInfo.setStatus(CourseReservationStatus.CancelledByTrainer.value());
                getSectionList();
            }
        });
    }

    /**
     * A header is added whenever the date differs from the previous record's date. For example,
     * dates A, A, B give header A, item, item, header B, item. Only consecutive changes add
     * headers, so a date that recurs later in the list gets a second header. The integer date is
     * read as yyyyMMdd and shown as yyyy-MM-dd.
     */
    private void getSectionList(){

        // Before the first success there is nothing to group, and the adapter keeps its current
        // rows.
        if (dataList != null){
            sections.clear();
            Integer lastDate = 0;
            for (int i=0;i<dataList.size();i++){
                if (!lastDate.equals(dataList.get(i).getDate())){
                    lastDate = dataList.get(i).getDate();
                    sections.add(new CommonSection<>(true, DateUtils.str2Str(lastDate + "", "yyyyMMdd", "yyyy-MM-dd")));
                }
                sections.add(new CommonSection<>(dataList.get(i)));
            }
            adapter.setNewData(sections);
        }

    }

    public void getData(){

        // No request is sent without a trainee id.
        if (traineeId == 0){
            ViewInject.toast("会员id为空");
            return;
        }
      // Captured so late replies can be dropped. For example, if a refresh resets pageIndex to 0
      // while a page-2 request is pending, that reply carries requestedPage 2 and is ignored.
      final int requestedPage = pageIndex;
      ServerApiManager.getInstance().getGroupCourseTraineeOrder(mActivity, position,traineeId, pageIndex, new HttpCallBack() {
          @Override
          public void onSuccess(String data) {
              super.onSuccess(data);
              // A response for a page other than the one now expected is outdated and dropped.
              if (requestedPage != pageIndex) {
                  return;
              }
              dataInPage = (DataInPage<CourseReservationInfo>) JsonUtils.object(data,
                      new TypeToken<DataInPage<CourseReservationInfo>>() {
                      }.getType());
              // Page 0 replaces the list and later pages append to it. dataList is set whenever
              // pageIndex is above 0, because pageIndex only grows after a success.
              if (pageIndex == 0){
                  dataList = dataInPage.getData();
              }else{
                  dataList.addAll(dataInPage.getData());
              }
              getSectionList();
              // Example: with 3 total pages, loading page 0 leaves pageIndex at 1 and load-more
              // stays on (3 > 1); loading page 2 leaves pageIndex at 3 and load-more turns off.
              pageIndex++;
              mEmptyLayout.dismiss();
          }

          @Override
          public void onFailure(int errorNo, String strMsg) {
              super.onFailure(errorNo, strMsg);
              ViewInject.toast(strMsg);
          }

          @Override
          public void onFinish() {
              super.onFinish();
              // Before any page is parsed, dataInPage is null and load-more stays off.
              if (dataInPage != null && dataInPage.getTotalPages() > pageIndex) {
                  adapter.setEnableLoadMore(true);
              } else {
                  adapter.setEnableLoadMore(false);
              }
              adapter.loadMoreComplete();
              mRefreshLayout.setRefreshing(false);
              // Whether the empty layout shows depends on the adapter's current rows, not on this
              // response.
              setNoDataUI(mEmptyLayout, adapter.getData());
          }
      });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_trainee_order, container, false);
        // Views must be bound before initData, since it uses them right away.
        AnnotateUtil.initBindView(this, view);
        initData();
        return view;
    }

    public void initData() {
        EventBus.getDefault().register(this);
        // Trainee id and flag come from the host activity's launch extras, which all of its
        // fragments share.
        Bundle extras = mActivity.getIntent().getExtras();
        if (extras != null){
            traineeId = extras.getLong("traineeId");
            isTrainee = extras.getBoolean("isTrainee");
        }
        Bundle arguments = getArguments();
        if (arguments != null){
            position = arguments.getInt("position");
        }
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        adapter = new GroupCourseHistoryOrderAdapter(sections);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UIHelper.create().getHintDialog(mActivity, "确定取消预约吗？", new CallBack() {
                    @Override
                    public void finish(String content) {
                        super.finish(content);
                        // The record is looked up again by its adapter position when the user
                        // confirms, and the item's payload is cast to a reservation record.
                        cancelReserved((CourseReservationInfo) ((CommonSection) GroupCourseOrderHistoryFragment.this.adapter.getItem(position)).t);
                    }
                });
            }
        });
        // The first page loads as soon as the view is created; lazyLoad does nothing.
        getData();
        if (position == 0){
            rlBottom.setVisibility(View.VISIBLE);
        }else {
            rlBottom.setVisibility(View.GONE);
        }
        rlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReservedCourseActivity.startActivity(mActivity, traineeId, isTrainee);
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        // Load-more is turned off so it cannot fire while page 0 is reloading; onFinish turns it
        // back on from the new page count.
        adapter.setEnableLoadMore(false);
        getData();
    }

    @Subscribe
    public void onEvent(CourseReservationRefreshEvent event){
        // Reloads from the first page without turning load-more off as onRefresh does; any pending
        // older page reply is dropped by the requestedPage check.
        pageIndex = 0;
        getData();
    }
}
