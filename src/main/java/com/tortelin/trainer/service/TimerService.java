/*
 * A bound service that starts a once-per-second tick when a client calls timer() on its binder,
 * posting an UpdateTimeEvent to the default EventBus on a single background thread, with the first
 * post at once. The binder is created in onCreate, so onBind hands out the instance made for this
 * service. onDestroy cancels the scheduled task without interrupting a post in progress, then
 * shuts the executor down.
 */
package com.tortelin.trainer.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.tortelin.trainer.event.UpdateTimeEvent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class TimerService extends Service {
    public TimerBinder sBinder;
    ScheduledExecutorService scheduledExecutorService = Executors
            .newScheduledThreadPool(1);

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return sBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sBinder = new TimerBinder();
    }

    ScheduledFuture<?> future;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (future != null) {
            future.cancel(false);
        }
        // After shutdown the executor accepts no new tasks, so a timer() call would throw
        // RejectedExecutionException.
        scheduledExecutorService.shutdown();
    }

    public class TimerBinder extends Binder {
        public TimerService getService() {
            return TimerService.this;
        }

        public void timer() {
            future = scheduledExecutorService
                    .scheduleAtFixedRate(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // Posted from the executor thread, so subscribers run on that
                                    // thread unless their ThreadMode moves them.
                                    EventBus.getDefault().post(new UpdateTimeEvent());
                                }
                            }, 0, 1, TimeUnit.SECONDS);
        }
    }

}
