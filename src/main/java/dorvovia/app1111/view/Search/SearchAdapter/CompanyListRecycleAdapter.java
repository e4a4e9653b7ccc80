/*
 * Binds a list of company search results to a RecyclerView, with an optional extra row after the
 * data that either asks the caller for the next page or shows a tap-to-retry error. Each data row
 * is filled from one CompanyData entry, and user taps are passed to the OnJobListHandle callback.
 * Two shared fields drive the extra row: mNextFlag adds it to the item count, and isNextError
 * chooses its look. The caller changes them through setNextFlag and setNextError, then notifies
 * the adapter so the rows rebind.
 */
package dorvovia.app1111.view.Search.SearchAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android1111.api.data.JobData.CompanyData;

import dorvovia.app1111.InterViewCallback.OnJobListHandle;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.core_lib.helper.LanguageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Works as a plain list: isItemHeader always returns false and getGroupName returns an empty
 * string, so StickyViewAdapter gets no headers here.
 */
public class CompanyListRecycleAdapter extends StickyViewAdapter {


/**
 * Receives collect, row, job-count, retry and load-more events. The collect, retry and load-more
 * paths check it for null first.
 */
private OnJobListHandle mHandle;

/**
 * View types returned by getItemViewType and read by onCreateViewHolder to pick a layout.
 */
private final static int TYPE_DATA = 0;
private final static int TYPE_LOADING = 1;
private Context mContext;
private LayoutInflater mInflater;
/**
 * The constructor stores the caller's list object, so changes the caller makes to it show up here
 * once the adapter is notified. Positions index it directly.
 */
private ArrayList<CompanyData> mCompanyDataList;
// 1 when a trailing loading row is shown, otherwise 0
private int mNextFlag = 0;
/**
 * When true, the extra row shows its error layout instead of the loading layout. Tapping that
 * error layout sets it back to false.
 */
private boolean isNextError;

/**
 * When true, the collect button is made INVISIBLE, so it keeps its space but cannot be seen.
 */
private boolean isFromMap = false;

public CompanyListRecycleAdapter(Context context, ArrayList<CompanyData> companyDataList, boolean isFromMap, OnJobListHandle handle) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mCompanyDataList = companyDataList;
        mHandle = handle;
        this.isFromMap = isFromMap;
        // Starts with no extra row until the caller turns it on.
        setNextFlag(false);
        }

@Override
public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_DATA gets the loading/error layout.
        if (viewType == TYPE_DATA) {
        return new CompanyListRecycleAdapter.JobViewHolder(mInflater.inflate(R.layout.list_search_company_item, parent, false));
        } else {
        return new CompanyListRecycleAdapter.LoadingViewHolder(mInflater.inflate(R.layout.list_error_item, parent, false));
        }
        }

@Override
public boolean isItemHeader(int position) {
        return false;
        }

@Override
public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CompanyListRecycleAdapter.JobViewHolder) {

        onItemBindViewHolder((CompanyListRecycleAdapter.JobViewHolder) holder, position);
        } else {
        onLoadingBindViewHolder((CompanyListRecycleAdapter.LoadingViewHolder) holder);
        }
        }

@Override
public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {

        // Only an empty or null payload list triggers a full bind, so a partial update that
        // carries payloads leaves the row unchanged.
        if (payloads == null || payloads.isEmpty()) {
        onBindViewHolder(holder, position);
        }
        }

@SuppressLint({"ResourceAsColor", "SetTextI18n"})
private void onItemBindViewHolder(final CompanyListRecycleAdapter.JobViewHolder holder, final int position) {
        // getItemViewType sends only positions below the list size to a data holder, so this get
        // stays in range.
        final CompanyData data = mCompanyDataList.get(position);

        /**********預設語系**********/
        holder.ltdText.setText(getTranslatedText(R.string.search_publicCompany));
        holder.rinitiativeText.setText(getTranslatedText(R.string.searchResult_happyCompany));
        holder.foreignText.setText(getTranslatedText(R.string.search_foreignCompany));
        holder.scienceText.setText(getTranslatedText(R.string.search_sciencePark));
        holder.topText.setText(getTranslatedText(R.string.search_topThousandCompany));
        holder.companyNameText.setText(getTranslatedText(R.string.g_companyName));
        holder.closeText.setText(getTranslatedText(R.string.search_closed));
        holder.txtNoticeCell.setText(getTranslatedText(R.string.search_newJobNotification));

        /**********預設語系**********/

        holder.jobText.setText(getTranslatedText(R.string.searchResult_jobVacancy) + " " + data.getPositionCount());
        // Kept on the holder so the click listeners below can pass the bound entry to the handler.
        holder.companyData = data;

        holder.dataLayout.setVisibility(View.VISIBLE);

        holder.companyNameText.setText(Html.fromHtml(Utils.getHtmlFromTitle(data.getCompanyName())));

        holder.companyArea.setText(data.getDistrict());
        holder.descriptionText.setText(data.getCompanyTrade());
        holder.titleLayout.setVisibility(View.GONE);
        // A collected company gets the filled icon with the collect_red tint. Any other gets the
        // outline icon with the new_love tint.
        if (data.isCollected()) {
        holder.collectButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_24_list_like));
        ColorStateList tintColor = AppCompatResources.getColorStateList(mContext,R.color.collect_red);
        ImageViewCompat.setImageTintList(holder.collectButton, tintColor);
        } else {
        holder.collectButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_drawer_favorite));
        ColorStateList tintColor = AppCompatResources.getColorStateList(mContext,R.color.new_love);
        ImageViewCompat.setImageTintList(holder.collectButton, tintColor);
        }

        holder.collectButton.setVisibility(isFromMap ? View.INVISIBLE : View.VISIBLE);


        // Read rows get the read_background colour, others white. Both branches are needed because
        // recycled views keep the last colour set.
        if (data.isRead()) {
        holder.listLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.read_background));

        } else {
        holder.listLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        }


        // The badge area is shown only when at least one of the five flags is set. Each badge is
        // then shown or hidden on its own, since a recycled view keeps the visibility from its
        // previous item.
        if (data.isLtd() || data.isHappiness() || data.isForeign() || data.isScience() || data.isTop()) {


        holder.typeLayout.setVisibility(View.VISIBLE);

        if (data.isLtd()) {
        holder.ltdText.setVisibility(View.VISIBLE);
        } else {
        holder.ltdText.setVisibility(View.GONE);
        }

        if (data.isHappiness()) {
        holder.rinitiativeText.setVisibility(View.VISIBLE);
        } else {
        holder.rinitiativeText.setVisibility(View.GONE);
        }

        if (data.isForeign()) {
        holder.foreignText.setVisibility(View.VISIBLE);
        } else {
        holder.foreignText.setVisibility(View.GONE);

        }
        if (data.isScience()) {
        holder.scienceText.setVisibility(View.VISIBLE);

        } else {
        holder.scienceText.setVisibility(View.GONE);

        }

        if (data.isTop()) {
        holder.topText.setVisibility(View.VISIBLE);

        } else {
        holder.topText.setVisibility(View.GONE);

        }

        } else {
        holder.typeLayout.setVisibility(View.GONE);
        }
        // Listeners are created again on each bind and capture this bind's position and data.
        holder.collectButton.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
        if (mHandle != null) {
        mHandle.onClickCollect(position, data);
        // The click animation plays only when a handler exists to receive the collect event.
        holder.collectButton.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.collect_click));
        }

        }
        });
        holder.listLayout.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
        // After the handler is told, the entry is marked read and the row is rebound with no
        // payload, so a full bind repaints it with the read background.
        mHandle.onClickJobItem(position, holder.companyData);
        data.setRead(true);
        notifyItemChanged(position);
        }
        });

        // The job-count area is drawn as selected only when there are vacancies. With a count of
        // 0, a tap does nothing.
        holder.jobLayout.setSelected((data.getPositionCount() > 0));
        holder.jobLayout.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
        if (data.getPositionCount() > 0) {
        mHandle.onClickJobMore(position, holder.companyData);
        }
        }
        });

        }

/**
 * Binding this row in its normal state is itself the load-more trigger: each time it is bound
 * without an error, onLoadMoreLHandle is called.
 */
private void onLoadingBindViewHolder(CompanyListRecycleAdapter.LoadingViewHolder holder) {
        holder.tvHint.setText(getTranslatedText(R.string.searchResult_unableToConnectTapToRetry));
        holder.tvLoading.setText(getTranslatedText(R.string.searchResult_loading));
        if (isNextError) {
        holder.nextLayout.setVisibility(View.GONE);
        holder.errorLayout.setVisibility(View.VISIBLE);
        // Clearing the flag here does not rebind the row. The next time this row is bound, it
        // shows the loading layout and requests more again.
        holder.errorLayout.setOnClickListener(view -> {
        isNextError = false;
        if (mHandle != null) {
        mHandle.onErrorClickHandle();
        }
        });
        } else {
        holder.nextLayout.setVisibility(View.VISIBLE);
        holder.errorLayout.setVisibility(View.GONE);
        if (mHandle != null) {
        mHandle.onLoadMoreLHandle();
        }
        }
        }

@Override
public int getItemCount() {
        // The extra row counts only while mNextFlag is 1. For example, 20 companies with the flag
        // set give 21 items, and position 20 is the loading row.
        return mCompanyDataList.size() + mNextFlag;
        }

@Override
public int getItemViewType(int position) {
        // Any position at or past the list size is the extra row.
        if (position < mCompanyDataList.size()) {
        return TYPE_DATA;
        }
        return TYPE_LOADING;
        }

@Override
public String getGroupName(int position) {
        return "";
        }

/**
 * Stored as 0 or 1 so it can be added straight to the item count. The caller must notify the
 * adapter for the count change to take effect.
 */
public void setNextFlag(boolean nextFlag) {
        mNextFlag = nextFlag ? 1 : 0;
        }

/**
 * Only records the state. The row's look changes the next time it is bound.
 */
public void setNextError(boolean isError) {
        isNextError = isError;
        }

/**
 * Holds the two alternative layouts of the extra row and their text views.
 */
private class LoadingViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup nextLayout;
    public ViewGroup errorLayout;
    public TextView tvHint;
    public TextView tvLoading;
    public FrameLayout mainLayout;

    public LoadingViewHolder(View itemView) {
        super(itemView);
        mainLayout = itemView.findViewById(R.id.mainLayout);
        nextLayout = itemView.findViewById(R.id.nextLayout);
        errorLayout = itemView.findViewById(R.id.errorLayout);
        tvHint = itemView.findViewById(R.id.tvHint);
        tvLoading = itemView.findViewById(R.id.tvLoading);
    }
}

/**
 * Holds the views of one company row, plus the CompanyData currently bound to it.
 */
private class JobViewHolder extends RecyclerView.ViewHolder {

    private RelativeLayout dataLayout;
    private LinearLayout listLayout;

    private TextView companyNameText;
    private TextView companyArea;
    private TextView descriptionText;
    private ImageView collectButton;
    private CompanyData companyData;
    private ConstraintLayout typeLayout;
    private AppCompatTextView ltdText;
    private AppCompatTextView rinitiativeText;
    private AppCompatTextView foreignText;
    private AppCompatTextView scienceText;
    private AppCompatTextView topText;
    private TextView jobCount;
    private RelativeLayout titleLayout;
    private RelativeLayout jobLayout;
    private TextView closeText;
    private TextView jobText;
    private TextView txtNoticeCell;

    public JobViewHolder(View itemView) {
        super(itemView);
        // The contentLayout view is kept as dataLayout. Binding always sets it to VISIBLE.
        dataLayout = itemView.findViewById(R.id.contentLayout);
        listLayout=itemView.findViewById(R.id.listlayout);
        typeLayout=itemView.findViewById(R.id.type_layout);
        topText=itemView.findViewById(R.id.topText);
        rinitiativeText=itemView.findViewById(R.id.rinitiativeText);
        ltdText=itemView.findViewById(R.id.ltdText);
        foreignText=itemView.findViewById(R.id.foreignText);
        scienceText=itemView.findViewById(R.id.science);
        companyNameText = itemView.findViewById(R.id.companyNameText);
        companyArea = itemView.findViewById(R.id.company_area);
        descriptionText = itemView.findViewById(R.id.descriptionText);
        collectButton=itemView.findViewById(R.id.collectButton);
        jobCount = itemView.findViewById(R.id.company_job_count);
        titleLayout = itemView.findViewById(R.id.title_view);
        jobLayout = itemView.findViewById(R.id.company_job_count_layout);
        closeText = itemView.findViewById(R.id.close_text);
        txtNoticeCell = itemView.findViewById(R.id.txt_notice_cell);
        jobText = itemView.findViewById(R.id.job_text);


    }
}


/**********預設語系**********/
private String getTranslatedText(@StringRes int key) {
        // An empty argument array is passed, so the translated strings are used without format
        // arguments.
        Object[] parameters = new Object[]{};
        return LanguageHelper.getINSTANCE()
        .getTranslatedText(key, parameters);
        }

        }
