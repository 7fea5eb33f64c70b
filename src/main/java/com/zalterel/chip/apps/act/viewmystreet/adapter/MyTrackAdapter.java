/*
 * Lists the status updates of one tracking record. Each update's time and message are written into
 * a row through a holder that finds the two text views.
 */
package com.zalterel.chip.apps.act.viewmystreet.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalterel.base.adapter.BaseArrayAdapter;
import com.zalterel.chip.apps.act.viewmystreet.R;
import com.zalterel.chip.apps.act.viewmystreet.ob.TrackingItem;

import java.util.List;

public class MyTrackAdapter extends BaseArrayAdapter<TrackingItem.Track> {
    public MyTrackAdapter(Activity context, int resItemId,
                          List<TrackingItem.Track> objects) {
        // The layout is always track_row because resItemId is not passed on, so that layout must
        // hold tvTime and tvStatus.
        super(context, R.layout.track_row, objects);
    }

    @Override
    protected ViewHolderBase getViewHolder() {
        return new ViewHolder();
    }

    private class ViewHolder implements ViewHolderBase {
        TextView tvTime;
        TextView tvStatus;
        TextView tvDate;
        TextView tvAddress;

        public void findViews(View view) {
            tvTime = (TextView) view.findViewById(R.id.tvTime);
            tvStatus = (TextView) view.findViewById(R.id.tvStatus);
        }

        public void setData(int position) {
            TrackingItem.Track item = MyTrackAdapter.this.getItem(position);
            tvTime.setText(item.time);
            tvStatus.setText(item.msg);
        }
    }
}
