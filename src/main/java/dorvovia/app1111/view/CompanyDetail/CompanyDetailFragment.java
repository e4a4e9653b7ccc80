/*
 * Shows one company's detail page. Creating the view requests the company detail (tag 20015).
 * onResult then fills the header, builds a sectioned content list with one tab per titled section,
 * loads the banner, records a read-history entry and chains a similar-companies request (tag
 * 20200). Tabs and the NestedScrollView are kept in step in both directions, because each tab's
 * tag holds the adapter position of its section header. A map mode, entered from the content
 * list's MAP callback and left through back, swaps a SupportMapFragment into the map container.
 * Route planning takes the device location from a cached fix or live LocationManager updates and
 * opens a directions intent. A depth counter shared through DataManager tracks chains of
 * similar-company pages and hides the similar section at depth four.
 */
package dorvovia.app1111.view.CompanyDetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android1111.CustomLib.framework.DataManager;
import com.android1111.CustomLib.utils.LogInfo;
import com.android1111.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.android1111.api.ApiManager;
import com.android1111.api.data.JobData.CompanyData;
import com.android1111.api.data.JobData.CompanyDetail;
import com.android1111.api.data.JobData.UserData;
import com.android1111.function.connect.ResultHttpData;
import com.android1111.newapi.model.GetCompanyDetailBody;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.BuildConfig;
import dorvovia.app1111.Data.MoreBottomSheetViewData;
import dorvovia.app1111.Data.SnackBarType;
import dorvovia.app1111.DataEnum.CompanyDetailMoreType;
import dorvovia.app1111.InterViewCallback.DetailConentCallback;
import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.ShareHelper;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.UtilsView.dialog.moreDialog.MoreBottomSheetDialogFragment;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.helper.ApiLogHelper;
import dorvovia.app1111.helper.CompanyCollectHelper;
import dorvovia.app1111.helper.DeepLinkHelper;
import dorvovia.app1111.view.CompanyDetail.DetailAdapter.CompanyDetailContentAdapter;
import dorvovia.app1111.view.CompanyDetail.DetailAdapter.SameCompanyAdapter;
import dorvovia.app1111.view.CustomView.LogoView;
import dorvovia.app1111.view.JobDetail.DetailAdapter.JobDetailContentData;
import dorvovia.app1111.view.JobDetail.OtherJobFragment;
import dorvovia.app1111.view.JobDetail.ReportBottomSheet;
import dorvovia.app1111.view.Login.LoginFragment;
import dorvovia.app1111.view.Search.AppBar.AppBarStateChangeListener;
import dorvovia.app1111.view.Search.Data.ReadData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own OnMapReadyCallback so the map can be set up in map mode. Acts as its own
 * LocationListener so a live fix can complete route planning when no cached location exists.
 */
public class CompanyDetailFragment extends JobBaseFragment implements OnMapReadyCallback, LocationListener {

    private LinearLayoutManager layoutManager;
    private TextView companyNameText;
    private TextView companyBrand;
    private TextView sameCompanyText;
    private TextView btJobVacancies;
    private TextView tvRelatedNews;
    private TextView titleName;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private AppBarLayout appBarLayout;
    private RelativeLayout titlebarLayout;
    private RelativeLayout bodyLayout;
    private RecyclerView sameCompanyRecyclerView;
    private RecyclerView mDetailCotentRecycler;
    /**
     * Rows of the detail content recycler. Its size at the moment a header row is created becomes
     * that header's tab tag, so tab tags equal adapter positions.
     */
    private ArrayList<JobDetailContentData> contentDataArrayList;
    private ImageView icBack;
    private ImageView favorite;
    private ImageView moreButton;
    private ImageView companyBanner;
    private LogoView companyLogo;
    private SupportMapFragment mapFrag;
    private FrameLayout mapContainer;
    private FrameLayout mMapLayout;
    private ImageButton mPathPlanningButton;
    /**
     * Main-thread handler used only to delay gpsTipsRunnable by 3000 ms. onResume and onDestroy
     * remove pending posts from it.
     */
    private Handler mHandler = new Handler();
    private NestedScrollView nestedScrollView;
    /**
     * Layout params of titlebarLayout, captured once by getKeyLP and then mutated on every app bar
     * offset change by setKeyWordCollapseMode.
     */
    private CollapsingToolbarLayout.LayoutParams newParams;
    private LogoView stamp;
    /**
     * Device latitude and longitude as decimal strings. An empty string means no fix is known, and
     * toPathQuery returns early in that case.
     */
    private String lat_now = "";
    private String lng_now = "";
    /**
     * Stays empty until checkIsNewsLink finds a link in the loaded detail. The news click handler
     * falls back to a query URL built from companyId when it is empty.
     */
    private String newsLink = "";
    /**
     * Set by either newInstance factory before the fragment is shown. Every API request, the read
     * record and the collect calls use it.
     */
    private String companyId;
    private LocationManager locationManager;
    private CompanyDetail companyDetail;
    private CompanyData[] sameCompanyData;
    /**
     * True while map mode is wanted. switchMode and onFragmentBackPressed flip it, and showMode
     * acts on the new value.
     */
    private boolean isMapMode = false;
    /**
     * Provider enabled flags. They are refreshed by getLocationProvider before each location
     * attempt and again in onResume after returning from settings.
     */
    private boolean bProvideLocNet = false;
    private boolean bProvideLocGps = false;
    /**
     * Set when the user is sent to the system location settings, so onResume knows to retry
     * location updates on return.
     */
    private boolean bIsRequestLocSet = false;
    /**
     * Set once the GPS-only tip has been shown, so onResume does not schedule it again.
     */
    private boolean isTipGpsSet = false;
    /**
     * Set by the first live location update. gpsTipsRunnable and onResume check it so the GPS tip
     * is skipped once a fix has arrived.
     */
    private boolean bFirstGetMapInfo = false;
    /**
     * Four slots written by the content adapter's ShowSameList callback. A position outside 0..3
     * throws ArrayIndexOutOfBoundsException.
     */
    private int[] hideSamePos = new int[4];
    /**
     * Starts as a blank instance so the collected flag can be set in onCreateView even when the
     * fragment was created from an id alone.
     */
    private CompanyData companyData = new CompanyData();
    /**
     * True while the content recycler is being dragged or settling. The NestedScrollView listener
     * only moves the tab selection during that time.
     */
    private boolean isRecyclerScroll = false;
    /**
     * Depth of nested similar-company pages. It is loaded from DataManager in onCreateView, raised
     * when a similar company is opened and lowered on each back path.
     */
    private int count;

    /**
     * One click listener shared by the path-planning button, the vacancies text and the
     * related-news text, dispatched on the view id.
     */
    private View.OnClickListener myOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btnPathPlanning) {
                // Only path planning is guarded against rapid repeat taps, since each tap can
                // request permissions or start location updates.
                if (!Utils.canClickAgain()) return;
                pathPlanning();
            } else if (id == R.id.vacancies) {
                OtherJobFragment fragment = OtherJobFragment.newInstance(companyId);
                gotoNextPage(fragment);
            } else if (id == R.id.tv_related_news) {
                // Prefers the link delivered with the company detail. Otherwise it builds a news
                // search URL with the company id appended as the sk parameter.
                if(!TextUtils.isEmpty(newsLink)){
                    DeepLinkHelper.getINSTANCE().openWebLink(CompanyDetailFragment.this, newsLink, null, false);
                } else {
                    DeepLinkHelper.getINSTANCE().openWebLink(CompanyDetailFragment.this,
                            "https://www.jobsite.example/news/job-news.php?type=11&sk=" + companyId, null, false);
                }
            }
        }
    };

    /**
     * Receives row actions from CompanyDetailContentAdapter as type strings. Every action needs
     * the loaded companyDetail, so taps before the detail arrives are ignored and unknown types
     * fall through.
     */
    private DetailConentCallback conentCallback = new DetailConentCallback() {
        @Override
        public void DetailConentCallback(String contentType) {
            if (companyDetail != null) {
                switch (contentType) {
                    case "TEL":
                        actionToCallPhone(companyDetail.getTel());
                        break;
                    case "WEB":
                        openActityWeb(companyDetail.getWeb(), false);
                        break;
                    case "InterView":
                        openActityWeb(companyDetail.getInterViewFileWeb(), false);
                        break;
                    case "MAP":
                        // Registers this fragment for back presses, so back first leaves map mode
                        // through onFragmentBackPressed instead of closing the page.
                        getBaseActivity().setBackPressedListener(CompanyDetailFragment.this);
                        // Map mode is only entered when Utils.isValidPosition accepts the company
                        // coordinates. Otherwise the MAP row does nothing beyond the back listener
                        // registration.
                        if (Utils.isValidPosition(companyDetail.getXpoint(),companyDetail.getYpoint())) {
                            switchMode();
                        }
                        break;
                }
            }
        }

        @Override
        public void ShowSameList(int pos){
                // The adapter reports a position to mark with 1. Only indexes 0 to 3 fit the
                // array.
                hideSamePos[pos] = 1;
        }

        @Override
        public void DetailContentMailCallback(String mail) {}

        @Override
        public void SalaryWebView(String url) {}
    };


    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Any state other than idle (dragging or settling) counts as scrolling.
            isRecyclerScroll = newState != RecyclerView.SCROLL_STATE_IDLE;
        }

    };

    /**
     * Moves the tab selection as the user scrolls the content. For each tab in order, its tag
     * gives the header position, and that header's top in scroll coordinates is the recycler's Y
     * plus the child's Y. The tab is selected when oldScrollY has passed that top. Posted tasks
     * run in order, so the last passing tab wins. For example, with header tops 400, 900 and 1600
     * and oldScrollY 1000, tabs 0 and 1 are selected in turn and tab 1 stays selected.
     */
    private NestedScrollView.OnScrollChangeListener mOnScrollListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (!isRecyclerScroll) return;
            for (int i=0;i<tabLayout.getTabCount();i++){
                final TabLayout.Tab tabAt=tabLayout.getTabAt(i);
                final int tag = (Integer) tabAt.getTag();
                // A header with no child at its position ends the whole loop, so later tabs are
                // not checked on this scroll event.
                if (mDetailCotentRecycler.getChildAt(tag)==null)return;
                try {
                    // Posted so the child position is read after the current layout pass rather
                    // than mid-scroll.
                    mDetailCotentRecycler.post(() -> {
                        if (oldScrollY >= mDetailCotentRecycler.getY() + mDetailCotentRecycler.getChildAt(tag).getY()){
                            // The selection listener is detached around selectTab, so a selection
                            // made by scrolling does not start onTabSelected's smoothScrollTo and
                            // fight the user's own scroll.
                            tabLayout.removeOnTabSelectedListener(onTabSelectedListener);
                            tabLayout.selectTab(tabAt,true);
                            tabLayout.addOnTabSelectedListener(onTabSelectedListener);
                        }
                    });
                }
                catch (Exception ex){
                    ex.getStackTrace();
                }
            }
        }
    };

    /**
     * Scrolls the NestedScrollView to the section whose header position is stored as the tapped
     * tab's tag.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                final int tag = (Integer) tab.getTag();
                // Returns when the header row has no child view yet, for example before the
                // recycler has been laid out.
                if (mDetailCotentRecycler.getChildAt(tag) == null) return;
                if (mDetailCotentRecycler != null && nestedScrollView != null) {
                    //移動分頁的動作
                    mDetailCotentRecycler.post(() -> {
                        // The target is the recycler's offset inside the scroll content plus the
                        // header's offset inside the recycler. A recycler at 300 with a header at
                        // 500 scrolls to 800.
                        float targetY = mDetailCotentRecycler.getY() + mDetailCotentRecycler.getChildAt(tag).getY();
                        nestedScrollView.smoothScrollTo(0, (int) targetY);
                    });
                }
            } catch (Exception ex) {
                ex.getStackTrace();
            }

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Builds a body row (content type true). A null or empty title or content is left unset, which
     * is how section bodies added with an empty title end up without a label.
     */
    private JobDetailContentData getContentData(String title, String content) {
        JobDetailContentData data = new JobDetailContentData();
        if (title != null && !title.isEmpty()) {
            data.setTitle(title);
        }
        if (content != null && !content.isEmpty()) {
            data.setContent(content);
        }
        data.setContentType(true);
        return data;
    }

    /**
     * Builds a header row (content type false) and adds a tab tagged with the current list size.
     * That size is the index this row gets only when the caller appends it immediately, as every
     * caller here does. The product/service header deliberately gets no tab.
     */
    private JobDetailContentData addTitleData(String title) {
        JobDetailContentData data = new JobDetailContentData();
        data.setContentType(false);
        data.setTitle(title);
        if (!title.equals(getBaseActivity().getString(R.string.product_service))) {
            tabLayout.addTab(tabLayout.newTab().setText(title).setTag(contentDataArrayList.size()));
        }
        return data;
    }

    private void setCompanyId(String id) {
        companyId = id;
    }

    private void setCompanyData(CompanyData data) {
        companyData = data;
        setCompanyId(data.getCompanyId());
    }

    /**
     * The request is tagged 20015 so onResult can recognise the reply. onResult also dismisses the
     * progress view shown here.
     */
    private void getCompanyDetail() {
        showCustomProgressView(true);
        ApiManager.getInstance().getCompany(20015, companyId, "", CompanyDetailFragment.this);

        // Hands the request body to ApiLogHelper. onResult calls ApiLogHelper.callApi when the
        // 20015 reply arrives.
        ApiLogHelper.setRequestData(new GetCompanyDetailBody(companyId));
    }

    /**
     * Called only after the detail has loaded, because onStateChanged reads companyDetail's stamp.
     * Each call adds one more offset listener.
     */
    private void setAppBar() {
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            int appbarHeight = 0;

            @Override
            public void onChangedSize(int offset) {
                // One fifth of the app bar's scroll range, computed lazily because the range is
                // zero until layout. It is retried on each callback until it becomes non-zero.
                if (appbarHeight == 0) {
                    appbarHeight = (appBarLayout.getTotalScrollRange() / 5);
                }
                if (appbarHeight != 0) {
                    // Integer division happens before adding 21, so size steps in whole units. For
                    // example, a range of 200 gives appbarHeight 40, and an offset of -120 gives
                    // -3 + 21 = 18. Values of 16 or less are skipped, leaving the collapsed
                    // state's 16.
                    float textSize = offset / appbarHeight + 21f;
                    if (textSize <= 16) return;
                    if (textSize != companyNameText.getTextSize()) {
                        companyNameText.setTextSize(textSize);
                    }
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanded shows the stamp only when the detail has one, allows wrapping and
                // restores the brand line and the 21 size.
                if (state == State.EXPANDED) {
                    if (companyDetail.getStamp() != null && !companyDetail.getStamp().isEmpty()) {
                        stamp.setVisibility(View.VISIBLE);
                    } else {
                        stamp.setVisibility(View.GONE);
                    }
                    companyNameText.setSingleLine(false);
                    companyBrand.setVisibility(View.VISIBLE);
                    companyNameText.setTextSize(21f);

                } else if (state == State.COLLAPSED) {
                    companyNameText.setSingleLine();
                    companyNameText.setTextSize(16f);
                    companyBrand.setVisibility(View.GONE);
                    stamp.setVisibility(View.GONE);
                } else {
                    companyNameText.setSingleLine(false);
                    companyBrand.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds the content rows in a fixed order, skipping every field that is null or empty. A
     * header row is added right before the first row of its section, so each tab tag points at
     * that header.
     */
    private void setupCotentRecycler(CompanyDetail detail) {
        if (detail == null) return;
        contentDataArrayList = new ArrayList<>();
        if (detail.getTrade() != null && !detail.getTrade().isEmpty()) {
            // The company-detail header and its tab appear only when the trade field exists.
            // Otherwise the rows that follow are shown without a header.
            contentDataArrayList.add(addTitleData(getBaseActivity().getString(R.string.title_company_detail)));
            contentDataArrayList.add(getContentData(getBaseActivity().getString(R.string.trade_type), detail.getTrade()));
        }

        if (detail.getTradeDescription() != null && !detail.getTradeDescription().isEmpty()) {
            contentDataArrayList.add(getContentData(getBaseActivity().getString(R.string.trade_description_type), detail.getTradeDescription()));
        }

        if (detail.getAddress() != null && !detail.getAddress().isEmpty()) {
            JobDetailContentData data = new JobDetailContentData();
            // Coordinates are copied only when both exist. The adapter's MAP action then relies on
            // Utils.isValidPosition.
            if (detail.getXpoint() != null && detail.getYpoint() != null) {
                data.setxPoint(detail.getXpoint());
                data.setyPoint(detail.getYpoint());
            }

            data.setTitle(getBaseActivity().getString(R.string.company_address));
            data.setContent(detail.getAddress());
            String mrt = "";
            if (detail.getIndustrailParkName() != null) {
                mrt = detail.getIndustrailParkName();
            }
            if (detail.getMrtDisplayName() != null && !detail.getMrtDisplayName().isEmpty()) {
                if (!mrt.isEmpty()) mrt += ", " ;
                mrt += detail.getMrtDisplayName();
            }

            data.setContent2(mrt);
            data.setContentType(true);
            contentDataArrayList.add(data);
        }

        if (detail.getTel() != null && !detail.getTel().isEmpty()) {
            contentDataArrayList.add(getContentData(getBaseActivity().getString(R.string.phone), detail.getTel()));
        }

        if (detail.getFax() != null && !detail.getFax().isEmpty()) {
            contentDataArrayList.add(getContentData(getBaseActivity().getString(R.string.fax), detail.getFax()));
        }

        if (detail.getInterViewFileWeb() != null && !detail.getInterViewFileWeb().isEmpty()) {
            // The interview row shows fixed label text. The actual URL is opened through the
            // InterView callback using companyDetail.
            contentDataArrayList.add(getContentData(getBaseActivity().getString(R.string.interview_notice), getBaseActivity().getString(R.string.looking_for)));
        }

        if (detail.getCapital() != null && !detail.getCapital().isEmpty()) {
            contentDataArrayList.add(getContentData(getBaseActivity().getString(R.string.capital), detail.getCapital()));
        }

        if (detail.getChairman() != null && !detail.getChairman().isEmpty()) {
            contentDataArrayList.add(getContentData(getBaseActivity().getString(R.string.principal), detail.getChairman()));
        }

        if (detail.getStaff() != null && !detail.getStaff().isEmpty()) {
            contentDataArrayList.add(getContentData(getBaseActivity().getString(R.string.company_employee_count), detail.getStaff()));
        }

        if (detail.getWeb() != null && !detail.getWeb().isEmpty()) {
            contentDataArrayList.add(getContentData(getBaseActivity().getString(R.string.company_web_url), detail.getWeb()));
        }

        if (detail.getLinkInfo() != null && !detail.getLinkInfo().isEmpty()) {
            JobDetailContentData data = new JobDetailContentData();
            data.setTitle(getBaseActivity().getString(R.string.link_info));
            data.setInfoArrayList(detail.getLinkInfo());
            data.setContentType(true);
            contentDataArrayList.add(data);
        }

        if (detail.getLinkAD() != null && !detail.getLinkAD().isEmpty()) {
            JobDetailContentData data = new JobDetailContentData();
            data.setAdArrayList(detail.getLinkAD());
            data.setContentType(true);
            contentDataArrayList.add(data);
        }

        if (detail.getBrief() != null && !detail.getBrief().isEmpty()) {
            contentDataArrayList.add(addTitleData(getBaseActivity().getString(R.string.company_profile)));
            contentDataArrayList.add(getContentData("", detail.getBrief()));
        }

        if (detail.getProducts() != null && !detail.getProducts().isEmpty()) {
            contentDataArrayList.add(addTitleData(getBaseActivity().getString(R.string.product_service)));
            contentDataArrayList.add(getContentData("", detail.getProducts()));
        }

        if (detail.getBenefit() != null && !detail.getBenefit().isEmpty()) {
            contentDataArrayList.add(addTitleData(getBaseActivity().getString(R.string.policy_benefit)));
            contentDataArrayList.add(getContentData("", detail.getBenefit()));
        }
        if (!TextUtils.isEmpty(detail.getBenefitTip())) {
            JobDetailContentData data = new JobDetailContentData();
            data.setContentType(true);
            data.setBenefitTip(detail.getBenefitTip());
            contentDataArrayList.add(data);
        }

        if (detail.getLinkPlace() != null && !detail.getLinkPlace().isEmpty()) {
            contentDataArrayList.add(addTitleData(getBaseActivity().getString(R.string.company_stay)));
            JobDetailContentData data = new JobDetailContentData();
            // The place list starts from the introduction entries, and the link places are
            // appended after them in that same list.
            data.setPlaceArrayList(detail.getIntroductionArray());
            data.getPlaceArrayList().addAll(detail.getLinkPlace());
            data.setContentType(true);
            contentDataArrayList.add(data);
        }

        CompanyDetailContentAdapter adapter = new CompanyDetailContentAdapter(getBaseActivity(),
                contentDataArrayList, false, conentCallback);
        // The adapter and layout manager are replaced on each call. The divider decoration is
        // added again each time.
        mDetailCotentRecycler.setAdapter(adapter);
        mDetailCotentRecycler.setLayoutManager(layoutManager);
        mDetailCotentRecycler.addItemDecoration(new DividerItemDecoration(getBaseActivity(), DividerItemDecoration.HORIZONTAL));
    }

    /**
     * Downloads the banner off the main thread with an AsyncTask. A null bitmap leaves the
     * banner's current visibility unchanged, and only a NullPointerException from the download is
     * caught.
     */
    @SuppressLint("StaticFieldLeak")
    private void setupCompanyBannerLayout() {
        final String bannerUrlStr = companyDetail.getCompanyBanner();

        if (!TextUtils.isEmpty(bannerUrlStr)) {
            new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... params) {
                    Bitmap myBitmap = null;
                    try {
                        myBitmap = Utils.getBitmapFromURL(bannerUrlStr);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    return myBitmap;
                }

                @Override
                protected void onPostExecute(Bitmap myBitmap) {
                    if (myBitmap != null) {
                        companyBanner.setImageBitmap(myBitmap);
                        companyBanner.setVisibility(View.VISIBLE);
                    }
                }
            }.execute();
        } else {
            companyBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until the detail has loaded, since the share title, text, link and image all
     * come from it.
     */
    private void shareCompany() {
        if (companyDetail != null) {
            ShareHelper shareHelper = new ShareHelper(getActivity(),
                    companyDetail.getShareTitle(), companyDetail.getShareContent(),
                    companyDetail.getShareLink(), companyDetail.getShareImg());
            shareHelper.share();
        }
    }

    /**
     * Anonymous users are sent to login with LOGIN_DATA_REPORT set. onResume opens the report
     * dialog whenever OPEN_REPORT_DIALOG is true.
     */
    private void reportCompany() {
        if (isLogin()) {
            showReportDialog();
        } else {
            DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.LOGIN_DATA_REPORT, true);
            gotoNextPage(new LoginFragment());
        }
    }

    /**
     * Shows the report sheet at full screen height. Its submit action re-checks login, then
     * validates the sheet's checkboxes, subject, time and question before sending.
     */
    private void showReportDialog() {
        DisplayMetrics dm = new DisplayMetrics();
        getBaseActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        ReportBottomSheet reportBottomSheet = new ReportBottomSheet(getBaseActivity());
        reportBottomSheet.setHeight(dm.heightPixels);
        reportBottomSheet.getRightTextView().setOnClickListener(v -> {
            if (!isLogin()) {
                DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.IS_FROM_JOB_LIST, true);
                gotoNextPage(new LoginFragment());
            } else {
                // checkBoxIsEmpty decides the error state first. An empty subject then forces the
                // error state and shows its own prompt.
                boolean inputError = reportBottomSheet.checkBoxIsEmpty();
                String subject = reportBottomSheet.getSubject();
                String question = reportBottomSheet.getQuestion();
                if (subject == null || subject.isEmpty()) {
                    showCustomDialog(getString(R.string.title_tip), getString(R.string.choseType), new CustomDialogCallBack() {
                        @Override
                        public void dataCallBack(String account) {

                        }

                        @Override
                        public void dataCallBack() {

                        }
                    }, true);
                    inputError = true;
                }
                if (!inputError) {
                    // Only a fully valid report is sent, and the sheet closes right away. The
                    // outcome arrives later in onResult under tag 30012.
                    sendReport(subject, question, reportBottomSheet.getHappenTime());
                    reportBottomSheet.dismiss();
                } else{
                    // On an error, at most one further prompt appears: a missing happen time takes
                    // priority over a short question. The subject prompt above can appear as well.
                    if (reportBottomSheet.getHappenTime() == null || reportBottomSheet.getHappenTime().isEmpty()) {
                        showCustomDialog(getString(R.string.title_tip), getString(R.string.please_full_happen_time), new CustomDialogCallBack() {
                            @Override
                            public void dataCallBack(String account) {

                            }

                            @Override
                            public void dataCallBack() {

                            }
                        }, true);
                    } else if (reportBottomSheet.getQuestion() == null || reportBottomSheet.getQuestion().isEmpty() || reportBottomSheet.getQuestion().length() < 5) {
                        // A question shorter than five characters counts as missing; for example,
                        // "abcd" triggers this prompt.
                        showCustomDialog(getString(R.string.title_tip), getString(R.string.please_input_content), new CustomDialogCallBack() {
                            @Override
                            public void dataCallBack(String account) {

                            }

                            @Override
                            public void dataCallBack() {

                            }
                        }, true);
                    }
                }
            }
        });
        reportBottomSheet.show();
    }

    /**
     * Shows the related-news entry only when the detail carries a news link, and keeps that link
     * for the click handler.
     */
    private void checkIsNewsLink(){
        tvRelatedNews.setSelected(true);
        if(TextUtils.isEmpty(companyDetail.getNewsLink())){
            tvRelatedNews.setVisibility(View.GONE);
        }else{
            newsLink = companyDetail.getNewsLink();
            tvRelatedNews.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the report with tag 30012. It attaches the user's id, name, email and phone, the
     * device model and OS release, the formatted app version and a line made of the company name
     * and "company id" label plus the id. getUserData must return a user, which the login check
     * before this call is meant to ensure.
     */
    private void sendReport(String subject, String question, String happenTime) {
        UserData mUserdata = getUserData();
        showProgressView(true);
        ApiManager.getInstance().suggestReply(30012, mUserdata.getUserID(), subject, question,
                mUserdata.getName(), mUserdata.getEmail(), mUserdata.getMobilePhone(), android.os.Build.MODEL, android.os.Build.VERSION.RELEASE,
                String.format(getString(R.string.job_version), BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE),
                companyDetail.getCompanyName() + "\n" + getString(R.string.company_id) + companyId, "", happenTime, this);
    }

    /**
     * Dispatches replies by request tag: 20015 is the company detail, 20200 the similar companies
     * and 30012 the report submission.
     */
    @Override
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public void onResult(ResultHttpData data) {
        super.onResult(data);
        switch (data.getTag()) {
            case 20015:
                // Runs on every detail reply before the result code is checked.
                ApiLogHelper.callApi(this.getBaseActivity());

                dismissProgressView();
                // A 200 reply with no data leaves the page empty, and the similar-companies
                // request is never made.
                if (data.getRtnCode() == 200) {
                    if (data.getRtnData() == null) {
                        return;
                    }
                    companyDetail = (CompanyDetail) data.getRtnData();
                    // A small JSON record of id and company name is stored as the last viewed
                    // detail. The stored job-detail record is cleared first, so only the company
                    // is remembered.
                    JSONObject companyJsonObject = new JSONObject();
                    try {
                        companyJsonObject.put("id", companyId);
                        companyJsonObject.put("companyName", companyDetail.getCompanyName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // 清理 JobDetailFragment 資料
                    PreferenceHelper.INSTANCE.setJobDetailFragmentData("");
                    // 設定 CompanyDetailFragment 資料
                    PreferenceHelper.INSTANCE.setCompanyDetailFragmentData(companyJsonObject.toString());

                    // 紀錄瀏覽的是 CompanyDetailFragment
                    DataManager.getInstance(getContext()).setData(DataManagerKey.SHOW_JOB_OR_COMPANY_FLAG, true, true);

                    if (companyDetail != null) {
                        checkIsNewsLink();
                        DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.COMPANYDETAILDATA, companyDetail);
                        companyLogo.setText(companyDetail.getCompanyName());
                        companyLogo.setImage(companyDetail.getCompanyLogo(), 1);
                        companyNameText.setText(companyDetail.getCompanyName());

                        ArrayList<String> brands = companyDetail.getBrands();

                        if (brands != null && brands.size() > 0) {
                            // Joins the brand names with "/". For example, ["A", "B"] becomes
                            // "A/B", and a single brand appears alone.
                            String brandString = "";
                            for (int i = 0; i < brands.size(); i++) {
                                if (i > 0) {
                                    brandString += "/";
                                }
                                brandString += brands.get(i);
                            }
                            companyBrand.setVisibility(View.VISIBLE);
                            companyBrand.setText(brandString);
                        } else {
                            companyNameText.setText(companyNameText.getText());
                            companyBrand.setVisibility(View.GONE);
                        }

                        // Both branches show the same label and count. Only the selected state
                        // differs, so a zero count reads as the label followed by " 0" in the
                        // unselected style.
                        if(companyDetail.getPositionCount() > 0){
                            btJobVacancies.setSelected(true);
                            btJobVacancies.setText(getBaseActivity().getString(R.string.job_vacancies) + " " + companyDetail.getPositionCount());
                        } else{
                            btJobVacancies.setSelected(false);
                            btJobVacancies.setText(getBaseActivity().getString(R.string.job_vacancies) + " " + companyDetail.getPositionCount());
                        }

                        setupCompanyBannerLayout();

                        // With zero openings the vacancies text stops being clickable, so
                        // OtherJobFragment cannot be opened.
                        if (companyDetail.getPositionCount() == 0) {
                            btJobVacancies.setClickable(false);
                        }

                        if (companyDetail.getStamp() != null && !companyDetail.getStamp().isEmpty()) {
                            stamp.setImage(companyDetail.getStamp());
                        } else {
                            stamp.setVisibility(View.GONE);
                        }
                    }
                    // The content rows and tabs are built first. Then the app bar behaviour is
                    // attached, the read record is saved and the similar companies are requested,
                    // which needs the now-known companyId.
                    setupCotentRecycler(companyDetail);
                    setAppBar();
                    save();

                    ApiManager.getInstance().getSimilarCompany(20200, "", companyId, this);
                } else if (data.getRtnCode() != -5 && data.getRtnCode() != -2) {
                    if (data.getRtnDataString() != null && !data.getRtnDataString().isEmpty()) {
                        getBaseActivity().showDialog(getBaseActivity().getString(R.string.system_title), data.getRtnDataString(),
                                getBaseActivity().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        CompanyDetailFragment.this.onFragmentBackPressed();
                                    }
                                });
                    }
                }
                break;

            case 20200:
                if (data.getRtnCode() == 200) {
                    if (data.getRtnData() == null) {
                        return;
                    }
                    // Similar companies arrive as an array. Entries whose total count is 0 are
                    // dropped and only logged.
                    sameCompanyData =  (CompanyData[]) data.getRtnData();
                    if (sameCompanyData != null && sameCompanyData.length > 0) {
                        ArrayList<CompanyData> companyDataArrayList = new ArrayList<>();
                        try {
                            for (CompanyData companyData : sameCompanyData) {
                                if (companyData.getTotalCount() > 0) {
                                    companyDataArrayList.add(companyData);
                                } else {
                                    LogInfo.d(TAG, "remove total count is 0 company:" + companyData.getCompanyName());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The section title is hidden when every similar company was filtered out,
                        // even though the empty list is still attached.
                        setSameTitleVisibility(companyDataArrayList);
                        SameCompanyAdapter adapter = new SameCompanyAdapter(getBaseActivity(), companyDataArrayList,
                                company -> onSimilarCompanyItemClick(company));
                        LinearLayoutManager layoutManager_recycler = new LinearLayoutManager(getBaseActivity());
                        // Similar companies scroll horizontally with a fresh layout manager each
                        // time the reply arrives.
                        layoutManager_recycler.setOrientation(LinearLayoutManager.HORIZONTAL);
                        sameCompanyRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        sameCompanyRecyclerView.setLayoutManager(layoutManager_recycler);
                        sameCompanyRecyclerView.setAdapter(adapter);

                        Utils.setRecyclerViewPadding(sameCompanyRecyclerView, adapter, 1,
                                Utils.getdp(getBaseActivity(), 10), Utils.getdp(getBaseActivity(), 38));
                    }
                }
                break;
            // The report reply dismisses the progress view shown in sendReport and reports success
            // only for code 200.
            case 30012:
                dismissProgressView();
                if (data.getRtnCode() == 200) {
                    showBaseSnackBar(getBaseActivity().getResources().getString(R.string.submit_success), SnackBarType.SUCCESS);
                } else {
                    showBaseSnackBar(getBaseActivity().getResources().getString(R.string.submit_failure), SnackBarType.ERROR);
                }
                break;
        }
    }

    private void setSameTitleVisibility(ArrayList<CompanyData> arrayList) {
        if (arrayList.isEmpty()) {
            sameCompanyText.setVisibility(View.GONE);
        } else {
            sameCompanyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads whether the network and GPS providers are currently enabled. Callers must refresh
     * these flags before choosing a provider.
     */
    private void getLocationProvider() {
        bProvideLocNet = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        bProvideLocGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Clears any old coordinates when no cached fix exists, so toPathQuery can never route from a
     * stale position.
     */
    private boolean getGpsData() {
        boolean hasLocation = getLastKnowLocation();
        if (!hasLocation) {
            lat_now = "";
            lng_now = "";
        }
        return hasLocation;
    }

    @SuppressLint("MissingPermission")
    private boolean getLastKnowLocation() {
        getLocationProvider();
        Utils.getUtils(getBaseActivity());
        if (Utils.checkLocationPermission(getBaseActivity())) {
            if (bProvideLocGps) {
                Location loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                if (loc != null) {
                    lat_now = loc.getLatitude() + "";
                    lng_now = loc.getLongitude() + "";
                    return true;
                }
            }

            if (bProvideLocNet) {
                Location loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                if (loc != null) {
                    lat_now = loc.getLatitude() + "";
                    lng_now = loc.getLongitude() + "";
                    return true;
                }
            }
        } else {
            return false;
        }

        return false;
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdate() {
        Utils.getUtils(getBaseActivity());
        if (!Utils.checkLocationPermission(getBaseActivity())) {
            showBaseSnackBar(getBaseActivity().getResources().getString(R.string.permission_location_request_permission), SnackBarType.WARNING);
            ActivityCompat.requestPermissions(getBaseActivity(), Utils.PERMS_LOCATION, 2);
        } else {
            showBaseSnackBar(getBaseActivity().getResources().getString(R.string.permission_path_able), SnackBarType.WARNING);
            if (bProvideLocGps) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
            }
            if (bProvideLocNet) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, this);
            }
        }
    }

    /**
     * Requests permission with code 5 and stops when it is missing. A cached fix opens the route
     * at once. With both providers off, a dialog points to the location settings. Otherwise live
     * updates start, and when only GPS is on a tip is scheduled after 3 seconds in case no fix
     * arrives.
     */
    private void pathPlanning() {
        if (!Utils.checkHasMyLocationPermission(getBaseActivity())){
            ActivityCompat.requestPermissions(getBaseActivity(), Utils.PERMS_LOCATION, 5);
            return;
        }
        showBaseSnackBar(getBaseActivity().getResources().getString(R.string.permission_path_able), SnackBarType.WARNING);

        if (getGpsData()) {
            toPathQuery();
        } else {
            if (!bProvideLocGps && !bProvideLocNet) {
                getBaseActivity().showDialog(getBaseActivity().getString(R.string.system_title), getBaseActivity().getString(R.string.tips_need_open_loc),
                        getBaseActivity().getString(R.string.tips_btn_go_set), setLocSystemSet);
            } else {
                startLocationUpdate();
                if (!bProvideLocNet && bProvideLocGps) {
                    mHandler.postDelayed(gpsTipsRunnable, 3000);
                }
            }
        }
    }

    /**
     * Both device and company coordinates must be present or nothing happens. For example, a fix
     * of 1.5, 2.5 and a company at 3.5, 4.5 produce saddr=1.5,2.5&daddr=3.5,4.5. The intent is
     * started only while the fragment is attached to an activity.
     */
    private void toPathQuery() {
        String xPoint = this.companyDetail.getXpoint();
        String yPoint = this.companyDetail.getYpoint();

        if(TextUtils.isEmpty(lat_now) || TextUtils.isEmpty(lng_now) || TextUtils.isEmpty(xPoint) || TextUtils.isEmpty(yPoint)){
            return;
        }

        String url = "http://maps.google.com/maps?f=d&saddr=" + lat_now + "," + lng_now + "&daddr=" + xPoint + "," + yPoint;
        Uri urlMap = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, urlMap);
        if (getActivity() != null) {
            getActivity().startActivity(intent);
        }
    }

    /**
     * Runs on every app bar offset change to place the title bar, brand line and toolbar. It
     * returns early until the views and newParams exist, and any exception thrown while doing this
     * is caught and printed.
     */
    private void setKeyWordCollapseMode() {
        try {
            if (bodyLayout != null && titlebarLayout != null && newParams != null) {
                Rect bodyLayoutRect = new Rect();
                boolean isBodyLayoutgetLocalVisibleRect = bodyLayout.getLocalVisibleRect(bodyLayoutRect);
                int titleMargin;

                // When no part of the body layout is visible, the title bar is pinned with a top
                // margin of the body's height. The margin is 0 dp when the brand line is showing.
                if (!isBodyLayoutgetLocalVisibleRect) {
                    newParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
                    toolbar.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.transparent));
                    titleMargin = bodyLayout.getHeight();
                    if(companyBrand.getVisibility() == View.VISIBLE){
                        titleMargin = Utils.getdp(getBaseActivity(), 0);
                    }
                    newParams.setMargins(0, titleMargin, 0, 0);
                    titlebarLayout.setLayoutParams(newParams);
                } else if (bodyLayout.getGlobalVisibleRect(bodyLayoutRect)) {
                    newParams.setParallaxMultiplier(0);
                    newParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX);
                    toolbar.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.transparent));

                    titleMargin = bodyLayout.getHeight();
                    newParams.setMargins(0, titleMargin, 0, 0);
                    titlebarLayout.setLayoutParams(newParams);
                }

                CollapsingToolbarLayout.LayoutParams companyBrandParams = new CollapsingToolbarLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // The brand line sits below the body and title bar combined, with 80 dp side
                // margins and a 5 dp bottom margin.
                companyBrandParams.setMargins(Utils.getdp(getBaseActivity(), 80),
                        bodyLayout.getHeight() + titlebarLayout.getHeight(), Utils.getdp(getBaseActivity(), 80),
                        Utils.getdp(getBaseActivity(), 5));

                companyBrand.setLayoutParams(companyBrandParams);

                // The toolbar's height is matched to the title bar's current height.
                CollapsingToolbarLayout.LayoutParams toolbarParams = new CollapsingToolbarLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, titlebarLayout.getHeight());
                toolbar.setLayoutParams(toolbarParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The depth counter is only raised when the LOOP_SAME_COMPANY_DETAIL key already exists. This
     * code never creates the key itself. The new page reads the stored value in onCreateView.
     */
    private void onSimilarCompanyItemClick(CompanyData data) {
        sendFireBaseandGAEvent(getString(R.string.event_company_company), "click", false);
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.LOOP_SAME_COMPANY_DETAIL) != null) {
            count++;
            DataManager.getInstance(getContext()).setData(DataManagerKey.LOOP_SAME_COMPANY_DETAIL, count);
        }
        CompanyDetailFragment fragment = CompanyDetailFragment.newInstance(data);
        gotoNextPage(fragment);
    }

    /**
     * Leaving map mode restores the page-back behaviour of the back icon, removes the map fragment
     * and hides the map layout. Entering map mode adds a new map fragment asynchronously. The map
     * layout only becomes visible in onMapReady, which also dismisses the progress view.
     */
    private void showMode(){
        if (!isMapMode){
            icBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataManager.getInstance(getContext()).getData(DataManagerKey.LOOP_SAME_COMPANY_DETAIL) != null) {
                        count--;
                        if (count == 0) {
                            DataManager.getInstance(getContext()).removeData(DataManagerKey.LOOP_SAME_COMPANY_DETAIL);
                        } else {
                            DataManager.getInstance(getContext()).setData(DataManagerKey.LOOP_SAME_COMPANY_DETAIL, count);
                        }
                    }
                    CompanyDetailFragment.this.gotoBack();
                }
            });
            // commitAllowingStateLoss lets the removal go through even if the activity state has
            // already been saved.
            if (mapFrag != null) getChildFragmentManager().beginTransaction().remove(mapFrag).commitAllowingStateLoss();
            titleName.setText(getString(R.string.company_detail));
            mMapLayout.setVisibility(View.GONE);
        }else {
            mapFrag = new SupportMapFragment();
            mapFrag.getMapAsync(this);
            getChildFragmentManager().beginTransaction().replace(R.id.mapContainer, mapFrag).commitAllowingStateLoss();
            showProgressView(true);
        }
    }

    /**
     * The single entry point used by the MAP row and the map's back icon to flip between the
     * detail view and the map.
     */
    private void switchMode() {
        isMapMode = !isMapMode;
        showMode();
    }

    //更換模式
    @Override
    public boolean onFragmentBackPressed() {
        // The check is on the map layout's visibility rather than isMapMode. A back press while
        // the map is still loading therefore leaves the page instead.
        if (mMapLayout.getVisibility() == View.VISIBLE) {
            isMapMode = !isMapMode;
            showMode();
            return false;
        }
        super.onFragmentBackPressed();

        // 控制詳細頁面顯示模式
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.LOOP_SAME_COMPANY_DETAIL) != null) {
            count--;
            if (count == 0) {
                DataManager.getInstance(getContext()).removeData(DataManagerKey.LOOP_SAME_COMPANY_DETAIL);
            } else {
                DataManager.getInstance(getContext()).setData(DataManagerKey.LOOP_SAME_COMPANY_DETAIL, count);
            }
        }
        return true;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onLocationChanged(Location location) {
        if (location == null) return;

        lat_now = location.getLatitude() + "";
        lng_now = location.getLongitude() + "";
        bFirstGetMapInfo = true;
        toPathQuery();

        Utils.getUtils(getBaseActivity());
        if (Utils.checkLocationPermission(getBaseActivity())) {
            locationManager.removeUpdates(this);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap map) {
        if(map != null) {
            titleName.setText(getString(R.string.title_collect_map));
            mMapLayout.setVisibility(View.VISIBLE);
            icBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMode();
                }
            });

            map.getUiSettings().setMyLocationButtonEnabled(false);

            if(Utils.checkHasMyLocationPermission(getActivity())){
                map.setMyLocationEnabled(false);
            }
            map.animateCamera(CameraUpdateFactory.zoomTo(17f));
            if (companyDetail != null) {
                Utils.setMap(map, companyDetail.getCompanyName(), companyDetail.getXpoint(), companyDetail.getYpoint(), () -> {
                    String xPoint = companyDetail.getXpoint();
                    String yPoint = companyDetail.getYpoint();

                    String url =  "https://www.google.com/maps/dir/?api=1&destination=" + xPoint + "," + yPoint;
                    Uri urlMap = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, urlMap);
                    startActivity(intent);
                });
            }
        }
        dismissProgressView();
    }

    /**
     * No-op, as is each provider callback below. pathPlanning and onResume read provider state
     * themselves through getLocationProvider.
     */
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    /**
     * Keeps the given CompanyData and its id. onCreateView still overwrites its collected flag
     * from CompanyCollectHelper.
     */
    public static CompanyDetailFragment newInstance(CompanyData data) {
        CompanyDetailFragment companyDetailFragment = new CompanyDetailFragment();
        companyDetailFragment.setCompanyData(data);
        return companyDetailFragment;
    }

    /**
     * Only the id is known. companyData stays the blank instance created with the field.
     */
    public static CompanyDetailFragment newInstance(String companyID) {
        CompanyDetailFragment companyDetailFragment = new CompanyDetailFragment();
        companyDetailFragment.setCompanyId(companyID);
        return companyDetailFragment;
    }

    /**
     * Result listeners are registered once the view exists, so results from the more sheet and the
     * collect-folder dialogs reach this page.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setFragmentResultListener();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.company_detail_layout, container, false);

        layoutManager = new LinearLayoutManager(getBaseActivity());

        nestedScrollView = view.findViewById(R.id.nested_scroll_view);
        icBack = view.findViewById(R.id.ic_back);
        titleName = view.findViewById(R.id.title_name);
        stamp = view.findViewById(R.id.stamp_img);
        locationManager = (LocationManager) getBaseActivity().getSystemService(Context.LOCATION_SERVICE);
        // 公司
        companyLogo = view.findViewById(R.id.company_logo);
        companyNameText = view.findViewById(R.id.companyNameText);
        companyBrand = view.findViewById(R.id.companyBrand);
        toolbar = view.findViewById(R.id.toolbar);
        tabLayout = view.findViewById(R.id.tabs);
        appBarLayout = view.findViewById(R.id.title_layout);
        titlebarLayout = view.findViewById(R.id.titlebar_layout);
        bodyLayout = view.findViewById(R.id.body_layout);
        sameCompanyRecyclerView = view.findViewById(R.id.same_company_recycle);
        sameCompanyText = view.findViewById(R.id.same_company_text);
        btJobVacancies = view.findViewById(R.id.vacancies);
        tvRelatedNews = view.findViewById(R.id.tv_related_news);
        companyBanner = view.findViewById(R.id.company_banner);
        mapContainer = view.findViewById(R.id.mapContainer);
        RelativeLayout sameLayout = view.findViewById(R.id.same_layout);
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.LOOP_SAME_COMPANY_DETAIL) != null) {
            // Restores the nesting depth shared with earlier pages of the similar-company chain.
            count = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.LOOP_SAME_COMPANY_DETAIL);
        }
        // Pages four or more levels deep hide the similar-companies section. For example, a count
        // of 3 still shows it, and 4 hides it.
        sameLayout.setVisibility(count < 4 ? View.VISIBLE : View.GONE);
        favorite = view.findViewById(R.id.collect_button);

        titleName.setText(getString(R.string.company_detail));
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same counter bookkeeping as onFragmentBackPressed. It is repeated here because
                // the back icon calls gotoBack directly.
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.LOOP_SAME_COMPANY_DETAIL) != null) {
                    count--;
                    if (count == 0) {
                        DataManager.getInstance(getContext()).removeData(DataManagerKey.LOOP_SAME_COMPANY_DETAIL);
                    } else {
                        DataManager.getInstance(getContext()).setData(DataManagerKey.LOOP_SAME_COMPANY_DETAIL, count);
                    }
                }
                CompanyDetailFragment.this.gotoBack();
            }
        });
        mDetailCotentRecycler = view.findViewById(R.id.detail_content_recycler);
        mDetailCotentRecycler.addOnScrollListener(mScrollListener);

        nestedScrollView.setOnScrollChangeListener(mOnScrollListener);
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        mMapLayout = view.findViewById(R.id.mapLayout);
        mPathPlanningButton = view.findViewById(R.id.btnPathPlanning);
        mPathPlanningButton.setVisibility(View.GONE);

        // Whether the heart starts filled depends only on the helper's current list of collected
        // company ids, not on the passed CompanyData.
        if (CompanyCollectHelper.getINSTANCE().getCollectCompanyIds().contains(companyId)) {
            companyData.setCollected(true);
            favorite.setImageResource(R.drawable.list_heart_selected);
        } else {
            companyData.setCollected(false);
            favorite.setImageResource(R.drawable.list_heart);
        }
        mPathPlanningButton.setOnClickListener(myOnClickListener);
        btJobVacancies.setOnClickListener(myOnClickListener);
        tvRelatedNews.setOnClickListener(myOnClickListener);
        favorite.setOnClickListener(onFavoriteButtonClickListener);
        moreButton = view.findViewById(R.id.more_button);
        // Offers share and report as codes from CompanyDetailMoreType. The chosen code returns
        // through the child fragment manager's result listener set up in
        // setFragmentResultListener.
        moreButton.setOnClickListener(v -> {
            List<MoreBottomSheetViewData> list = new ArrayList<>();
            list.add(
                    new MoreBottomSheetViewData(
                            CompanyDetailMoreType.SHARE.getCode(),
                            getBaseActivity().getString(R.string.share_company),
                            null,
                            null
                    )
            );
            list.add(
                    new MoreBottomSheetViewData(
                            CompanyDetailMoreType.REPORT.getCode(),
                            getBaseActivity().getString(R.string.report_company),
                            null,
                            null
                    )
            );
            MoreBottomSheetDialogFragment fragment = MoreBottomSheetDialogFragment.newInstance(list);
            fragment.show(getChildFragmentManager(), "");
        });

        // 取得公司資料
        getCompanyDetail();
        getKeyLP();
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                CompanyDetailFragment.this.setKeyWordCollapseMode();
            }
        });

        return view;
    }

    /**
     * Uses the title bar's params directly when they are already CollapsingToolbarLayout params,
     * otherwise a converted copy. setKeyWordCollapseMode applies changes back through
     * setLayoutParams.
     */
    private void getKeyLP() {
        ViewGroup.LayoutParams lp = titlebarLayout.getLayoutParams();
        if (lp instanceof CollapsingToolbarLayout.LayoutParams) {
            newParams = (CollapsingToolbarLayout.LayoutParams) lp;
        } else {
            newParams = new CollapsingToolbarLayout.LayoutParams(lp);
        }
    }

    /**
     * Fires 3 seconds after updates start. It shows the tip only when GPS is still the sole
     * enabled provider and no fix has arrived, and its positive button leads to the location
     * settings.
     */
    private Runnable gpsTipsRunnable = new Runnable() {
        @Override
        public void run() {
            if (bProvideLocGps && !bProvideLocNet && !bFirstGetMapInfo) {
                isTipGpsSet = true;
                getBaseActivity().showDialog(getBaseActivity().getString(R.string.tips_gps_catch_not_loc),
                        getBaseActivity().getString(R.string.tips_btn_go_set), getBaseActivity().getString(R.string.tips_btn_not_need),
                        setLocSystemSet);
            }
        }
    };

    /**
     * Marks that settings were opened, so onResume re-checks the providers and restarts updates
     * when the user comes back.
     */
    private DialogInterface.OnClickListener setLocSystemSet = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            bIsRequestLocSet = true;
            startActivity(new Intent(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    };

    /**
     * On return from the location settings, a newly enabled provider clears the flag and restarts
     * updates. A GPS-only setup gets its tip rescheduled, removed first so at most one is pending.
     * A true OPEN_REPORT_DIALOG value is consumed once and opens the report sheet.
     */
    @Override
    public void onResume() {
        // The Firebase event name is assigned before super.onResume() is called.
        mFireBaseEvent = getBaseActivity().getString(R.string.event_company_detail);
        super.onResume();

        if(bIsRequestLocSet){
            getLocationProvider();
            if(bProvideLocNet || bProvideLocGps){
                bIsRequestLocSet = false;
                startLocationUpdate();
                if (bProvideLocGps && !bProvideLocNet && !isTipGpsSet && !bFirstGetMapInfo) {
                    mHandler.removeCallbacks(gpsTipsRunnable);
                    mHandler.postDelayed(gpsTipsRunnable, 3000);
                }
            }
        }
        if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.OPEN_REPORT_DIALOG) != null
                && (boolean) DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.OPEN_REPORT_DIALOG)) {
            DataManager.getInstance(getBaseActivity()).removeData(DataManagerKey.OPEN_REPORT_DIALOG);
            showReportDialog();
        }
        getBaseActivity().noTitle();
    }

    /**
     * Records the page in the read history as type "DBCompany" with the id and company name. It
     * needs companyDetail loaded, which is why onResult calls it only after the detail arrives.
     */
    public void save(){
        ReadData readData = new ReadData();
        readData.setType("DBCompany");
        readData.setReadId(companyId);
        readData.setPositionCompany(companyDetail.getCompanyName());
        saveReadData(readData);
    }

    /**
     * Collecting requires login, and anonymous users are sent to the login page. The heart and the
     * collected flag change only inside the helper callbacks. Removing assumes success, while
     * adding shows the returned message as an error when it fails.
     */
    private final View.OnClickListener onFavoriteButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!CompanyDetailFragment.this.isLogin()) {
                DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.IS_FROM_JOB_LIST, true);
                gotoNextPage(new LoginFragment());
                return;
            }

            if (companyData.isCollected()) {
                // 刪除收藏公司
                CompanyCollectHelper.getINSTANCE().delCollectCompany(getBaseActivity(), companyId, b -> {
                    companyData.setCollected(!companyData.isCollected());
                    favorite.setImageResource(R.drawable.list_heart);
                    CompanyCollectHelper.getINSTANCE().showUnfavoriteSnackbar(getView());
                    return null;
                });
            } else {
                // 收藏公司
                CompanyCollectHelper.getINSTANCE().collectCompany(getBaseActivity(), companyId, (b, s) -> {
                    if (b) {
                        companyData.setCollected(!companyData.isCollected());
                        favorite.setImageResource(R.drawable.list_heart_selected);
                        showFavoriteSnackbar(s);
                    } else {
                        showBaseSnackBar(s, SnackBarType.ERROR);
                    }
                    return null;
                });
            }
        }
    };

    /**
     * Maps the more-sheet result code to share or report. It also gives CompanyCollectHelper three
     * handlers: moving to a chosen folder, opening the folder-name input and creating a folder
     * with the typed name. Each handler toggles the progress view from its boolean and ends with
     * the favorite snackbar.
     */
    private void setFragmentResultListener() {
        getChildFragmentManager().setFragmentResultListener(MoreBottomSheetDialogFragment.REQUEST_KEY, this,
                (requestKey, result) -> {
                    if (result.containsKey(MoreBottomSheetDialogFragment.ON_CLICK)) {
                        int onClickCode = result.getInt(MoreBottomSheetDialogFragment.ON_CLICK);
                        CompanyDetailMoreType type = CompanyDetailMoreType.fromCode(onClickCode);
                        switch (type) {
                            case SHARE:
                                shareCompany();
                                break;
                            case REPORT:
                                reportCompany();
                                break;
                        }
                    }
                }
        );

        CompanyCollectHelper.getINSTANCE().setFragmentResultListener(this, option -> {
            CompanyCollectHelper.getINSTANCE().moveCollectFolder(
                    this, option,
                    b -> {
                        if (b) {
                            showProgressView(true);
                        } else {
                            dismissProgressView();
                        }
                        return null;
                    },
                    s -> {
                        showFavoriteSnackbar(s);
                        return null;
                    }
            );
            return null;
        }, () -> {
            CompanyCollectHelper.getINSTANCE().showFolderNameInputDialog(this);
            return null;
        }, s -> {
            CompanyCollectHelper.getINSTANCE().createCompanyCollectFolder(
                    this, s,
                    b -> {
                        if (b) {
                            showProgressView(true);
                        } else {
                            dismissProgressView();
                        }
                        return null;
                    },
                    s2 -> {
                        showFavoriteSnackbar(s2);
                        return null;
                    }
            );
            return null;
        });
    }

    /**
     * Shows the collected message with an action that loads the user's collect folders, showing
     * progress meanwhile, and then opens the folder chooser. The choice comes back through the
     * handlers registered in setFragmentResultListener.
     */
    private void showFavoriteSnackbar(String msg) {
        CompanyCollectHelper.getINSTANCE().showFavoriteSnackbar(getView(), msg, () -> {
            CompanyCollectHelper.getINSTANCE().callApiGetCompanyCollectFolder(this,
                    b -> {
                        if (b) {
                            showProgressView(true);
                        } else {
                            dismissProgressView();
                        }
                        return null;
                    },
                    list -> {
                        CompanyCollectHelper.getINSTANCE().showChooseFolderBottomSheet(this, list);
                        return null;
                    });
            return null;
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the company-or-job flag set when the detail loaded, before the location updates
        // and the pending tip are cleared.
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SHOW_JOB_OR_COMPANY_FLAG, true);
        // A route still waiting for a fix stops here, with its pending GPS tip.
        if (locationManager != null) locationManager.removeUpdates(this);
        mHandler.removeCallbacks(gpsTipsRunnable);
    }
}
