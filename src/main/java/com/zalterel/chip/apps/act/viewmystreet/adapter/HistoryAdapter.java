/*
 * Shows saved tracking entries as two-line rows. For each row the holder finds two text views. For
 * each position it fills the top line with the entry's name, or its tracking id, and fills the
 * bottom line with the last-update summary or hides that line.
 */
package com.zalterel.chip.apps.act.viewmystreet.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalterel.base.adapter.BaseArrayAdapter;
import com.zalterel.base.db.TrackingIdItem;
import com.zalterel.chip.apps.act.viewmystreet.R;

import java.util.List;

public class HistoryAdapter extends BaseArrayAdapter<TrackingIdItem> {
    public HistoryAdapter(Activity context, int resItemId,
                          List<TrackingIdItem> objects) {
        super(context, resItemId, objects);
    }

    @Override
    protected ViewHolderBase getViewHolder() {
        return new ViewHolder();
    }

    private class ViewHolder implements ViewHolderBase {
        TextView textView;
        TextView textViewSumary;

        public void findViews(View view) {
            textView = (TextView) view.findViewById(R.id.text1);
            textViewSumary = (TextView) view.findViewById(R.id.text2);
        }

        public void setData(int position) {
            TrackingIdItem item = HistoryAdapter.this.getItem(position);
            // Only a null name falls back to the tracking id; an empty but non-null name is shown
            // as is.
            if (item.getName() != null) {
                textView.setText(item.getName());
            } else {
                textView.setText(item.getTrack_id());
            }
            // Visibility is set in both branches, so the summary line depends only on the current
            // item; GONE also removes the line's space.
            if (item.track_sumary != null) {
                textViewSumary.setVisibility(View.VISIBLE);
                textViewSumary.setText("Last Update: " + item.track_sumary);
            } else {
                textViewSumary.setVisibility(View.GONE);

            }
        }
    }
}
