/*
 * Opens company pages by fixed ids and checks what each page shows and does. This covers header
 * fields, content rows and tabs, scrolling and app-bar collapse, nested similar-company pages with
 * their depth counter in DataManager, the jobs list, outgoing intents, read history and analytics
 * events. Helpers settle the page with repeated idles, draw frames so smooth scrolls advance, find
 * content rows by title, read the next started intent and synthesize a drag. The activity field
 * holds the latest started activity, so open must run before v-based helpers, top, frames or
 * started are used.
 */
package dorvovia.app1111;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.google.android.material.appbar.CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX;
import static com.google.android.material.appbar.CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android1111.CustomLib.framework.DataManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment;
import dorvovia.app1111.view.CustomView.LogoView;
import dorvovia.app1111.view.JobDetail.OtherJobFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CompanyPageTest {

    /**
     * Replaced on each open. top, frames and started all read it.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private Fragment open(String id) {
        activity = TestSupport.start(id);
        return top();
    }

    /** The top page once its answers are shown and laid out. */
    private Fragment top() {
        // Repeated idles let work posted by earlier steps run in turn before the top page is read.
        for (int i = 0; i < 3; i++) TestSupport.idle();
        return TestSupport.top(activity);
    }

    /** Frames as the screen draws them (a smooth scroll moves on each drawn frame). */
    private void frames() {
        // The 320x480 bitmap only gives draw a target. Ten rounds of idle plus draw give a smooth
        // scroll ten frames to advance.
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(320, 480, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            TestSupport.idle();
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    private static View v(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) v(f, id)).getText().toString();
    }

    /** The content row (or header) whose title is the string res. */
    private static View row(Fragment f, int res) {
        // Only attached children are searched, so the row must be laid out. A child with neither a
        // row title nor a header title leaves t null and throws.
        RecyclerView rows = (RecyclerView) v(f, R.id.detail_content_recycler);
        String title = f.getString(res);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView t = rows.getChildAt(i).findViewById(R.id.detail_row_title);
            if (t == null) t = rows.getChildAt(i).findViewById(R.id.detail_header_title);
            if (title.equals(t.getText().toString())) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    private String started() {
        // getNextStartedActivity consumes the intent, so each call reads the next one, e.g.
        // "android.intent.action.DIAL tel:02-2345-6789". If nothing was started, i is null and
        // this throws.
        Intent i = shadowOf(activity).getNextStartedActivity();
        return i.getAction() + " " + i.getDataString();
    }

    @Test
    public void loadShowsTheCompanyWithRowsAndTabs() {
        Fragment page = open("100001");
        assertEquals("晨光科技股份有限公司", text(page, R.id.companyNameText));
        assertEquals("晨光雲/晨光智慧/MorningSoft", text(page, R.id.companyBrand));
        assertEquals("https://img.jobsite.example/logo/100001.png", ((LogoView) v(page, R.id.company_logo)).getImageUrl());
        LogoView stamp = (LogoView) v(page, R.id.stamp_img);
        assertEquals("https://img.jobsite.example/stamp/top.png", stamp.getImageUrl());
        assertEquals(View.VISIBLE, stamp.getVisibility());
        assertEquals(View.GONE, v(page, R.id.company_banner).getVisibility());
        View vacancies = v(page, R.id.vacancies);
        assertEquals(page.getString(R.string.job_vacancies) + " 3", text(page, R.id.vacancies));
        assertTrue(vacancies.isSelected() && vacancies.isClickable());
        assertEquals(View.VISIBLE, v(page, R.id.tv_related_news).getVisibility());
        RecyclerView rows = (RecyclerView) v(page, R.id.detail_content_recycler);
        // 22 is the adapter's item count, independent of how many children happen to be attached.
        assertEquals(22, rows.getAdapter().getItemCount());
        TabLayout tabs = (TabLayout) v(page, R.id.tabs);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTabAt(i).getText().toString());
            // Each tab's tag is a child index in the recycler. The child at that index must be the
            // same view that row finds for the tab's section title.
            assertEquals(rows.getChildAt((Integer) tabs.getTabAt(i).getTag()), row(page, new int[]{
                    R.string.title_company_detail, R.string.company_profile, R.string.policy_benefit,
                    R.string.company_stay}[i]));
        }
        assertEquals(List.of("公司資料", "公司簡介", "福利制度", "公司環境"), names);
        // The address row's second content line, detail_row_content2, carries the extra text.
        assertEquals("市政府站", ((TextView) row(page, R.string.company_address)
                .findViewById(R.id.detail_row_content2)).getText().toString());
    }

    @Test
    public void loadBranchesNoJobsNoBrandsNoNewsUnknownCompany() {
        // 100003 has no jobs, so the count reads 0 and vacancies is neither selected nor
        // clickable. Its brand text is empty and its stamp is hidden.
        Fragment page = open("100003");
        View vacancies = v(page, R.id.vacancies);
        assertEquals(page.getString(R.string.job_vacancies) + " 0", text(page, R.id.vacancies));
        assertFalse(vacancies.isSelected() || vacancies.isClickable());
        assertEquals("", text(page, R.id.companyBrand));
        assertEquals(View.GONE, v(page, R.id.stamp_img).getVisibility());

        page = open("100002");
        assertEquals(View.GONE, v(page, R.id.tv_related_news).getVisibility());

        // An unknown id shows an alert whose positive button finishes the activity and leaves the
        // depth counter cleared.
        open("999999");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("查無此公司資料", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(activity.isFinishing());
        assertNull(DataManager.getInstance(activity).getData(DataManagerKey.LOOP_SAME_COMPANY_DETAIL));
    }

    @Test
    public void tabScrollsToSectionAndAppBarCollapses() {
        Fragment page = open("100001");
        TabLayout tabs = (TabLayout) v(page, R.id.tabs);
        NestedScrollView scroll = (NestedScrollView) v(page, R.id.nested_scroll_view);
        RecyclerView rows = (RecyclerView) v(page, R.id.detail_content_recycler);
        tabs.getTabAt(1).select();
        frames();
        // The scroll offset equals the recycler's y in the scroll content plus the section row's y
        // within the recycler, truncated to int.
        assertEquals((int) (rows.getY() + row(page, R.string.company_profile).getY()), scroll.getScrollY());

        // A drag on the rows scrolls the page and the tab of the section scrolled past is selected.
        tabs.getTabAt(0).select();
        frames();
        // Scrolls back to the top so the drag below starts from the first section.
        scroll.scrollTo(0, 0);
        // The finger moves up by 360 px, which scrolls the rows forward. A selected tab past index
        // 0 shows that a later section has been reached.
        drag(rows, 400, 40);
        frames();
        assertTrue(tabs.getSelectedTabPosition() > 0);

        TextView name = (TextView) v(page, R.id.companyNameText);
        View bar = v(page, R.id.titlebar_layout);
        // scaledDensity converts sp to px. The name measures 16 sp collapsed and 21 sp expanded,
        // e.g. 32 px and 42 px at scaledDensity 2.
        float density = page.getResources().getDisplayMetrics().scaledDensity;
        ((AppBarLayout) v(page, R.id.title_layout)).setExpanded(false, false);
        TestSupport.idle();
        assertEquals(16 * density, name.getTextSize(), 0.01);
        // Collapsed: the title bar is pinned and brand and stamp are hidden. Expanding restores
        // parallax mode and both views.
        assertEquals(COLLAPSE_MODE_PIN, ((CollapsingToolbarLayout.LayoutParams) bar.getLayoutParams()).getCollapseMode());
        assertEquals(View.GONE, v(page, R.id.companyBrand).getVisibility());
        assertEquals(View.GONE, v(page, R.id.stamp_img).getVisibility());
        ((AppBarLayout) v(page, R.id.title_layout)).setExpanded(true, false);
        TestSupport.idle();
        assertEquals(21 * density, name.getTextSize(), 0.01);
        assertEquals(COLLAPSE_MODE_PARALLAX, ((CollapsingToolbarLayout.LayoutParams) bar.getLayoutParams()).getCollapseMode());
        assertEquals(View.VISIBLE, v(page, R.id.companyBrand).getVisibility());
        assertEquals(View.VISIBLE, v(page, R.id.stamp_img).getVisibility());
    }

    /** Whether the read history (JobBaseFragment.saveReadData's store) holds the company. */
    private static boolean read(String id) {
        // Mode 0 is MODE_PRIVATE. Entries in the "ids" set carry a "DBCompany:" prefix, and a
        // missing set reads as empty.
        return RuntimeEnvironment.getApplication().getSharedPreferences("read_history", 0)
                .getStringSet("ids", java.util.Set.of()).contains("DBCompany:" + id);
    }

    private static void drag(View target, float fromY, float toY) {
        // All events share down time t, the moves step 10 ms apart and x stays at 10. From 400 to
        // 40 the moves land at y 364, 328 and so on, down to 40, then UP is sent at t+120.
        long t = android.os.SystemClock.uptimeMillis();
        target.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            target.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10,
                    android.view.MotionEvent.ACTION_MOVE, 10, fromY + (toY - fromY) * i / 10, 0));
        }
        target.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, 10, toY, 0));
    }

    private static void tapFirstSimilar(Fragment page) {
        ((RecyclerView) v(page, R.id.same_company_recycle)).getChildAt(0).performClick();
    }

    @Test
    public void similarCompaniesOpenNestedPagesAndCountDepth() {
        DataManager dm = DataManager.getInstance(RuntimeEnvironment.getApplication());
        Fragment page = open("100001");
        RecyclerView same = (RecyclerView) v(page, R.id.same_company_recycle);
        assertEquals(1, same.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, v(page, R.id.same_company_text).getVisibility());
        assertEquals("同類型公司", text(page, R.id.same_company_text));
        assertEquals("青禾資訊有限公司", ((TextView) same.getChildAt(0).findViewById(R.id.same_company_name)).getText());
        List<Fragment> pages = new ArrayList<>(List.of(page));
        // Each tap stacks a new page. The two companies alternate, so even depths show the similar
        // company and odd depths the first. The counter equals the depth, starting at 2 for the
        // first nested page. At depth 4 same_layout is hidden, so nesting stops there.
        for (int depth = 2; depth <= 4; depth++) {
            tapFirstSimilar(page);
            page = top();
            pages.add(page);
            assertEquals(depth, dm.getData(DataManagerKey.LOOP_SAME_COMPANY_DETAIL));
            assertEquals(depth % 2 == 0 ? "青禾資訊有限公司" : "晨光科技股份有限公司", text(page, R.id.companyNameText));
            assertEquals(depth < 4 ? View.VISIBLE : View.GONE, v(page, R.id.same_layout).getVisibility());
        }
        // Each back press pops one page and lowers the counter by one. pages.get(depth - 1) is the
        // same fragment instance that was shown at that depth.
        for (int depth = 3; depth >= 1; depth--) {
            v(TestSupport.top(activity), R.id.ic_back).performClick();
            TestSupport.idle();
            assertEquals(depth, dm.getData(DataManagerKey.LOOP_SAME_COMPANY_DETAIL));
            assertEquals(pages.get(depth - 1), TestSupport.top(activity));
        }
        // Back on the first page clears the counter and finishes the activity.
        v(TestSupport.top(activity), R.id.ic_back).performClick();
        assertNull(dm.getData(DataManagerKey.LOOP_SAME_COMPANY_DETAIL));
        assertTrue(activity.isFinishing());

        // Same-trade companies that all have no jobs: the title hides.
        assertEquals(View.GONE, v(open("100006"), R.id.same_company_text).getVisibility());
    }

    @Test
    public void vacanciesOpenTheCompanyJobs() {
        Fragment page = open("100001");
        // Vacancies opens OtherJobFragment with the company's 3 jobs. Its back button returns to
        // the same page instance.
        v(page, R.id.vacancies).performClick();
        Fragment jobs = top();
        assertTrue(jobs instanceof OtherJobFragment);
        RecyclerView list = (RecyclerView) v(jobs, R.id.other_job_list_recycler);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Android 工程師", ((TextView) list.getChildAt(0).findViewById(R.id.positionText)).getText());
        v(jobs, R.id.ic_back).performClick();
        assertEquals(page, TestSupport.top(activity));
    }

    @Test
    public void relatedNewsOpensNewsLinkElseNewsSearch() {
        v(open("100001"), R.id.tv_related_news).performClick();
        // 100001 opens its own news link. For 100002 the intent goes to the news search URL, with
        // type=11 and the company id as sk.
        assertEquals(Intent.ACTION_VIEW + " https://www.jobsite.example/news/morninglight", started());
        v(open("100002"), R.id.tv_related_news).performClick();
        assertEquals(Intent.ACTION_VIEW + " https://www.jobsite.example/news/job-news.php?type=11&sk=100002", started());
    }

    @Test
    public void contentRowsCallWebAndInterview() {
        Fragment page = open("100001");
        // The phone row dials with a tel: URI. The web and interview rows open their URLs with
        // ACTION_VIEW.
        row(page, R.string.phone).performClick();
        assertEquals(Intent.ACTION_DIAL + " tel:02-2345-6789", started());
        row(page, R.string.company_web_url).performClick();
        assertEquals(Intent.ACTION_VIEW + " https://morninglight.example", started());
        row(page, R.string.interview_notice).performClick();
        assertEquals(Intent.ACTION_VIEW + " https://morninglight.example/interview", started());
    }

    @Test
    public void loadedCompanyIsRecordedAsRead() {
        // 100005 is unread before it is opened. 999999 is never recorded because its load ends in
        // the not-found alert.
        assertFalse(read("100005"));
        open("100005");
        assertTrue(read("100005"));
        open("999999");
        assertFalse(read("999999"));
    }

    @Test
    public void screenAndSimilarClickEventsAreSent() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(null);
        // The analytics object keeps logged names and params in parallel lists. from skips entries
        // that were logged before this test's actions.
        int from = analytics.getLoggedNames().size();
        tapFirstSimilar(open("100005"));
        TestSupport.idle();
        List<String> events = new ArrayList<>();
        for (int i = from; i < analytics.getLoggedNames().size(); i++) {
            String type = analytics.getLoggedParams().get(i).getString("type");
            // apiReactLevel entries are dropped, leaving name:type pairs for the first page's
            // screen, the similar-company click and the nested page's screen.
            if (!"apiReactLevel".equals(type)) events.add(analytics.getLoggedNames().get(i) + ":" + type);
        }
        assertEquals(List.of("company_detail:screen", "company_company:click", "company_detail:screen"), events);
    }
}
