/*
 * Robolectric test that the app starts as MainApplication and opens the company detail page for a
 * given id. It checks the page's name, brand, vacancy count and the first row of the detail list.
 * TestSupport.reset runs before each test so that state left by other tests does not carry over.
 */
package dorvovia.app1111;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void launcherShowsTheCompanyPage() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        // Opens MainActivity on company 100001; top returns the fragment shown, and the cast fails
        // the test if any other page is on top.
        MainActivity activity = TestSupport.start("100001");
        CompanyDetailFragment page = (CompanyDetailFragment) TestSupport.top(activity);
        View view = page.getView();

        assertEquals("晨光科技股份有限公司", ((TextView) view.findViewById(R.id.companyNameText)).getText().toString());
        assertEquals("晨光雲/晨光智慧/MorningSoft", ((TextView) view.findViewById(R.id.companyBrand)).getText().toString());
        assertEquals(activity.getString(R.string.job_vacancies) + " 3",
                ((TextView) view.findViewById(R.id.vacancies)).getText().toString());
        RecyclerView rows = view.findViewById(R.id.detail_content_recycler);
        // More than five rows shows that the detail content was filled in, not just the header row
        // checked below.
        assertTrue(rows.getAdapter().getItemCount() > 5);
        assertEquals(activity.getString(R.string.title_company_detail),
                ((TextView) rows.getChildAt(0).findViewById(R.id.detail_header_title)).getText().toString());
    }
}
