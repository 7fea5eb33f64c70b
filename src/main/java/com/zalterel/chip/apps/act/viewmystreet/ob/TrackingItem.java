/*
 * Nests Track, a time and message pair that MyTrackAdapter shows in each row.
 */
package com.zalterel.chip.apps.act.viewmystreet.ob;

public class TrackingItem {
    public static class Track {
        public String time;
        public String msg;
    }
}
