/*
 * Lets the user pick trainees from a paged, searchable list, then posts the merged selection as a
 * SelectGroupTraineeEvent and closes. trainees comes from the intent extras as the existing
 * members and is edited in place; selectedTrainees holds the rows picked on this screen. Each page
 * load appends rows to datas and marks any row whose id appears in either list. Tapping a row
 * toggles its flag, and a deselected row is removed from both lists. Confirming adds each picked
 * trainee whose id is not yet in trainees and broadcasts that list.
 */
package com.tortelin.trainer.ui.group;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.group.TraineeAllAdapter;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.domain.traineeGroup.TraineeBase;
import com.tortelin.trainer.event.traineeGroup.SelectGroupTraineeEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.TraineeGroupRequest;
import com.tortelin.trainer.utils.NoDoubleClickUtils;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ClearEditText;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllTraineeListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edt_search)
    ClearEditText edtSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.el)
    EmptyLayout el;
    /**
     * Holds all loaded rows across pages. The adapter is built on this same list, and a first-page
     * load clears it before refilling.
     */
    List<LightTrainee> datas = new ArrayList<>();
    TraineeAllAdapter mAdapter;
    /**
     * Next page to request; it is reset to 0 on a new search and incremented after each successful
     * load.
     */
    int pageIndex = 0;
    /**
     * Last parsed page; onFinish compares its total page count with pageIndex to decide whether
     * load-more stays on.
     */
    DataInPage<LightTrainee> dataInPage;

    /**
     * Search text of the previous request; a different text forces pageIndex back to 0 so the
     * results restart.
     */
    String oldSearch = "";

    /**
     * Null when the intent has no extras. The handlers here iterate over or copy it, so callers
     * must supply it, as getNewInstance does.
     */
    List<TraineeBase> trainees;

    List<LightTrainee> selectedTrainees = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            trainees = bundle.getParcelableArrayList("trainees");
        }

    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
        titleBar.setRightText("确认");
        titleBar.setRightTextColor(R.color.colorPrimary);
        titleBar.setLeftBackground(R.mipmap.ic_cancel_grey);
        titleBar.setTitle("选择会员");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts each picked row to a TraineeBase and appends it only if isContains
                // finds no entry with that id in trainees, so an id already present is not added
                // again.
                for (LightTrainee trainee : selectedTrainees) {
                    if (!isContains(trainee.getId())) {
                        TraineeBase traineeBase = new TraineeBase();
                        traineeBase.setTraineeId(trainee.getId());
                        traineeBase.setTraineeName(trainee.getName());
                        traineeBase.setTraineePhoto(trainee.getPhoto());
                        trainees.add(traineeBase);
                    }
                }
                // The event carries trainees itself, the list edited in place by row taps and by
                // the loop above.
                EventBus.getDefault().post(new SelectGroupTraineeEvent(trainees));
                finish();
            }
        });

        mAdapter = new TraineeAllAdapter(datas);
        rv.setLayoutManager(new LinearLayoutManager(aty));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped row's flag first; the branch below reads the new value.
                mAdapter.getItem(position).setSelect(!mAdapter.getItem(position).isSelect());
                // Removal works on copies, then writes the results back into the original list
                // objects, so trainees and selectedTrainees keep their identity. Example:
                // deselecting id 7 drops every entry with id 7 from both lists, including an
                // existing member that came from the extras.
                List<TraineeBase> traineesCopy = new ArrayList<>(trainees);
                List<LightTrainee> selectedTraineesCopy = new ArrayList<>(selectedTrainees);
                if (!mAdapter.getItem(position).isSelect()) {
                    for (Iterator<TraineeBase> iterator = traineesCopy.iterator(); iterator.hasNext(); ) {
                        TraineeBase trainee = iterator.next();
                        if (trainee.getTraineeId().equals(mAdapter.getItem(position).getId()))
                            iterator.remove();
                    }
                    for (Iterator<LightTrainee> iterator = selectedTraineesCopy.iterator(); iterator.hasNext(); ) {
                        LightTrainee trainee = iterator.next();
                        if (trainee.getId().equals(mAdapter.getItem(position).getId()))
                            iterator.remove();

                    }
                    trainees.clear();
                    trainees.addAll(traineesCopy);
                    selectedTrainees.clear();
                    selectedTrainees.addAll(selectedTraineesCopy);
                } else {
                    // Selecting only records the row here; trainees gains the new entry when the
                    // confirm button runs.
                    selectedTrainees.add(mAdapter.getItem(position));
                }

                // Full refresh so the changed selection flag is redrawn.
                mAdapter.notifyDataSetChanged();
            }
        });
        //加载更多
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        // Load-more fetches the next page at the current pageIndex; getData's onFinish decides
        // whether further loads stay enabled.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, rv);

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        Utils.hiddenSoftInput(edtSearch, aty);
                        // Forces a fresh first page even when the text is unchanged, so a search
                        // always reloads from the top.
                        pageIndex = 0;
                        getData();
                    }
                }
                return false;
            }
        });

        getData();
    }

    /**
     * Linear scan of trainees by id; equals on the boxed Long compares values, not references.
     */
    public boolean isContains(Long traineeId) {
        for (TraineeBase trainee : trainees) {
            if (trainee.getTraineeId().equals(traineeId))
                return true;
        }
        return false;
    }


    /**
     * Marks rows whose id is already in trainees or selectedTrainees so existing members and this
     * screen's picks show as selected after each load. It only sets flags, never clears them.
     */
    public void markSelected() {
        for (LightTrainee data : datas) {
            for (TraineeBase trainee : trainees) {
                if (trainee.getTraineeId().equals(data.getId())) {
                    data.setSelect(true);
                    break;
                }
            }
            for (LightTrainee selected : selectedTrainees) {
                if (selected.getId().equals(data.getId())) {
                    data.setSelect(true);
                    break;
                }
            }
        }
    }

    /**
     * Removes the first null entry from the caller's list in place, then casts it to ArrayList.
     * Callers must pass an ArrayList, and activity must be a BaseActivity, or a cast throws
     * ClassCastException.
     */
    public static void getNewInstance(Activity activity, List<TraineeBase> trainees) {
        trainees.remove(null);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("trainees", (ArrayList<TraineeBase>) trainees);
        ((BaseActivity) activity).showActivity(activity, AllTraineeListActivity.class, bundle);
    }

    public void getData() {
        // A changed search text restarts paging. With unchanged text the call continues at the
        // current pageIndex, which is how load-more fetches the next page.
        if (!oldSearch.equals(edtSearch.getText().toString())) {
            pageIndex = 0;
        }
        oldSearch = edtSearch.getText().toString();
        // The full-screen loading state appears only for a first page; later pages rely on the
        // adapter's load-more footer.
        if(pageIndex==0){
            el.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        TraineeGroupRequest.getInstance().getTrainerTrainee(aty, edtSearch.getText().toString(), pageIndex, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (!isFinishing()) {
                    // Load-more stays on while the server reports more pages than pageIndex.
                    // Example: totalPages 3 with pageIndex 2 keeps it on; pageIndex 3 turns it
                    // off. Before any page has parsed, dataInPage is null and load-more is off.
                    if (dataInPage != null && dataInPage.getTotalPages() > pageIndex) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                    mAdapter.loadMoreComplete();
                }
                // Runs outside the isFinishing check and passes the adapter's current rows and el
                // to setNoDataUI.
                setNoDataUI(mAdapter.getData(), el);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                // The Gson TypeToken keeps the generic type, so the page's data list is parsed as
                // LightTrainee items.
                dataInPage = (DataInPage<LightTrainee>) JsonUtils.object(t, new TypeToken<DataInPage<LightTrainee>>() {
                }.getType());
                // Checked before the increment below, so only a first-page load replaces earlier
                // rows.
                if (pageIndex == 0) {
                    datas.clear();
                }
                pageIndex++;
                datas.addAll(dataInPage.getData());
                // Re-marks every row after appending, so a new page shows existing members and
                // earlier picks as selected.
                markSelected();
                // datas is the list the adapter was built on; passing it again refreshes the view
                // with the appended rows.
                mAdapter.setNewData(datas);
            }
        });
    }


    @Override
    public void setRootView() {
        setContentView(R.layout.trainee_group_trainee_list);
        ButterKnife.bind(this);
    }
}
