package com.dalranex.tvapple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the screen tests share: running the main looper, the ad box and the exit sheet. */
class Screens {

    /**
     * Advances the main looper's clock by one second, running every task due by then, such as
     * posted ad callbacks.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the main looper until the condition holds, while background threads work. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 20 s of wall-clock time; each pass sleeps 20 ms so other threads can run,
        // then idles the looper.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    static void assertAdShown(Activity activity) {
        TemplateView template = activity.findViewById(R.id.my_template);
        // The first child is the box the TemplateView stub adds in setNativeAd.
        TextView box = (TextView) template.getChildAt(0);
        assertEquals("Ad", box.getText().toString());
        // The app must style the ad with white as its main background colour.
        assertEquals(activity.getColor(R.color.white), ((ColorDrawable) box.getBackground()).getColor());
    }

    /** Exit expands the sheet, cancel collapses it, exit in the sheet finishes the task. */
    static void assertExitSheetWorks(Activity activity, int exitButton, int sheet) {
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(activity.findViewById(sheet));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.getState());
        activity.findViewById(exitButton).performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
        activity.findViewById(R.id.txtCancel).performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.getState());
        activity.findViewById(R.id.txtExit).performClick();
        // No looper run is needed: finishing is flagged at once.
        assertTrue(activity.isFinishing());
    }
}
