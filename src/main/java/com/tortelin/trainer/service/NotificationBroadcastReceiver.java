/*
 * Chooses a screen to open each time a broadcast arrives, reading the stored token fresh on every
 * receipt so the choice follows the current login state. Both branches start their activity with
 * FLAG_ACTIVITY_NEW_TASK, and the start-screen branch also clears activities above an existing
 * instance.
 */
package com.tortelin.trainer.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.ui.IndexActivity;
import com.tortelin.trainer.ui.StartActivity;
import com.tortelin.trainer.utils.PreferUtils;

/**
 * Opens StartActivity on receipt when no login token is stored, else IndexActivity.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null or empty token, as StringUtils.isEmpty judges it, leads to the start screen.
        if (StringUtils.isEmpty(PreferUtils.getToken(context))) {
            gotoStartActivity(context);
        } else {
            gotoIndexActivity(context, intent);
        }
    }

    private void gotoIndexActivity(Context context, Intent intent) {
        Intent indexIntent = new Intent(context, IndexActivity.class);
        // NEW_TASK is required when an activity is started from a non-activity context such as the
        // one a receiver gets.
        indexIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(indexIntent);
    }

    /**
     * 启动UI
     */
    private void gotoStartActivity(Context context) {
        Intent indexIntent = new Intent(context, StartActivity.class);
        // CLEAR_TOP together with NEW_TASK brings back an existing StartActivity and finishes the
        // activities above it, rather than stacking a second copy.
        indexIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(indexIntent);
    }

    /**
     * 新的聊天信息
     */
    private void gotoChatActivity(Context context, Intent intent) {
        Intent indexIntent = new Intent(context, IndexActivity.class);
        indexIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(indexIntent);
    }

}
