/*
 * Lists trainee groups from the server, sorted by group-name letter, with a search box and add and
 * delete actions. getData fetches using the current search text and keeps the full result in
 * groupVOs; sortData filters groupVOs locally when a search is submitted. The add button and row
 * clicks open TraineeGroupEditActivity, which posts RefreshTraineeGroupListEvent on success. This
 * screen reloads on that event while it is registered, from initData until onDestroy. A delete
 * removes the row from both the adapter and groupVOs, so a later local filter does not bring it
 * back.
 */
package com.tortelin.trainer.ui.group;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.group.TraineeGroupAdapter;
import com.tortelin.trainer.domain.traineeGroup.TraineeBase;
import com.tortelin.trainer.domain.traineeGroup.TraineeCenterGroupVO;
import com.tortelin.trainer.event.traineeGroup.RefreshTraineeGroupListEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.TraineeGroupRequest;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.utils.NoDoubleClickUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.reflect.TypeToken;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TraineeGroupListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.el)
    EmptyLayout el;
    TraineeGroupAdapter mAdapter;
    /**
     * The full sorted server result. The adapter may hold a filtered list built by sortData, so
     * adapter positions and groupVOs positions can differ.
     */
    List<TraineeCenterGroupVO> groupVOs;

    /**
     * pos is the adapter position captured when the row was clicked. The matching entry in
     * groupVOs is found by id, not by position, because the adapter may hold filtered copies.
     */
    private void delete(final int pos) {
        showProgressDialog();
        TraineeGroupRequest.getInstance().delete(aty, mAdapter.getItem(pos).getId(),
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (isFinishing()) return;
                        ViewInject.toast("删除成功");
                        // The item is read before removal so its id can still be matched in
                        // groupVOs.
                        TraineeCenterGroupVO removed = mAdapter.getItem(pos);
                        mAdapter.remove(pos);
                        if (groupVOs != null) groupVOs.remove(findGroup(groupVOs, removed));
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toast(strMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }
                });
    }

    /**
     * Sends the current search text with the query. The parsed result replaces groupVOs and the
     * adapter contents.
     */
    private void getData() {
        TraineeGroupRequest.getInstance().queryTraineeGroups(aty,
                edtSearch.getText().toString(),
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (isFinishing()) return;
                        groupVOs = JsonUtils.arrayListObject(result,
                                new TypeToken<List<TraineeCenterGroupVO>>() {
                                }.getType());
                        // Orders groups by getGroupNameLetter using a Collator for Locale.CHINA
                        // rather than plain String comparison.
                        Collections.sort(groupVOs, new Comparator<TraineeCenterGroupVO>() {
                            private Collator collator = Collator.getInstance(Locale.CHINA);

                            @Override
                            public int compare(TraineeCenterGroupVO vo, TraineeCenterGroupVO t1) {
                                return this.collator.compare(vo.getGroupNameLetter(), t1.getGroupNameLetter());
                            }
                        });
                        mAdapter.setNewData(groupVOs);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toast(strMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or failure, so the empty layout reflects whatever the
                        // adapter now holds.
                        setNoDataUI(mAdapter.getData(), el);
                    }
                });
    }

    /**
     * Linear search by id using equals; returns the first match, or null when none matches. Every
     * element of list needs a non-null id, since getId is called on it.
     */
    public TraineeCenterGroupVO findGroup(List<TraineeCenterGroupVO> list, TraineeCenterGroupVO
            group) {
        for (TraineeCenterGroupVO vo : list) {
            if (vo.getId().equals(group.getId())) {
                return vo;
            }
        }
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        mAdapter = new TraineeGroupAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(aty));
        rv.addItemDecoration(new GridSpaceItemDecoration(0, 0));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The delete view asks for confirmation first; any other child view opens the
                // editor for that group.
                if (view.getId() == R.id.tv_delete) {
                    UIHelper.create().getHintDialog(aty, "确认删除当前分组？",
                            new CallBack() {
                                @Override
                                public void finish(String result) {
                                    super.finish(result);
                                    delete(position);
                                }
                            });
                } else {
                    TraineeGroupEditActivity.getNewInstance(aty, mAdapter.getData().get(position));
                }
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.RIGHT_IMAGE);
        titleBar.setRightBackground(R.mipmap.ic_add_black);
        titleBar.setTitle("会员分组");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // null opens the editor in add mode.
                TraineeGroupEditActivity.getNewInstance(aty, null);
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the search key, the done key, or an Enter key-down. event can be null
                // for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return false;
                    }
                    Utils.hiddenSoftInput(edtSearch, aty);
                    sortData();
                }
                // Returns false on every path, so the action is never reported as consumed.
                return false;
            }
        });
        // First load of the list, done once the widgets are set up.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.trainee_group_list);
        ButterKnife.bind(this);
    }

    @Subscribe
    public void onEvent(RefreshTraineeGroupListEvent event) {
        // Reloads from the server when the editor reports a save or delete.
        getData();
    }

    /**
     * Filters groupVOs by the search text without a request. A group whose name contains the text
     * is copied with its trainees. Otherwise only its first trainee whose name or phone contains
     * the text is kept, in a copy holding just that trainee. For example, "Li" against group "Team
     * A" with trainees Wang and Li yields a copy of Team A holding only Li. Empty text, or no
     * loaded data, shows the full groupVOs.
     */
    public void sortData() {
        final List<TraineeCenterGroupVO> list = new ArrayList<>();
        if (!TextUtils.isEmpty(edtSearch.getText().toString()) && groupVOs != null) {
            for (final TraineeCenterGroupVO vo : groupVOs) {
                // Checks by id whether a copy of this group is already in the result, so the same
                // id is not added twice.
                TraineeCenterGroupVO group = findGroup(list, vo);
                if (vo.getGroupName().contains(edtSearch.getText().toString())) {
                    if (group == null) {
                        TraineeCenterGroupVO centerGroupVO = vo.copy();
                        centerGroupVO.getTrainees().addAll(vo.getTrainees());
                        list.add(centerGroupVO);
                    }
                } else {
                    for (TraineeBase base : vo.getTrainees()) {
                        if (base.getTraineeName().contains(edtSearch.getText().toString())
                                || base.getTraineePhone().contains(edtSearch.getText().toString())) {
                            if (group == null) {
                                TraineeCenterGroupVO centerGroupVO = vo.copy();
                                centerGroupVO.getTrainees().clear();
                                centerGroupVO.getTrainees().add(base);
                                list.add(centerGroupVO);
                            } else {
                                group.getTrainees().add(base);
                            }
                            // Stops after the first matching trainee in each group.
                            break;
                        }
                    }
                }
            }
            mAdapter.setNewData(list);
        } else {
            mAdapter.setNewData(groupVOs);
        }
    }
}
