/*
 * Robolectric tests of how the app's API clients are wired into analytics, Crashlytics, token
 * renewal, account dialogs, request headers, location and fonts. Requests go through
 * RetrofitApiManager or I18nRetrofitApiManager, either to StubBackend or, after ownServer, to a
 * MockWebServer whose address is passed in the app1111.api.url system property. request blocks
 * until the callback has delivered a code, and taken pulls a recorded request by path. tearDown
 * clears both properties and shuts the server down, so each test starts only from
 * TestSupport.reset.
 */
package dorvovia.app1111;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.android1111.CustomLib.framework.BaseActivity;
import com.android1111.CustomLib.view.CustomDialog.CustomAlertDialogNew;
import com.android1111.api.data.JobData.UserData;
import com.android1111.newapi.backend.StubBackend;
import com.android1111.newapi.core.I18nRetrofitApiManager;
import com.android1111.newapi.core.RetrofitApiManager;
import com.android1111.newapi.server.StubServer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.helper.ApiExceptionLogHelper;
import dorvovia.app1111.helper.CompanyCollectHelper;
import dorvovia.app1111.prefs.UserPreference;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppWiringTest {

    /**
     * Used by every test as the context for services, strings and analytics.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by ownServer; tests that never call it leave it null, which tearDown allows for.
     */
    private MockWebServer server;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() throws Exception {
        // Cleared after each test so later tests use the default backend again and do not run as a
        // test device.
        System.clearProperty("app1111.api.url");
        System.clearProperty("app1111.testfile");
        if (server != null) server.shutdown();
    }

    /** Points both API clients at a server of the test's own running the replacement's dispatcher. */
    private void ownServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new StubServer.BackendDispatcher());
        server.start();
        System.setProperty("app1111.api.url", server.url("/").toString());
    }

    private RecordedRequest taken(String path) throws Exception {
        // takeRequest returns null after five seconds without a request, which ends the loop;
        // requests to other paths are taken and dropped, so a later call to taken cannot see them.
        for (RecordedRequest r; (r = server.takeRequest(5, TimeUnit.SECONDS)) != null; ) {
            if (r.getPath().equals(path)) return r;
        }
        throw new AssertionError("no request " + path);
    }

    private static UserData logIn(String accessToken, String refreshToken) {
        UserData user = new UserData();
        user.setAccount("demo");
        user.setTalentNo("T0000001");
        user.setAccessToken(accessToken);
        user.setRefreshToken(refreshToken);
        UserPreference.INSTANCE.setUserData(user);
        return user;
    }

    /** A new-API request with the stored token; returns its answer's code once it has been delivered. */
    private static int request(String path) {
        // Integer.MIN_VALUE means no answer yet, since any code delivered, even -1 for a failed
        // connection, differs from it.
        AtomicInteger code = new AtomicInteger(Integer.MIN_VALUE);
        UserData user = UserPreference.INSTANCE.getUserData();
        // With no stored user the request is sent without a token.
        RetrofitApiManager.get(path, user == null ? null : user.getAccessToken(), (c, body) -> code.set(c));
        TestSupport.waitUntil(() -> code.get() != Integer.MIN_VALUE);
        return code.get();
    }

    private int apiEvents() {
        int n = 0;
        // Counts only the params bundles whose type is apiReactLevel, the type the API timing
        // events carry.
        for (android.os.Bundle b : FirebaseAnalytics.getInstance(app).getLoggedParams()) {
            if ("apiReactLevel".equals(b.getString("type"))) n++;
        }
        return n;
    }

    @Test
    public void apiCallsReportTheirTimeToAnalyticsAndFailuresToCrashlytics() throws Exception {
        List<String> events = FirebaseAnalytics.getInstance(app).getLoggedNames();
        List<Throwable> crashes = FirebaseCrashlytics.getInstance().getRecorded();
        // The event suffix is the six-hour block of the current hour plus one: at 14:00, 14 / 6 +
        // 1 = 3 gives "_3".
        String timeLevel = "_" + (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) / 6 + 1);
        // Cleared first so that events and crashes from earlier tests cannot satisfy the checks
        // below.
        events.clear();
        FirebaseAnalytics.getInstance(app).getLoggedParams().clear();
        crashes.clear();
        TestSupport.start("100001");
        TestSupport.waitUntil(() -> events.contains("getCompany_1" + timeLevel)
                && events.contains("getSimilarCompany_1" + timeLevel));
        // Names and params are logged in step, so the index of an event's name picks out its
        // params bundle.
        assertEquals("apiReactLevel", FirebaseAnalytics.getInstance(app).getLoggedParams()
                .get(events.indexOf("getCompany_1" + timeLevel)).getString("type"));
        request("/collect/companies");
        // Any level from 1 to 5 is accepted for the collect call.
        TestSupport.waitUntil(() -> events.stream().anyMatch(e -> e.matches("collect_companies_[1-5]" + timeLevel)));

        // A request that cannot reach the server is recorded with its cause.
        ownServer();
        // Stopping the server after the property points at it makes the next request fail to
        // connect, which is delivered as code -1.
        server.shutdown();
        assertEquals(-1, request("/collect/companies"));
        TestSupport.waitUntil(() -> !crashes.isEmpty());
        assertEquals("API 錯誤：-1", crashes.get(0).getMessage());
        assertTrue(crashes.get(0).getCause() instanceof java.io.IOException);

        // On a test device (marker file present) neither is sent.
        File marker = File.createTempFile("1111test", ".txt");
        marker.deleteOnExit();
        // Setting the marker path makes the app treat this run as a test device.
        System.setProperty("app1111.testfile", marker.getPath());
        int logged = apiEvents();
        // This request fails to connect again, yet the crash count has to stay at one.
        request("/collect/companies");
        TestSupport.idle();
        // With the URL cleared, the page load runs against the default backend, so successful
        // calls are checked for sending no timing event as well.
        System.clearProperty("app1111.api.url");
        TestSupport.start("100002");
        TestSupport.idle();
        assertEquals(logged, apiEvents());
        assertEquals(1, crashes.size());
    }

    @Test
    public void expiredTokenIsRenewedAndTheCollectGoesThrough() throws Exception {
        // Logs in at the backend to get real tokens, then expires them so the first authorized
        // call has to renew them.
        JSONObject data = StubBackend.get().login("demo", "demo1234").getJSONObject("data");
        logIn(data.getString("accessToken"), data.getString("refreshToken"));
        StubBackend.get().expireTokens();
        MainActivity activity = TestSupport.start("100001");

        activity.findViewById(R.id.collect_button).performClick();
        TestSupport.waitUntil(() -> CompanyCollectHelper.getINSTANCE().getCollectCompanyIds().contains("100001"));
        String token = UserPreference.INSTANCE.getUserData().getAccessToken();
        // A new access token has been stored, and the backend maps it to the same account.
        assertNotEquals(data.getString("accessToken"), token);
        assertEquals("demo", StubBackend.get().accountOf(token));
        assertEquals(200, request("/collect/companies"));
    }

    @Test
    public void suspendedAccountDialogShowsOnTheResumedActivityOnly() {
        // With these tokens the collect call answers 401 and the suspended-account dialog is
        // shown.
        logIn("at-gone", "rt-stop01");
        ActivityController<BaseActivity> first = Robolectric.buildActivity(BaseActivity.class).setup();
        ActivityController<BaseActivity> second = Robolectric.buildActivity(BaseActivity.class).setup();
        TestSupport.idle();
        // The older activity leaves: the newer one stays the one the dialogs use.
        first.pause().stop().destroy();
        assertEquals(401, request("/collect/companies"));
        CustomAlertDialogNew dialog = (CustomAlertDialogNew) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's base context has to be the second activity, which is still resumed, and not
        // the destroyed first one.
        assertSame(second.get(), ((ContextWrapper) dialog.getContext()).getBaseContext());
        assertEquals("帳號已停權", dialog.getTitleView().getText().toString());
        assertEquals("您的帳號已停權，請洽客服。", dialog.getMessageView().getText().toString());

        dialog.dismiss();
        second.pause().stop().destroy();
        assertEquals(401, request("/collect/companies"));
        // With no activity left, the second 401 shows nothing new: the latest dialog is still the
        // dismissed one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedRenewalShowsTheLoginFailedDialogAndLogsOutThenRemovesTheData() throws Exception {
        ownServer();
        logIn("at-gone", "rt-gone");
        // Seeds a collected id and saved page data so the test can see the logout remove them.
        CompanyCollectHelper.getINSTANCE().getCollectCompanyIds().add("100002");
        PreferenceHelper.INSTANCE.setCompanyDetailFragmentData("{\"id\":\"100002\"}");

        // No activity resumed: nothing shown, nothing removed.
        assertEquals(401, request("/collect/companies"));
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(UserPreference.INSTANCE.getUserData());

        // Once an activity is resumed, the same failure shows the login-failed dialog with a
        // single confirm button.
        Robolectric.buildActivity(BaseActivity.class).setup();
        request("/collect/companies");
        CustomAlertDialogNew dialog = (CustomAlertDialogNew) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && dialog.isSingleConfirmButton());
        assertEquals(View.GONE, dialog.getCancelButton().getVisibility());
        assertEquals("登入已逾時，請重新登入", dialog.getMessageView().getText().toString());
        // The logout call still carries the user's token: the data goes only once it has answered.
        assertEquals("Bearer at-gone", taken("/logout").getHeader("Authorization"));
        // Waits for the logout answer; after it the user, the collected ids and the saved page
        // data are all gone.
        TestSupport.waitUntil(() -> UserPreference.INSTANCE.getUserData() == null);
        assertTrue(CompanyCollectHelper.getINSTANCE().getCollectCompanyIds().isEmpty());
        assertEquals("", PreferenceHelper.INSTANCE.getCompanyDetailFragmentData());
    }

    @Test
    public void i18nRequestsCarryTheAppInfoAndTextsComeFromTheServer() throws Exception {
        LanguageHelper texts = LanguageHelper.getINSTANCE();
        // Waits until the server's texts are in; btn_ok still equals the app's own resource
        // string.
        TestSupport.waitUntil(() -> "職缺數".equals(texts.getTranslatedText(R.string.searchResult_jobVacancy, new Object[0])));
        assertEquals(app.getString(R.string.btn_ok), texts.getTranslatedText(R.string.btn_ok, new Object[0]));

        ownServer();
        I18nRetrofitApiManager.get("/i18n", (c, b) -> { });
        TestSupport.idle();
        RecordedRequest loggedOut = taken("/i18n");
        // One UUID serves both the exception log helper and the UUID header.
        String uuid = ((MainApplication) app).getAppUUID();
        assertFalse(uuid.isEmpty());
        assertEquals(uuid, ApiExceptionLogHelper.getUUID());
        assertEquals(uuid, loggedOut.getHeader("UUID"));
        assertEquals("5.9.19.8", loggedOut.getHeader("App-Version"));
        // Before login the Talent-No header is empty; after logIn it carries the stored talent
        // number.
        assertEquals("", loggedOut.getHeader("Talent-No"));

        logIn("at-x", "rt-x");
        I18nRetrofitApiManager.get("/i18n", (c, b) -> { });
        TestSupport.idle();
        assertEquals("T0000001", taken("/i18n").getHeader("Talent-No"));
        request("/collect/companies");
        // Requests sent through RetrofitApiManager also carry the App-Version header.
        assertEquals("5.9.19.8", taken("/collect/companies").getHeader("App-Version"));
    }

    @Test
    public void bothApiClientsSendTheNewestLastKnownLocation() {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The network location has the later time (2000 against 1000), so 24.5,120.5 is the newest
        // and is the one expected to be sent.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix("gps", 25.0, 121.5, 1000));
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix("network", 24.5, 120.5, 2000));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TestSupport.start("100001");
        assertEquals("24.5,120.5", StubBackend.get().getLastLocation());

        // Cleared before each call so each assertion sees only the location that call sent.
        StubBackend.get().setLastLocation(null);
        request("/collect/companies");
        assertEquals("24.5,120.5", StubBackend.get().getLastLocation());
        StubBackend.get().setLastLocation(null);
        AtomicInteger done = new AtomicInteger();
        I18nRetrofitApiManager.get("/i18n", (c, b) -> done.set(c));
        TestSupport.waitUntil(() -> done.get() == 200);
        assertEquals("24.5,120.5", StubBackend.get().getLastLocation());

        // Without the location permission no location goes out.
        StubBackend.get().setLastLocation(null);
        // With both location permissions denied, no location is sent even though last-known
        // locations exist.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        request("/collect/companies");
        assertNull(StubBackend.get().getLastLocation());
    }

    /**
     * Builds a Location with a provider name, a position and a time in milliseconds.
     */
    private static Location fix(String provider, double lat, double lng, long time) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(time);
        return location;
    }

    /**
     * Width in pixels of text drawn with the given typeface and size, used to tell fonts apart by
     * their output.
     */
    private static float width(Typeface typeface, float size, CharSequence text) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(size);
        return paint.measureText(text, 0, text.length());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured with its real font
    public void appFontIsTheDefaultTypeface() {
        Typeface font = ResourcesCompat.getFont(app, R.font.app_font);
        assertNotNull(font);
        // The page's text gets "sans-serif" from the theme: it is drawn in the app font.
        View page = TestSupport.top(TestSupport.start("100001")).getView();
        for (int id : new int[]{R.id.companyNameText, R.id.companyBrand}) {
            TextView text = page.findViewById(id);
            // Each text view's measured width has to match the app font's width within 0.01 pixel,
            // which shows the theme's sans-serif is drawn in the app font.
            assertEquals(width(font, text.getTextSize(), text.getText()),
                    text.getPaint().measureText(text.getText().toString()), 0.01f);
        }
        String latin = "MorningSoft"; // the name's CJK glyphs fall back alike in either font
        // At size 40 the Latin text differs by more than one pixel between the platform sans-serif
        // and the app font, so the equal widths above are not a coincidence.
        assertNotEquals(width(Typeface.SANS_SERIF, 40, latin), width(font, 40, latin), 1f);
        // The default styles handed out, as CompanyWatchAdapter's bold names.
        assertEquals(width(Typeface.create(font, Typeface.BOLD), 40, latin),
                width(Typeface.defaultFromStyle(Typeface.BOLD), 40, latin), 0.01f);
    }
}
