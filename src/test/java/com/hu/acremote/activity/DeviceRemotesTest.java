/*
 * Checks the flow for devices other than AC: a device type screen leads to a brand list and a
 * connecting screen, and a saved row in ALLREMOTE holds name and type; the grid of saved remotes
 * then opens the remote screen for each type and deletes on long press. It also checks the device
 * theme kept in ALLTHEAM and the vibration on remote taps. Timed steps advance with idleFor, and
 * table state is set and read with sql and rows.
 */
package com.hu.acremote.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hu.acremote.R;
import com.hu.acremote.utils.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.hu.acremote.Screens.drawableOf;
import static com.hu.acremote.Screens.follow;
import static com.hu.acremote.Screens.idleFor;
import static com.hu.acremote.Screens.open;
import static com.hu.acremote.Screens.opened;
import static com.hu.acremote.Screens.rows;
import static com.hu.acremote.Screens.sql;
import static com.hu.acremote.Screens.vibratedMillis;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceRemotesTest {

    /**
     * Collects the adapter's items in order, so assertions see exactly what the list currently
     * shows, including after search filtering.
     */
    private static List<String> shown(ListView list) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add((String) list.getAdapter().getItem(i));
        }
        return items;
    }

    /**
     * Opens the brand list with a chosen array of raw brand names as "name" and a device type as
     * "type".
     */
    private static SelectRemoteActivity brandsOf(String[] names, String type) {
        return open(SelectRemoteActivity.class, new Intent().putExtra("name", names).putExtra("type", type));
    }

    @Test
    public void pickedBrandConnectsAndIsSaved() {
        SelectAllRemoteActivity types = open(SelectAllRemoteActivity.class);
        // The set-top box button is expected to finish the type screen; follow opens the brand
        // list it started, whose size matches Common.box.
        types.findViewById(R.id.llSetupBox).performClick();
        assertTrue(types.isFinishing());
        SelectRemoteActivity brands = follow(SelectRemoteActivity.class);
        ListView list = brands.findViewById(R.id.listTvBrand);
        assertEquals(Common.box.length, list.getAdapter().getCount());
        // The position is looked up by shown text, so the test does not depend on where sorting
        // puts "Tata Sky".
        int tataSky = shown(list).indexOf("Tata Sky");
        list.performItemClick(null, tataSky, 0);
        Intent connect = opened(ConnectingActivity.class);
        assertEquals("Tata Sky", connect.getStringExtra("remote_name"));
        assertEquals("box", connect.getStringExtra("type"));

        ConnectingActivity connecting = open(ConnectingActivity.class, connect);
        assertEquals("Tata Sky", ((TextView) connecting.findViewById(R.id.txtHeader)).getText().toString());
        assertEquals(R.drawable.box, shadowOf(connecting.findViewById(R.id.imgDest).getBackground()).getCreatedFromResId());
        View row = connecting.findViewById(R.id.llConnecting);
        // At 4900 ms the connect row is still hidden; by 7100 ms it is visible at full alpha while
        // the connecting-device view has faded to zero.
        idleFor(4900);
        assertEquals(View.GONE, row.getVisibility());
        idleFor(2200);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(1f, row.getAlpha(), 0.01f);
        assertEquals(0f, connecting.findViewById(R.id.llConnectingDevice).getAlpha(), 0.01f);
        // Tapping the row saves name and type, "Tata Sky|box", and finishes the connecting screen.
        row.performClick();
        assertEquals(Collections.singletonList("Tata Sky|box"), rows("ALLREMOTE"));
        assertTrue(connecting.isFinishing());
    }

    @Test
    public void brandsAreSortedWithSpacesAndSearchable() {
        SelectRemoteActivity brands = brandsOf(new String[]{"Sony", "Dish_TV", "LG", "Tata_Sky"}, "tv");
        ListView list = brands.findViewById(R.id.listTvBrand);
        // Underscores are shown as spaces and the names are sorted, so "Dish_TV" becomes "Dish TV"
        // and comes first.
        assertEquals(Arrays.asList("Dish TV", "LG", "Sony", "Tata Sky"), shown(list));

        EditText search = brands.findViewById(R.id.etxSearch);
        // Search is expected to ignore case and match anywhere, across spaces: "sky" finds "Tata
        // Sky" and "dish t" finds "Dish TV"; while text is present the search icon shows a cross.
        search.setText("sky");
        assertEquals(Collections.singletonList("Tata Sky"), shown(list));
        assertEquals(R.drawable.imgcross, drawableOf(brands.findViewById(R.id.imgSearch)));
        search.setText("dish t");
        assertEquals(Collections.singletonList("Dish TV"), shown(list));

        // With no match the no-data text shows and the list is hidden.
        search.setText("xyz");
        assertEquals(View.VISIBLE, brands.findViewById(R.id.txtNoData).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // The cross clears the text, brings back all four brands, hides the no-data text and
        // restores the search icon.
        brands.findViewById(R.id.imgSearch).performClick();
        assertEquals("", search.getText().toString());
        assertEquals(4, list.getAdapter().getCount());
        assertEquals(View.GONE, brands.findViewById(R.id.txtNoData).getVisibility());
        assertEquals(R.drawable.searchbg, drawableOf(brands.findViewById(R.id.imgSearch)));
    }

    @Test
    public void gridOpensRemoteOfItsTypeAndDeletesOnLongPress() {
        sql("insert into ALLREMOTE values (?, ?)", "Sony", "tv");
        sql("insert into ALLREMOTE values (?, ?)", "Epson", "pro");
        AllRemoteActivity all = open(AllRemoteActivity.class);
        GridView grid = all.findViewById(R.id.listRemote);
        assertEquals(2, grid.getAdapter().getCount());
        // getView is called directly to inspect the second cell, whose icon is expected to match
        // its "pro" type.
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals(R.drawable.pro, shadowOf(((ImageView) cell.findViewById(R.id.imgIcon)).getBackground()).getCreatedFromResId());

        // Type "tv" is expected to open RemotTvActivity and "pro" RemoteProjectorActivity.
        grid.performItemClick(null, 0, 0);
        opened(RemotTvActivity.class);
        grid.performItemClick(null, 1, 0);
        opened(RemoteProjectorActivity.class);

        // A long press asks for confirmation; the positive button deletes the first remote, and
        // idleFor(0) runs pending tasks before the table and grid size are checked.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertEquals(Collections.singletonList("Epson|pro"), rows("ALLREMOTE"));
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void emptyGridShowsNoDataAndButtonsOpenScreens() {
        AllRemoteActivity all = open(AllRemoteActivity.class);
        assertEquals(View.VISIBLE, all.findViewById(R.id.txtNoData).getVisibility());
        assertEquals(View.GONE, all.findViewById(R.id.listRemote).getVisibility());
        // Even with an empty grid, both action buttons are expected to open their screens.
        all.findViewById(R.id.action_a).performClick();
        opened(SelectAllRemoteTheamActivity.class);
        all.findViewById(R.id.action_b).performClick();
        opened(SelectAllRemoteActivity.class);
    }

    @Test
    public void appliedDeviceThemeSkinsRemoteScreens() {
        // The main screen is opened first; it seeds ALLTHEAM with "1|1", the row that Apply then
        // changes.
        open(MainActivity.class);
        SelectAllRemoteTheamActivity themes = open(SelectAllRemoteTheamActivity.class);
        ((ViewPager) themes.findViewById(R.id.vpPager)).setCurrentItem(4);
        themes.findViewById(R.id.btnApply).performClick();
        assertEquals(Arrays.asList("1|5"), rows("ALLTHEAM"));
        assertEquals(R.drawable.tvremotetheamfive, drawableOf(open(RemotTvActivity.class).findViewById(R.id.imgRemote)));
        assertEquals(R.drawable.dvdtheamfive, drawableOf(open(RemoteDvdActivity.class).findViewById(R.id.imgRemote)));
        assertEquals(R.drawable.tvremotetheamfive, drawableOf(open(RemoteBoxActivity.class).findViewById(R.id.imgRemote)));
        assertEquals(R.drawable.protheamfive, drawableOf(open(RemoteProjectorActivity.class).findViewById(R.id.imgRemote)));

        // A freshly opened picker starts at page 0, so Apply without a swipe stores theme 1.
        open(SelectAllRemoteTheamActivity.class).findViewById(R.id.btnApply).performClick();
        assertEquals(Arrays.asList("1|1"), rows("ALLTHEAM"));
    }

    @Test
    public void unknownDeviceThemeFallsBackToSkinOne() {
        // A stored id of 0 has no skin, so the AC device remote is expected to fall back to skin
        // one.
        sql("insert into ALLTHEAM (theam_id) values (?)", "0");
        assertEquals(R.drawable.actheamone, drawableOf(open(RemoteAcActivity.class).findViewById(R.id.imgRemote)));
    }

    @Test
    public void remoteScreenTapsVibrate() {
        open(MainActivity.class);
        open(RemoteAvActivity.class).findViewById(R.id.imgRemote).performClick();
        // The remote image tap and the camera's power button are each expected to vibrate for 100
        // ms; the main screen is opened first.
        assertEquals(100, vibratedMillis());
        RemoteCameraActivity camera = open(RemoteCameraActivity.class);
        camera.findViewById(R.id.imgPower).performClick();
        assertEquals(100, vibratedMillis());
    }
}
