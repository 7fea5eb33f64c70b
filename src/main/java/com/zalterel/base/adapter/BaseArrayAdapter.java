/*
 * Binds list rows through a holder: getView inflates the row layout only when no recycled view is
 * offered, and a holder made by the subclass caches that row's child views in the view's tag.
 * setData runs on every call, so a holder must overwrite whatever the previous position left
 * behind.
 */
package com.zalterel.base.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An ArrayAdapter whose rows are bound through a ViewHolderBase: findViews once per new row,
 * setData on every bind.
 */
public abstract class BaseArrayAdapter<T> extends ArrayAdapter<T> {
    /**
     * Layout inflated for each new row; the same id is also handed to ArrayAdapter.
     */
    int resItemId;

    public BaseArrayAdapter(Activity context, int resItemId, List<T> objects) {
        super(context, resItemId, objects);
        this.resItemId = resItemId;
    }

    public interface ViewHolderBase {
        void findViews(View view);

        void setData(int position);
    }

    protected abstract ViewHolderBase getViewHolder();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderBase holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resItemId, parent, false);
            holder = getViewHolder();
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else {
            // Relies on the tag set in the branch above; a convertView whose tag is not a
            // ViewHolderBase fails this cast.
            holder = (ViewHolderBase) convertView.getTag();
        }
        holder.setData(position);
        return convertView;
    }

    /**
     * Returns a new list of the current rows, so it survives clear().
     */
    public List<T> getListData() {
        List<T> ret = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            ret.add(getItem(i));
        }
        return ret;
    }
}
