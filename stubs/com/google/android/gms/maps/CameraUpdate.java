// Stand-in for com.google.android.gms.maps (play-services-maps, not served by any registry): a camera move.
// No rendering, so it carries nothing.
package com.google.android.gms.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
