/*
 * Shows the raw InBody data text for one report. setRootView inflates the layout and binds
 * tvContent and el, then initData reads the report id from the launch extras and starts a single
 * request through BodyCheckRequest. The request's callback either fills tvContent and dismisses
 * the empty layout, or shows the no-data state through setNoDataUI.
 */
package com.tortelin.trainer.ui.bodyCheck;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.http.BodyCheckRequest;
import com.tortelin.trainer.widget.EmptyLayout;

public class InBodyDataSourceActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.el)
    EmptyLayout el;

    /**
     * Stays null when the activity starts without extras. If extras exist but lack the key,
     * Bundle.getLong returns 0 instead.
     */
    Long inbodyRptId;

    @Override
    public void setRootView() {
        setContentView(R.layout.body_check_inbody_data);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            inbodyRptId = extras.getLong("inbodyRptId");
        }
        // The request is sent only after inbodyRptId has been read, because getData passes that id
        // straight into the request.
        getData();
    }

    @Override
    public void initWidget() {
        super.initWidget();

    }

    private void getData() {
        BodyCheckRequest.getInstance().getInbodyRawData(aty, inbodyRptId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
                setNoDataUI(null, el);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The binding's unbind sets el to null, so a response that arrives after the views
                // are released is dropped here rather than touching cleared fields.
                if (null == el) {
                    return;
                }
                // A null or empty body counts as no data, just like a failure.
                if (!TextUtils.isEmpty(t)) {
                    el.dismiss();
                    tvContent.setText(t);
                } else {
                    setNoDataUI(null, el);
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * The caller must be a BaseActivity, because the launch goes through its showActivity method.
     * The id is passed under the same key that initData reads.
     */
    public static void getNewInstance(Activity activity, Long inbodyRptId) {
        Bundle bundle = new Bundle();
        bundle.putLong("inbodyRptId", inbodyRptId);
        ((BaseActivity) activity).showActivity(activity, InBodyDataSourceActivity.class, bundle);
    }

}
