/*
 * Shows the trainer's personal report templates as a list and opens a tapped report in a web view.
 * initWidget sets up the title bar and the adapter, registers the item click handler, and then
 * calls loadTemplates. The template request fills rptTemplates, and onFinish picks between the
 * list and the no-data state. A tap fetches that template's report URL using the center id and the
 * template id, then opens it in WebViewActivity. The loadFailed flag links the failure and finish
 * callbacks, so an error screen is not replaced by the no-data screen.
 */
package com.tortelin.trainer.ui.guanyuan;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.guanyuan.MyReportListAdapter;
import com.tortelin.trainer.domain.guanyuan.GuanYuanRptTemplate;
import com.tortelin.trainer.domain.guanyuan.GuanYuanRptUrlData;
import com.tortelin.trainer.domain.guanyuan.PersonalReportType;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.GuanYuanRequest;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.ui.WebViewActivity;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MyReportListActivity extends BaseActivity {

    /**
     * The cast means the caller must be a BaseActivity, or a ClassCastException is thrown.
     */
    public static void getNewInstance(Activity context) {
        ((BaseActivity) context).showActivity(context, MyReportListActivity.class);
    }

    @BindView(id = R.id.titleBar)
    TitleBar titleBar;
    @BindView(id = R.id.emptyLayout)
    EmptyLayout emptyLayout;
    @BindView(id = R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list handed to the adapter and to setNoDataUI; each successful load clears it and
     * refills it.
     */
    private final List<GuanYuanRptTemplate> rptTemplates = new ArrayList<>();

    private MyReportListAdapter mAdapter;

    /**
     * Written by onFailure and read by onFinish of the same request; loadTemplates resets it
     * first.
     */
    private boolean loadFailed;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_my_report_list);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setTitle("我的报表");
        titleBar.setLeftListener(view -> finish());
        // The adapter starts with no data; loadTemplates supplies the list later through
        // setNewData.
        mAdapter = new MyReportListAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(aty));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            GuanYuanRptTemplate template = mAdapter.getItem(position);
            // getItem yields null for a position outside the data, and the tap is ignored then.
            if (template == null) {
                return;
            }
            loadRptUrl(template);
        });
        // Called last because its onSuccess uses mAdapter, which must already exist.
        loadTemplates();
    }

    /*
     * 加载报表链接
     */
    private void loadRptUrl(GuanYuanRptTemplate template) {
        // Dismissed in onFinish, which runs whether the request succeeds or fails.
        this.showProgressDialog();
        GuanYuanRequest.getInstance().getRptUrl(aty, UserInfoManager.getInstance().getCenterId(), template.getId(), new HttpCallBack() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ViewInject.toast(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The reply can arrive after the user has left; a finishing activity does not open
                // the web view.
                if (isFinishing()) {
                    return;
                }
                GuanYuanRptUrlData rptUrlData = JsonUtils.object(result, GuanYuanRptUrlData.class);
                // Only a non-empty URL opens the page. For example, a reply with a URL but an
                // empty rptName takes its title from template.getName().
                if (rptUrlData != null && rptUrlData.getRptUrl() != null && rptUrlData.getRptUrl().length() != 0) {
                    WebViewActivity.startActivity(
                            aty,
                            rptUrlData.getRptName() != null && rptUrlData.getRptName().length() != 0 ?
                                    rptUrlData.getRptName() : template.getName(),
                            rptUrlData.getRptUrl());
                } else {
                    ViewInject.toast("报表地址为空");
                }
            }
        });
    }

    /*
     * 加载所有报表模板
     */
    private void loadTemplates() {
        loadFailed = false;
        // Loading state stays until onFailure sets ERROR or onFinish applies the no-data check.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        GuanYuanRequest.getInstance().getPersonalRpts(aty,
                UserInfoManager.getInstance().getCenterId(),
                PersonalReportType.getTrainerAppType(),
                new HttpCallBack() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        loadFailed = true;
                        emptyLayout.setErrorType(EmptyLayout.ERROR);
                        ViewInject.toast(message);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Skipped after a failure so the ERROR state set in onFailure stays on
                        // screen.
                        if (!loadFailed) {
                            setNoDataUI(emptyLayout, "暂无报表", "", rptTemplates);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (isFinishing()) {
                            return;
                        }
                        List<GuanYuanRptTemplate> datas = JsonUtils.arrayListObject(result, new TypeToken<List<GuanYuanRptTemplate>>() {
                        }.getType());
                        // Cleared before adding, so a null parse result leaves the list empty
                        // instead of keeping old templates.
                        rptTemplates.clear();
                        if (datas != null) {
                            rptTemplates.addAll(datas);
                        }
                        mAdapter.setNewData(rptTemplates);
                    }
                });
    }
}
