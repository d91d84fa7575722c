package com.tortelin.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static com.tortelin.trainer.Jobs.started;
import static com.tortelin.trainer.Jobs.tap;
import static com.tortelin.trainer.Jobs.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.server.StubServer;
import com.tortelin.trainer.ui.mine.PersonInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The account jobs (issue 24): storage, switching and leaving a center, profile, settings, upgrade, feedback, MQTT, push, error reports. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Jobs.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** From the main screen through the Mine tab to Setting. */
    private static Activity openSetting(Activity index) {
        tap(index, R.id.rl_mine);
        tap(index, R.id.rl_setting);
        return started(index);
    }

    /** Types into the input dialog on top and confirms it. */
    private static void answerInputDialog(String text) {
        Dialog dialog = Screen.dialog();
        ((EditText) dialog.findViewById(R.id.edt_content)).setText(text);
        tap(dialog.findViewById(R.id.tv_confirm));
    }

    /** A person who has allowed the app the camera and the photos. */
    private static void grantCamera() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Picks a photo from the gallery as a person would: chooses 从相册选择 and returns the file. */
    private static void pickPhoto(Activity activity, File photo) {
        Jobs.tapText(activity, "从相册选择");
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private static File photoFile(String name, int size) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i * 31 + name.length());
        }
        Files.write(f.toPath(), bytes);
        return f;
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void editProfileNicknameAndAvatar() throws Exception {
        Activity index = Jobs.signIn(server);
        Activity setting = openSetting(index);
        tap(setting, R.id.rl_user_info);
        Activity info = started(setting);
        assertEquals(PersonInfoActivity.class, info.getClass());

        tap(info, R.id.rl_nickname);
        answerInputDialog("文博教练");
        assertTrue(waitFor(() -> "文博教练".equals(UserInfoManager.getInstance().getTrainer().getNickName())));

        File photo = photoFile("avatar.jpg", 3000);
        grantCamera();
        tap(info, R.id.rl_head);
        pickPhoto(info, photo);
        assertTrue("no upload; toast: " + ShadowToast.getTextOfLatestToast(),
                waitFor(() -> !server.storedFiles().isEmpty()));
        String url = server.storedFiles().get(0);
        assertTrue(waitFor(() -> url.equals(UserInfoManager.getInstance().getTrainer().getPhoto())));
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(photo.toPath()), fetch(url)));
        info.finish();
        setting.finish();
        Jobs.waitForText(index, "文博教练");
    }
}
