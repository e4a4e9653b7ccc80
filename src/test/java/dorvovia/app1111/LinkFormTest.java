/*
 * Tests the attachment-link form opened over the company page: its texts, its title counter, its
 * field error states and the fragment result it returns. setUp starts the activity and registers a
 * listener for FRAGMENT_REQUEST_LEY that stores the delivered Bundle in result[0], so null there
 * means no result was sent. open shows the form through showFragment and binds the generated
 * binding to its view, so the fields can be reached by name.
 */
package dorvovia.app1111;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import dorvovia.app1111.databinding.FragmentSelfImprovementAttachmentLinkBinding;
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;
import dorvovia.app1111.view.newResume.SelfImprovementAttachmentLinkFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinkFormTest {

    private MainActivity activity;
    /**
     * A one-element array lets the listener lambda assign it. JUnit builds a new instance per
     * test, so it starts null each time.
     */
    private final Bundle[] result = new Bundle[1];

    @Before
    public void setUp() {
        TestSupport.reset();
        activity = TestSupport.start("100001");
        // The activity is the lifecycle owner, so results are delivered to the listener while the
        // activity is started.
        activity.getSupportFragmentManager().setFragmentResultListener(
                SelfImprovementAttachmentLinkFragment.FRAGMENT_REQUEST_LEY, activity, (key, b) -> result[0] = b);
    }

    /** Opens the form as its caller does and binds its view for the test's look-ups. */
    private FragmentSelfImprovementAttachmentLinkBinding open() {
        activity.showFragment(new SelfImprovementAttachmentLinkFragment());
        // bind inflates nothing. It looks ids up in the existing view, so the binding's fields are
        // the live form's widgets.
        return FragmentSelfImprovementAttachmentLinkBinding.bind(TestSupport.top(activity).getView());
    }

    private void assertError(CustomResumeEditText field, boolean error) {
        assertEquals(error, field.isError());
        // In error the field shows the error background and a visible error text. Otherwise it
        // shows a white background and the error text is gone.
        assertBackground(field, error ? R.color.core_resume_edit_text_error_background : R.color.white);
        assertEquals(error ? View.VISIBLE : View.GONE, field.getErrTextView().getVisibility());
    }

    private void assertBackground(CustomResumeEditText field, int color) {
        // The cast requires the edit text's background to be a ColorDrawable.
        assertEquals(ContextCompat.getColor(activity, color),
                ((ColorDrawable) field.getEditText().getBackground()).getColor());
    }

    @Test
    public void formShowsItsTextsCountsTheTitleAndBackLeavesWithoutResult() {
        FragmentSelfImprovementAttachmentLinkBinding b = open();
        assertEquals(activity.getString(R.string.resume_workLinks), b.title.getText().toString());
        assertEquals(activity.getString(R.string.resume_requiredItems), b.tvRequired.getText().toString());
        assertEquals(activity.getString(R.string.resume_titleName), b.etLinkTitle.getTitleView().getText().toString());
        assertEquals(activity.getString(R.string.g_pleaseEnter), b.etLinkTitle.getEditText().getHint().toString());
        assertEquals(activity.getString(R.string.resume_pleaseFillTitleName1to25),
                b.etLinkTitle.getErrTextView().getText().toString());
        assertEquals(activity.getString(R.string.resume_portfolioUrl), b.etLink.getTitleView().getText().toString());
        assertEquals(activity.getString(R.string.resume_portfolioUrlFormat), b.etLink.getEditText().getHint().toString());
        assertEquals(activity.getString(R.string.resume_littleReminder), b.tvReminderTitle.getText().toString());
        CharSequence reminder = b.tvReminder.getText();
        assertEquals(activity.getString(R.string.resume_externalLinkFormatTip) + "\n"
                + activity.getString(R.string.resume_filePurposeTip), reminder.toString());
        // The two reminder tips are joined by a newline, and each line carries one
        // LeadingMarginSpan.
        assertEquals(2, ((Spanned) reminder).getSpans(0, reminder.length(), LeadingMarginSpan.class).length);
        assertError(b.etLinkTitle, false);

        assertEquals("0/25", b.tvLinkTitleCount.getText().toString());
        b.etLinkTitle.getEditText().setText("我的作品集");
        assertEquals("5/25", b.tvLinkTitleCount.getText().toString());
        // 28 characters are typed, but the field keeps 25 and the counter reads "25/25".
        b.etLinkTitle.getEditText().setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八");
        assertEquals(25, b.etLinkTitle.getEditText().length());
        assertEquals("25/25", b.tvLinkTitleCount.getText().toString());

        // Back without saving returns to the company page, and the listener never fires.
        b.ivBack.performClick();
        assertTrue(TestSupport.top(activity) instanceof CompanyDetailFragment);
        assertNull(result[0]);
    }

    @Test
    public void saveMarksBadFieldsTogetherAndReturnsTheLinkWhenBothAreValid() {
        FragmentSelfImprovementAttachmentLinkBinding b = open();
        // Blank title and a link without a scheme: both in error on one tap, the form stays.
        b.etLinkTitle.getEditText().setText("   ");
        b.etLink.getEditText().setText("www.example.com");
        b.tvSave.performClick();
        assertError(b.etLinkTitle, true);
        assertError(b.etLink, true);
        // Focus shows the editing background; leaving a field in error shows its error again.
        b.etLink.getEditText().requestFocus();
        // A focused field shows the editing background even while it is in error.
        assertBackground(b.etLink, R.color.core_resume_edit_text_editing_background);
        b.etLinkTitle.getEditText().requestFocus();
        assertError(b.etLink, true);
        // Title fixed, link blank: only the link stays in error.
        b.etLinkTitle.getEditText().setText("作品集");
        b.etLink.getEditText().setText("");
        b.tvSave.performClick();
        assertError(b.etLinkTitle, false);
        assertError(b.etLink, true);
        assertNull(result[0]);
        assertTrue(TestSupport.top(activity) instanceof SelfImprovementAttachmentLinkFragment);

        // With a scheme the link passes. Save delivers the title and link in the bundle and pops
        // the form, and the activity stays open.
        b.etLink.getEditText().setText("https://www.example.com/works");
        b.tvSave.performClick();
        assertError(b.etLink, false);
        assertEquals("作品集", result[0].getString(SelfImprovementAttachmentLinkFragment.LINK_TITLE));
        assertEquals("https://www.example.com/works", result[0].getString(SelfImprovementAttachmentLinkFragment.LINK));
        assertTrue(TestSupport.top(activity) instanceof CompanyDetailFragment);
        assertFalse(activity.isFinishing());
    }
}
