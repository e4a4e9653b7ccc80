/*
 * Binds a list of watched companies into a RecyclerView, grouping rows under headers by how many
 * days ago each was added, and can append one loading row that asks the handler for the next page
 * when bound. Each company row shows name, city, trade, job count and date, and changes its look
 * by collected, read and job-count state. Taps go to an OnJobListHandle. In edit mode a checkbox
 * replaces the collect button, and the adapter keeps the checked items in its own selection list,
 * reporting the selected count and an all-selected flag through the delete callback. Callers
 * toggle paging with setNextFlag, bulk selection with setAll and edit mode with setEditMode.
 */
package dorvovia.app1111.view.NoticeMessage.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android1111.CustomLib.framework.BaseActivity;
import com.android1111.api.data.JobData.CompanyViewData;

import dorvovia.app1111.InterViewCallback.NoticeMessageDeleteCallback;
import dorvovia.app1111.InterViewCallback.OnJobListHandle;
import dorvovia.app1111.R;
import dorvovia.app1111.view.Search.SearchAdapter.StickyViewAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CompanyWatchAdapter extends StickyViewAdapter {

    /**
     * View type for company rows; every position below the data size uses it.
     */
    private static final int TYPE_DATA = 0; // 列表
    /**
     * View type for the single trailing row, which exists only while mNextFlag is 1.
     */
    private static final int TYPE_LOADING = 1; // 下一頁
    /**
     * When true, rows show the selection checkbox instead of the collect button, and a row tap
     * toggles that checkbox.
     */
    private boolean editMode;
    private Context mContext;
    private OnJobListHandle mHandle;
    private NoticeMessageDeleteCallback noticeMessageDeleteCallback;
    private BaseActivity mBaseActivity;
    private LayoutInflater inflater;
    /**
     * Backing rows, held by reference rather than copied, so changes the caller makes appear after
     * a notify.
     */
    private ArrayList<CompanyViewData> mDataList;
    /**
     * Items checked in edit mode; contains and remove match through the data class's equals, and
     * checkReloadList swaps in fresh objects that share an organ number.
     */
    private ArrayList<CompanyViewData> mSelectList = new ArrayList<>();
    /**
     * Either 0 or 1, added to the item count to append the loading row.
     */
    private int mNextFlag = 0;

    public CompanyWatchAdapter(
            final Context mContext,
            BaseActivity baseActivity,
            final ArrayList<CompanyViewData> dataList,
            boolean editMode,
            NoticeMessageDeleteCallback delete,
            OnJobListHandle handle) {
        this.mBaseActivity = baseActivity;
        this.mDataList = dataList;
        this.editMode = editMode;
        this.mContext = mContext;
        noticeMessageDeleteCallback = delete;
        this.mHandle = handle;
        // Inflater taken from the activity and used in onCreateViewHolder for both row layouts.
        inflater = (LayoutInflater) baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Starts without a loading row until the caller turns paging on.
        this.setNextFlag(false);
    }

    /**
     * Replaces a selected entry whose organ number matches the row being bound with the row's
     * current object, moving it to the end of the selection. The later contains check and checkbox
     * clicks then see the object that is now in the list. Only the first match is replaced, and
     * unselected items are left alone.
     */
    private void checkReloadList(CompanyViewData viewData) {

        for (int i = 0; i < mSelectList.size(); i++) {
            if (mSelectList.get(i).getOrgan_no().equals(viewData.getOrgan_no())) {
                mSelectList.remove(i);
                mSelectList.add(viewData);
                break;
            }
        }
    }

    /**
     * Colors the new-job text by the switch state: button color when checked, gray when not.
     */
    private void checkSwitchStatus(JobViewHolder jobViewHolder) {
        TextView newJobText = jobViewHolder.getNewJobText();
        SwitchCompat mSwitch = jobViewHolder.getSwitch();
        int textColor;
        if (mSwitch.isChecked()) {
            textColor = ContextCompat.getColor(mContext, R.color.button_color);
            newJobText.setTextColor(textColor);
        } else {
            textColor = ContextCompat.getColor(mContext, R.color.gray);
            newJobText.setTextColor(textColor);
        }
    }

    /**
     * Creates an empty list if the field is null; the returned list is the live selection until
     * setAll replaces it with a new one.
     */
    public ArrayList<CompanyViewData> getSelectList(){
        if(mSelectList == null) mSelectList = new ArrayList<>();
        return mSelectList;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public boolean isItemHeader(int adapterPosition) {
        // Positions past the data, such as the loading row, are never headers.
        if (mDataList != null && adapterPosition < mDataList.size()) {
            if (adapterPosition == 0)
                return true;
            else
                return !getGroupName(adapterPosition - 1)
                        .equals(getGroupName(adapterPosition));
        }
        return false;
    }

    /**
     * Returns the gap that getGapCount computes between the row's date_in, parsed as yyyy-MM-dd,
     * and the current time, narrowed to int.
     */
    private int getDay(CompanyViewData item) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis()); //現在時間
        String compDateStr = item.getDate_in(); //比較時間

        Date compDate = null;
        try {
            compDate = formatter.parse(compDateStr);

        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        // A missing or malformed date counts as today, so the row still binds in full.
        long day = compDate == null ? 0 : StickyViewAdapter.getGapCount(compDate, curDate);
        return (int) day;
    }

    @Override
    public String getGroupName(int adapterPosition) {
        CompanyViewData viewData = mDataList.get(adapterPosition);
        int day = getDay(viewData);
        String dayStr = null;
        // Buckets: below 1 is today, 1 to 6 is this week, 7 or more is longer ago; e.g. a gap of 6
        // gives 本週 and a gap of 7 gives 更久以前.
        if (day < 1) {
            dayStr = "今天";
        } else if (day < 7) {
            dayStr = "本週";
        } else {
            dayStr = "更久以前";
        }
        return dayStr;
    }

    @Override
    public int getItemCount() {
        // One extra row when mNextFlag is 1.
        return mDataList.size() + mNextFlag;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything at or past the data size is the loading row.
        if (position < mDataList.size()) {
            return TYPE_DATA;
        }
        return TYPE_LOADING;
    }

    /**
     * Fills a company row from mDataList at position and wires its listeners. The listeners
     * capture this position and item, so a tap uses the values from the row's last bind. The catch
     * at the end swallows any exception thrown while binding, which leaves the row partly filled.
     */
    private void onItemBindViewHolder(final JobViewHolder holder, final int position) {
        try {
            final CompanyViewData item = mDataList.get(position);
            // This must run before the checkbox state is set below, so that the selection holds
            // this exact object when contains is checked.
            checkReloadList(item);
            holder.getCompanyNameText().setText(item.getOrgan_name());
            holder.getCompanyArea().setText(item.getCity());
            holder.getDescriptionText().setText(item.getTrade());
            holder.getJobCount().setText(String.valueOf(item.getJob_count()));
            String strClose = mBaseActivity.getString(R.string.notice_company_close);
            holder.getCloseText().setText(strClose);

            // isItemHeader already returns true for position 0, so the first test only
            // short-circuits.
            if (position == 0 || isItemHeader(position)) {
                holder.getTitleLayout().setVisibility(View.VISIBLE);
                holder.getTitleText().setText(getGroupName(position));
            } else {
                holder.getTitleLayout().setVisibility(View.GONE);
            }

            // The switch row and every tag view are set hidden here for each company row.
            holder.getItemSwitch().setVisibility(View.GONE);
            holder.getCompanyWatchDate().setText(item.getDate_in());

            holder.getLtdText().setVisibility(View.GONE);
            holder.getRinitiativeText().setVisibility(View.GONE);
            holder.getForeignText().setVisibility(View.GONE);
            holder.getScienceText().setVisibility(View.GONE);
            holder.getTopText().setVisibility(View.GONE);
            holder.getTypeLayout().setVisibility(View.GONE);

            if (item.isCollected()) {
                holder.getCollectButton().setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_24_list_like));
                //讓icon有顯示區分效果(上色)
                ColorStateList colorStateList = AppCompatResources.getColorStateList(mContext, R.color.collect_red);
                ImageViewCompat.setImageTintList(holder.getCollectButton(), colorStateList);
            } else {
                holder.getCollectButton().setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_drawer_favorite));
                ColorStateList colorStateList = AppCompatResources.getColorStateList(mContext, R.color.new_love);
                ImageViewCompat.setImageTintList(holder.getCollectButton(), colorStateList);
            }

            // A company with no jobs keeps the space of the count area (INVISIBLE, not GONE),
            // shows the closed notice, and grays its area and trade text.
            if (item.getJob_count() > 0) {
                holder.getCountLayout().setVisibility(View.VISIBLE);
                holder.getItemCompanyClose().setVisibility(View.GONE);
                holder.getCompanyNameText().setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.getCompanyArea().setTextColor(ContextCompat.getColor(mContext, R.color.normal_text_color));
                holder.getDescriptionText().setTextColor(ContextCompat.getColor(mContext, R.color.normal_text_color));
            } else {
                holder.getCountLayout().setVisibility(View.INVISIBLE);
                holder.getItemCompanyClose().setVisibility(View.VISIBLE);
                holder.getCompanyNameText().setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.getCompanyArea().setTextColor(ContextCompat.getColor(mContext, R.color.line_gray));
                holder.getDescriptionText().setTextColor(ContextCompat.getColor(mContext, R.color.line_gray));
            }

            //已點擊過的項目要有不同的背景
            if (item.isRead()) {
                // Only the background differs between read and unread; the name is bold either
                // way.
                holder.getListLayout().setBackgroundColor(ContextCompat.getColor(mContext, R.color.read_background_2));
                holder.getCompanyNameText().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.getListLayout().setBackgroundColor(ContextCompat.getColor(mContext, R.color.notice_bar_color));
                holder.getCompanyNameText().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            // The selected state of the count area follows whether the company has any jobs.
            holder.getCountLayout().setSelected(item.getJob_count() > 0);
            holder.getCollectButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHandle.onClickCollect(position, item);

                }
            });

            holder.getListLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In edit mode a row tap clicks the checkbox, which toggles it and runs its
                    // listener below, so both paths update the selection the same way.
                    if (!isEditMode()) {
                        mHandle.onClickJobItem(position, item);
                    } else {
                        holder.getCollectCheckBox().performClick();
                    }
                }
            });
            // 判斷是否是編輯模式，editmode=true顯示checkbox，false顯示收藏按鈕
            if (editMode) {
                holder.getCollectButton().setVisibility(View.GONE);
                holder.getCollectCheckBox().setVisibility(View.VISIBLE);
            } else {
                holder.getCollectButton().setVisibility(View.VISIBLE);
                // The checkbox is INVISIBLE rather than GONE outside edit mode, so it still takes
                // up its space in the row.
                holder.getCollectCheckBox().setVisibility(View.INVISIBLE);
            }
            //初始化switch文字顏色與checkbox狀態
            checkSwitchStatus(holder);
            // The checked state comes from mSelectList, not from the item's select flag, so it
            // carries over when holders are recycled.
            holder.getCollectCheckBox().setChecked(mSelectList.contains(item));

            //如果兩個陣列都不是null，選取數量不少於item數量即為全選
            if (mDataList != null && mSelectList != null) {
                // Reported on every bind; e.g. 5 rows with 5 selected reports true, while 4
                // selected reports false.
                noticeMessageDeleteCallback.AllCheckBox(mDataList.size() <= mSelectList.size());
            }
            holder.getCollectCheckBox().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isChecked already holds the new state when the click listener runs; add
                    // skips items already in the selection.
                    if (holder.getCollectCheckBox().isChecked()) {
                        if (!mSelectList.contains(item)) {
                            mSelectList.add(item);
                        }
                    } else {
                        mSelectList.remove(item);
                    }
                    // The count goes out first and the all-selected flag second, so the host gets
                    // both after every toggle.
                    noticeMessageDeleteCallback.deleteCallback(mSelectList.size());
                    if (mDataList != null && mSelectList != null) {
                        noticeMessageDeleteCallback.AllCheckBox(mDataList.size() <= mSelectList.size());
                    }
                }
            });

            holder.getCountLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on the count area do nothing when the company has no jobs.
                    if (item.getJob_count() > 0) {
                        mHandle.onClickJobMore(position, item);
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Each bind of the loading row calls onLoadMoreLHandle, so the request fires again whenever
     * the row is rebound while mNextFlag stays 1.
     */
    private void onLoadingBindViewHolder(final LoadingViewHolder holder, final int position) {
        holder.nextLayout.setVisibility(View.VISIBLE);
        holder.errorLayout.setVisibility(View.GONE);
        if (mHandle != null)
            mHandle.onLoadMoreLHandle();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The holder's class picks the binder; any holder that isn't a JobViewHolder is cast to
        // LoadingViewHolder.
        if (holder instanceof JobViewHolder)
            onItemBindViewHolder((JobViewHolder) holder, position);
        else
            onLoadingBindViewHolder((LoadingViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_DATA) {
            // attachToRoot is false because RecyclerView attaches the view itself, while parent
            // still supplies the layout params.
            viewHolder = new JobViewHolder(inflater.inflate(R.layout.list_search_company_item, parent, false));
        } else {
            viewHolder = new LoadingViewHolder(inflater.inflate(R.layout.list_error_item, parent, false));
        }
        return viewHolder;
    }


    /**
     * Replaces the selection with a new list, so a list obtained earlier from getSelectList no
     * longer tracks it. true fills it with every data row and false leaves it empty. It then
     * rebinds all rows and reports the count; e.g. 8 rows give 8 or 0.
     */
    public void setAll(boolean selectAll) {
        mSelectList = new ArrayList<>();
        if (selectAll) {
            for (int i = 0; i < mDataList.size(); i++) {
                // The contains guard skips rows equal to ones already added.
                if (!mSelectList.contains(mDataList.get(i))) {
                    mSelectList.add(mDataList.get(i));
                }
            }
        }
        notifyDataSetChanged();
        noticeMessageDeleteCallback.deleteCallback(mSelectList.size());
    }

    /**
     * Clears each item's select flag but leaves mSelectList as it is, then rebinds so every row
     * switches between checkbox and collect button.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).setSelect(false);
        }
        notifyDataSetChanged();

    }

    /**
     * Only sets the flag and sends no notify, so the loading row appears or disappears only after
     * the caller notifies.
     */
    public void setNextFlag(boolean nextFlag) {
        mNextFlag = nextFlag ? 1 : 0;
    }

    /**
     * Holder for the trailing row, inflated from list_error_item.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout mainLayout;
        public ViewGroup nextLayout;
        public ViewGroup errorLayout;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.mainLayout);
            nextLayout = itemView.findViewById(R.id.nextLayout);
            errorLayout = itemView.findViewById(R.id.errorLayout);
        }
    }

    /**
     * Looks up every view of a company row once, when the holder is created, so binding reuses the
     * same references; the getters expose them to the adapter.
     */
    public class JobViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout countLayout;
        private LinearLayout listLayout;
        private ConstraintLayout typeLayout;
        private AppCompatTextView topText;
        private AppCompatTextView rinitiativeText;
        private AppCompatTextView ltdText;
        private AppCompatTextView foreignText;
        private AppCompatTextView scienceText;
        private TextView titleText;  //今天, 本週, 更久以前
        private TextView companyNameText; //公司名稱
        private TextView companyArea; //公司地區
        private TextView descriptionText;   //公司行業
        private TextView companyWatchDate;//公司訂閱日期
        private ImageView collectButton;
        private CheckBox collectCheckBox;
        private TextView jobCount;
        private RelativeLayout titleLayout;
        private SwitchCompat mSwitch;
        private LinearLayout itemSwitch;
        private LinearLayout itemCompanyClose;
        private TextView newJobText;
        private TextView closeText;

        JobViewHolder(View itemView) {
            super(itemView);
            listLayout = itemView.findViewById(R.id.listlayout);
            typeLayout = itemView.findViewById(R.id.type_layout);
            countLayout = itemView.findViewById(R.id.company_job_count_layout);
            topText = itemView.findViewById(R.id.topText);
            rinitiativeText = itemView.findViewById(R.id.rinitiativeText);
            ltdText = itemView.findViewById(R.id.ltdText);
            foreignText = itemView.findViewById(R.id.foreignText);
            scienceText = itemView.findViewById(R.id.science);
            titleText = itemView.findViewById(R.id.title_text);
            companyNameText = itemView.findViewById(R.id.companyNameText);
            companyArea = itemView.findViewById(R.id.company_area);
            descriptionText = itemView.findViewById(R.id.descriptionText);
            companyWatchDate = itemView.findViewById(R.id.company_watch_date);
            collectButton = itemView.findViewById(R.id.collectButton);
            collectCheckBox = itemView.findViewById(R.id.collectCheckBox);
            jobCount = itemView.findViewById(R.id.company_job_count);
            titleLayout = itemView.findViewById(R.id.title_view);
            mSwitch = itemView.findViewById(R.id.notice_cell_switch_all);
            itemSwitch = itemView.findViewById(R.id.item_switch);
            itemCompanyClose = itemView.findViewById(R.id.item_company_close);
            newJobText = itemView.findViewById(R.id.txt_notice_cell);
            closeText = itemView.findViewById(R.id.close_text);
        }

        /**
         * Count area; tapping it asks for more jobs, and it is hidden when the company has none.
         */
        public RelativeLayout getCountLayout() {
            return countLayout;
        }

        public LinearLayout getListLayout() {
            return listLayout;
        }

        public ConstraintLayout getTypeLayout() {
            return typeLayout;
        }

        public AppCompatTextView getTopText() {
            return topText;
        }

        public AppCompatTextView getRinitiativeText() {
            return rinitiativeText;
        }

        public AppCompatTextView getLtdText() {
            return ltdText;
        }

        public AppCompatTextView getForeignText() {
            return foreignText;
        }

        public AppCompatTextView getScienceText() {
            return scienceText;
        }

        public TextView getTitleText() {
            return titleText;
        }

        public TextView getCompanyNameText() {
            return companyNameText;
        }

        public TextView getCompanyArea() {
            return companyArea;
        }

        public TextView getDescriptionText() {
            return descriptionText;
        }

        public TextView getCompanyWatchDate() {
            return companyWatchDate;
        }

        public ImageView getCollectButton() {
            return collectButton;
        }

        public CheckBox getCollectCheckBox() {
            return collectCheckBox;
        }

        public TextView getJobCount() {
            return jobCount;
        }

        public RelativeLayout getTitleLayout() {
            return titleLayout;
        }

        public TextView getNewJobText() {
            return newJobText;
        }

        /**
         * Read only by checkSwitchStatus to color the new-job text.
         */
        public SwitchCompat getSwitch() {
            return mSwitch;
        }

        public LinearLayout getItemSwitch() {
            return itemSwitch;
        }

        public LinearLayout getItemCompanyClose() {
            return itemCompanyClose;
        }

        /**
         * Set to the closed-company string on each bind.
         */
        public TextView getCloseText() {
            return closeText;
        }
    }
}
