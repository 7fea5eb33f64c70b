/*
 * User-facing messages for the name input; MainActivityTest checks the toasts it sees against the
 * two notices.
 */
package com.zalterel.chip.apps.act.viewmystreet;

public class AppData {
    public static final String PACKAGE_NAME_HINT = "Enter a name";
    public static final String PACKAGE_NAME_NOTICE = "Please enter a name";
    public static final String PACKAGE_NAME_LENGTH_NOTICE = "The name is limited to 50 characters";
}
