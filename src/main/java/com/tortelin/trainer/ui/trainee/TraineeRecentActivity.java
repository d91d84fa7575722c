/*
 * Lists recently viewed trainees stored locally through RecentTraineeDao, filtered by a name
 * substring typed in the search box. Every keystroke, pull-to-refresh and deletion calls getData,
 * which rereads the DAO and rebuilds filteredList for the adapter. Row clicks arrive as
 * RecentTraineeClickEvent over EventBus, registered in initData and unregistered in onDestroy. A
 * click either deletes the row, opens the trainee detail screen, or hands the pick to the
 * scheduling flow and closes this screen along with the chooser.
 */
package com.tortelin.trainer.ui.trainee;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.RecentTraineeAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.db.dao.RecentTraineeDao;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.domain.RecentTrainee;
import com.tortelin.trainer.enums.MemberType;
import com.tortelin.trainer.event.RecentTraineeClickEvent;
import com.tortelin.trainer.event.TraineeSelectEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.ui.ChooseTraineeActivity;
import com.tortelin.trainer.ui.fragment.trainee.TraineeFragment2;
import com.tortelin.trainer.ui.schedule.group.ScheduleGroupClassEditActivity;
import com.tortelin.trainer.ui.trainee.privateClass.v2.SelectTraineePrivateClassListActivity;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class TraineeRecentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@BindView(id=R.id.titleBar)
	private TitleBar titlebar;
	@BindView(id =R.id.iv_search )
	private ImageView iv_search;
	@BindView(id=R.id.edt_search)
	private EditText edt_search;
	@BindView(id=R.id.emptyLayout,click=true)
	private EmptyLayout mEmptyLayout;
	@BindView(id=R.id.refreshLayout)
	private RefreshLayout mRefreshLayout;
	@BindView(id=R.id.recyclerView)
	private RecyclerView mRecyclerView;

	private RecentTraineeAdapter recentTraineeAdapter;
	/**
	 * Replaced by the DAO result on each getData call, and null until the first one.
	 */
	private List<RecentTrainee> dataList;
	/**
	 * A reused instance given to the adapter, so event positions index into the filtered rows.
	 */
	private List<RecentTrainee> filteredList = new ArrayList<>();
	private RecentTraineeDao recentTraineeDao;
	public int clickType = 0;
	public static Bundle getBundle(int clickType){
		Bundle bundle = new Bundle();
		bundle.putInt("clickType", clickType);
		return bundle;
	}
	/**
	 * Rereads storage on every call instead of filtering a cached copy, so a deletion shows up at
	 * once. A null result leaves the list empty. Matching is case-sensitive on the name, and an
	 * empty filter keeps every row. The call also stops the refresh spinner.
	 */
	public void getData(String filter) {
		dataList = recentTraineeDao.getRecentTrainees(0);
		filteredList.clear();
		if(dataList != null){
			for (int i = 0; i < dataList.size(); i++) {
				if (StringUtils.isEmpty(filter) || dataList.get(i).getName().indexOf(filter) != -1) {
					filteredList.add(dataList.get(i));
				}
			}
		}
		recentTraineeAdapter.setNewData(filteredList);
		mRefreshLayout.setRefreshing(false);
	}
	@Override
	public void initData() {
		super.initData();
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			clickType = bundle.getInt("clickType", 0);
		}
		// Without this registration onEvent never receives row clicks; onDestroy undoes it.
		EventBus.getDefault().register(this);
		recentTraineeDao = new RecentTraineeDao(aty);
		// dataList is still null at this point; the first getData call below hands the adapter
		// filteredList.
		recentTraineeAdapter = new RecentTraineeAdapter(dataList, MemberType.Member.value());
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setAdapter(recentTraineeAdapter);
		// The data is local and there is no network wait, so the empty layout is hidden
		// immediately.
		mEmptyLayout.dismiss();
		getData(edt_search.getText().toString());
	}
	@Override
	public void initWidget() {
		super.initWidget();
		mRefreshLayout.setOnRefreshListener(this);
		mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
		titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
		titlebar.setTitle(getString(R.string.recent_trainee));
		titlebar.setLeftListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		edt_search.addTextChangedListener(textWatcher);
	}
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Each keystroke rereads storage and refilters.
            getData(s.toString());

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	/**
	 * 最近训友列表项目点击事件
	 * @param event getMethod() 0删除 其他查看
	 */
	@Subscribe
	public void onEvent(RecentTraineeClickEvent event){
		if (event.getMethod() == RecentTraineeAdapter.DELETE) {
			// Deletes the row at the shown position, then reloads with the current search text so
			// the positions line up again.
			recentTraineeDao.delete(recentTraineeAdapter.getData().get(event.getPos()));
			getData(edt_search.getText().toString());
		}else if(clickType == TraineeFragment2.UserInfo){
			TraineeDetailActivity2.startActivity(aty, recentTraineeAdapter.getData().get(event.getPos()).getTraineeId()
					, recentTraineeAdapter.getData().get(event.getPos()).getName());
		}else {
			// The pick goes where RecentTraineeFragment sends it, then both screens close.
			LightTrainee lightTrainee = LightTrainee.parse2LightTrainee(recentTraineeAdapter.getData().get(event.getPos()));
			// Same split as the new-trainee list: the private-class list when no course is set,
			// otherwise a TraineeSelectEvent.
			if (ScheduleGroupClassEditActivity.isNoCourse) {
				SelectTraineePrivateClassListActivity.getInstance(aty, lightTrainee.getId(), lightTrainee.getName(), lightTrainee.getPhoto(), PreferUtils.getIdentify(AppContext.mCtx) == 1);
			} else {
				EventBus.getDefault().post(new TraineeSelectEvent(lightTrainee, MemberType.Member.value()));
			}
			if(ChooseTraineeActivity.instance != null){
				ChooseTraineeActivity.instance.finish();
			}
			finish();
		}
	}	
	@Override
	public void onRefresh() {
		// Refresh simply rereads storage and keeps the current filter.
		getData(edt_search.getText().toString());
	}
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_trainee_recent);
	}
}
