/*
 * Covers the launcher screen. The manifest's launcher intent resolves to MainActivity, which runs
 * under AppClass. Its four buttons lead to the brand-list path, the store page, the privacy page
 * and a help dialog. The store and browser taps are each checked twice, the second time with
 * Robolectric resolving no activity, to show that a missing target app neither crashes the screen
 * nor starts anything.
 */
package com.dalranex.tvapple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the ad callbacks posted to the main looper during setup before the tests check the
        // ad box.
        Screens.idle();
    }

    @Test
    public void launcherShowsFourButtonsAndItsAd() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppClass);
        // Resolves the launcher the way the system would, from the manifest's launcher intent
        // filter.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        for (int id : new int[] {R.id.btnStart, R.id.btnRateUs, R.id.btnPrivacy, R.id.btnManual}) {
            assertFalse(((Button) activity.findViewById(id)).getText().toString().isEmpty());
        }
        Screens.assertAdShown(activity);
    }

    @Test
    public void startOpensTheScreenThatOpensTheBrandList() {
        activity.findViewById(R.id.btnStart).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenListActivity.class.getName(), started.getComponent().getClassName());

        OpenListActivity openList = Robolectric.buildActivity(OpenListActivity.class, started).setup().get();
        // OpenListActivity's ad also arrives through the main looper, so the looper is idled
        // before the check.
        Screens.idle();
        Screens.assertAdShown(openList);
        openList.findViewById(R.id.btnOpenCamera).performClick();
        assertEquals(CarsListActivity.class.getName(),
                shadowOf(openList).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateUsOpensTheStorePageOfThisAppAndDoesNothingWithoutAStore() {
        activity.findViewById(R.id.btnRateUs).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The market URI carries the app's own package name as its id.
        assertEquals("market://details?id=com.dalranex.tvapple", started.getDataString());

        // With activity checking on, Robolectric makes startActivity throw when no installed
        // activity matches the intent; the click must cope with that and start nothing.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.btnRateUs).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void privacyOpensThePageAndDoesNothingWithoutABrowser() {
        activity.findViewById(R.id.btnPrivacy).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The page address comes from the privacyURL string resource.
        assertEquals(activity.getString(R.string.privacyURL), started.getDataString());

        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.btnPrivacy).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void manualShowsADialogThatOnlyOkCloses() {
        activity.findViewById(R.id.btnManual).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.information), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.done), shadowOf(dialog).getMessage().toString());

        // Back must leave the dialog open; only the OK button closes it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dismissal may go through the main looper, so the looper is idled before isShowing is
        // read.
        Screens.idle();
        assertFalse(dialog.isShowing());
    }
}
