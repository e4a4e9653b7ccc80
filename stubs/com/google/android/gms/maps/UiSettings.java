// Stand-in for com.google.android.gms.maps (play-services-maps, not served by any registry): map UI settings.
// No rendering, so no my-location button to show or hide.
package com.google.android.gms.maps;

public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
