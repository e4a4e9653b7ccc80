/*
 * Checks the company page's more menu: sharing opens a chooser built from the stub's company
 * detail, and reporting opens a report sheet whose input is checked before it is sent. more(),
 * fill() and tip() are static and package-visible so other tests can reuse them. A logged-out
 * report goes to the login page with LOGIN_DATA_REPORT set, and the sheet opens after the login
 * returns to the company page. The stub backend records each accepted report as a JSON object
 * whose fields the test then compares.
 */
package dorvovia.app1111;

import static dorvovia.app1111.CollectLoginTest.login;
import static dorvovia.app1111.CollectLoginTest.snack;
import static dorvovia.app1111.CollectLoginTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.android1111.CustomLib.framework.DataManager;
import com.android1111.CustomLib.view.CustomDialog.CustomAlertDialogNew;
import com.android1111.api.data.JobData.CompanyDetail;
import com.android1111.api.data.JobData.UserData;
import com.android1111.newapi.backend.StubBackend;

import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.ShareHelper;
import dorvovia.app1111.UtilsView.dialog.moreDialog.MoreBottomSheetDialogFragment;
import dorvovia.app1111.prefs.UserPreference;
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment;
import dorvovia.app1111.view.JobDetail.ReportBottomSheet;
import dorvovia.app1111.view.Login.LoginFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreReportTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** Opens the more menu and taps the row with this text; the menu closes. */
    static void more(MainActivity a, int row) {
        // The menu is expected to be the first child fragment of the top page, and it must be
        // closed again after the row tap.
        Fragment page = TestSupport.top(a);
        page.getView().findViewById(R.id.more_button).performClick();
        TestSupport.idle();
        DialogFragment menu = (DialogFragment) page.getChildFragmentManager().getFragments().get(0);
        assertTrue(menu instanceof MoreBottomSheetDialogFragment);
        assertTrue(menu.getDialog().isShowing());
        text(menu.getView(), a.getString(row)).performClick();
        TestSupport.idle();
        assertFalse(menu.isAdded());
    }

    /**
     * A subject of 0 skips choosing a subject; the sheet's right text view sends the input.
     */
    static void fill(ReportBottomSheet sheet, int subject, String happenTime, String question) {
        if (subject != 0) sheet.findViewById(subject).performClick();
        ((EditText) sheet.findViewById(R.id.report_happen_time)).setText(happenTime);
        ((EditText) sheet.findViewById(R.id.report_question)).setText(question);
        sheet.getRightTextView().performClick();
        TestSupport.idle();
    }

    static String tip() {
        // Assumes the latest dialog is a CustomAlertDialogNew; any other dialog fails the cast.
        return ((CustomAlertDialogNew) ShadowDialog.getLatestDialog()).getMessageView().getText().toString();
    }

    @Test
    public void moreMenuShareStartsTheChooser() {
        MainActivity a = TestSupport.start("100001");
        more(a, R.string.share_company);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent; its text is the share content, a newline and
        // the share link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        CompanyDetail c = StubBackend.get().companyDetail("100001");
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(c.getShareTitle(), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(c.getShareContent() + "\n" + c.getShareLink(), send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(c.getShareImg(), send.getStringExtra(ShareHelper.EXTRA_IMAGE_URL));
    }

    @Test
    public void reportLoggedOutLogsInThenTheSheetSendsTheReport() throws Exception {
        MainActivity a = TestSupport.start("100001");
        more(a, R.string.report_company);
        assertTrue(TestSupport.top(a) instanceof LoginFragment);
        // The flag is set while the login for the report is pending.
        assertEquals(true, DataManager.getInstance(a).getData(DataManagerKey.LOGIN_DATA_REPORT));
        login(a, "demo1234");
        TestSupport.waitUntil(() -> TestSupport.top(a) instanceof CompanyDetailFragment);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReportBottomSheet);
        ReportBottomSheet sheet = (ReportBottomSheet) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Once the sheet is open, OPEN_REPORT_DIALOG is left empty.
        assertEquals(null, DataManager.getInstance(a).getData(DataManagerKey.OPEN_REPORT_DIALOG));

        fill(sheet, R.id.report_subject_1, "2024/05/01", "職缺薪資與實際不符");
        assertFalse(sheet.isShowing());
        TestSupport.waitUntil(() -> snack(a, a.getString(R.string.submit_success)) != null);
        assertEquals(1, StubBackend.get().getReports().size());
        JSONObject r = StubBackend.get().getReports().get(0);
        assertEquals("U10001", r.getString("userID"));
        assertEquals(a.getString(R.string.d_report_subject_1), r.getString("subject"));
        assertEquals("職缺薪資與實際不符", r.getString("question"));
        assertEquals("2024/05/01", r.getString("happenTime"));
        // The content field is the company name, a newline, the company-id label and the id
        // "100001".
        assertEquals("晨光科技股份有限公司\n" + a.getString(R.string.company_id) + "100001", r.getString("content"));
    }

    @Test
    public void anAbandonedReportLoginDoesNotOpenTheSheetOnALaterLogin() {
        MainActivity a = TestSupport.start("100001");
        more(a, R.string.report_company);
        // Backing out of the report login and logging in later through the collect button returns
        // to the company page without opening the sheet.
        a.onBackPressed();
        TestSupport.top(a).getView().findViewById(R.id.collect_button).performClick();
        login(a, "demo1234");
        TestSupport.waitUntil(() -> TestSupport.top(a) instanceof CompanyDetailFragment);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ReportBottomSheet);
    }

    @Test
    public void reportInputHintsKeepTheSheetAndARefusalShowsTheFailure() {
        UserData suspended = new UserData();
        suspended.setUserID("U10002");
        MainActivity a = TestSupport.start("100001");
        // Setting the user right after start makes the report open the sheet directly, and this
        // user's report is not stored by the stub.
        UserPreference.INSTANCE.setUserData(suspended);
        more(a, R.string.report_company);
        ReportBottomSheet sheet = (ReportBottomSheet) ShadowDialog.getLatestDialog();

        // The checks run in order (subject, happen time, question); each failing one shows its own
        // tip and keeps the sheet open, and a two-character question is refused.
        fill(sheet, 0, "2024/05/01", "職缺薪資與實際不符");
        assertEquals(a.getString(R.string.choseType), tip());
        fill(sheet, R.id.report_subject_2, "", "職缺薪資與實際不符");
        assertEquals(a.getString(R.string.please_full_happen_time), tip());
        fill(sheet, R.id.report_subject_2, "2024/05/01", "太短");
        assertEquals(a.getString(R.string.please_input_content), tip());
        assertTrue(sheet.isShowing());
        assertTrue(StubBackend.get().getReports().isEmpty());

        // Valid input closes the sheet even though the backend then refuses the report, which
        // shows only as the failure snackbar.
        fill(sheet, R.id.report_subject_2, "2024/05/01", "職缺薪資與實際不符");
        assertFalse(sheet.isShowing());
        TestSupport.waitUntil(() -> snack(a, a.getString(R.string.submit_failure)) != null);
        assertTrue(StubBackend.get().getReports().isEmpty());
    }
}
