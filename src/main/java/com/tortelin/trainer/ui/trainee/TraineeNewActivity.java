/*
 * Shows a paged server list of new trainees with a local name filter over the pages loaded so far.
 * getNewTrainee asks for page pageIndex, and onSuccess either replaces dataList (page 0) or
 * appends to it. It then calls filterData to rebuild filteredList for the adapter and advances
 * pageIndex, while onFinish turns load-more on or off by comparing the total page count with
 * pageIndex. Pull-to-refresh resets pageIndex to 0, and load-more reuses it. A click depends on
 * clickType: it opens the trainee detail screen after asking the server to clear the trainee's
 * flag, or it hands the pick to the scheduling flow and closes.
 */
package com.tortelin.trainer.ui.trainee;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.TraineeNewAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.enums.MemberType;
import com.tortelin.trainer.event.TraineeListRefreshEvent;
import com.tortelin.trainer.event.TraineeSelectEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.ui.ChooseTraineeActivity;
import com.tortelin.trainer.ui.fragment.trainee.TraineeFragment2;
import com.tortelin.trainer.ui.schedule.group.ScheduleGroupClassEditActivity;
import com.tortelin.trainer.ui.trainee.privateClass.v2.SelectTraineePrivateClassListActivity;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("rawtypes")
public class TraineeNewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{

	@BindView(id=R.id.titleBar)
	private TitleBar titlebar;
	@BindView(id=R.id.edt_search)
	private EditText edt_search;
	@BindView(id=R.id.emptyLayout)
	private EmptyLayout emptyLayout;
	@BindView(id=R.id.refreshLayout)
	private SwipeRefreshLayout mRefreshLayout;
	@BindView(id=R.id.recyclerview)
	private RecyclerView mRecyclerView;

	TraineeNewAdapter adapter;
	/**
	 * Holds every accepted page in server order. The page 0 result replaces the list object, and
	 * later pages are appended to it.
	 */
	private List<LightTrainee> dataList = new ArrayList<>();
	/**
	 * One reused instance that is cleared and refilled. Once it has been passed to the adapter,
	 * click positions index into it rather than into dataList.
	 */
	private List<LightTrainee> filteredList = new ArrayList<>();
	private DataInPage<LightTrainee>dataInPage;
	/**
	 * The next page to request. It only advances after a page is accepted, so after pages 0 and 1
	 * succeed it is 2.
	 */
	private int pageIndex = 0;
	public int clickType = 0;
	/**
	 * Callers pass this as the intent extras, and initData reads the same "clickType" key back.
	 */
	public static Bundle getBundle(int clickType){
		Bundle bundle = new Bundle();
		bundle.putInt("clickType", clickType);
		return bundle;
	}
	@Override
	public void initData() {
		super.initData();
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			// A missing key leaves clickType at 0.
			clickType = bundle.getInt("clickType", 0);
		}
		getNewTrainee();
	}
	
	@Override
	public void initWidget() {
		super.initWidget();
		titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
		titlebar.setTitle(getTitle().toString());
		titlebar.setLeftListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		emptyLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Retry shows the loading state, then requests the current pageIndex again.
				emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				getNewTrainee();
			}
		});
		// The adapter starts on dataList, but filterData later swaps in filteredList. From then
		// on, adapter positions refer to the filtered list.
		adapter = new TraineeNewAdapter(dataList);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setAdapter(adapter);
		adapter.setOnLoadMoreListener(this);
		mRefreshLayout.setOnRefreshListener(this);
		mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
		edt_search.addTextChangedListener(textWatcher);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (clickType == TraineeFragment2.UserInfo) {
					// The flag request is asynchronous: the entry leaves dataList only when it
					// succeeds, while the refresh event is posted right away without waiting for
					// it.
					updateFlagRequest(TraineeFragment2.Flag_Clear, ((LightTrainee)adapter.getData().get(position)).getId());
					EventBus.getDefault().post(new TraineeListRefreshEvent());
					TraineeDetailActivity2.startActivity(aty, ((LightTrainee)adapter.getData().get(position)).getId()
							, ((LightTrainee)adapter.getData().get(position)).getName());
				}else{
					// In any other mode, the pick goes where the chooser's own lists send it (the
					// private-class list when a group class has no course yet, otherwise a
					// TraineeSelectEvent); then the chooser screen, if one is open, and this screen
					// close.
					LightTrainee trainee = (LightTrainee) adapter.getData().get(position);
					// This static flag is read at click time, so it reflects whatever the
					// group-class screen last set.
					if (ScheduleGroupClassEditActivity.isNoCourse) {
						// The last argument is true only when PreferUtils.getIdentify returns 1.
						SelectTraineePrivateClassListActivity.getInstance(aty, trainee.getId(), trainee.getName(), trainee.getPhoto(), PreferUtils.getIdentify(AppContext.mCtx) == 1);
					} else {
						EventBus.getDefault().post(new TraineeSelectEvent(trainee, MemberType.Member.value()));
					}
					if(ChooseTraineeActivity.instance != null){
						ChooseTraineeActivity.instance.finish();
					}
					finish();
				}
			}
		});
	}
	
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Each keystroke refilters only the entries already loaded and sends no server
            // request.
            filterData(s.toString());

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
	/**
	 * Rebuilds filteredList from dataList on every call. An empty filter keeps every entry;
	 * otherwise it is a case-sensitive substring match on the name.
	 */
	public void filterData(String filterStr) {
		filteredList.clear();
		for (int i = 0; i < dataList.size(); i++) {
			// Example: the filter "Li" keeps "Li Lei" but drops "li lei".
			if (StringUtils.isEmpty(filterStr) || dataList.get(i).getName().indexOf(filterStr) != -1) {
				filteredList.add(dataList.get(i));
			}
		}
		
		// The adapter gets filteredList itself, so later rebuilds refill the list it already
		// holds.
		adapter.setNewData(filteredList);
	}
	
	/**
	 * On failure, the server message is toasted with the prefix "updateFlag:". On success, only
	 * the first entry with a matching id is removed, and the list is refiltered with the current
	 * search text so the row disappears.
	 */
	private void updateFlagRequest(int flag,long id) {
		ServerApiManager.getInstance().updateTraineeFlag(aty, id, flag, new HttpCallBack() {
			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				ViewInject.toastError("updateFlag:"+strMsg);
			}
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				if(dataList != null){
					for(int i=0;i<dataList.size();i++){
						// Unboxes the Long id so the ids are compared by value.
						if(dataList.get(i).getId().longValue() == id){
							dataList.remove(i);
							filterData(edt_search.getText().toString());
							return;
						}
					}
				}
			}
		});
	}
	
	@SuppressWarnings({ "unchecked" })
	private void getNewTrainee() {
		// Snapshot of the requested page. If pageIndex changes while the request is in flight (for
		// example a refresh resets it from 2 to 0), the late page-2 response is dropped.
		final int requestPage = pageIndex;
		ServerApiManager.getInstance().getNewTrainees(aty, pageIndex,new HttpCallBack() {
			
			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				// With nothing loaded, the error state is shown and tapping it retries. Otherwise
				// the existing list stays visible.
				if (dataList == null || dataList.size() <= 0) {
					emptyLayout.setErrorType(EmptyLayout.ERROR);
				} else {
					emptyLayout.dismiss();
				}
			}
			
			@Override
			public void onFinish() {
				super.onFinish();
				mRefreshLayout.setRefreshing(false);
				// Load-more stays enabled while totalPages exceeds pageIndex. With 3 pages, after
				// pages 0, 1 and 2 pageIndex is 3, and 3 > 3 fails, so it is disabled.
				if (dataInPage!= null&&dataInPage.getTotalPages()>pageIndex) {
					adapter.setEnableLoadMore(true);
				}else{
					adapter.setEnableLoadMore(false);
				}
				// Resets the adapter's load-more footer so that another load can be triggered.
				adapter.loadMoreComplete();
			}
			
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				if (requestPage != pageIndex) {
					return;
				}
				dataInPage = (DataInPage<LightTrainee>) JsonUtils.object(t,new TypeToken<DataInPage<LightTrainee>>() {}.getType());
				if (pageIndex == 0) {
					dataList = dataInPage.getData();
				}else{
					dataList.addAll(dataInPage.getData());
				}
				// Refilters with the current search text so that a new page respects the active
				// filter.
				filterData(edt_search.getText().toString());
				pageIndex++;
				emptyLayout.dismiss();
			}
		});
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		}
	}
	@Override
	public void onRefresh() {
		// Restarting at page 0 makes the response replace dataList instead of appending to it.
		pageIndex = 0;
		getNewTrainee();
	}
	@Override
	public void onLoadMoreRequested() {
		// Requests the next unloaded page, because pageIndex already points past the last accepted
		// one.
		getNewTrainee();
	}
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_new_trainee);
	}
}
