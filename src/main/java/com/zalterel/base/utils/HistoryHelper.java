/*
 * Turns the stored history into QuickMenu rows, copying each TrackingIdItem field across one to
 * one.
 */
package com.zalterel.base.utils;

import com.zalterel.base.db.HistotyDataSource;
import com.zalterel.base.db.TrackingIdItem;
import com.zalterel.base.entity.QuickMenu;

import java.util.ArrayList;
import java.util.List;

public class HistoryHelper {
    /**
     * Returns a new list of menus made from the stored history; value holds the track id.
     */
    public static List<QuickMenu> getHistoryListMenu() {
        List<QuickMenu> ret = new ArrayList<>();
        // Reads the static instance directly, so it must have been assigned first, as
        // MainActivity's onCreate does; rows keep the order list returns.
        for (TrackingIdItem item : HistotyDataSource.instance.list()) {
            QuickMenu menu = new QuickMenu();
            menu.name = item.getName();
            menu.value = item.getTrack_id();
            menu.data = item.data;
            menu.track_sumary = item.track_sumary;
            menu.created_date = item.created_date;
            ret.add(menu);
        }
        return ret;
    }
}
