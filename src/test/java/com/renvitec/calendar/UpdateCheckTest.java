/*
 * Checks the first launch (policy dialog, preference flags, referrer client) and the update check
 * of later launches. The check runs against a local HTTP server that serves a version for one
 * package. The store URL in Constant is pointed at that server and restored after each test. Each
 * later launch waits on AsyncTask's thread pool until the check's background work ends, then idles
 * the main looper so its result arrives.
 */
package com.renvitec.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import store.StoreServer;

/** The first launch and the update check of later launches, against the store stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private final String playStoreUrl = Constant.PlayStoreUrl;
    private HttpServer store;

    @After
    public void stopStore() {
        // Constant.PlayStoreUrl is static, so it is restored, or later tests would use a dead
        // port.
        Constant.PlayStoreUrl = playStoreUrl;
        if (store != null) {
            store.stop(0);
        }
    }

    /** Serves the given package's version and points the app's store setting at it. */
    void startStore(String packageName, String version) throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address.
        store = StoreServer.start(0, Map.of(packageName, version));
        Constant.PlayStoreUrl = "http://127.0.0.1:" + store.getAddress().getPort() + "/store/apps/details?id=";
    }

    /** A launch after the first, waiting for its update check to end and deliver its result. */
    static MainActivity launchAgainAndCheck() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Counting completed tasks on AsyncTask's shared pool before launch tells when this
        // launch's check has ended.
        long checksBefore = pool.getCompletedTaskCount();
        MainActivity activity = MainActivityTest.launch();
        // Polls every 50 ms for at most 200 rounds, about 10 seconds, then goes on even if the
        // check hasn't ended.
        for (int i = 0; i < 200 && pool.getCompletedTaskCount() == checksBefore; i++) {
            Thread.sleep(50);
        }
        // onPostExecute is posted to the main looper, so idling it delivers the result and shows
        // any update dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstLaunchShowsThePolicyOnceAndLaterLaunchesOfferANewerVersion() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity first = MainActivityTest.launch();
        assertNotNull(first.referrerClient);
        // The first launch sets both flags to false; a default of true makes an unset flag fail.
        assertFalse(app.getSharedPreferences("PREF", Context.MODE_PRIVATE).getBoolean("isFirst", true));
        SharedPreferences policy = app.getSharedPreferences("POLICY", Context.MODE_PRIVATE);
        assertFalse(policy.getBoolean("Policy", true));
        Dialog policyDialog = ShadowDialog.getLatestDialog();
        assertEquals("Privacy Policy", MainActivityTest.title(policyDialog));
        policyDialog.dismiss();

        // 1.10 is expected to be newer than the installed version, whereas 1.9 in the next test is
        // not.
        startStore("com.renvitec.calendar", "1.10");
        MainActivity later = launchAgainAndCheck();
        assertNull(later.referrerClient);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Update available", MainActivityTest.title(update));
        update.onBackPressed();
        // The update dialog is not cancelable, so back leaves it showing.
        assertTrue(update.isShowing());
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = MainActivityTest.nextStarted(later);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Constant.PlayStoreUrl + "com.renvitec.calendar", store.getDataString());
    }

    @Test
    public void noUpdateIsOfferedForTheSameVersionOrAnUnknownPackage() throws Exception {
        MainActivityTest.launch();
        Dialog policyDialog = ShadowDialog.getLatestDialog();
        policyDialog.dismiss();
        startStore("com.renvitec.calendar", "1.9");
        launchAgainAndCheck();
        // No update offer: the latest dialog is still the dismissed policy dialog.
        assertSame(policyDialog, ShadowDialog.getLatestDialog());

        stopStore();
        startStore("com.example.other", "9.0");
        launchAgainAndCheck();
        assertSame(policyDialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void versionsCompareNumberByNumber() {
        assertTrue(ForceUpdateAsync.isNewer("1.10", "1.9"));
        assertTrue(ForceUpdateAsync.isNewer("1.9.1", "1.9"));
        assertFalse(ForceUpdateAsync.isNewer("1.9", "1.9"));
        assertFalse(ForceUpdateAsync.isNewer("1.9", "1.10"));
        assertFalse(ForceUpdateAsync.isNewer("Varies with device", "1.9"));
    }
}
