/*
 * Checks the AC remote flow through its screens: the list of saved remotes, the brand list that
 * leads to the editor, and the editor that writes REMOTE rows holding a brand and a room prefix.
 * Each test sets the table state it needs with sql and reads the table back with rows, where a row
 * appears as its two columns joined by "|". A remote's shown name is the room prefix followed by
 * the brand, so "Bed Room " and "LG" give "Bed Room LG".
 */
package com.hu.acremote.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.hu.acremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static com.hu.acremote.Screens.open;
import static com.hu.acremote.Screens.opened;
import static com.hu.acremote.Screens.rows;
import static com.hu.acremote.Screens.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AcRemotesTest {

    @Test
    public void listShowsSavedRemotesAndOpensThem() {
        AddRemoteActivity list = open(AddRemoteActivity.class);
        // With no saved remote, the no-data text is expected to be visible, and the add button is
        // expected to start the brand list.
        assertEquals(View.VISIBLE, list.findViewById(R.id.txtNoData).getVisibility());
        list.findViewById(R.id.adRemote).performClick();
        opened(ListRemoteActivity.class);

        // The room value keeps its trailing space, which is why the list item reads "Bed Room LG"
        // with exactly one space between prefix and brand.
        sql("insert into REMOTE values (?, ?)", "LG", "Bed Room ");
        list = open(AddRemoteActivity.class);
        ListView acList = list.findViewById(R.id.acList);
        assertEquals(View.GONE, list.findViewById(R.id.txtNoData).getVisibility());
        assertEquals("Bed Room LG", acList.getAdapter().getItem(0));
        acList.performItemClick(null, 0, 0);
        // Tapping the item is expected to pass its full shown name to the remote screen as the
        // "name" extra.
        assertEquals("Bed Room LG", opened(AcRemoteActivity.class).getStringExtra("name"));
    }

    @Test
    public void brandPickOpensEditorWithBrand() {
        ListRemoteActivity brands = open(ListRemoteActivity.class);
        ListView acList = brands.findViewById(R.id.acList);
        // The brand list is expected to hold 24 entries with "LG" at position 9, and picking a
        // brand also finishes the list screen.
        assertEquals(24, acList.getAdapter().getCount());
        acList.performItemClick(null, 9, 0);
        assertEquals("LG", opened(EditRemoteActivity.class).getStringExtra("name"));
        assertTrue(brands.isFinishing());
    }

    @Test
    public void roomButtonsPrefixBrandAndOkSavesRemote() {
        EditRemoteActivity editor = open(EditRemoteActivity.class, new Intent().putExtra("name", "LG"));
        EditText etxName = editor.findViewById(R.id.etxName);
        assertEquals("LG", etxName.getText().toString());
        // Each room button replaces the prefix instead of adding to it: Living then Office gives
        // "Office Room LG", and the default button drops the prefix, leaving "LG".
        editor.findViewById(R.id.llLiving).performClick();
        assertEquals("Living Room LG", etxName.getText().toString());
        editor.findViewById(R.id.llOffice).performClick();
        assertEquals("Office Room LG", etxName.getText().toString());
        editor.findViewById(R.id.llDefault).performClick();
        assertEquals("LG", etxName.getText().toString());
        editor.findViewById(R.id.llBed).performClick();
        // Ok stores the brand and the prefix of the last room pressed, "Bed Room " with its
        // trailing space, and then finishes the editor.
        editor.findViewById(R.id.llOk).performClick();
        assertEquals(Arrays.asList("LG|Bed Room "), rows("REMOTE"));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void okBeforeAnyRoomSavesDefaultRoom() {
        EditRemoteActivity editor = open(EditRemoteActivity.class, new Intent().putExtra("name", "Sony"));
        // When no room button was pressed, the room column is stored as an empty string, so the
        // row reads "Sony|".
        editor.findViewById(R.id.llOk).performClick();
        assertEquals(Arrays.asList("Sony|"), rows("REMOTE"));
    }

    @Test
    public void editModeChangesRoomOfThatRemote() {
        sql("insert into REMOTE values (?, ?)", "LG", "Bed Room ");
        // In edit mode the remote is looked up by its full shown name in "deviceName" and the
        // field shows only the brand; Ok changes that row rather than adding one, so the table
        // still holds a single row.
        EditRemoteActivity editor = open(EditRemoteActivity.class,
                new Intent().putExtra("type", "edit").putExtra("deviceName", "Bed Room LG"));
        EditText etxName = editor.findViewById(R.id.etxName);
        assertEquals("LG", etxName.getText().toString());
        editor.findViewById(R.id.llStudy).performClick();
        assertEquals("Study Room LG", etxName.getText().toString());
        editor.findViewById(R.id.llOk).performClick();
        assertEquals(Arrays.asList("LG|Study Room "), rows("REMOTE"));
    }

    @Test
    public void editModeWorksForDefaultRoomRemote() {
        sql("insert into REMOTE values (?, ?)", "LG", "");
        // A remote with an empty room has a shown name equal to its brand, so edit mode must still
        // find it by "LG" alone and keep the room empty.
        EditRemoteActivity editor = open(EditRemoteActivity.class,
                new Intent().putExtra("type", "edit").putExtra("deviceName", "LG"));
        assertEquals("LG", ((EditText) editor.findViewById(R.id.etxName)).getText().toString());
        editor.findViewById(R.id.llOk).performClick();
        assertEquals(Collections.singletonList("LG|"), rows("REMOTE"));
        assertTrue(editor.isFinishing());
    }
}
