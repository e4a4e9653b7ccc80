// Stand-in for com.google.android.gms.maps (play-services-maps, not served by any registry): makes camera moves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate();
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate();
    }
}
