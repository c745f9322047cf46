/*
 * Checks the entry screens: the splash delay, the main screen's seeding of the THEAM and ALLTHEAM
 * tables and its exit dialog, and the home menu's links to the remote screens and to store pages.
 */
package com.hu.acremote.activity;

import android.app.Dialog;
import android.content.Intent;

import com.hu.acremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.hu.acremote.Screens.idleFor;
import static com.hu.acremote.Screens.open;
import static com.hu.acremote.Screens.opened;
import static com.hu.acremote.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndMenuTest {

    @Test
    public void splashOpensMainScreenAfterFourSeconds() {
        SplashAdActivity splash = open(SplashAdActivity.class);
        // Nothing has started at 3900 ms; 100 ms later, at 4000 ms, the main screen starts and the
        // splash finishes.
        idleFor(3900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(100);
        opened(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenStoresThemeOneAndStartOpensHomeMenu() {
        MainActivity main = open(MainActivity.class);
        // Opening the main screen is expected to leave each theme table with a single row, "1|1".
        assertEquals(Arrays.asList("1|1"), rows("THEAM"));
        assertEquals(Arrays.asList("1|1"), rows("ALLTHEAM"));
        main.findViewById(R.id.imgStart).performClick();
        opened(StartActivity.class);
    }

    @Test
    public void backAsksBeforeExit() {
        MainActivity main = open(MainActivity.class);
        // Back opens a dialog rather than exiting: No closes the dialog and keeps the screen,
        // while Yes finishes it.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeMenuOpensRemotesAndStorePages() {
        StartActivity start = open(StartActivity.class);
        start.findViewById(R.id.llStart).performClick();
        opened(AddRemoteActivity.class);
        start.findViewById(R.id.llAll).performClick();
        opened(AllRemoteActivity.class);

        // Rate and More each start an ACTION_VIEW intent for a store page; only the prefix of the
        // developer page address is checked.
        start.findViewById(R.id.imgRate).performClick();
        Intent rate = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.hu.acremote", rate.getDataString());
        start.findViewById(R.id.imgMore).performClick();
        Intent more = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer"));
    }
}
