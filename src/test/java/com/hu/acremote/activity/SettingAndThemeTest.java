/*
 * Checks the settings screen of one AC remote, which receives the remote's shown name as "name",
 * and the AC theme picker. The vibrate choice is kept in AppPrefs, delete removes the REMOTE row
 * whose prefix and brand form that name, and an applied theme page is stored in THEAM as its
 * position plus one.
 */
package com.hu.acremote.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.hu.acremote.R;
import com.hu.acremote.utils.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static com.hu.acremote.Screens.app;
import static com.hu.acremote.Screens.drawableOf;
import static com.hu.acremote.Screens.open;
import static com.hu.acremote.Screens.opened;
import static com.hu.acremote.Screens.rows;
import static com.hu.acremote.Screens.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingAndThemeTest {

    /**
     * Opens settings for the given shown name, as the saved list passes it.
     */
    private static SettingActivity settingsOf(String name) {
        return open(SettingActivity.class, new Intent().putExtra("name", name));
    }

    @Test
    public void vibrateBoxTogglesAndIsKept() {
        SettingActivity settings = settingsOf("Bed Room LG");
        ImageView box = settings.findViewById(R.id.chkVibrate);
        // The box starts unchecked; a click stores "check" and shows the selected box, a newly
        // opened settings screen shows it selected too, and a second click stores an empty string.
        assertEquals(R.drawable.check_box_normal, drawableOf(box));
        box.performClick();
        assertEquals("check", new AppPrefs(app()).getIsCheck());
        assertEquals(R.drawable.check_box_selected, drawableOf(box));
        assertEquals(R.drawable.check_box_selected, drawableOf(settingsOf("Bed Room LG").findViewById(R.id.chkVibrate)));
        box.performClick();
        assertEquals("", new AppPrefs(app()).getIsCheck());
    }

    @Test
    public void editAndThemeOpenTheirScreens() {
        SettingActivity settings = settingsOf("Bed Room LG");
        // Edit starts the editor in edit mode with the shown name as "deviceName" and finishes
        // settings.
        settings.findViewById(R.id.llEdit).performClick();
        Intent edit = opened(EditRemoteActivity.class);
        assertEquals("edit", edit.getStringExtra("type"));
        assertEquals("Bed Room LG", edit.getStringExtra("deviceName"));
        assertTrue(settings.isFinishing());

        settingsOf("Bed Room LG").findViewById(R.id.llTheam).performClick();
        opened(SelectTheamActivity.class);
    }

    @Test
    public void deleteRemovesRemoteWithOrWithoutRoom() {
        sql("insert into REMOTE values (?, ?)", "LG", "Bed Room ");
        sql("insert into REMOTE values (?, ?)", "Sony", "");
        SettingActivity settings = settingsOf("Bed Room LG");
        // "Bed Room LG" is matched against prefix plus brand, so only the LG row goes; "Sony" with
        // an empty room is then matched by brand alone.
        settings.findViewById(R.id.llDelete).performClick();
        assertEquals(Collections.singletonList("Sony|"), rows("REMOTE"));
        assertTrue(settings.isFinishing());
        settingsOf("Sony").findViewById(R.id.llDelete).performClick();
        assertEquals(Collections.emptyList(), rows("REMOTE"));
    }

    @Test
    public void appliedThemePageSkinsAcRemote() {
        open(MainActivity.class);
        SelectTheamActivity themes = open(SelectTheamActivity.class);
        ViewPager pager = themes.findViewById(R.id.vpPager);
        assertEquals(5, pager.getAdapter().getCount());
        // Page 3 of the five is stored as theme 4, Apply finishes the picker, and the AC remote
        // then shows the fourth theme image.
        pager.setCurrentItem(3);
        themes.findViewById(R.id.btnApply).performClick();
        assertEquals(Arrays.asList("1|4"), rows("THEAM"));
        assertTrue(themes.isFinishing());

        AcRemoteActivity remote = open(AcRemoteActivity.class, new Intent().putExtra("name", "LG"));
        assertEquals(R.drawable.theamfour, drawableOf(remote.findViewById(R.id.imgRemote)));

        // Reopened, it shows the first page again, so Apply without a swipe stores theme 1.
        open(SelectTheamActivity.class).findViewById(R.id.btnApply).performClick();
        assertEquals(Arrays.asList("1|1"), rows("THEAM"));
    }
}
