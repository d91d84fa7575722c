/*
 * Keeps the trainer's list of reusable comments, loading it from the server and letting the user
 * add, edit, delete or pick an entry. Loading happens in initData and again on each
 * pull-to-refresh; each load replaces the adapter's data. Add and edit both go through save, and
 * the adapter is changed locally only after the server confirms. Picking a row posts
 * SetCommonCommentEvent carrying its text and closes the screen, so the chosen text is handed back
 * to the screen that opened this one.
 */
package com.tortelin.trainer.ui.schedule.coursePlan.comment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.coursePlan.CommentAdapter;
import com.tortelin.trainer.domain.comment.Comments;
import com.tortelin.trainer.event.studio.SetCommonCommentEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.CommonCommentRequest;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommonCommentListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    EmptyLayout emptyLayout;
    CommentAdapter commentAdapter;
    /**
     * The list is replaced by each successful load, and it is the list used to decide the empty
     * state in getData's onFinish.
     */
    List<Comments> commentsList = new ArrayList<>();


    private void getData() {
        // Used both for the first load and for pull-to-refresh. A failure leaves the current data
        // in place and shows the error text as a toast.
        CommonCommentRequest.getInstance().getComments(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errNo, String strMsg) {
                super.onFailure(errNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The null check skips view updates once the bindings have been cleared. Otherwise
                // it updates the empty view and stops the refresh spinner, whether the load
                // succeeded or failed.
                if (emptyLayout != null) {
                    setNoDataUI(emptyLayout, "暂无数据", "请点击右上角添加", commentsList);
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(String responseInfo) {
                super.onSuccess(responseInfo);
                // The response is parsed as a JSON array of Comments, and the adapter receives
                // that same list object.
                commentsList = JsonUtils.arrayListObject(responseInfo, new TypeToken<List<Comments>>() {
                }.getType());
                commentAdapter.setNewData(commentsList);
            }
        });
    }

    /**
     * A null commentId means a new comment, and pos is then unused. A non-null id means an edit of
     * the row at pos.
     */
    private void save(Long commentId, int pos, String content) {
        showProgressDialog();
        CommonCommentRequest.getInstance().saveComment(aty, commentId, content, new HttpCallBack() {
            @Override
            public void onFailure(int errNo, String strMsg) {
                super.onFailure(errNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String responseInfo) {
                super.onSuccess(responseInfo);
                Comments comments = JsonUtils.object(responseInfo, Comments.class);
                // On an edit, only the local text at pos is updated and the parsed response is not
                // used. On an add, the object returned by the server is appended, so the new row
                // carries whatever id the server assigned.
                if (commentId != null) {
                    commentAdapter.getItem(pos).setComment(content);
                } else {
                    commentAdapter.getData().add(comments);
                }
                commentAdapter.notifyDataSetChanged();
                // After a successful save the list has at least one item, so the empty view is
                // hidden.
                emptyLayout.dismiss();
            }
        });
    }

    /**
     * The row at pos is removed only after the server confirms the delete, and the empty state is
     * then checked again against the adapter's remaining data.
     */
    private void delete(long commentId, int pos) {
        showProgressDialog();
        CommonCommentRequest.getInstance().deleteComment(aty, commentId, new HttpCallBack() {
            @Override
            public void onFailure(int errNo, String strMsg) {
                super.onFailure(errNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String responseInfo) {
                super.onSuccess(responseInfo);
                commentAdapter.remove(pos);
                commentAdapter.notifyDataSetChanged();
                setNoDataUI(emptyLayout, "暂无数据", "请点击右上角添加", commentAdapter.getData());
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The first load starts here, so the list fills in asynchronously after the widgets are
        // set up.
        getData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.RIGHT_IMAGE);
        titleBar.setTitle("常用评语");
        titleBar.setRightBackground(R.mipmap.ic_add_black);
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty input is ignored. Otherwise save is called with a null id, which
                // creates a new comment at the end of the list.
                UIHelper.create().getInputDialog(aty, "", "添加", "", new CallBack() {
                    @Override
                    public void finish(String str) {
                        super.finish(str);
                        if (TextUtils.isEmpty(str)) return;
                        save(null, 0, str);
                    }
                });
            }
        });
        commentAdapter = new CommentAdapter(null);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(commentAdapter);
        // Pull-to-refresh calls onRefresh on this activity, which reloads from the server.
        refreshLayout.setOnRefreshListener(this);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id of the clicked child view picks the action. A tap on the row selects the
                // comment, and the change and delete controls open dialogs.
                switch (view.getId()) {
                    case R.id.rl:
                        // The selected text is posted as an event before the screen closes, so any
                        // subscriber receives it once this screen finishes.
                        EventBus.getDefault().post(new SetCommonCommentEvent(commentAdapter.getItem(position).getComment()));
                        finish();
                        break;
                    case R.id.tv_change:
                        UIHelper.create().getInputDialog(aty, commentAdapter.getItem(position).getComment(), "修改", "", new CallBack() {
                            @Override
                            public void finish(String str) {
                                super.finish(str);
                                if (TextUtils.isEmpty(str)) return;
                                // The item's id and the position captured at click time are passed
                                // to save, so an empty edit changes nothing and a non-empty one
                                // replaces that row's text.
                                save(commentAdapter.getItem(position).getId(), position, str);
                            }
                        });
                        break;
                    case R.id.tv_delete:
                        UIHelper.create().getHintDialog(aty, "确认删除？", new CallBack() {
                            @Override
                            public void finish(String str) {
                                super.finish(str);
                                // The delete runs only from the dialog's String callback; any
                                // other dialog outcome leaves the row in place.
                                delete(commentAdapter.getItem(position).getId(), position);
                            }
                        });
                        break;
                }
            }
        });


    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_refresh_recyclerview_2);
        // Binding must follow setContentView so the ids can be found in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
