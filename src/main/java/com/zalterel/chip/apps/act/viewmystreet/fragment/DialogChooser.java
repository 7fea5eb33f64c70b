/*
 * Dialog that lists saved tracking entries from the history store and hands the tapped one back to
 * its caller. onCreateView loads the store's list into a HistoryAdapter. onItemClick reads the
 * same list by position, passes the entry and the id set through setViewId to the listener, then
 * closes the dialog. The listener and view id are read at tap time, so they must be set before the
 * user picks an item.
 */
package com.zalterel.chip.apps.act.viewmystreet.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalterel.base.db.HistotyDataSource;
import com.zalterel.base.db.TrackingIdItem;
import com.zalterel.base.listener.DialogListener;
import com.zalterel.chip.apps.act.viewmystreet.R;
import com.zalterel.chip.apps.act.viewmystreet.adapter.HistoryAdapter;

import java.util.List;

public class DialogChooser extends DialogFragment implements AdapterView.OnItemClickListener {
    public static final int TIME_REMIND = 1;
    public static final int EVENT_TYPE = 2;
    public static final int FRIEND = 3;
    ListView lvDialog;
    int viewId;
    String[] values;
    List<TrackingIdItem> listItem;
    int dialogType;
    DialogListener listenner;

    public void setList(List<TrackingIdItem> list) {
        this.listItem = list;
    }

    public void setDialogListen(DialogListener listen) {
        this.listenner = listen;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.my_dialog_layout, container, false);
        lvDialog = (ListView) v.findViewById(R.id.lvDialog);
        // Whatever setList stored is replaced here, so both the rows and the entries handed out on
        // click come from the history store.
        listItem = HistotyDataSource.instance.list();
        HistoryAdapter adapter = new HistoryAdapter(getActivity(), R.layout.my_list_item, listItem);
        lvDialog.setAdapter(adapter);
        lvDialog.setItemChecked(1, true);
        lvDialog.setOnItemClickListener(this);
        // The title feature is requested before the returned view becomes the dialog's content,
        // which requestFeature requires.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listenner != null) {
            TrackingIdItem item = listItem.get(position);
            listenner.onListen(item, viewId);
        }
        // Dismisses whether or not a listener is set; the state-loss variant avoids an exception
        // if the host has already saved its state.
        dismissAllowingStateLoss();
    }
}
