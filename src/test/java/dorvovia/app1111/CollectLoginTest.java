/*
 * Drives the company page's heart (collect) button through login, collecting, uncollecting and
 * moving a collected company between folders, against StubBackend with the demo account. Helpers
 * search view trees, read which drawable resource the heart was created from, type credentials
 * into the login form and query the stub's collected ids. startLoggedIn chains a start, a heart
 * tap, a login and a wait for the company page, so the tests that use it begin logged in on that
 * page.
 */
package dorvovia.app1111;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.android1111.CustomLib.framework.DataManager;
import com.android1111.newapi.backend.StubBackend;

import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.helper.CompanyCollectHelper;
import dorvovia.app1111.prefs.UserPreference;
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment;
import dorvovia.app1111.view.Login.LoginFragment;

import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectLoginTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** The first view under root that matches, or null. */
    static View find(View v, Predicate<View> p) {
        // Depth-first and pre-order: a view is tested before its children. The instanceof check in
        // the loop condition makes a leaf return null right after its own test.
        if (p.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), p);
            if (hit != null) return hit;
        }
        return null;
    }

    static View text(View root, String text) {
        // contentEquals compares the CharSequence by its characters, so styled text still matches
        // a plain String.
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The action button of the shown snackbar with this text, or null. */
    static View snack(Activity a, String text) {
        // The cast to TextView runs only after the id matches, because && short-circuits. The
        // action button is looked up from the text's parent, which holds both snackbar views.
        View t = find(a.getWindow().getDecorView(), v -> v.getId() == com.google.android.material.R.id.snackbar_text
                && text.contentEquals(((TextView) v).getText()));
        return t == null ? null : ((View) t.getParent()).findViewById(com.google.android.material.R.id.snackbar_action);
    }

    static int heart(MainActivity a) {
        ImageView heart = TestSupport.top(a).getView().findViewById(R.id.collect_button);
        // getCreatedFromResId gives the resource the drawable was loaded from. Tests compare it
        // with list_heart for empty and list_heart_selected for filled.
        return shadowOf(heart.getDrawable()).getCreatedFromResId();
    }

    static void login(MainActivity a, String password) {
        // Types into whatever fragment is on top, so the login page must already be showing.
        View v = TestSupport.top(a).getView();
        ((EditText) v.findViewById(R.id.login_account)).setText("demo");
        ((EditText) v.findViewById(R.id.login_password)).setText(password);
        v.findViewById(R.id.login_button).performClick();
    }

    /** Logged out, the heart leads to the login; demo logs in and the app is back on the company page. */
    static MainActivity startLoggedIn(String companyId) {
        MainActivity a = TestSupport.start(companyId);
        // While logged out, the heart tap opens the login page instead of collecting.
        TestSupport.top(a).getView().findViewById(R.id.collect_button).performClick();
        login(a, "demo1234");
        // The login finishes asynchronously. The wait ends once the company page is back on top.
        TestSupport.waitUntil(() -> TestSupport.top(a) instanceof CompanyDetailFragment);
        return a;
    }

    static boolean collected(String companyId) throws Exception {
        // The id is matched with its quotes inside the JSON array text, so "10000" cannot falsely
        // match "100001".
        return StubBackend.get().collectedIds("demo").getJSONArray("data").toString().contains("\"" + companyId + "\"");
    }

    @Test
    public void heartLogsInAndBackOnThePageTheCollectedHeartIsFilled() {
        MainActivity a = TestSupport.start("100002");
        assertEquals(R.drawable.list_heart, heart(a));
        TestSupport.top(a).getView().findViewById(R.id.collect_button).performClick();
        // The heart tap sets IS_FROM_JOB_LIST before opening the login. A successful login clears
        // it again, as checked below.
        assertEquals(true, DataManager.getInstance(a).getData(DataManagerKey.IS_FROM_JOB_LIST));
        assertTrue(TestSupport.top(a) instanceof LoginFragment);

        // A wrong password keeps the login page on top, shows the error text and stores no user
        // data.
        login(a, "wrong");
        TextView error = TestSupport.top(a).getView().findViewById(R.id.login_error);
        TestSupport.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("帳號或密碼錯誤", error.getText().toString());
        assertTrue(TestSupport.top(a) instanceof LoginFragment);
        assertNull(UserPreference.INSTANCE.getUserData());

        login(a, "demo1234");
        TestSupport.waitUntil(() -> TestSupport.top(a) instanceof CompanyDetailFragment);
        // The demo account with "demo1234" signs in as user U10001.
        assertEquals("U10001", UserPreference.INSTANCE.getUserData().getUserID());
        assertNull(DataManager.getInstance(a).getData(DataManagerKey.IS_FROM_JOB_LIST));
        assertEquals(R.drawable.list_heart_selected, heart(a));

        // A later start with the user kept: the collected ids are loaded before the page shows.
        CompanyCollectHelper.getINSTANCE().clear();
        // The user data is not reset between the two starts, so activity b begins logged in.
        MainActivity b = TestSupport.start("100002");
        TestSupport.waitUntil(() -> TestSupport.top(b) instanceof CompanyDetailFragment);
        assertEquals(R.drawable.list_heart_selected, heart(b));
    }

    @Test
    public void collectThenMoveToAFolderAndCreateAFolder() throws Exception {
        MainActivity a = startLoggedIn("100001");
        Fragment page = TestSupport.top(a);
        assertEquals(R.drawable.list_heart, heart(a));
        // A tap on an empty heart collects the company, and a snackbar with an action button
        // appears.
        page.getView().findViewById(R.id.collect_button).performClick();
        TestSupport.waitUntil(() -> snack(a, "已加入收藏") != null);
        assertEquals(R.drawable.list_heart_selected, heart(a));
        assertTrue(collected("100001"));

        snack(a, "已加入收藏").performClick();
        // The snackbar action shows the progress indicator first. The indicator is hidden once the
        // folder chooser is added under KEY_FOLDER_CHOSEN.
        assertTrue(a.isProgressShowing());
        TestSupport.waitUntil(() -> page.getChildFragmentManager()
                .findFragmentByTag(CompanyCollectHelper.KEY_FOLDER_CHOSEN) != null);
        assertFalse(a.isProgressShowing());
        DialogFragment chooser = (DialogFragment) page.getChildFragmentManager()
                .findFragmentByTag(CompanyCollectHelper.KEY_FOLDER_CHOSEN);
        assertTrue(text(chooser.getView(), "預設資料夾") != null);
        text(chooser.getView(), "口袋名單").performClick();
        TestSupport.waitUntil(() -> snack(a, "已移至「口袋名單」") != null);
        // After the pick, the stub stores folder 2 for this company and the chooser has been
        // dismissed.
        assertEquals(2, StubBackend.get().folderOf("demo", "100001"));
        assertFalse(chooser.isAdded());

        snack(a, "已移至「口袋名單」").performClick();
        TestSupport.waitUntil(() -> page.getChildFragmentManager()
                .findFragmentByTag(CompanyCollectHelper.KEY_FOLDER_CHOSEN) != null);
        chooser = (DialogFragment) page.getChildFragmentManager().findFragmentByTag(CompanyCollectHelper.KEY_FOLDER_CHOSEN);
        // The snackbar action after a move opens the chooser again. Its new-folder entry leads to
        // a name dialog tagged KEY_NAME_ENTERED.
        text(chooser.getView(), a.getString(R.string.d_new_folder)).performClick();
        // Lets the transaction that adds the name dialog run before the dialog is looked up.
        TestSupport.idle();
        AlertDialog nameDialog = (AlertDialog) ((DialogFragment) page.getChildFragmentManager()
                .findFragmentByTag(CompanyCollectHelper.KEY_NAME_ENTERED)).getDialog();
        ((EditText) find(nameDialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText("面試中");
        // The positive button submits the typed name, and the stub's folder list then contains it.
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> snack(a, "已新增資料夾「面試中」") != null);
        assertTrue(StubBackend.get().folders("demo").toString().contains("面試中"));
    }

    @Test
    public void uncollectEmptiesTheHeart() throws Exception {
        MainActivity a = startLoggedIn("100002");
        // 100002 is already collected for demo in the stub, so the heart starts filled.
        assertEquals(R.drawable.list_heart_selected, heart(a));
        TestSupport.top(a).getView().findViewById(R.id.collect_button).performClick();
        TestSupport.waitUntil(() -> snack(a, a.getString(R.string.d_unfavorite)) != null);
        assertEquals(R.drawable.list_heart, heart(a));
        assertFalse(collected("100002"));
    }

    @Test
    public void refusedCollectShowsTheServerMessageAndKeepsTheHeartEmpty() throws Exception {
        MainActivity a = startLoggedIn("100001");
        // Collecting in the stub while the page still shows an empty heart makes the app's request
        // hit a company that is already collected. The server's refusal text appears as a snackbar
        // and the heart stays empty.
        StubBackend.get().collect("demo", "100001");
        TestSupport.top(a).getView().findViewById(R.id.collect_button).performClick();
        TestSupport.waitUntil(() -> snack(a, "此公司已在收藏中") != null);
        assertEquals(R.drawable.list_heart, heart(a));
    }
}
