/*
 * Backs an editable list of quick-menu entries whose selection flags live on the items themselves.
 * Each row's holder stores the row position as a tag on its two clickable views, and one shared
 * click handler reads it back. The remove view flips the item's flag and forwards the click to the
 * owner's click listener; the name view hands the item to the dialog listener. getSelecteList then
 * collects the flagged items, and deleteItem drops them from the adapter.
 */
package com.zalterel.chip.apps.act.viewmystreet.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalterel.base.adapter.BaseArrayAdapter;
import com.zalterel.base.entity.QuickMenu;
import com.zalterel.base.listener.DialogListener;
import com.zalterel.chip.apps.act.viewmystreet.R;

import java.util.ArrayList;
import java.util.List;

public class MenuEditAdapter extends BaseArrayAdapter<QuickMenu> {
    DialogListener listener;
    View.OnClickListener onClickListener;

    public MenuEditAdapter(Activity context, int resItemId,
                           List<QuickMenu> objects, DialogListener listen, View.OnClickListener clickListen) {
        super(context, resItemId, objects);
        listener = listen;
        onClickListener = clickListen;
    }

    @Override
    protected ViewHolderBase getViewHolder() {
        return new ViewHolder();
    }

    /**
     * Walks the adapter's data in order and returns a new list, which is empty when no item is
     * flagged.
     */
    public List<QuickMenu> getSelecteList() {
        List<QuickMenu> ret = new ArrayList<>();
        for (QuickMenu m : getListData()) {
            if (m.isSelect) {
                ret.add(m);
            }
        }
        return ret;
    }

    /**
     * Refreshes the list once after all removals rather than once per item.
     */
    public void deleteItem(List<QuickMenu> removeList) {
        for (QuickMenu m : removeList) {
            remove(m);
        }
        notifyDataSetChanged();
    }

    class ViewHolder implements ViewHolderBase, View.OnClickListener {
        TextView tvLenny;
        View removeHistory;

        public void findViews(View view) {
            tvLenny = (TextView) view.findViewById(R.id.tvLenny);
            removeHistory = view.findViewById(R.id.removeHistory);
            tvLenny.setOnClickListener(this);
            removeHistory.setOnClickListener(this);

        }

        public void setData(int position) {
            QuickMenu item = getItem(position);
            tvLenny.setText(item.name);
            // Tags are rewritten on every bind, so the click handler reads the position the row
            // currently shows.
            tvLenny.setTag(position);
            removeHistory.setTag(position);
            if (item.isSelect) {
                tvLenny.setSelected(true);
            } else {
                tvLenny.setSelected(false);
            }
        }

        @Override
        public void onClick(View view) {
            int position = (int) view.getTag();
            if (position >= 0) {
                if (view.getId() == R.id.removeHistory) {
                    // Toggle the selection state and let the owner react to it
                    boolean isSelected = getItem(position).isSelect;
                    getItem(position).isSelect = !isSelected;
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                } else {
                    // Name clicks pass the item and the clicked view's id, R.id.tvLenny, to the
                    // dialog listener.
                    if (listener != null) {
                        listener.onListen(getItem(position), view.getId());
                    }
                }
            }
        }
    }
}
