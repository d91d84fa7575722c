/*
 * A first start of StartActivity must show the agreement dialog and open nothing until the user
 * confirms it. Confirming stores the acceptance in PreferUtils and leads to LoginActivity.
 */
package com.tortelin.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.tortelin.trainer.ui.StartActivity;
import com.tortelin.trainer.ui.notLogged.LoginActivity;
import com.tortelin.trainer.utils.PreferUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstStartShowsAgreementThenLogin() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog agreement = Screen.dialog();
        assertNotNull("agreement dialog", agreement);
        // peek leaves the pending intent in place, so Screen.next can still take and start it
        // after the confirm.
        assertNull("nothing opens before the agreement is accepted", org.robolectric.Shadows.shadowOf(start).peekNextStartedActivity());
        agreement.findViewById(R.id.tv_confirm).performClick();
        assertTrue(PreferUtils.getAcceptAgreement(start));
        Activity next = Screen.next(start);
        assertEquals(LoginActivity.class, next.getClass());
    }
}
