/*
 * Checks the message screen: its ad is shown, back finishes the activity, and its exit sheet
 * passes the same shared check as the details screen.
 */
package com.dalranex.tvapple;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    private MessageActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        Screens.idle();
    }

    @Test
    public void showsItsAdAndBackClosesIt() {
        Screens.assertAdShown(activity);
        activity.findViewById(R.id.buttonBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitSheetExpandsCancelsAndFinishesTheTask() {
        // Here the exit button is buttonExit and the sheet is bottom_sheet, not the ids the
        // details screen uses.
        Screens.assertExitSheetWorks(activity, R.id.buttonExit, R.id.bottom_sheet);
    }
}
