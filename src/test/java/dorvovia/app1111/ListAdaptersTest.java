/*
 * Drives three company list adapters inside a started MainActivity and checks what each bound row
 * shows and which callbacks a tap reports. setUp swaps the activity's content for a full-size
 * RecyclerView, and row() attaches an adapter to it and lays out the requested position, so
 * assertions read real bound item views. Every adapter gets the same recording OnJobListHandle,
 * and the extra callbacks append to the same `calls` list. Each test compares that list against an
 * expected order of strings and clears it between phases.
 */
package dorvovia.app1111;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android1111.api.data.JobData.CollectCompanyData;
import com.android1111.api.data.JobData.CompanyData;
import com.android1111.api.data.JobData.CompanyViewData;

import dorvovia.app1111.InterViewCallback.NoticeMessageDeleteCallback;
import dorvovia.app1111.InterViewCallback.OnJobListHandle;
import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.view.Collection.adapter.MyCompanyCollectionAdapter;
import dorvovia.app1111.view.NoticeMessage.adapter.CompanyWatchAdapter;
import dorvovia.app1111.view.Search.SearchAdapter.CompanyListRecycleAdapter;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    /**
     * Recreated in setUp for each test; it is also the context every adapter and colour lookup
     * uses.
     */
    private MainActivity activity;
    /**
     * The one list all adapters are shown in; row() swaps its adapter as needed.
     */
    private RecyclerView list;
    /** What the adapters report, in order. */
    private final List<String> calls = new ArrayList<>();

    /**
     * Records each callback as its kind plus the position, dropping the data object, so expected
     * lists only compare kind and position (a tap on row 0's collect button becomes "collect 0").
     */
    private final OnJobListHandle handle = new OnJobListHandle() {
        public void onClickCollect(int p, Object d) { calls.add("collect " + p); }
        public void onClickJobItem(int p, Object d) { calls.add("item " + p); }
        public void onClickJobMore(int p, Object d) { calls.add("more " + p); }
        public void onLoadMoreLHandle() { calls.add("load"); }
        public void onErrorClickHandle() { calls.add("retry"); }
    };

    @Before
    public void setUp() {
        // Must come before start() so the backend, logged-in user and shared keys are back to
        // their start state.
        TestSupport.reset();
        activity = TestSupport.start("100001");
        // A LinearLayoutManager is needed or the list lays out no rows and no view holder can be
        // found.
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // -1 is MATCH_PARENT for both dimensions, so the list fills the window and several rows
        // are laid out at once.
        activity.setContentView(list, new ViewGroup.LayoutParams(-1, -1));
    }

    /**
     * Scrolls the position into view and runs the looper so a layout pass binds it;
     * findViewHolderForAdapterPosition returns null for an unlaid position, which would throw
     * here.
     */
    private View row(RecyclerView.Adapter<?> adapter, int position) {
        // Calling setAdapter again, even with the same adapter, recycles every holder, so row
        // views fetched earlier would stop being the rows on screen.
        if (list.getAdapter() != adapter) list.setAdapter(adapter);
        list.scrollToPosition(position);
        TestSupport.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    private int color(int res) {
        return ContextCompat.getColor(activity, res);
    }

    /**
     * Assumes the row's listlayout background is a plain ColorDrawable; any other drawable fails
     * the cast.
     */
    private static int background(View row) {
        return ((ColorDrawable) row.findViewById(R.id.listlayout).getBackground()).getColor();
    }

    /**
     * Builds a collected company whose name is "公司" plus the id, so id "1" gives "公司1"; district
     * and trade are the same for every row.
     */
    private static CollectCompanyData collected(String id, int count, boolean valid, boolean read) {
        CollectCompanyData d = new CollectCompanyData();
        d.setCompanyID(id);
        d.setCompanyName("公司" + id);
        d.setDistrict("台北市");
        d.setTrade("軟體");
        d.setTotalCount(count);
        d.setValid(valid);
        d.setRead(read);
        return d;
    }

    @Test
    public void collectionAdapterBindsRowsAndReportsTapsSwitchAndSelection() {
        // Row 0 is valid, read and has 5 jobs, row 1 is valid, unread and has 0 jobs, and row 2 is
        // no longer valid.
        CollectCompanyData a = collected("1", 5, true, true), b = collected("2", 0, true, false),
                closed = collected("3", 2, false, false);
        // ltd and top are set, so those two tags and their layout show on row 0, while
        // rinitiativeText stays gone.
        a.setLtd(true);
        a.setTop(true);
        a.setNewPosition(true);
        MyCompanyCollectionAdapter adapter = new MyCompanyCollectionAdapter(activity, activity,
                new ArrayList<>(Arrays.asList(a, b, closed)), false, p -> calls.add("select " + p), handle,
                (on, id) -> {
                    calls.add("switch " + on + " " + id);
                    return Unit.INSTANCE;
                });
        // All three rows are fetched before any tap, and the same view objects are used through
        // the first phase.
        View r0 = row(adapter, 0), r1 = row(adapter, 1), r2 = row(adapter, 2);
        assertEquals("公司1", text(r0, R.id.companyNameText));
        assertEquals("台北市", text(r0, R.id.company_area));
        assertEquals("軟體", text(r0, R.id.descriptionText));
        assertEquals("5", text(r0, R.id.company_job_count));
        assertEquals(View.VISIBLE, visibility(r0, R.id.type_layout));
        assertEquals(View.VISIBLE, visibility(r0, R.id.ltdText));
        assertEquals(View.VISIBLE, visibility(r0, R.id.topText));
        assertEquals(View.GONE, visibility(r0, R.id.rinitiativeText));
        assertEquals(View.GONE, visibility(r1, R.id.type_layout));
        // A read row gets read_background_2 and an unread one gets notice_bar_color.
        assertEquals(color(R.color.read_background_2), background(r0));
        assertEquals(color(R.color.notice_bar_color), background(r1));
        // The job count area is selected only when the count is above zero: 5 on row 0, 0 on row
        // 1.
        assertTrue(r0.findViewById(R.id.company_job_count_layout).isSelected());
        assertFalse(r1.findViewById(R.id.company_job_count_layout).isSelected());
        // For an invalid company the closed marker shows, the count is INVISIBLE so it still takes
        // its space, and the name turns gray.
        assertEquals(View.VISIBLE, visibility(r2, R.id.item_company_close));
        assertEquals(View.INVISIBLE, visibility(r2, R.id.company_job_count_layout));
        assertEquals(color(R.color.gray), ((TextView) r2.findViewById(R.id.companyNameText)).getCurrentTextColor());

        // Of these five taps only the first three are reported: the count tap on row 1 (0 jobs)
        // and the item tap on the closed row 2 add nothing, and the closed row shows a toast
        // instead.
        r0.findViewById(R.id.collectButton).performClick();
        r0.findViewById(R.id.listlayout).performClick();
        r0.findViewById(R.id.company_job_count_layout).performClick();
        r1.findViewById(R.id.company_job_count_layout).performClick();
        r2.findViewById(R.id.listlayout).performClick();
        assertEquals(activity.getString(R.string.tips_company_is_closed), ShadowToast.getTextOfLatestToast());
        // The switch reports its new state (false) and the company id "1", not the row position.
        r0.findViewById(R.id.notice_cell_switch_all).performClick();
        assertEquals(Arrays.asList("collect 0", "item 0", "more 0", "switch false 1"), calls);

        calls.clear();
        // Entering edit mode rebinds the rows, so row 1 is fetched again to see the checkbox in
        // place of the switch.
        adapter.setEditMode(true);
        r1 = row(adapter, 1);
        assertEquals(View.VISIBLE, visibility(r1, R.id.collectCheckBox));
        assertEquals(View.GONE, visibility(r1, R.id.item_switch));
        // In edit mode a row tap toggles the checkbox and adds the row's data object to the select
        // list instead of reporting an item tap.
        r1.findViewById(R.id.listlayout).performClick();
        assertTrue(((CheckBox) r1.findViewById(R.id.collectCheckBox)).isChecked());
        assertEquals(Arrays.asList(b), adapter.getmSelectList());
        // Leaving edit mode and entering it again empties the selection and unchecks the rebound
        // rows.
        adapter.setEditMode(false);
        adapter.setEditMode(true);
        assertTrue(adapter.getmSelectList().isEmpty());
        assertFalse(((CheckBox) row(adapter, 1).findViewById(R.id.collectCheckBox)).isChecked());
        // setAll(true) selects all three rows and setAll(false) empties the list again; both
        // rebinds are checked through freshly fetched rows.
        adapter.setAll(true);
        assertEquals(3, adapter.getmSelectList().size());
        assertTrue(((CheckBox) row(adapter, 2).findViewById(R.id.collectCheckBox)).isChecked());
        adapter.setAll(false);
        assertTrue(adapter.getmSelectList().isEmpty());
        assertFalse(((CheckBox) row(adapter, 0).findViewById(R.id.collectCheckBox)).isChecked());
        // The selection callback is heard three times: 1 after the single tap, then 0 twice, and
        // never with 3 after the select-all.
        assertEquals(Arrays.asList("select 1", "select 0", "select 0"), calls);
    }

    /**
     * date_in is today's date minus daysAgo in ISO form, so the headers the adapter picks depend
     * on the day the test runs.
     */
    private static CompanyViewData watched(String id, int daysAgo, int jobs, boolean collected) {
        CompanyViewData d = new CompanyViewData();
        d.setOrgan_no(id);
        d.setOrgan_name("公司" + id);
        d.setJob_count(jobs);
        d.setCollected(collected);
        d.setDate_in(LocalDate.now().minusDays(daysAgo).toString());
        return d;
    }

    @Test
    public void watchAdapterGroupsByDateTintsAndKeepsTheSelection() {
        // Two rows from today, one from 3 days ago and one from 30 days ago; the first has 2 jobs
        // and is collected.
        ArrayList<CompanyViewData> data = new ArrayList<>(Arrays.asList(watched("1", 0, 2, true),
                watched("2", 0, 1, false), watched("3", 3, 0, false), watched("4", 30, 1, false)));
        CompanyWatchAdapter adapter = new CompanyWatchAdapter(activity, activity, data, false,
                new NoticeMessageDeleteCallback() {
                    public void AllCheckBox(boolean all) { if (all) calls.add("all"); }
                    public void deleteCallback(int n) { calls.add("count " + n); }
                }, handle);
        // Only the first row of a group shows a header, so the second row from today has null here
        // and expects the header to be gone.
        String[] groups = {"今天", null, "本週", "更久以前"};
        for (int i = 0; i < 4; i++) {
            View r = row(adapter, i);
            assertEquals(groups[i] == null ? View.GONE : View.VISIBLE, visibility(r, R.id.title_view));
            if (groups[i] != null) assertEquals(groups[i], text(r, R.id.title_text));
            // The date column shows date_in exactly as stored.
            assertEquals(data.get(i).getDate_in(), text(r, R.id.company_watch_date));
        }
        View r0 = row(adapter, 0), r2 = row(adapter, 2);
        // A collected company tints its button collect_red and an uncollected one new_love.
        assertEquals(color(R.color.collect_red),
                ImageViewCompat.getImageTintList(r0.findViewById(R.id.collectButton)).getDefaultColor());
        assertEquals(color(R.color.new_love),
                ImageViewCompat.getImageTintList(r2.findViewById(R.id.collectButton)).getDefaultColor());
        // Row 2 has 0 jobs and shows the closed marker with the count hidden, while row 0 with 2
        // jobs keeps the marker gone.
        assertEquals(View.VISIBLE, visibility(r2, R.id.item_company_close));
        assertEquals(View.INVISIBLE, visibility(r2, R.id.company_job_count_layout));
        assertEquals(View.GONE, visibility(r0, R.id.item_company_close));
        r0.findViewById(R.id.collectButton).performClick();
        r0.findViewById(R.id.listlayout).performClick();
        assertEquals(Arrays.asList("collect 0", "item 0"), calls);

        calls.clear();
        adapter.setEditMode(true);
        row(adapter, 2).findViewById(R.id.listlayout).performClick();
        // A reload brings a new instance of the same company: it stays selected.
        data.set(2, watched("3", 3, 0, false));
        adapter.notifyDataSetChanged();
        assertTrue(((CheckBox) row(adapter, 2).findViewById(R.id.collectCheckBox)).isChecked());
        assertEquals(Arrays.asList(data.get(2)), adapter.getSelectList());
        // Binding row 0 after select-all lets the adapter report the new count before the footer
        // is added.
        adapter.setAll(true);
        row(adapter, 0);
        // The flag adds a footer after the four data rows, at position 4, and binding it reports
        // "load".
        adapter.setNextFlag(true);
        adapter.notifyDataSetChanged();
        assertEquals(View.VISIBLE, visibility(row(adapter, 4), R.id.nextLayout));
        // The first report is the single edit-mode tap; select-all then reports a count of 4 and
        // "all", and "all" never comes before "count 4".
        assertEquals("count 1", calls.get(0));
        assertTrue(calls.containsAll(Arrays.asList("count 4", "all", "load")));
        assertFalse(calls.subList(0, calls.indexOf("count 4")).contains("all"));
    }

    /**
     * All search rows share district "新北市" and trade "食品"; only the id, name and job count vary.
     */
    private static CompanyData company(String id, String name, int jobs) {
        CompanyData d = new CompanyData();
        d.setCompanyId(id);
        d.setCompanyName(name);
        d.setDistrict("新北市");
        d.setCompanyTrade("食品");
        d.setPositionCount(jobs);
        return d;
    }

    @Test
    public void searchAdapterBindsTranslatedRowsAndRetriesAfterAnError() {
        // Translations load asynchronously, so the test waits until the job-vacancy label is
        // translated before binding rows that use it.
        TestSupport.waitUntil(() -> "職缺數".equals(LanguageHelper.getINSTANCE()
                .getTranslatedText(R.string.searchResult_jobVacancy, new Object[]{})));
        // The first name holds angle brackets and an ampersand; the bound text must show them
        // literally.
        CompanyData a = company("1", "晨光<科技>&", 3), b = company("2", "青禾", 0);
        a.setCollected(true);
        a.setHappiness(true);
        ArrayList<CompanyData> data = new ArrayList<>(Arrays.asList(a, b));
        CompanyListRecycleAdapter adapter = new CompanyListRecycleAdapter(activity, data, false, handle);
        View r0 = row(adapter, 0);
        assertEquals("晨光<科技>&", text(r0, R.id.companyNameText));
        // The label is the translated text, a space and the position count.
        assertEquals("職缺數 3", text(r0, R.id.job_text));
        assertEquals("幸福企業", text(r0, R.id.rinitiativeText));
        // Tag texts are set even for tags that are hidden: ltdText holds its text but stays gone
        // because ltd is not set, while happiness shows rinitiativeText.
        assertEquals("暫停徵才", text(r0, R.id.close_text));
        assertEquals(activity.getString(R.string.search_publicCompany), text(r0, R.id.ltdText));
        assertEquals(View.VISIBLE, visibility(r0, R.id.rinitiativeText));
        assertEquals(View.GONE, visibility(r0, R.id.ltdText));
        assertEquals(View.VISIBLE, visibility(r0, R.id.collectButton));
        assertEquals(color(R.color.collect_red),
                ImageViewCompat.getImageTintList(r0.findViewById(R.id.collectButton)).getDefaultColor());
        // An unread search row is white; after the item tap the company is marked read and rebinds
        // with read_background.
        assertEquals(color(R.color.white), background(r0));

        // A collect tap starts an animation on the button besides reporting "collect 0".
        r0.findViewById(R.id.collectButton).performClick();
        assertNotNull(r0.findViewById(R.id.collectButton).getAnimation());
        // Row 1 has no jobs, so tapping its count area reports nothing.
        row(adapter, 1).findViewById(R.id.company_job_count_layout).performClick();
        r0.findViewById(R.id.listlayout).performClick();
        assertTrue(a.isRead());
        assertEquals(color(R.color.read_background), background(row(adapter, 0)));
        // A bind with payloads leaves the row as it was; a full bind redraws it.
        a.setCompanyName("新名稱");
        // The payload bind leaves the name as it was even though the data changed.
        adapter.notifyItemChanged(0, "read");
        assertEquals("晨光<科技>&", text(row(adapter, 0), R.id.companyNameText));
        adapter.notifyItemChanged(0);
        assertEquals("新名稱", text(row(adapter, 0), R.id.companyNameText));
        assertEquals(Arrays.asList("collect 0", "item 0"), calls);

        calls.clear();
        // With two data rows the footer sits at position 2 and first shows the loading text;
        // binding it reports "load".
        adapter.setNextFlag(true);
        adapter.notifyDataSetChanged();
        View last = row(adapter, 2);
        assertEquals(View.VISIBLE, visibility(last, R.id.nextLayout));
        assertEquals(activity.getString(R.string.searchResult_loading), text(last, R.id.tvLoading));
        // With the error flag the footer hides the loading view and shows the retry hint.
        adapter.setNextError(true);
        adapter.notifyItemChanged(2);
        last = row(adapter, 2);
        assertEquals(View.GONE, visibility(last, R.id.nextLayout));
        assertEquals(View.VISIBLE, visibility(last, R.id.errorLayout));
        assertEquals(activity.getString(R.string.searchResult_unableToConnectTapToRetry), text(last, R.id.tvHint));
        // The tap reports "retry", and the following rebind shows the loading view again and
        // reports a second "load", so the tap leaves the error state.
        last.findViewById(R.id.errorLayout).performClick();
        adapter.notifyItemChanged(2);
        assertEquals(View.VISIBLE, visibility(row(adapter, 2), R.id.nextLayout));
        assertEquals(Arrays.asList("load", "retry", "load"), calls);

        // With the third constructor argument true the collect button is INVISIBLE; getAdapter()
        // is cast because its type is raw.
        list.setAdapter(new CompanyListRecycleAdapter(activity, data, true, handle));
        assertEquals(View.INVISIBLE, visibility(row((RecyclerView.Adapter<?>) list.getAdapter(), 0), R.id.collectButton));
    }
}
