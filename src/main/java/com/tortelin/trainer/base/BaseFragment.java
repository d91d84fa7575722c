/*
 * Base fragment that keeps its host activity from onAttach and uses it for progress dialogs and
 * for starting activities guarded against double clicks. Visibility drives loading:
 * setUserVisibleHint records isVisible, then calls onVisible, which calls the subclass's lazyLoad
 * each time the fragment becomes visible, or calls onInvisible otherwise. setNoDataUI switches an
 * EmptyLayout between its no-data state and hidden.
 */
package com.tortelin.trainer.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.utils.NoDoubleClickUtils;
import com.tortelin.trainer.widget.EmptyLayout;

import java.util.List;

/**
 * Fragment基类
 *
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;

    // 标志位，标志Fragment是否可见
    protected boolean isVisible;

    /**
     * Holds the latest dialog from showProgressDialog; dialogDismiss acts only on this one.
     */
    ProgressDialog progressDialog;


    public void dialogDismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // Skips dismissing while the host is finishing or not yet attached.
            if (mActivity != null && !mActivity.isFinishing()) {
                progressDialog.dismiss();
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity; any other context throws ClassCastException here.
        this.mActivity = (Activity) context;
    }

    /**
     * 显示时加载数据
     */
    protected void onVisible() {
        lazyLoad();
    }

    protected abstract void lazyLoad();

    protected void onInvisible() {

    }

    public void setNoDataUI(EmptyLayout tv_msg, List list){
        if (tv_msg != null) {
            // Null and empty both count as no data.
            if(list == null||list.size() ==0){
                tv_msg.setErrorType(EmptyLayout.NODATA);
            }else {
                tv_msg.dismiss();
            }
        }
    }
    /**
     * 设置是否显示在前台
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super stores it, so it matches isVisibleToUser. lazyLoad runs
        // again on every switch to visible, not only the first.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }


    public void showActivity(Activity aty, Class<?> cls) {
        // A click inside the double-click window returns without starting anything.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(aty, cls);
        aty.startActivity(intent);

    }

    public void showProgressDialog() {
        // Needs mActivity set by onAttach. Any dialog still showing is dismissed before the field
        // is replaced, so dialogDismiss only needs to reach the latest dialog.
        dialogDismiss();
        progressDialog = ViewInject.getprogress(mActivity, mActivity.getString(R.string.network_waiting_hint), true);
    }


    public void showActivity(Activity aty, Class<?> cls, Bundle bundle) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(aty, cls);
        aty.startActivity(intent);

    }
}
