package com.tortelin.trainer.ui.trainee.deposit;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.deposit.DepositTemplateListAdapter;
import com.tortelin.trainer.domain.deposit.DepositTemplate;
import com.tortelin.trainer.event.RefreshListEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.DepositRequest;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 定金模板列表：生成模板二维码给会员扫码支付定金，左滑删除，右上角添加模板。
 */
public class DepositTemplateListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    TitleBar titleBar;
    EmptyLayout el;
    SwipeRefreshLayout refreshLayout;
    RecyclerView rv;
    DepositTemplateListAdapter mAdapter;
    List<DepositTemplate> datas = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.new_activity_deposit_template_list);
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titleBar = findViewById(R.id.title_bar);
        el = findViewById(R.id.el);
        refreshLayout = findViewById(R.id.refresh_layout);
        rv = findViewById(R.id.rv);

        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
        titleBar.setTitle("定金模板");
        titleBar.setRightText("添加");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActivity(aty, DepositTemplateEditActivity.class);
            }
        });

        mAdapter = new DepositTemplateListAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(aty));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final DepositTemplate template = mAdapter.getItem(position);
                if (template == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_create_qr_code:
                        getTemplateQr(template);
                        break;
                    case R.id.tv_delete:
                        UIHelper.create().getHintDialog(aty, "确定删除该模板?", new CallBack() {
                            @Override
                            public void finish(String t) {
                                super.finish(t);
                                deleteTemplate(template);
                            }
                        });
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        el.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                el.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
            }
        });
        el.setErrorType(EmptyLayout.NETWORK_LOADING);
        getData();
    }

    public void getData() {
        DepositRequest.getInstance().getDepositTemplateList(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
                if (datas == null || datas.size() == 0) {
                    el.setErrorType(EmptyLayout.ERROR);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                datas = JsonUtils.listObject(t, new TypeToken<List<DepositTemplate>>() {
                }.getType());
                mAdapter.setNewData(datas);
                setNoDataUI(el, "暂无定金模板", "", datas);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void getTemplateQr(final DepositTemplate template) {
        showProgressDialog();
        DepositRequest.getInstance().getDepositTemplateQr(aty, template.getId(), new DialogCallBack() {
            @Override
            void done(String t) {
                UIHelper.create().getQrCodeDialog(aty, template.getName(), t);
            }
        });
    }

    private void deleteTemplate(DepositTemplate template) {
        showProgressDialog();
        DepositRequest.getInstance().deleteDepositTemplate(aty, template.getId(), new DialogCallBack() {
            @Override
            void done(String t) {
                ViewInject.toast("删除成功");
                getData();
            }
        });
    }

    /**
     * 进度弹窗中的请求：结束时关闭弹窗，失败提示原因，成功且页面未关闭时交给 done。
     */
    private abstract class DialogCallBack extends HttpCallBack {
        @Override
        public void onFailure(int errorNo, String strMsg) {
            super.onFailure(errorNo, strMsg);
            dialogDismiss();
            ViewInject.toast(strMsg);
        }

        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            dialogDismiss();
            if (isFinishing()) {
                return;
            }
            done(t);
        }

        abstract void done(String t);
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * 添加模板成功后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshListEvent event) {
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
