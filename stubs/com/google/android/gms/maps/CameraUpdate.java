// Stand-in for com.google.android.gms.maps (play-services-maps, not served by any registry): a camera move.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    private final LatLng target;
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** Null when the update leaves the target as it is. */
    public LatLng getTarget() {
        return target;
    }

    /** Null when the update leaves the zoom as it is. */
    public Float getZoom() {
        return zoom;
    }
}
