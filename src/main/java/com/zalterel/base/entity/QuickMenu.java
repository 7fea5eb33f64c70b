/*
 * Public fields that HistoryHelper copies from a TrackingIdItem; isSelect starts false.
 */
package com.zalterel.base.entity;

/**
 * A history entry as a menu row; value holds the track id.
 */
public class QuickMenu {
    public String name;
    public String value;
    public String data;
    public String track_sumary;
    public String created_date;
    public boolean isSelect;
}
