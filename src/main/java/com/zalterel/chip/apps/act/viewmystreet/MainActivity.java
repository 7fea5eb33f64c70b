/*
 * Wires four buttons to dialogs and routes every dialog answer back through onListen. onClick
 * hands each chooser the id of the button that opened it, and the answer comes back with that id,
 * or with one of the dialog's own ids such as btnActive or tvLenny, together with the chosen
 * object. onListen casts the object by that id and then shows a track id in tvTrackId, stores an
 * item, or opens EditDialog, so a rename takes two dialogs in a row.
 */
package com.zalterel.chip.apps.act.viewmystreet;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.zalterel.base.db.CacheFile;
import com.zalterel.base.db.HistotyDataSource;
import com.zalterel.base.db.TrackingIdItem;
import com.zalterel.base.entity.QuickMenu;
import com.zalterel.base.listener.DialogListener;
import com.zalterel.chip.apps.act.viewmystreet.fragment.DialogChooser;
import com.zalterel.chip.apps.act.viewmystreet.fragment.EditDialog;
import com.zalterel.chip.apps.act.viewmystreet.fragment.HistoryChooser;
import com.zalterel.chip.apps.act.viewmystreet.fragment.MenuDialogEditor;

/**
 * Opens the history, cache, rename and history editor dialogs and takes their answers, told apart
 * by the view id that comes back.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, DialogListener {
    TextView tvTrackId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned on every onCreate, before the layout is set, so HistoryHelper and the insert in
        // onListen find an instance once the activity exists.
        HistotyDataSource.instance = new HistotyDataSource(getApplicationContext());
        setContentView(R.layout.activity_main);
        tvTrackId = (TextView) findViewById(R.id.tvTrackId);
        findViewById(R.id.btnHistory).setOnClickListener(this);
        findViewById(R.id.btnCache).setOnClickListener(this);
        findViewById(R.id.btnRename).setOnClickListener(this);
        findViewById(R.id.btnEditHistory).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnHistory:
            // History and Rename open the same chooser; only the id passed in tells their answers
            // apart in onListen.
            case R.id.btnRename:
                DialogChooser chooser = new DialogChooser();
                chooser.setViewId(v.getId());
                chooser.setDialogListen(this);
                chooser.show(getSupportFragmentManager(), "chooser");
                break;
            case R.id.btnCache:
                HistoryChooser cache = new HistoryChooser();
                cache.setViewId(v.getId());
                cache.setDialogListen(this);
                cache.show(getSupportFragmentManager(), "cache");
                break;
            case R.id.btnEditHistory:
                MenuDialogEditor editor = new MenuDialogEditor();
                editor.setListener(this);
                editor.show(getSupportFragmentManager(), "editor");
                break;
        }
    }

    @Override
    public void onListen(Object item, int viewId) {
        switch (viewId) {
            case R.id.btnHistory:
                tvTrackId.setText(((TrackingIdItem) item).getTrack_id());
                break;
            case R.id.btnCache:
                tvTrackId.setText(((CacheFile) item).id);
                break;
            case R.id.btnRename:
                EditDialog edit = new EditDialog();
                edit.setHistoryItem((TrackingIdItem) item);
                edit.setDialogListen(this);
                edit.show(getSupportFragmentManager(), "edit");
                break;
            // Answer from EditDialog's confirm button: the item is written with
            // replace-on-conflict, so a renamed entry overwrites the row that has the same track
            // id.
            case R.id.btnActive:
                HistotyDataSource.instance.insert((TrackingIdItem) item);
                break;
            // Answer from a row of the history editor; value holds the track id.
            case R.id.tvLenny:
                tvTrackId.setText(((QuickMenu) item).value);
                break;
        }
    }
}
