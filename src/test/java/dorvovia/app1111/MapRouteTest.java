/*
 * Opens a company page through the launcher start and checks the address map and the route button
 * against different location states. Robolectric shadows grant permissions, switch the GPS and
 * network providers, set or feed location fixes, and record the dialogs shown and the activities
 * started. started() pops the next started intent as "action data", so each expected route URL is
 * read exactly once. The stub backend gives company "100001" the destination 25.0375,121.5681,
 * while "100004" has no coordinates. route() moves the clock a second before each tap so that the
 * tap falls outside the button's click interval.
 */
package dorvovia.app1111;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class MapRouteTest {

    private MainActivity activity;
    private Fragment page;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * Three idles let the page load and settle before the top fragment is taken as the page under
     * test.
     */
    private void open(String id) {
        activity = TestSupport.start(id);
        for (int i = 0; i < 3; i++) TestSupport.idle();
        page = TestSupport.top(activity);
    }

    private View v(int id) {
        return page.getView().findViewById(id);
    }

    /**
     * Returns the shadow so a test can go on to set a last known fix or watch the registered
     * update listeners.
     */
    private ShadowLocationManager locations(boolean gps, boolean net) {
        ShadowLocationManager s = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        s.setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        s.setProviderEnabled(LocationManager.NETWORK_PROVIDER, net);
        return s;
    }

    /**
     * A GPS fix stamped with the current time; the route URLs print its coordinates unchanged, so
     * (25.03, 121.56) appears as saddr=25.03,121.56.
     */
    private static Location fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    /**
     * Grants both fine and coarse location to the application, so the route button skips the
     * permission request.
     */
    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Only rows currently laid out are searched; the row whose title equals the company address
     * string is clicked.
     */
    private void tapAddress() {
        RecyclerView rows = (RecyclerView) v(R.id.detail_content_recycler);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView t = rows.getChildAt(i).findViewById(R.id.detail_row_title);
            if (t != null && t.getText().toString().equals(page.getString(R.string.company_address))) {
                rows.getChildAt(i).performClick();
            }
        }
        TestSupport.idle();
    }

    /** A tap on the route button, a second after the last accepted tap. */
    private void route() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v(R.id.btnPathPlanning).performClick();
        TestSupport.idle();
    }

    private String started() {
        // Popping the intent means a second call returns the next one, or null; a missing data
        // string prints as "null".
        Intent i = shadowOf(activity).getNextStartedActivity();
        return i == null ? null : i.getAction() + " " + i.getDataString();
    }

    private String title() {
        return ((TextView) v(R.id.title_name)).getText().toString();
    }

    @Test
    public void addressOpensMapWithMarkerAndBackLeavesMap() {
        open("100001");
        tapAddress();
        Fragment map = page.getChildFragmentManager().findFragmentById(R.id.mapContainer);
        assertTrue(map instanceof SupportMapFragment);
        assertEquals(page.getString(R.string.title_collect_map), title());
        assertEquals(View.VISIBLE, v(R.id.mapLayout).getVisibility());
        assertFalse(activity.isProgressShowing());
        GoogleMap[] google = new GoogleMap[1];
        ((SupportMapFragment) map).getMapAsync(m -> google[0] = m);
        Marker marker = google[0].getMarkers().get(0);
        assertEquals("晨光科技股份有限公司", marker.getTitle());
        assertEquals(25.0375, marker.getPosition().latitude, 1e-9);
        assertEquals(121.5681, marker.getPosition().longitude, 1e-9);
        // A marker tap opens the Google Maps directions URL with only the destination.
        google[0].clickMarker(marker);
        assertEquals(Intent.ACTION_VIEW + " https://www.google.com/maps/dir/?api=1&destination=25.0375,121.5681", started());

        // The back icon closes only the map: the title returns to the company page and the map
        // fragment is removed.
        v(R.id.ic_back).performClick();
        TestSupport.idle();
        assertEquals(page.getString(R.string.company_detail), title());
        assertEquals(View.GONE, v(R.id.mapLayout).getVisibility());
        assertNull(page.getChildFragmentManager().findFragmentById(R.id.mapContainer));
        tapAddress();
        assertEquals(View.VISIBLE, v(R.id.mapLayout).getVisibility());
        // System back also closes an open map without popping the page or finishing the activity.
        activity.onBackPressed();
        TestSupport.idle();
        assertEquals(View.GONE, v(R.id.mapLayout).getVisibility());
        assertEquals(page, TestSupport.top(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void routeFromLastKnownLocation() {
        grant();
        open("100001");
        // GPS is on with a recent last known fix, so the route uses it as the start point without
        // waiting.
        locations(true, false).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(25.03, 121.56));
        route();
        assertEquals(Intent.ACTION_VIEW + " http://maps.google.com/maps?f=d&saddr=25.03,121.56&daddr=25.0375,121.5681",
                started());
    }

    @Test
    public void withoutCoordinatesNoMapAndNoRoute() {
        grant();
        // Company "100004" has no coordinates, so neither the map nor the route appears even with
        // a fix available.
        open("100004");
        locations(true, false).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(25.03, 121.56));
        tapAddress();
        assertEquals(View.GONE, v(R.id.mapLayout).getVisibility());
        assertNull(page.getChildFragmentManager().findFragmentById(R.id.mapContainer));
        route();
        assertNull(started());
    }

    @Test
    public void routeAsksPermissionSendsToSettingsOrWaitsForFix() {
        open("100001");
        // Without permission the tap only requests it, with request code 5; started() then drops
        // any intent left in the queue.
        route();
        assertEquals(5, shadowOf(activity).getLastRequestedPermission().requestCode);
        started();

        grant();
        // With both providers off the tap asks to turn location on, and the positive button opens
        // the location settings screen with no data.
        locations(false, false);
        route();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(page.getString(R.string.tips_need_open_loc), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS + " null", started());

        // GPS on with no last known fix makes the page register one update listener and wait.
        ShadowLocationManager gpsOnly = locations(true, false);
        route();
        assertEquals(1, gpsOnly.getLocationUpdateListeners().size());
        // The fix received becomes the start point; the listener is then removed, and 4 seconds
        // later no new dialog has replaced the earlier one.
        gpsOnly.simulateLocation(fix(24.5, 120.5));
        TestSupport.idle();
        assertEquals(Intent.ACTION_VIEW + " http://maps.google.com/maps?f=d&saddr=24.5,120.5&daddr=25.0375,121.5681",
                started());
        assertTrue(gpsOnly.getLocationUpdateListeners().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());

        // A fresh start with no fix: after 3 seconds of waiting the page shows a dialog titled
        // tips_gps_catch_not_loc.
        open("100001");
        locations(true, false).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        route();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(page.getString(R.string.tips_gps_catch_not_loc),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void leavingThePageWhileWaitingForAFixStopsTheUpdatesAndTheTip() {
        grant();
        open("100001");
        ((RecyclerView) v(R.id.same_company_recycle)).getChildAt(0).performClick();
        for (int i = 0; i < 3; i++) TestSupport.idle();
        page = TestSupport.top(activity);
        ShadowLocationManager gpsOnly = locations(true, false);
        gpsOnly.setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        // Two taps a second apart: the first may fall within the click interval of another test's last tap.
        route();
        route();
        // Whichever tap is accepted, only one update listener is registered.
        assertEquals(1, gpsOnly.getLocationUpdateListeners().size());
        // Leaving the page removes the listener, and no tip dialog appears 4 seconds later.
        v(R.id.ic_back).performClick();
        TestSupport.idle();
        assertTrue(gpsOnly.getLocationUpdateListeners().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
