/*
 * Declares the screen-navigation contract: skipActivity and showActivity each take the starting
 * Activity plus a target class, a prepared Intent, or a class with an extras Bundle.
 */
package com.tortelin.trainer.frame.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 界面跳转：showActivity 保留当前界面，skipActivity 跳转后关闭当前界面
 */
public interface I_SkipActivity {
    void skipActivity(Activity aty, Class<?> cls);

    void skipActivity(Activity aty, Intent it);

    void skipActivity(Activity aty, Class<?> cls, Bundle extras);

    void showActivity(Activity aty, Class<?> cls);

    void showActivity(Activity aty, Intent it);

    void showActivity(Activity aty, Class<?> cls, Bundle extras);
}
