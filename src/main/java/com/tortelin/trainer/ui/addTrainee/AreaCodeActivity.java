/*
 * Shows country and area codes fetched from the server and, when one is tapped, posts its code as
 * a ChooseAreaCodeEvent and closes, so whichever screen is subscribed gets the choice through
 * EventBus. Both launchers pass the current code as "code" for the adapter to mark; the
 * three-argument launcher also stores centerId and sets hasExplicitCenterId, which makes getData
 * use the center-specific request. initWidget reads these extras before it builds the adapter and
 * then loads the list.
 */
package com.tortelin.trainer.ui.addTrainee;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.AreaCodeAdapter;
import com.tortelin.trainer.databinding.ActivityRefreshRecyclerview3Binding;
import com.tortelin.trainer.domain.AreaCode;
import com.tortelin.trainer.event.ChooseAreaCodeEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AreaCodeActivity extends BaseActivity {

    private ActivityRefreshRecyclerview3Binding binding;
    AreaCodeAdapter adapter;
    List<AreaCode> areaCodes = new ArrayList<>();
    /**
     * Code the opener currently shows; the adapter gets it so it can mark the current entry.
     */
    String code;
    private long centerId;
    /**
     * Tells an explicit centerId apart from the default 0, since centerId is only read when this
     * is true.
     */
    private boolean hasExplicitCenterId;

    /**
     * Launcher without a center, which makes getData use the default request.
     */
    public static void getNewInstance(Activity activity, String code) {
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        ((BaseActivity) activity).showActivity(activity, AreaCodeActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        binding = ActivityRefreshRecyclerview3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * One callback serves both request forms; on failure the previous, possibly empty, list drives
     * the empty-state view.
     */
    public void getData() {
        HttpCallBack callBack = new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String message) {
                super.onFailure(errorNo, message);
                if (isFinishing()) {
                    return;
                }
                ViewInject.toast(message);
                setNoDataUI(binding.emptyLayout, "", "", areaCodes);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                areaCodes = JsonUtils.arrayListObject(t, new TypeToken<List<AreaCode>>() {
                }.getType());
                adapter.setNewData(areaCodes);
                setNoDataUI(binding.emptyLayout, "", "", areaCodes);
            }
        };
        if (hasExplicitCenterId) {
            ServerApiManager.getInstance().getCountryCode(aty, centerId, callBack);
        } else {
            ServerApiManager.getInstance().getCountryCode(aty, callBack);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The extras must be read before the adapter is created, because the adapter takes the
        // selected code.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            code = bundle.getString("code");
            hasExplicitCenterId = bundle.getBoolean("hasExplicitCenterId", false);
            if (hasExplicitCenterId) {
                centerId = bundle.getLong("centerId");
            }
        }
        Utils.setWhiteTheme(aty);
        binding.titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        binding.titleBar.setLeftBackground(R.mipmap.ic_back);
        binding.titleBar.setLeftListener(v -> finish());
        binding.titleBar.setTitleBg(R.color.white);
        binding.titleBar.setTitleColor(R.color.colorFont2);
        binding.titleBar.setTitle("选择国家和地区");
        adapter = new AreaCodeAdapter(areaCodes, code);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(aty));
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the activity's adapter field rather than the callback
                // parameter, then finishes so the opener resumes with the posted code.
                EventBus.getDefault().post(new ChooseAreaCodeEvent(AreaCodeActivity.this.adapter.getItem(position).getCountryCode()));
                finish();
            }
        });
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner and does not reload the list.
                binding.refreshLayout.setRefreshing(false);
            }
        });
        // The confirm button is hidden because a single tap already selects a code.
        binding.tvConfirm.setVisibility(View.GONE);
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Launcher for a specific center; it sets the flag so that getData passes centerId to the
     * server.
     */
    public static void getNewInstance(Activity activity, String code, long centerId) {
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putLong("centerId", centerId);
        bundle.putBoolean("hasExplicitCenterId", true);
        ((BaseActivity) activity).showActivity(activity, AreaCodeActivity.class, bundle);
    }
}
