/*
 * History editor where entries can be removed one at a time or all at once, with an undo.
 * onCreateView builds the view. onActivityCreated attaches a MenuEditAdapter with this fragment as
 * its click listener, so a tap on a row's remove view reaches onClick after the adapter has
 * flipped that row's selection flag. Removals delete from the history store and the adapter
 * together and keep the removed entries in backupItem. The undo action writes those entries back
 * to the store and reloads the list from HistoryHelper.
 */
package com.zalterel.chip.apps.act.viewmystreet.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalterel.base.db.HistotyDataSource;
import com.zalterel.base.db.TrackingIdItem;
import com.zalterel.base.entity.QuickMenu;
import com.zalterel.base.listener.DialogListener;
import com.zalterel.base.utils.HistoryHelper;
import com.zalterel.chip.apps.act.viewmystreet.R;
import com.zalterel.chip.apps.act.viewmystreet.adapter.MenuEditAdapter;

import java.util.List;

public class MenuDialogEditor extends DialogFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    public static final int TIME_REMIND = 1;
    public static final int EVENT_TYPE = 2;
    public static final int FRIEND = 3;
    int viewId;
    DialogListener listener;
    String[] values;
    List<QuickMenu> ret;
    int dialogType;
    ListView lvDialog;
    MenuEditAdapter mAdapter;
    String lastEdit;
    View tvNoData;

    public void setMenuList(List<QuickMenu> list) {
        this.ret = list;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.menu_dialog_editor, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        lvDialog = (ListView) v.findViewById(R.id.lvDialog);
        tvNoData = v.findViewById(R.id.tvNoData);
        v.findViewById(R.id.imRemoveAll).setOnClickListener(this);
        v.findViewById(R.id.imBack).setOnClickListener(this);
        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Entries from the last removal, kept until undo re-inserts them; each new removal replaces
     * this list.
     */
    List<QuickMenu> backupItem;
    // Restores the removed entries into the history store and reloads the list
    View.OnClickListener undoClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The adapter is emptied first, then refilled from the store, so re-inserted entries
            // appear without duplicating rows that are still shown.
            mAdapter.clear();
            if (backupItem != null && backupItem.size() > 0) {
                for (QuickMenu menu : backupItem) {
                    // Each menu entry becomes a store record again, field by field: name, value as
                    // tracking id, data, summary and creation date.
                    TrackingIdItem item = new TrackingIdItem();
                    item.setName(menu.name);
                    item.setTrack_id(menu.value);
                    item.data = menu.data;
                    item.track_sumary = menu.track_sumary;
                    item.created_date = menu.created_date;
                    HistotyDataSource.instance.insert(item);
                }
                // Cleared so that a second tap on undo inserts nothing more.
                backupItem.clear();
            }

            List<QuickMenu> ret = HistoryHelper.getHistoryListMenu();
            // With a null result the list stays empty and the no-data view keeps its current
            // state.
            if (ret != null) {
                mAdapter.addAll(ret);
                mAdapter.notifyDataSetChanged();
                tvNoData.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.removeHistory) {
            List<QuickMenu> ret = mAdapter.getSelecteList();
            if (ret.size() == 0) {
                Snackbar.make(view, "Please choose 1 package to remove"
                        , Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
            } else {
                // Removing every row, for example 3 selected out of 3, clears the whole store and
                // shows the no-data view; otherwise only the selected records are deleted.
                if (ret.size() == mAdapter.getCount()) {
                    backupItem = ret;
                    HistotyDataSource.instance.delete();
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    HistotyDataSource.instance.deleteby(ret);
                    backupItem = ret;
                }
                // The adapter drops the same items the store lost, so the list and the store stay
                // in step.
                mAdapter.deleteItem(ret);
                mAdapter.notifyDataSetChanged();
                Snackbar.make(view, "History Clear!"
                        , Snackbar.LENGTH_LONG)
                        .setAction("Undo", undoClick).show();
            }

        } else if (view.getId() == R.id.imRemoveAll) {
            // Remove-all takes the whole current list as the undo set and empties both the adapter
            // and the store, without looking at selection flags.
            backupItem = mAdapter.getListData();
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
            tvNoData.setVisibility(View.VISIBLE);
            HistotyDataSource.instance.delete();
            Snackbar.make(view, "History Clear!"
                    , Snackbar.LENGTH_LONG).
                    setAction("Undo", undoClick).show();
        } else if (view.getId() == R.id.imBack) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter's rows come from HistoryHelper, not from the list given to setMenuList, so
        // it is built with or without that list.
        mAdapter = new MenuEditAdapter(getActivity(), R.layout.menu_view, HistoryHelper.getHistoryListMenu(), listener, this);
        lvDialog.setAdapter(mAdapter);
        tvNoData.setVisibility(View.GONE);
    }
}
