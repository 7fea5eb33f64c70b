/*
 * Presents Google Places results as list rows showing only each place's name, using a two-line row
 * layout whose second line is hidden.
 */
package com.zalterel.chip.apps.act.viewmystreet.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.location.places.Place;
import com.zalterel.base.adapter.BaseArrayAdapter;
import com.zalterel.chip.apps.act.viewmystreet.R;

import java.util.List;

public class PlaceAdapter extends BaseArrayAdapter<Place> {
    public PlaceAdapter(Activity context, int resItemId,
                        List<Place> objects) {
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
            Place item = PlaceAdapter.this.getItem(position);
            textView.setText(item.getName());
            // The second line is hidden on every bind because places carry no summary here; GONE
            // frees its space, so the row collapses to one line.
            textViewSumary.setVisibility(View.GONE);
        }
    }
}
