package com.tortelin.trainer.frame.ui;

import android.view.View;

/**
 * Activity 初始化流程：setRootView 设置布局，之后依次 initData、initWidget，
 * initDataFromThread 在子线程中执行；widgetClick 处理控件点击
 */
public interface I_KJActivity {
    void setRootView();

    void initDataFromThread();

    void initData();

    void initWidget();

    void widgetClick(View v);
}
