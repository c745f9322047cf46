/*
 * Drives the AC remote screen as a user. Each test stores a theme id in THEAM, opens the screen
 * with a room name, taps its controls, and reads the texts, icons, visibilities, vibration and
 * started screen they produce. The @Before step resets the screen's static temperature and mode,
 * which would otherwise carry over between tests.
 */
package com.hu.acremote.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hu.acremote.R;
import com.hu.acremote.utils.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.hu.acremote.Screens.app;
import static com.hu.acremote.Screens.drawableOf;
import static com.hu.acremote.Screens.open;
import static com.hu.acremote.Screens.opened;
import static com.hu.acremote.Screens.sql;
import static com.hu.acremote.Screens.vibratedMillis;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AcRemoteTest {

    @Before
    public void freshProcess() {
        // Temperature 16 and mode 1 are the starting values every test below relies on: the first
        // Add gives 17 and the first Mode tap gives Heating.
        AcRemoteActivity.count = 16;
        AcRemoteActivity.modeCount = 1;
    }

    private AcRemoteActivity openWithTheme(String theamId) {
        // The theme row must exist before the screen is built, because the skin is chosen while it
        // is set up.
        sql("insert into THEAM (theam_id) values (?)", theamId);
        return open(AcRemoteActivity.class, new Intent().putExtra("name", "Bed Room LG"));
    }

    private static String text(AcRemoteActivity remote, int id) {
        return ((TextView) remote.findViewById(id)).getText().toString();
    }

    @Test
    public void remoteShowsSkinAndControlsWork() {
        AcRemoteActivity remote = openWithTheme("3");
        assertEquals(R.drawable.theamthree, drawableOf(remote.findViewById(R.id.imgRemote)));
        assertEquals("Bed Room LG", text(remote, R.id.txtName));
        assertEquals("16", text(remote, R.id.txtCount));

        // Power toggles the details area: one tap hides it and a second shows it again.
        remote.findViewById(R.id.imgPower).performClick();
        assertEquals(View.GONE, remote.findViewById(R.id.rlDetails).getVisibility());
        remote.findViewById(R.id.imgPower).performClick();
        assertEquals(View.VISIBLE, remote.findViewById(R.id.rlDetails).getVisibility());

        remote.findViewById(R.id.imgAdd).performClick();
        assertEquals("17", text(remote, R.id.txtCount));
        remote.findViewById(R.id.imgMode).performClick();
        assertEquals("Heating", text(remote, R.id.txtMode));
        remote.findViewById(R.id.imgSpeed).performClick();
        // The first speed tap reads "Law", and the first swing tap turns swing OFF, so swing
        // starts ON.
        assertEquals("Law", text(remote, R.id.txtSpeedMode));
        remote.findViewById(R.id.imgSwing).performClick();
        assertEquals("OFF", text(remote, R.id.txtSwing));

        // Settings opens SettingActivity with the same name extra and finishes this screen.
        remote.findViewById(R.id.imgSettings).performClick();
        assertEquals("Bed Room LG", opened(SettingActivity.class).getStringExtra("name"));
        assertTrue(remote.isFinishing());
    }

    @Test
    public void temperatureStaysBetween16And28() {
        AcRemoteActivity remote = openWithTheme("1");
        remote.findViewById(R.id.imgmin).performClick();
        assertEquals("16", text(remote, R.id.txtCount));
        // Fifteen taps from 16 would reach 31, but the value stops at 28 after twelve, so the last
        // three change nothing; the earlier minus tap at 16 likewise left it at 16.
        for (int i = 0; i < 15; i++) {
            remote.findViewById(R.id.imgAdd).performClick();
        }
        assertEquals("28", text(remote, R.id.txtCount));
        remote.findViewById(R.id.imgmin).performClick();
        assertEquals("27", text(remote, R.id.txtCount));
    }

    @Test
    public void modeSpeedAndSwingCycle() {
        AcRemoteActivity remote = openWithTheme("1");
        View mode = remote.findViewById(R.id.imgMode);
        ImageView modeIcon = remote.findViewById(R.id.imgModeIcon);
        mode.performClick();
        assertEquals("Heating", text(remote, R.id.txtMode));
        assertEquals(R.drawable.ic_temperature, drawableOf(modeIcon));
        mode.performClick();
        // The second mode step is Auto: the auto image shows while the temperature and mode texts
        // are hidden.
        assertEquals(View.VISIBLE, remote.findViewById(R.id.imgAuto).getVisibility());
        assertEquals(View.GONE, remote.findViewById(R.id.txtCount).getVisibility());
        assertEquals(View.GONE, remote.findViewById(R.id.txtMode).getVisibility());
        mode.performClick();
        assertEquals("Fan", text(remote, R.id.txtMode));
        assertEquals(View.GONE, remote.findViewById(R.id.imgAuto).getVisibility());
        assertEquals(View.VISIBLE, remote.findViewById(R.id.txtCount).getVisibility());
        mode.performClick();
        assertEquals("Cooling", text(remote, R.id.txtMode));
        assertEquals(R.drawable.ic_cooling, drawableOf(modeIcon));

        // Speed cycles through four values and wraps, so the fifth tap shows "Law" again.
        String[] speeds = {"Law", "Medium", "High", "Auto", "Law"};
        for (String speed : speeds) {
            remote.findViewById(R.id.imgSpeed).performClick();
            assertEquals(speed, text(remote, R.id.txtSpeedMode));
        }
        // Two swing taps go OFF, then back ON.
        remote.findViewById(R.id.imgSwing).performClick();
        remote.findViewById(R.id.imgSwing).performClick();
        assertEquals("ON", text(remote, R.id.txtSwing));
    }

    @Test
    public void tapsVibrateOnlyWhenVibrationIsOn() {
        AcRemoteActivity remote = openWithTheme("1");
        remote.findViewById(R.id.imgAdd).performClick();
        // With no saved check setting, taps do not vibrate; after setIsCheck("check"), the next
        // tap vibrates for 100 ms.
        assertEquals(0, vibratedMillis());
        new AppPrefs(app()).setIsCheck("check");
        remote.findViewById(R.id.imgAdd).performClick();
        assertEquals(100, vibratedMillis());
    }

    @Test
    public void darkSkinsTurnTextWhiteAndUnknownIdFallsBackToSkinOne() {
        AcRemoteActivity remote = openWithTheme("2");
        assertEquals(R.drawable.theamtwo, drawableOf(remote.findViewById(R.id.imgRemote)));
        assertEquals(remote.getColor(R.color.white), ((TextView) remote.findViewById(R.id.txtCount)).getCurrentTextColor());

        // Clearing the table leaves only the "0" row, which matches no skin and so gives skin one.
        sql("delete from THEAM");
        remote = openWithTheme("0");
        assertEquals(R.drawable.theamone, drawableOf(remote.findViewById(R.id.imgRemote)));
    }
}
