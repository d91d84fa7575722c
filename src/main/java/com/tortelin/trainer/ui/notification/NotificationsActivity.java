/*
 * Shows the user's notifications as a paged list with an edit mode for multi-select, read-all and
 * batch delete. getData requests page pageIndex: page 0 replaces dataList and clears the
 * selection, later pages are appended, and every applied page moves pageIndex on by one.
 * Pull-to-refresh, read-all and batch delete set pageIndex to 0 before reloading, while load-more
 * reuses the current index. Row taps, deletes and checkbox toggles arrive as EventBus events that
 * keep notificationIds and each item's selected flag in step, and changes to the unread count are
 * broadcast as UnreadNotificationNumEvent.
 */
package com.tortelin.trainer.ui.notification;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.NotificationAdapter;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.UserNotification;
import com.tortelin.trainer.enums.UserNotificationStatus;
import com.tortelin.trainer.event.NotificationSelectEvent;
import com.tortelin.trainer.event.UnreadNotificationNumEvent;
import com.tortelin.trainer.event.UserNotificationClickEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationsActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(click = true, id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;
    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    @BindView(id = R.id.recyclerview)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.rl_bottom)
    private RelativeLayout rl_bottom;
    @BindView(click = true, id = R.id.rl_read_all)
    private RelativeLayout rl_read_all;
    @BindView(click = true, id = R.id.rl_delete)
    private RelativeLayout rl_delete;
    @BindView(click = true, id = R.id.rl_select_all)
    private RelativeLayout rl_select_all;
    @BindView(id = R.id.tv_select_all)
    private TextView tv_select_all;

    /**
     * Last page parsed from the server; onFinish reads its total page count to decide whether
     * load-more stays on.
     */
    DataInPage<UserNotification> dataInPage;
    NotificationAdapter adapter;

    /**
     * Notifications loaded so far. Page 0 replaces this reference with the response list, so code
     * must read the field each time rather than keep a copy.
     */
    private List<UserNotification> dataList = new ArrayList<>();
    /**
     * Ids of the checked rows, sent as-is by batchDelete.
     */
    private List<Long> notificationIds = new ArrayList<>();
    /**
     * Page to request next, starting at 0.
     */
    private int pageIndex = 0;
    /**
     * Edit mode shows the bottom bar and row checkboxes; isSelectAll tracks whether every loaded
     * row is checked.
     */
    private boolean isEdit = false;
    private boolean isSelectAll = false;

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        titlebar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
        titlebar.setTitle(getString(R.string.trainee_web_notification));
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titlebar.setRightText(R.string.edit);
        titlebar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles edit mode, then updates the bottom bar, the title text and the adapter
                // with the new mode.
                isEdit = !isEdit;
                setTitlebarRight();
                adapter.update(dataList, isEdit, pageIndex);
            }
        });
        // The adapter starts with the empty list; rows arrive through the getData call at the end
        // of this method.
        adapter = new NotificationAdapter(dataList, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        // The bottom action bar stays hidden until edit mode is entered.
        rl_bottom.setVisibility(View.GONE);
        getData();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_notification_list);
    }

    public void getData() {
        // Example: page 2 is in flight when a refresh sets pageIndex to 0; if the page-0 reply
        // lands first pageIndex becomes 1, so the page-2 reply sees 2 against 1 and is dropped.
        final int requestPage = pageIndex;
        ServerApiManager.getInstance().getNotifications(aty,
                UserInfoManager.getInstance().getCenterId(), pageIndex, new HttpCallBack() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        ViewInject.toast(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Load-more stays on while the parsed page's total page count is at least
                        // pageIndex, for example 3 total pages and a pageIndex of 2; with nothing
                        // parsed yet it is switched off.
                        if (dataInPage != null && dataInPage.getTotalPages() >= pageIndex) {
                            adapter.setEnableLoadMore(true);
                        } else {
                            adapter.setEnableLoadMore(false);
                        }
                        // Load-more state, the empty layout and the refresh spinner are all reset
                        // here whatever the outcome.
                        adapter.loadMoreComplete();
                        mEmptyLayout.dismiss();
                        mRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // A response for a page other than the one now expected is outdated.
                        if (requestPage != pageIndex) return;
                        // The TypeToken carries the generic DataInPage<UserNotification> type to
                        // the JSON parser, which a plain class literal cannot.
                        dataInPage = (DataInPage<UserNotification>) JsonUtils.object(t,
                                new TypeToken<DataInPage<UserNotification>>() {
                                }.getType());
                        // An unparsable reply leaves the list and pageIndex as they were.
                        if (dataInPage == null) return;
                        if (pageIndex == 0) {
                            // On a first page the reply list itself becomes dataList and the old
                            // selection is dropped, since its ids refer to rows that were
                            // replaced.
                            dataList = dataInPage.getData();
                            notificationIds.clear();
                        } else {
                            dataList.addAll(dataInPage.getData());
                        }
                        // New rows are not in notificationIds, so select-all no longer holds and
                        // its label is reset.
                        if (dataInPage.getData().size() > 0) {
                            isSelectAll = false;
                            setSelectAllText();
                        }
                        // The adapter is given pageIndex before it is increased below.
                        adapter.update(dataList, isEdit, pageIndex);
                        // The index moves on only after a page is actually applied, so a failed or
                        // dropped reply retries the same page.
                        pageIndex++;
                    }
                });

    }

    public void setSelectAllText() {
        if (isSelectAll) {
            tv_select_all.setText(R.string.cancel_select_all);
        } else {
            tv_select_all.setText(R.string.select_all);
        }
    }

    /**
     * Leaving edit mode clears every part of the selection: the id list, the flag, each row's
     * selected state and the label.
     */
    public void setTitlebarRight() {
        if (isEdit) {
            rl_bottom.setVisibility(View.VISIBLE);
            titlebar.setRightText(R.string.cancel);
        } else {
            rl_bottom.setVisibility(View.GONE);
            titlebar.setRightText(R.string.edit);
            notificationIds.clear();
            isSelectAll = false;
            selectAll(false);
            setSelectAllText();
        }
    }

    /**
     * Rebuilds notificationIds from scratch: with three loaded rows, true leaves three ids and
     * false leaves none.
     */
    public void selectAll(boolean select) {
        notificationIds.clear();
        for (UserNotification notification : dataList) {
            notification.setSelected(select);
            if (select) {
                notificationIds.add(notification.getId());
            }
        }
        adapter.update(dataList, true, pageIndex);
    }

    public void setStatus(int position, int status) {
        // The row is kept when the request is sent and looked up again when the response
        // arrives. Inside the try block, a row that is no longer loaded skips the removal, and
        // the adapter still receives the list.
        final UserNotification notification = dataList.get(position);
        ServerApiManager.getInstance().setNotificationStatus(aty, notification.getId(), status, new HttpCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                ViewInject.toast(errorMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    // A deleted row lowers the unread count only when it was actually removed from
                    // the list and was still unread.
                    if (status == UserNotificationStatus.Delete.value()) {
                        if (dataList.remove(notification)
                                && notification.getStatus() == UserNotificationStatus.Unread.value()) {
                            EventBus.getDefault().post(new UnreadNotificationNumEvent(false, true));
                        }
                    } else if (status == UserNotificationStatus.HaveRead.value()) {
                        notification.setStatus(UserNotificationStatus.HaveRead.value());
                        // In this file HaveRead is requested only for rows that were unread, so
                        // each post here matches one row leaving the unread state.
                        EventBus.getDefault().post(new UnreadNotificationNumEvent(false, true));
                    }
                } catch (Exception ex) {
                }

                // The adapter is refreshed with the list after either status change.
                adapter.setNewData(dataList);
            }
        });
    }

    /**
     * Marks every notification read on the server, broadcasts the unread change, and reloads from
     * the first page.
     */
    public void readAll() {
        ServerApiManager.getInstance().setNotificationReadAll(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                ViewInject.toast(errorMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                EventBus.getDefault().post(new UnreadNotificationNumEvent(true));
                pageIndex = 0;
                getData();
            }
        });
    }

    /**
     * Sends the checked ids in one request; on success edit mode is left first, then the list is
     * reloaded from page 0.
     */
    public void batchDelete() {
        ServerApiManager.getInstance().batchDeleteNotifications(aty, notificationIds, new HttpCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                ViewInject.toast(errorMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                isEdit = false;
                // isEdit is cleared before this call so it takes the leaving branch and empties
                // notificationIds.
                setTitlebarRight();
                EventBus.getDefault().post(new UnreadNotificationNumEvent(true));
                pageIndex = 0;
                getData();
            }
        });
    }

    @Override
    public void widgetClick(View view) {
        super.widgetClick(view);
        switch (view.getId()) {
            case R.id.rl_select_all:
                // Flips the flag first so selectAll and the label both use the new value.
                isSelectAll = !isSelectAll;
                selectAll(isSelectAll);
                setSelectAllText();
                break;
            case R.id.rl_read_all:
                readAll();
                break;
            case R.id.rl_delete:
                // With nothing checked only a message is shown and no dialog opens.
                if (notificationIds.size() <= 0) {
                    ViewInject.toast("请选择删除项");
                    return;
                }
                // batchDelete runs only from the confirm dialog's callback.
                UIHelper.create().getHintDialog(aty, getString(R.string.delete_hint),
                        new CallBack() {
                            @Override
                            public void finish(String str) {
                                super.finish(str);
                                batchDelete();
                            }
                        });
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh starts again at page 0, which replaces the list and clears the selection in
        // onSuccess.
        pageIndex = 0;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // pageIndex already points at the next unloaded page, so it is used unchanged.
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserNotificationClickEvent event) {
        // Delete events go to setStatus with the Delete status; any other event type is treated as
        // opening the row.
        if (event.getType() == NotificationAdapter.Delete) {
            setStatus(event.getPosition(), UserNotificationStatus.Delete.value());
        } else {
            // A position beyond the loaded rows, for example after a reload shortened the list, is
            // ignored.
            if (dataList == null || event.getPosition() >= dataList.size()) {
                return;
            }
            UserNotification notification = dataList.get(event.getPosition());
            // Only unread rows are marked read; the detail screen opens in every case.
            if (notification.getStatus() == UserNotificationStatus.Unread.value()) {
                setStatus(event.getPosition(), UserNotificationStatus.HaveRead.value());
            }
            TraineeDetailActivity2.startActivity(aty, notification.getUserId(), notification.getUsername());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationSelectEvent event) {
        // Ignores toggles for positions that are no longer loaded.
        if (dataList == null || event.getPosition() >= dataList.size()) {
            return;
        }
        if (event.isSelect()) {
            notificationIds.add(dataList.get(event.getPosition()).getId());
        } else {
            // The argument is an id, not an int, so List.remove resolves to remove(Object) and
            // deletes the id by value.
            notificationIds.remove(dataList.get(event.getPosition()).getId());
        }
        dataList.get(event.getPosition()).setSelected(event.isSelect());
        adapter.update(dataList, true, pageIndex);
        // Select-all is shown as active exactly when the id count equals the loaded row count, for
        // example five rows and five ids.
        if (dataList.size() == notificationIds.size()) {
            isSelectAll = true;
        } else {
            isSelectAll = false;
        }
        setSelectAllText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData so events stop after the screen is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
