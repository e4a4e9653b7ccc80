// Stand-in for com.google.android.gms.maps.model (play-services-maps, not served by any registry): a marker on the map.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final String title;

    public Marker(LatLng position, String title) {
        this.position = position;
        this.title = title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    /** No rendering: there is no info window to draw. */
    public void showInfoWindow() {
    }
}
