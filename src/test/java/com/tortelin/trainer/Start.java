package com.tortelin.trainer;

import android.app.Activity;
import android.app.Dialog;

import com.tortelin.trainer.base.Url;
import com.tortelin.trainer.server.StubServer;
import com.tortelin.trainer.ui.StartActivity;
import com.tortelin.trainer.utils.PreferUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under its host, Robolectric: brings up the server stand-in (stubs/server), sets its
 * address as the app's server and stores it in the server setting (as LoginActivity's server switcher does),
 * stores its MQTT broker's in the app's MQTT setting, creates base.AppContext
 * and ui.StartActivity as Android would and prints what each screen shows. On a first start the agreement
 * dialog is accepted, as a user would, and the screen it leads to is printed. Run with the README's start
 * command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            Url.BASE_URL = server.url();
            PreferUtils.setUrl(RuntimeEnvironment.getApplication(), Url.BASE_URL);
            PreferUtils.setMqttHost(RuntimeEnvironment.getApplication(), server.mqttUrl());
            System.out.println("[start] 服务器（stand-in）: " + server.url() + "  教练账号 13812345678 / Trainer123");
            Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
            System.out.print(Screen.describe(activity));
            Dialog agreement = Screen.dialog();
            if (agreement != null) {
                agreement.findViewById(R.id.tv_confirm).performClick();
            }
            for (Activity next = Screen.next(activity); next != null; next = Screen.next(next)) {
                System.out.print(Screen.describe(next));
                activity = next;
            }
        } finally {
            server.stop();
        }
    }
}
