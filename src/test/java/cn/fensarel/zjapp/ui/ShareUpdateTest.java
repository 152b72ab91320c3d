/*
 * Checks two flows that start on MainActivityNew: screenshot sharing and the update offer. The
 * download icon needs WRITE_EXTERNAL_STORAGE: without it the icon only requests the permission,
 * and with it a CropDialog opens whose choices lead to ShareDialogNew. On start, the home asks the
 * version endpoint and offers UpdateDialog only when the server reports a newer version;
 * submitting it downloads the APK. When the first host fails, the request goes to a second host.
 * Server settings changed by a test are put back in finally so later tests see the defaults.
 */
package cn.fensarel.zjapp.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;


import cn.fensarel.zjapp.R;
import cn.fensarel.zjapp.standin.StandIn;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ShareUpdateTest extends AppTest {
    /**
     * Stored as the server records requests: host and path, no scheme.
     */
    private static final String VERSION = "service.storm-track.example/file/appConfigs/getLastVersion";

    @Test
    public void theDownloadIconSavesAndSharesTheScreenShot() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivityNew home = open(MainActivityNew.class, null);
        shadowOf(getMainLooper()).idle();

        // Saving goes to the app's external pictures folder and must leave exactly one non-empty
        // file.
        shareDialog(home, R.id.crop).getView().findViewById(R.id.ll_qq_share).performClick();
        assertEquals("成功保存到相册！", ShadowToast.getTextOfLatestToast());
        File[] saved = home.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);

        // The long crop, shared through the other entry, starts an ACTION_SEND aimed at a fixed
        // package. Its stream must point to a non-empty file.
        shareDialog(home, R.id.crop_long).getView().findViewById(R.id.ll_wx_share).performClick();
        Intent sent = next(home);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(new File(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
    }

    @Test
    public void withoutPermissionTheIconAsksForIt() {
        MainActivityNew home = open(MainActivityNew.class, null);
        // With no permission granted, the click only requests it, and no crop dialog is shown.
        home.findViewById(R.id.down).performClick();
        shadowOf(getMainLooper()).idle();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertNull(dialog(home, CropDialog.class));
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() {
        MainActivityNew home = open(MainActivityNew.class, null);
        StandIn.idleUntil(() -> dialog(home, UpdateDialog.class) != null);
        UpdateDialog dialog = dialog(home, UpdateDialog.class);
        assertEquals("1. 新增预警订阅设置\n2. 修复已知问题",
                ((TextView) dialog.getView().findViewById(R.id.tv)).getText().toString());

        dialog.getView().findViewById(R.id.submit).performClick();
        // The download is named after the offered version, 2, and is found through the log line
        // written under tag test once it finishes.
        File apk = new File(home.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "zjapp-2.apk");
        StandIn.idleUntil(() -> ShadowLog.getLogsForTag("test").stream()
                .anyMatch(l -> l.msg.equals("success ===> zjapp-2.apk")));
        assertTrue(apk.length() > 0);
        assertTrue(server.requests().contains("service.storm-track.example/file/appConfigs/downLoadFile?version=2"));
    }

    @Test
    public void noDialogForAnOldVersionAndTheSecondServerWhenTheFirstFails() {
        try {
            server.setLatestVersion(1);
            MainActivityNew same = open(MainActivityNew.class, null);
            // settle lets the version check finish, so the missing dialog reflects the answer
            // rather than a request still in flight.
            settle();
            assertTrue(server.requests().contains(VERSION));
            assertNull(dialog(same, UpdateDialog.class));

            server.setLatestVersion(2);
            // With the first host failing, the same check goes on to the second host, and the
            // newer version is still offered.
            server.failHost("service.storm-track.example", true);
            int before = server.requests().size();
            MainActivityNew home = open(MainActivityNew.class, null);
            StandIn.idleUntil(() -> dialog(home, UpdateDialog.class) != null);
            List<String> asked = server.requests().subList(before, server.requests().size());
            assertTrue(asked.contains(VERSION));
            assertTrue(asked.contains("203.0.113.11/file/appConfigs/getLastVersion"));
        } finally {
            // Restores the default version and host state even when an assertion above fails.
            server.setLatestVersion(2);
            server.failHost("service.storm-track.example", false);
        }
    }

    /** Taps the download icon, then the crop choice, and gives the share dialog that opens. */
    private static ShareDialogNew shareDialog(MainActivityNew home, int choice) {
        // Each step is followed by idling the main looper, so the next dialog has been added
        // before it is looked up.
        home.findViewById(R.id.down).performClick();
        shadowOf(getMainLooper()).idle();
        dialog(home, CropDialog.class).getView().findViewById(choice).performClick();
        shadowOf(getMainLooper()).idle();
        return dialog(home, ShareDialogNew.class);
    }
}
