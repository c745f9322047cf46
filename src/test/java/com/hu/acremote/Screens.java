/*
 * Test helpers that act as host and user. They open screens through Robolectric's full setup,
 * check and follow the screen started next, run the main looper for a given time, and read
 * drawables, vibration and database rows. Each database call opens its own helper and closes it.
 */
package com.hu.acremote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.ImageView;

import com.hu.acremote.helper.DatabaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the tests do as the host and the user: open screens, let time pass, read the results. */
public final class Screens {

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start and resume, so the returned screen is already visible and
        // clickable.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    /** The next screen that was started; fails when it is not the given one. */
    public static Intent opened(Class<?> screen) {
        // Taking the next started intent removes it from the queue, so each call checks a later
        // start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Follows the next started screen, as the host would. */
    public static <T extends Activity> T follow(Class<T> screen) {
        return open(screen, opened(screen));
    }

    public static void idleFor(long millis) {
        // Runs the tasks posted to the main looper that fall due within this time, such as delayed
        // handler posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static int drawableOf(ImageView view) {
        // The resource id the drawable was made from, which tests compare with R.drawable values.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    public static long vibratedMillis() {
        return shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    /** The rows of a table, each as "column0|column1". */
    public static List<String> rows(String table) {
        List<String> rows = new ArrayList<>();
        try (DatabaseHelper helper = new DatabaseHelper(app());
             Cursor c = helper.getReadableDatabase().rawQuery("select * from " + table, null)) {
            while (c.moveToNext()) {
                // Only the first two columns are read, so wider tables lose the rest of each row.
                rows.add(c.getString(0) + "|" + c.getString(1));
            }
        }
        return rows;
    }

    public static void sql(String statement, Object... args) {
        try (DatabaseHelper helper = new DatabaseHelper(app())) {
            helper.getWritableDatabase().execSQL(statement, args);
        }
    }
}
