/*
 * Dialog for naming a tracking entry, with an edit box prefilled with the entry's current name, a
 * confirm button and a cancel button. onCreateView wires both buttons to onClick and sets up the
 * text. On confirm, onClick trims and checks the name, writes it into the entry or a new one, and
 * reports it to the listener with the confirm button's id. setHistoryItem must be called before
 * the view is built to prefill it. onResume stretches the dialog to full width.
 */
package com.zalterel.chip.apps.act.viewmystreet.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zalterel.base.db.TrackingIdItem;
import com.zalterel.base.listener.DialogListener;
import com.zalterel.base.utils.ToastUtils;
import com.zalterel.chip.apps.act.viewmystreet.AppData;
import com.zalterel.chip.apps.act.viewmystreet.R;

public class EditDialog extends DialogFragment implements View.OnClickListener {
    public static final int TIME_REMIND = 1;
    public static final int DIALOG_TYPE = 2;
    public static final int FRIEND = 3;
    String title;
    TextView tvDeactive, tvActive;
    EditText tvConfrim;
    int viewId;
    TrackingIdItem historyItem;
    DialogListener listenner;

    public void setDialogListen(DialogListener listenner) {
        this.listenner = listenner;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHistoryItem(TrackingIdItem item) {
        this.historyItem = item;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.city_name_dialog, container, false);
        tvDeactive = (TextView) v.findViewById(R.id.btnDeactive);
        tvActive = (TextView) v.findViewById(R.id.btnActive);
        tvConfrim = (EditText) v.findViewById(R.id.tvConfrim);
        tvDeactive.setOnClickListener(this);
        tvActive.setOnClickListener(this);
        // The hint is set first so it is present even without an item; an item with no name leaves
        // the box empty, showing the hint.
        tvConfrim.setHint(AppData.PACKAGE_NAME_HINT);
        if (historyItem != null) {
            if (historyItem.getName() == null) {
                tvConfrim.setHint(AppData.PACKAGE_NAME_HINT);
            } else {
                tvConfrim.setText(historyItem.getName());
                // Puts the cursor after the prefilled name, for example at position 5 for "Home1",
                // so typing appends to it.
                tvConfrim.setSelection(historyItem.getName().length());
            }
        }
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnActive:
                // Trimming before the checks means a name made only of spaces counts as empty.
                String name = tvConfrim.getText().toString().trim();
                // Invalid input keeps the dialog open
                if (name.isEmpty()) {
                    ToastUtils.show(getContext(), AppData.PACKAGE_NAME_NOTICE);
                    break;
                } else if (name.length() > 50) {
                    ToastUtils.show(getContext(), AppData.PACKAGE_NAME_LENGTH_NOTICE);
                    break;
                } else {
                    // A valid name is written into the item before the listener sees it. Without
                    // an item, a new one takes the name.
                    if (historyItem == null) {
                        historyItem = new TrackingIdItem();
                    }
                    historyItem.setName(name);
                    if (listenner != null) {
                        listenner.onListen(historyItem, v.getId());
                    }
                }
            // A valid name has no break, so it falls through to here and the dialog closes; the
            // cancel button comes straight here without calling the listener.
            default:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onResume() {
        // The layout is set once the dialog's window exists, making it fill the screen width while
        // its height follows the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        super.onResume();
    }
}
