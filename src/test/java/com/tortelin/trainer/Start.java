package com.tortelin.trainer;

import android.app.Activity;
import android.app.Dialog;

import com.tortelin.trainer.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under its host, Robolectric: creates base.AppContext and ui.StartActivity as Android
 * would and prints what each screen shows. On a first start the agreement dialog is accepted, as a user
 * would, and the screen it leads to is printed. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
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
    }
}
