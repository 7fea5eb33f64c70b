/*
 * Checks, under Robolectric, the custom confirm dialog and two list adapters, with a real
 * MainActivity as their context. The dialog test opens one dialog per button and collects what the
 * listener receives, and the adapter tests build rows with getView and read their text views
 * directly.
 */
package com.zalterel.chip.apps.act.viewmystreet;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.location.places.Place;
import com.zalterel.base.listener.DialogListener;
import com.zalterel.chip.apps.act.viewmystreet.adapter.MyTrackAdapter;
import com.zalterel.chip.apps.act.viewmystreet.adapter.PlaceAdapter;
import com.zalterel.chip.apps.act.viewmystreet.fragment.LipCustomDialog;
import com.zalterel.chip.apps.act.viewmystreet.ob.TrackingItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class DialogAndAdapterTest {
    /**
     * A fully started activity, so its theme and resources back the dialogs and the inflated rows;
     * setup also runs onCreate, which assigns the history instance.
     */
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void lipDialogAnswersTrueOrFalseAndCloses() {
        final List<Object> answers = new ArrayList<>();
        DialogListener listener = new DialogListener() {
            @Override
            public void onListen(Object item, int viewId) {
                answers.add(item);
            }
        };
        // btn1 and then btn2 each get a fresh dialog, since a click is expected to close the one
        // it is on.
        for (int button : new int[]{R.id.lip_dialog_btn1, R.id.lip_dialog_btn2}) {
            LipCustomDialog dialog = new LipCustomDialog(activity, "Delete", "Sure?", "Yes", "No", listener);
            dialog.setTypeFace(Typeface.MONOSPACE);
            dialog.show();
            TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
            assertEquals("Delete", title.getText().toString());
            assertEquals(Typeface.MONOSPACE, title.getTypeface());
            assertEquals("Sure?", ((TextView) dialog.findViewById(R.id.dialog_msg)).getText().toString());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        // The first button is expected to report true and the second false through the listener's
        // item, in click order.
        assertEquals(Arrays.<Object>asList(true, false), answers);
    }

    @Test
    public void trackRowsShowTimeAndMessage() {
        List<TrackingItem.Track> tracks = new ArrayList<>();
        for (String s : new String[]{"08:00", "09:30"}) {
            TrackingItem.Track track = new TrackingItem.Track();
            track.time = s;
            track.msg = "at " + s;
            tracks.add(track);
        }
        MyTrackAdapter adapter = new MyTrackAdapter(activity, 0, tracks);
        ListView parent = new ListView(activity);
        for (int i = 0; i < 2; i++) {
            // A null convertView makes each position bind a newly inflated row.
            View row = adapter.getView(i, null, parent);
            assertEquals(tracks.get(i).time, ((TextView) row.findViewById(R.id.tvTime)).getText().toString());
            assertEquals(tracks.get(i).msg, ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        }
    }

    @Test
    public void placeRowsShowNameOnly() {
        // Place here declares only getName, so each lambda is a whole Place that returns its name.
        List<Place> places = Arrays.<Place>asList(() -> "Park", () -> "Station");
        PlaceAdapter adapter = new PlaceAdapter(activity, R.layout.my_list_item, places);
        ListView parent = new ListView(activity);
        View row = adapter.getView(0, null, parent);
        assertEquals("Park", ((TextView) row.findViewById(R.id.text1)).getText().toString());
        // The first row is handed back as convertView, so this check also covers a recycled row
        // being rebound to Station.
        row = adapter.getView(1, row, parent);
        assertEquals("Station", ((TextView) row.findViewById(R.id.text1)).getText().toString());
        // text2 is expected to be hidden, since a place supplies only a name.
        assertEquals(View.GONE, row.findViewById(R.id.text2).getVisibility());
    }
}
