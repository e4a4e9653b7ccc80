package dorvovia.app1111;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.android1111.CustomLib.framework.DataManager;
import com.android1111.newapi.backend.StubBackend;
import com.google.firebase.FirebaseApp;

import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.helper.CompanyCollectHelper;
import dorvovia.app1111.prefs.UserPreference;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** Starts the app as its launcher does and waits for the main looper and the loopback server. */
public final class TestSupport {

    private TestSupport() {
    }

    /** The start state: the data file's, nobody logged in, no shared keys left by another test. */
    public static void reset() {
        // The company page sets layout params on every app-bar offset, so each frame asks for the next one:
        // frames are drawn as the clock moves (idle), not all at once.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        FirebaseApp.clearInstancesForTest();
        StubBackend.get().reset();
        UserPreference.INSTANCE.setUserData(null);
        CompanyCollectHelper.getINSTANCE().clear();
        DataManager dm = DataManager.getInstance(RuntimeEnvironment.getApplication());
        for (String key : new String[]{DataManagerKey.LOOP_SAME_COMPANY_DETAIL, DataManagerKey.LOGIN_DATA_REPORT,
                DataManagerKey.OPEN_REPORT_DIALOG, DataManagerKey.IS_FROM_JOB_LIST, DataManagerKey.COMPANYDETAILDATA}) {
            dm.removeData(key);
        }
        dm.removeData(DataManagerKey.SHOW_JOB_OR_COMPANY_FLAG, true);
    }

    public static MainActivity start(String companyId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_COMPANY_ID, companyId);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // With a user kept from before, the page shows once the collected ids are loaded.
        waitUntil(() -> top(activity) != null);
        return activity;
    }

    /** The fragment on top of the launcher's screen stack. */
    public static Fragment top(MainActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Runs what is due on the main looper and a few frames. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper until the condition holds (answers of the loopback server come from other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }
}
