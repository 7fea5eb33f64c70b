/*
 * Fills each list row with one cached file's id: the holder finds a single text view and writes
 * the item's id into it.
 */
package com.zalterel.chip.apps.act.viewmystreet.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalterel.base.adapter.BaseArrayAdapter;
import com.zalterel.base.db.CacheFile;
import com.zalterel.chip.apps.act.viewmystreet.R;

import java.util.List;

public class CacheAdapter extends BaseArrayAdapter<CacheFile> {
    public CacheAdapter(Activity context, int resItemId,
                        List<CacheFile> objects) {
        super(context, resItemId, objects);
    }

    @Override
    protected ViewHolderBase getViewHolder() {
        return new ViewHolder();
    }

    private class ViewHolder implements ViewHolderBase {
        TextView textView;

        public void findViews(View view) {
            // The row layout passed to the constructor must contain a text1 view; otherwise
            // textView stays null and setData throws a NullPointerException.
            textView = (TextView) view.findViewById(R.id.text1);
        }

        public void setData(int position) {
            CacheFile item = CacheAdapter.this.getItem(position);
            textView.setText(item.id);
        }
    }
}
