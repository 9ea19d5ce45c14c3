/*
 * Drives the details screen under Robolectric, opened with position 1 in its intent, and checks
 * its timed flow against real time. The progress bar runs for at least 4.5 seconds before the
 * connect button and the details appear. Connect waits at least 2 seconds for the interstitial
 * before it opens Bluetooth settings. Screens.waitUntil sleeps and pumps the main looper in turns,
 * so both background work and posted callbacks advance.
 */
package com.dalranex.tvapple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CarsDetailsActivityTest {
    private ActivityController<CarsDetailsActivity> controller;
    private CarsDetailsActivity activity;

    @Before
    public void setUp() {
        // Position is the brand's index in the full brand list, so 1 is its second entry.
        Intent intent = new Intent().putExtra("position", 1);
        controller = Robolectric.buildActivity(CarsDetailsActivity.class, intent).setup();
        activity = controller.get();
        // Runs the callbacks posted to the main looper during setup, so the ad has arrived before
        // any test looks at it.
        Screens.idle();
    }

    /**
     * Reads the visibility of a view in the activity's layout; an id missing from that layout
     * makes findViewById return null and the call throw.
     */
    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void checkRunsTheBarToTheEndThenShowsTheDetails() throws InterruptedException {
        long start = System.currentTimeMillis();
        assertEquals(View.INVISIBLE, visibility(R.id.btnConnect));
        assertEquals(View.INVISIBLE, visibility(R.id.layoutCarDetails));
        Screens.waitUntil(() -> visibility(R.id.btnConnect) == View.VISIBLE);

        // The wait is measured in wall-clock time, so this proves the bar took at least 4.5 s, not
        // just that the looper's clock moved.
        assertTrue(System.currentTimeMillis() - start >= 4500);
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.progress_bar)).getProgress());
        assertEquals(View.INVISIBLE, visibility(R.id.progress_bar));
        assertEquals(View.VISIBLE, visibility(R.id.layoutCarDetails));
        assertEquals(View.VISIBLE, visibility(R.id.btnExit));
        Screens.assertAdShown(activity);
    }

    @Test
    public void connectShowsTheAdOnceThenOpensBluetoothSettings() throws InterruptedException {
        long start = System.currentTimeMillis();
        activity.findViewById(R.id.btnConnect).performClick();
        // The spinner shows at once, but nothing starts until the interstitial has run.
        assertEquals(View.VISIBLE, visibility(R.id.simpleProgressBar));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        Screens.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(System.currentTimeMillis() - start >= 2000);
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Leaving the screen and coming back must hide the connect spinner again.
        controller.pause().stop().restart();
        assertEquals(View.INVISIBLE, visibility(R.id.simpleProgressBar));

        // The interstitial has already been used, so a second tap opens the settings at once, with
        // no wait and no spinner.
        activity.findViewById(R.id.btnConnect).performClick();
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(View.INVISIBLE, visibility(R.id.simpleProgressBar));
    }

    @Test
    public void connectOpensBluetoothSettingsWhenTheAdFailsToShow() throws InterruptedException {
        // Makes InterstitialAd.show report this error to its callback instead of showing the ad.
        InterstitialAd.showError = new AdError("not shown");
        try {
            activity.findViewById(R.id.btnConnect).performClick();
            Screens.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        } finally {
            // showError is static and outlives this test, so it is cleared even when the wait
            // times out; otherwise later tests would also see the ad fail.
            InterstitialAd.showError = null;
        }
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void exitSheetExpandsCancelsAndFinishesTheTask() {
        // btnExit is this screen's exit button and bottom_sheet1 the sheet it drives.
        Screens.assertExitSheetWorks(activity, R.id.btnExit, R.id.bottom_sheet1);
    }
}
