/*
 * Callback for dialog results; viewId tells the receiver how to cast item.
 */
package com.zalterel.base.listener;

public interface DialogListener {
    void onListen(Object item, int viewId);
}
