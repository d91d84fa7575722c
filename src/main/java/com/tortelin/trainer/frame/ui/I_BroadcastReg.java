package com.tortelin.trainer.frame.ui;

/**
 * 广播注册与注销，Activity 在 onCreate 中注册、onDestroy 中注销
 */
public interface I_BroadcastReg {
    void registerBroadcast();

    void unRegisterBroadcast();
}
