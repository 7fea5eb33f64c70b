/*
 * Only getName is declared here, unlike the Play services Place, which also declares getId,
 * getLatLng and more.
 */
package com.google.android.gms.location.places;

/**
 * Stand-in for the Google Play services Place, which no reachable registry serves: only the
 * member that PlaceAdapter calls.
 */
public interface Place {
    CharSequence getName();
}
