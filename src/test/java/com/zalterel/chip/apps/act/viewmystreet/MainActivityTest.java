/*
 * Drives MainActivity under Robolectric through each button and the dialogs they open, checking
 * what lands in tvTrackId and in the history table. Each test gets a fresh activity, and store
 * writes through the history instance that activity created. Dialogs are found by the tags
 * MainActivity shows them under, and the main looper runs after each click or pick, so fragment
 * changes have taken effect before the asserts.
 */
package com.zalterel.chip.apps.act.viewmystreet;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalterel.base.db.CacheDataSource;
import com.zalterel.base.db.HistotyDataSource;
import com.zalterel.base.db.TrackingIdItem;
import com.zalterel.chip.apps.act.viewmystreet.fragment.EditDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void start() {
        // setup runs onCreate, which assigns HistotyDataSource.instance; store and the dialogs
        // depend on that.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void store(String trackId, String name, String summary) {
        TrackingIdItem item = new TrackingIdItem();
        item.setTrack_id(trackId);
        item.setName(name);
        item.track_sumary = summary;
        // Replaces any row with the same track id, because insert uses replace-on-conflict; data
        // and created_date stay null.
        HistotyDataSource.instance.insert(item);
    }

    /** Clicks the view, lets the main looper run, and returns the fragment shown under the tag. */
    DialogFragment click(View view, String tag) {
        view.performClick();
        // Runs queued main-thread work for 100 ms so a shown or dismissed fragment is committed; a
        // null result then means the dialog has closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the row of the chooser's list and lets the main looper run. */
    void pick(DialogFragment chooser, int position) {
        ((ListView) chooser.getView().findViewById(R.id.lvDialog)).performItemClick(null, position, position);
        // Idles the main looper so the listener's result, such as a dismissal or a new dialog, has
        // been processed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    String rowText(ListView lv, int position, int id) {
        // Builds a fresh row for the position with no recycled view, so it reads what the adapter
        // binds rather than what is on screen.
        return ((TextView) lv.getAdapter().getView(position, null, lv).findViewById(id)).getText().toString();
    }

    String trackId() {
        return ((TextView) activity.findViewById(R.id.tvTrackId)).getText().toString();
    }

    @Test
    public void startShowsFourButtons() {
        assertNotNull(HistotyDataSource.instance);
        assertEquals("History", ((TextView) activity.findViewById(R.id.btnHistory)).getText());
        assertEquals("Cache", ((TextView) activity.findViewById(R.id.btnCache)).getText());
        assertEquals("Rename", ((TextView) activity.findViewById(R.id.btnRename)).getText());
        assertEquals("Edit history", ((TextView) activity.findViewById(R.id.btnEditHistory)).getText());
    }

    @Test
    public void historyListsEntriesAndPicks() {
        store("T1", "Home", "moving");
        // Null name and summary: the row is expected to fall back to the track id and hide its
        // summary line.
        store("T2", null, null);
        DialogFragment chooser = click(activity.findViewById(R.id.btnHistory), "chooser");
        ListView lv = (ListView) chooser.getView().findViewById(R.id.lvDialog);
        assertEquals("Home", rowText(lv, 0, R.id.text1));
        // The summary is expected to show behind a Last Update prefix.
        assertEquals("Last Update: moving", rowText(lv, 0, R.id.text2));
        assertEquals("T2", rowText(lv, 1, R.id.text1));
        assertEquals(View.GONE, lv.getAdapter().getView(1, null, lv).findViewById(R.id.text2).getVisibility());
        // Picking the second row is expected to send its item back with the btnHistory id, which
        // shows T2 and closes the chooser.
        pick(chooser, 1);
        assertEquals("T2", trackId());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("chooser"));
    }

    @Test
    public void cacheListsIdsAndPicks() {
        for (String id : new String[]{"c1", "c2"}) {
            // Rows go in through the shared helper's database, since CacheDataSource has no insert
            // method of its own.
            CacheDataSource.getInstance(activity).getWritableDatabase().execSQL("INSERT INTO cache (id) VALUES (?)", new Object[]{id});
        }
        DialogFragment chooser = click(activity.findViewById(R.id.btnCache), "cache");
        ListView lv = (ListView) chooser.getView().findViewById(R.id.lvDialog);
        assertEquals("c1", rowText(lv, 0, R.id.text1));
        assertEquals("c2", rowText(lv, 1, R.id.text1));
        pick(chooser, 1);
        assertEquals("c2", trackId());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("cache"));
    }

    @Test
    public void renameChecksInputAndStoresName() {
        store("T1", "Home", null);
        store("T2", "Work", null);
        // Picking Home in the rename chooser opens EditDialog filled in with that name.
        pick(click(activity.findViewById(R.id.btnRename), "chooser"), 0);
        DialogFragment edit = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("edit");
        TextView input = (TextView) edit.getView().findViewById(R.id.tvConfrim);
        assertEquals("Home", input.getText().toString());
        // Blank input keeps the dialog open and shows the empty-name notice.
        input.setText("   ");
        assertNotNull(click(edit.getView().findViewById(R.id.btnActive), "edit"));
        assertEquals(AppData.PACKAGE_NAME_NOTICE, ShadowToast.getTextOfLatestToast());
        String fifty = new String(new char[50]).replace('\0', 'y');
        // 51 characters exceed the 50 limit, so the length notice shows and the dialog stays open.
        input.setText(fifty + "y");
        assertNotNull(click(edit.getView().findViewById(R.id.btnActive), "edit"));
        assertEquals(AppData.PACKAGE_NAME_LENGTH_NOTICE, ShadowToast.getTextOfLatestToast());
        // Fifty characters padded with spaces are accepted after trimming, and the name is stored
        // without the spaces.
        input.setText(" " + fifty + " ");
        assertNull(click(edit.getView().findViewById(R.id.btnActive), "edit"));
        List<TrackingIdItem> stored = HistotyDataSource.instance.list();
        // Still two rows: replace-on-conflict overwrote T1, and its new row now lists after Work.
        assertEquals(2, stored.size());
        assertEquals("Work", stored.get(0).getName());
        assertEquals(fifty, stored.get(1).getName());

        pick(click(activity.findViewById(R.id.btnRename), "chooser"), 0);
        edit = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("edit");
        ((TextView) edit.getView().findViewById(R.id.tvConfrim)).setText("Office");
        // btnDeactive is expected to close the dialog without storing, so Work keeps its name.
        assertNull(click(edit.getView().findViewById(R.id.btnDeactive), "edit"));
        assertEquals("Work", HistotyDataSource.instance.list().get(0).getName());

        // An EditDialog with no item set is expected to store a new entry on confirm, which lists
        // third.
        EditDialog blank = new EditDialog();
        blank.setDialogListen(activity);
        blank.show(activity.getSupportFragmentManager(), "edit");
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) blank.getView().findViewById(R.id.tvConfrim)).setText("New");
        assertNull(click(blank.getView().findViewById(R.id.btnActive), "edit"));
        assertEquals("New", HistotyDataSource.instance.list().get(2).getName());
    }

    @Test
    public void editHistoryRemovesAndUndoes() {
        store("T1", "Home", null);
        store("T2", "Work", null);
        DialogFragment editor = click(activity.findViewById(R.id.btnEditHistory), "editor");
        View root = editor.getView();
        ListView lv = (ListView) root.findViewById(R.id.lvDialog);
        // removeHistory on the first row is expected to delete T1 from both the table and the
        // adapter and to show an undo snackbar.
        click(lv.getChildAt(0).findViewById(R.id.removeHistory), "editor");
        assertEquals(1, HistotyDataSource.instance.list().size());
        assertEquals("T2", HistotyDataSource.instance.list().get(0).getTrack_id());
        assertEquals(1, lv.getAdapter().getCount());
        TextView snack = (TextView) root.getRootView().findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("History Clear!", snack.getText().toString());
        // Undo is expected to put T1 back in both the table and the adapter.
        click(root.getRootView().findViewById(android.support.design.R.id.snackbar_action), "editor");
        assertEquals(2, HistotyDataSource.instance.list().size());
        assertEquals(2, lv.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // imRemoveAll is expected to empty the table and the list and show tvNoData, and the
        // snackbar's undo then brings both rows back and hides tvNoData again.
        click(root.findViewById(R.id.imRemoveAll), "editor");
        assertEquals(0, HistotyDataSource.instance.list().size());
        assertEquals(0, lv.getAdapter().getCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tvNoData).getVisibility());
        click(root.getRootView().findViewById(android.support.design.R.id.snackbar_action), "editor");
        assertEquals(2, HistotyDataSource.instance.list().size());
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals(View.GONE, root.findViewById(R.id.tvNoData).getVisibility());

        // After the undo the second row holds T1; tapping its tvLenny is expected to send that
        // QuickMenu, whose value then shows in tvTrackId.
        click(lv.getChildAt(1).findViewById(R.id.tvLenny), "editor");
        assertEquals("T1", trackId());
        // imBack is expected to close the editor.
        assertNull(click(root.findViewById(R.id.imBack), "editor"));
    }
}
