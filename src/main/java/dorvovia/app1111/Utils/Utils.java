package dorvovia.app1111.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

public class Utils {

    public static final String[] PERMS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private static final long CLICK_INTERVAL = 1000;
    private static Utils utils;
    private static long lastClickTime = -1;

    public static Utils getUtils(Context context) {
        if (utils == null) utils = new Utils();
        return utils;
    }

    /**
     * Level of an API response time: 1 under 1 s, 2 under 3 s, 3 under 5 s, 4 under 10 s, else 5.
     */
    public static int getRespLevel(long respTime) {
        if (respTime < 1000) return 1;
        if (respTime < 3000) return 2;
        if (respTime < 5000) return 3;
        if (respTime < 10000) return 4;
        return 5;
    }

    /**
     * Level of the time of day now: 1 from 0 h, 2 from 6 h, 3 from 12 h, 4 from 18 h.
     */
    public static int getRespLevelCurrentTime() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) / 6 + 1;
    }

    /**
     * The newest last known location over the enabled providers, or null without an activity,
     * without its location permission, or without any fix.
     */
    @SuppressWarnings("MissingPermission")
    public static Location areaFramGPS(LocationManager locationManager, Activity activity) {
        if (activity == null || !checkLocationPermission(activity)) return null;
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    /**
     * False within 1 s of the last accepted click; an accepted click starts a new second.
     */
    public static boolean canClickAgain() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now >= lastClickTime && now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * x is the latitude, y the longitude: both numbers, in range, and neither 0.
     */
    public static boolean isValidPosition(String x, String y) {
        try {
            double lat = Double.parseDouble(x);
            double lng = Double.parseDouble(y);
            return lat != 0 && lng != 0 && Math.abs(lat) <= 90 && Math.abs(lng) <= 180;
        } catch (NullPointerException | NumberFormatException e) {
            return false;
        }
    }

    /** The image at url, or null when it cannot be read. Not for the main thread. */
    public static Bitmap getBitmapFromURL(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Spaces the rows: each row gets space before it, and the last row also edge after it.
     * orientation 1 is a horizontal list, other values a vertical one.
     */
    public static void setRecyclerViewPadding(RecyclerView recyclerView, final RecyclerView.Adapter<?> adapter,
                                              final int orientation, final int space, final int edge) {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                boolean last = parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
                if (orientation == 1) {
                    outRect.set(space, 0, last ? edge : 0, 0);
                } else {
                    outRect.set(0, space, 0, last ? edge : 0);
                }
            }
        });
    }

    public static int getdp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Fine or coarse location is granted. */
    public static boolean checkLocationPermission(Activity activity) {
        for (String permission : PERMS_LOCATION) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /** As checkLocationPermission; false for a null activity (a detached page). */
    public static boolean checkHasMyLocationPermission(Activity activity) {
        return activity != null && checkLocationPermission(activity);
    }

    /**
     * A marker titled name at (x, y), the camera moved there; a tap on the marker shows its info
     * window, and a tap on that runs onClick. Invalid coordinates leave the map as it is.
     */
    public static void setMap(GoogleMap map, String name, String x, String y, final Runnable onClick) {
        if (!isValidPosition(x, y)) return;
        LatLng latLng = new LatLng(Double.parseDouble(x), Double.parseDouble(y));
        map.addMarker(new MarkerOptions().position(latLng).title(name));
        map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        map.setOnMarkerClickListener(marker -> {
            marker.showInfoWindow();
            return false;
        });
        map.setOnInfoWindowClickListener(marker -> onClick.run());
    }

    /**
     * The title as HTML text, its own characters escaped, so Html.fromHtml shows it as given.
     * Null gives "".
     */
    public static String getHtmlFromTitle(String title) {
        return title == null ? "" : TextUtils.htmlEncode(title);
    }
}
