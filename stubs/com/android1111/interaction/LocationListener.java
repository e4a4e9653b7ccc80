// Stand-in for the maker's library (not served by any registry), written from its callers in the app:
// asked for the device location on each API call.
package com.android1111.interaction;

import android.location.Location;

public interface LocationListener {
    Location onLocationChanged();
}
