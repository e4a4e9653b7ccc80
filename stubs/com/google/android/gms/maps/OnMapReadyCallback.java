// Stand-in for com.google.android.gms.maps (play-services-maps, not served by any registry): map-ready callback.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
