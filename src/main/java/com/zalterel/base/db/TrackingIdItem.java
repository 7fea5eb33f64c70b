/*
 * Holds one history row: track_id is the table's key, and the other fields mirror its text columns
 * and may be null when a row was stored without them.
 */
package com.zalterel.base.db;

public class TrackingIdItem {
    String name;
    String track_id;
    public String data;
    public String track_sumary;
    public String created_date;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTrack_id() {
        return track_id;
    }

    public void setTrack_id(String track_id) {
        this.track_id = track_id;
    }
}
