/*
 * Exercises the home screen under Robolectric. Each test launches it the way the launcher does,
 * lets the main looper run past the ad request's answer, then clicks a button, presses back or
 * calls a method directly. It then checks the next started intent, the last message logged under
 * "MyCheck@HOME", or the dialog shown. The network state set by setConnected decides whether
 * InterstitialAd loads. The view handlers registered through handle decide whether store links use
 * the market scheme or the web address.
 */
package com.braratra.swapp.activities;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.braratra.swapp.Launch;
import com.braratra.swapp.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * These views show while the ad request is pending; BUTTONS replace them once it answers.
     */
    private static final int[] WAIT_VIEWS = { R.id.progressBar, R.id.txtPleaseWait };
    private static final int[] BUTTONS = { R.id.buttonEnter, R.id.buttonMore, R.id.buttonRate };

    private Application application;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        // Starting an intent that nothing handles throws, as on a device.
        shadowOf(application).checkActivities(true);
        // At the start only a browser for https links exists, so store links are expected as web
        // addresses until a test registers a market handler.
        handle("https", "browser");
    }

    @Test
    public void launchWaitsForTheAdThenShowsTheButtons() throws Exception {
        // Covers both answers. With no active network InterstitialAd calls onAdFailedToLoad(2),
        // and otherwise onAdLoaded. The buttons must appear either way, so a failed load still
        // ends the wait.
        for (boolean connected : new boolean[] { true, false }) {
            setConnected(connected);
            HomeActivity home = (HomeActivity) Launch.launch().get();
            assertVisibility(home, WAIT_VIEWS, View.VISIBLE);
            assertVisibility(home, BUTTONS, View.GONE);
            // waitForAd idles one second, past the 500 ms ANSWER_DELAY_MILLIS, so the answer has
            // reached the listener.
            Launch.waitForAd();
            assertVisibility(home, WAIT_VIEWS, View.GONE);
            assertVisibility(home, BUTTONS, View.VISIBLE);
        }
    }

    @Test
    public void enterOpensMainAndShowsTheInterstitialOrFallsBackToStartApp() throws Exception {
        HomeActivity home = launchAndWait();
        home.findViewById(R.id.buttonEnter).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(home.isFinishing());
        // The network is active here, so the ad loaded and the Enter click showed it.
        assertEquals("The Interstitial Ads is showing.", lastHomeLog());
        assertTrue(Robolectric.buildActivity(MainActivity.class, started).setup().get().getWindow().getDecorView().isShown());

        // Without a network the new launch's load fails, isLoaded stays false, and Enter logs the
        // not-loaded message.
        setConnected(false);
        launchAndWait().findViewById(R.id.buttonEnter).performClick();
        assertEquals("The Interstitial Ads wasn't loaded yet.", lastHomeLog());
    }

    @Test
    public void anAdShowsOnEveryIntervalAdsCall() throws Exception {
        HomeActivity home = launchAndWait();
        // The expected logs alternate: the first call shows the ad, the second only logs "Belum
        // Waktunya", and the third shows again. The wait before the second call gives any new load
        // time to answer.
        home.showInterstitialAd();
        assertEquals("The Interstitial Ads is showing.", lastHomeLog());
        Launch.waitForAd();
        home.showInterstitialAd();
        assertEquals("Belum Waktunya", lastHomeLog());
        home.showInterstitialAd();
        assertEquals("The Interstitial Ads is showing.", lastHomeLog());
    }

    @Test
    public void moreAppsOpensTheDeveloperPageInTheStoreAppOrOnTheWeb() throws Exception {
        HomeActivity home = launchAndWait();
        home.findViewById(R.id.buttonMore).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=sample+publisher", nextStartedUri(home));
        // With a market handler now registered, the same button is expected to use the market
        // scheme instead of the web address.
        handle("market", "store");
        home.findViewById(R.id.buttonMore).performClick();
        assertEquals("market://developer?id=sample+publisher", nextStartedUri(home));
    }

    @Test
    public void rateOpensThisAppsStorePage() throws Exception {
        HomeActivity home = launchAndWait();
        home.findViewById(R.id.buttonRate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.braratra.swapp", nextStartedUri(home));
    }

    @Test
    public void backAsksForACommentOffersMoreAppsOrLeavesLater() throws Exception {
        HomeActivity home = launchAndWait();
        AlertDialog dialog = back(home);
        assertEquals("Swapp", shadowOf(dialog).getTitle().toString());
        assertEquals("Comment", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("More Apps", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/details?id=com.braratra.swapp", nextStartedUri(home));
        click(back(home), DialogInterface.BUTTON_NEUTRAL);
        assertEquals("https://play.google.com/store/apps/developer?id=sample+publisher", nextStartedUri(home));
        handle("market", "store");
        click(back(home), DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.braratra.swapp", nextStartedUri(home));
        // Comment and More Apps leave the activity running; only Later finishes it.
        assertFalse(home.isFinishing());
        click(back(home), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void alertFromAWorkerThreadShowsItsMessageWithOk() throws Exception {
        final HomeActivity home = launchAndWait();
        // Alert is called off the main thread. join and then idle make sure anything it posted to
        // the main looper has run before the dialog is read.
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                home.Alert("Saved");
            }
        });
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        // This is an androidx dialog, read through ShadowDialog, unlike the android.app dialog
        // that back reads through ShadowAlertDialog.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Saved", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
    }

    @Test
    public void recreatedHomeWaitsForTheAdAgain() throws Exception {
        ActivityController<? extends android.app.Activity> controller = Launch.launch();
        Launch.waitForAd();
        HomeActivity before = (HomeActivity) controller.get();
        // recreate builds a new instance, which hides the buttons again until its own ad request
        // answers.
        HomeActivity after = (HomeActivity) controller.recreate().get();
        assertNotSame(before, after);
        assertVisibility(after, BUTTONS, View.GONE);
        Launch.waitForAd();
        assertVisibility(after, BUTTONS, View.VISIBLE);
    }

    private HomeActivity launchAndWait() throws Exception {
        HomeActivity home = (HomeActivity) Launch.launch().get();
        Launch.waitForAd();
        return home;
    }

    private void setConnected(boolean connected) {
        shadowOf((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setDefaultNetworkActive(connected);
    }

    private void handle(String scheme, String app) {
        // The package is built from app, so "browser" and "store" become separate components.
        // addActivityIfNotPresent keeps a second call for the same app from adding it twice.
        ComponentName component = new ComponentName("com.example." + app, "com.example." + app + ".View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    private static AlertDialog back(HomeActivity home) {
        home.onBackPressed();
        // Returns the dialog most recently shown, which is the one onBackPressed just opened.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // The dialog hands the click to its listener through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nextStartedUri(HomeActivity home) {
        // getNextStartedActivity consumes the intent, so consecutive calls read consecutive
        // starts.
        return shadowOf(home).getNextStartedActivity().getDataString();
    }

    private static String lastHomeLog() {
        // Reading the last entry ignores messages from earlier launches in the same test. The call
        // throws if nothing was logged under the tag.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MyCheck@HOME");
        return logs.get(logs.size() - 1).msg;
    }

    private static void assertVisibility(HomeActivity home, int[] ids, int visibility) {
        for (int id : ids) {
            // Every id must be found, or getVisibility fails on null.
            assertEquals(visibility, home.findViewById(id).getVisibility());
        }
    }
}
