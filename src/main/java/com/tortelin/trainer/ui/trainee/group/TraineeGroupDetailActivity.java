/*
 * Shows the trainees of one group, passed in the extras as a Parcelable, and acts on them. getData
 * fetches the members into dataList, and filterData copies the rows that match the search text
 * into the adapter and updates the header count; a load, a search edit or a deletion runs
 * filterData again. Swipe refresh, a tap on the error layout and GroupTraineesRefreshEvent all
 * reload the list. TraineeFlagEvent either deletes a trainee or toggles a flag through the server.
 * A row tap either opens the trainee detail or closes the selection screens, depending on
 * clickType. The event bus registration is made in initData and removed in onDestroy.
 */
package com.tortelin.trainer.ui.trainee.group;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.TraineeAdapter;
import com.tortelin.trainer.domain.Group;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.event.GroupTraineesRefreshEvent;
import com.tortelin.trainer.event.NewTraineeNumEvent;
import com.tortelin.trainer.event.TraineeFlagEvent;
import com.tortelin.trainer.event.TraineeListRefreshEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.ui.ChooseTraineeActivity;
import com.tortelin.trainer.ui.fragment.trainee.TraineeFragment2;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.ui.trainee.TraineeGroupPreviewActivity;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.tortelin.trainer.widget.sortlistview.SideBar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 分组详情页面，根据传递Group的ID进行接口请求，获取当前组的学生。
 */

public class TraineeGroupDetailActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null until the first filterData call, which only a successful load or a deletion triggers;
     * setEmptyLayout and the getData failure path test for this.
     */
    private TraineeAdapter adapter;

    @BindView(id = R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(id = R.id.titleBar)
    TitleBar titlebar;
    @BindView(id = R.id.listView)
    ListView mListView;
    @BindView(id = R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(id = R.id.edt_search)
    EditText edt_search;
    @BindView(id = R.id.dialog)
    TextView dialog;
    @BindView(id = R.id.sidebar)
    SideBar sidebar;

    /**
     * Null when no extras were passed, in which case getData returns without a request and the
     * header stays blank.
     */
    Group group;
    /**
     * The header's label, assigned in getHeaderView; filterData rewrites it with the filtered
     * count.
     */
    TextView tv_group_name;
    /**
     * The unfiltered list from the server; only getData replaces it and only a delete event
     * removes from it, while the adapter holds the filtered copy.
     */
    private List<LightTrainee> dataList = new ArrayList<>();
    /**
     * Chooses what a row tap does; defaults to 0 when the extra is missing.
     */
    public int clickType = 0;

    /**
     * 过滤方法
     */
    private void filterData(String s) {
        // An empty query keeps every trainee. Otherwise a trainee is kept when the WeChat name or
        // the name contains the query, or the pinyin starts with it. For example, "li" keeps
        // pinyin "liming", but keeps "wangli" only if one of the names contains "li".
        List<LightTrainee> datas = new ArrayList<>();
        for (LightTrainee trainee : dataList) {
            if (StringUtils.isEmpty(s) ||
                    trainee.getWechatName().indexOf(s.toString()) != -1 ||
                    trainee.getName().indexOf(s.toString()) != -1 ||
                    trainee.getNamePinyin().startsWith(s.toString())) {
                datas.add(trainee);
            }
        }

        if (adapter == null) {
            adapter = new TraineeAdapter(aty, datas, true);
            mListView.setAdapter(adapter);
        }
        // This also runs right after the adapter is created, which hands it the same list again.
        adapter.updateListView(datas);
        setEmptyLayout();
        // The header shows the filtered size. For example, a group of 12 searched down to 3 rows
        // shows "Name(3)".
        if (group != null)
            tv_group_name.setText(group.getName() + "(" + datas.size() + ")");
    }

    /**
     * 获取当前组的所有学生
     */
    private void getData() {
        if (group == null)
            return;
        ServerApiManager.getInstance().getTraineesByGroupId(aty, group.getId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
                // Nothing loaded yet: the spinner gives way to the error state, which a tap retries.
                if (adapter == null) {
                    mEmptyLayout.setErrorType(EmptyLayout.ERROR);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the swipe spinner always stops.
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                dataList = JsonUtils.listObject(t, new TypeToken<List<LightTrainee>>() {
                }.getType());
                // Reapplies the current search text, so a refresh does not undo an active filter.
                filterData(edt_search.getText().toString());
            }
        });

    }

    private View getHeaderView() {
        // Inflated once in initWidget. The header first shows group.getCount(); the first
        // filterData replaces it with the number of rows shown.
        View view = getLayoutInflater().inflate(R.layout.activity_group_header, null);
        tv_group_name = view.findViewById(R.id.tv_group_name);
        ImageView ivGroup = view.findViewById(R.id.iv_group);
        if (group != null) {
            tv_group_name.setText(group.getName() + "(" + group.getCount() + ")");
            ivGroup.setImageResource(Utils.getGroupIcon(group.getName()));
        }
        return view;
    }

    /**
     * 移除学员
     */
    private void removeTrainee(long traineeId) {
        // onEvent has already dropped this trainee from the local list, so a failure reloads the
        // group from the server.
        ServerApiManager.getInstance().removeTrainee(aty, traineeId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
                getData();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The local list is already updated, so success only tells the other trainee lists
                // to refresh.
                EventBus.getDefault().post(new TraineeListRefreshEvent());
            }
        });
    }

    /**
     * Shows the no-data state, with the trainee image and hint texts, when there is no adapter or
     * it holds no rows; otherwise hides the layout.
     */
    private void setEmptyLayout() {
        if (adapter == null || adapter.getDataList() == null || adapter.getDataList().size() <= 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            mEmptyLayout.setErrorImag(R.mipmap.empty_trainee);
            mEmptyLayout.setErrorMessage(getString(R.string.trainee_list));
            mEmptyLayout.setErrorDetailMessage(getString(R.string.trainee_list_hint));
        } else {
            mEmptyLayout.dismiss();
        }
    }

    /**
     * The keys written here are the ones initData reads back.
     */
    public static Bundle getBundle(Group group, int clickType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("group", group);
        bundle.putInt("clickType", clickType);
        return bundle;
    }

    /**
     * Yellow and green act as toggles: asking for the flag the trainee already has sends
     * Flag_Clear instead. For example, yellow on a yellow trainee clears it, while yellow on a
     * green trainee sets yellow. Any other flag type, and any trainee with no flag, sends the
     * requested value unchanged.
     */
    private void updateFlag(int flagType, int position) {
        if (adapter.getDataList().get(position).getFlag() != null) {
            if (flagType == TraineeFragment2.Flag_Yellow) {
                if (adapter.getDataList().get(position).getFlag() == TraineeFragment2.Flag_Yellow)
                    updateFlagRequest(TraineeFragment2.Flag_Clear, position);
                else {
                    updateFlagRequest(flagType, position);
                }
            } else if (flagType == TraineeFragment2.Flag_Green) {
                if (adapter.getDataList().get(position).getFlag() == TraineeFragment2.Flag_Green)
                    updateFlagRequest(TraineeFragment2.Flag_Clear, position);
                else {
                    updateFlagRequest(flagType, position);
                }
            } else {
                updateFlagRequest(flagType, position);
            }
        } else {
            updateFlagRequest(flagType, position);
        }
    }

    /**
     * position indexes the adapter's current, filtered list. The local flag changes only after the
     * server accepts it, and then the other trainee lists are told to refresh.
     */
    private void updateFlagRequest(int flagType, final int position) {
        ServerApiManager.getInstance().updateTraineeFlag(
                aty,
                adapter.getDataList().get(position).getId(), flagType,
                new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toastError("updateFlag:" + strMsg);
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        adapter.getDataList().get(position).setFlag(flagType);
                        adapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new TraineeListRefreshEvent());
                    }
                });
    }


    /**
     * Every edit to the search box filters dataList again.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            filterData(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            group = bundle.getParcelable("group");
            clickType = bundle.getInt("clickType", 0);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setVisibility(View.VISIBLE);

        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edt_search.addTextChangedListener(textWatcher);

        sidebar.setTextView(dialog);

        //设置右侧[A-Z]快速导航栏触摸监听
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                if (dataList != null && dataList.size() > 0) {
                    // Looks the letter up through the adapter and scrolls the list only when a
                    // match is found and data is loaded.
                    int position = adapter.getPositionForSection(s);
                    if (position != -1) {
                        int selectChar = adapter.getPositionForSection(position);
                        if (selectChar != -1) {
                            mListView.setSelection(selectChar);
                        }
                    }
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
            }
        });

        // The header is added before any adapter is set, so it takes list position 0 and every
        // trainee row is shifted down by one.
        mListView.addHeaderView(getHeaderView());
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header; subtracting 1 maps a tapped row to its adapter index.
                if (position == 0)
                    return;
                position = position - 1;
                if (clickType == TraineeFragment2.UserInfo) {
                    Integer flag = adapter.getDataList().get(position).getFlag();
                    // Opening a trainee flagged as new clears that flag on the server and posts
                    // NewTraineeNumEvent before the detail screen starts.
                    if (flag != null && flag == TraineeFragment2.Flag_New) {
                        updateFlag(TraineeFragment2.Flag_Clear, position);
                        EventBus.getDefault().post(new NewTraineeNumEvent(0, false, true));
                    }
                    TraineeDetailActivity2.startActivity(aty, adapter.getDataList().get(position).getId(), adapter.getDataList().get(position).getName());
                } else {
                    // In any other click mode, the tap closes the live instances of the choosing
                    // and preview screens, if any, and then this screen.
                    if (ChooseTraineeActivity.instance != null)
                        ChooseTraineeActivity.instance.finish();
                    if (TraineeGroupPreviewActivity.instance != null)
                        TraineeGroupPreviewActivity.instance.finish();
                    finish();
                }
            }
        });

        // The first load runs after the header and listeners exist, because filterData writes to
        // tv_group_name.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(TraineeFlagEvent event) {
        // A delete sends the request, removes the trainee from dataList by the object at that
        // adapter index, and filters again, so the row and the header count change before the
        // server answers.
        if (event.getFlag() == TraineeFragment2.Delete) {
            removeTrainee(adapter.getDataList().get(event.getPosition()).getId());
            dataList.remove(adapter.getDataList().get(event.getPosition()));
            filterData(edt_search.getText().toString());
        } else {
            updateFlag(event.getFlag(), event.getPosition());
        }
    }

    @Subscribe
    public void onEvent(GroupTraineesRefreshEvent event) {
        // Other screens post this event, for example AllocateGroupActivity after moving a trainee,
        // so this list reloads.
        getData();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        v.getId();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the group, and getData's onFinish stops the spinner.
        getData();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_trainee);
    }
}
