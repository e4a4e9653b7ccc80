/*
 * Drives a RecyclerView of saved companies, with one row per CollectCompanyData and an optional
 * trailing loading row, whose presence is governed by mNextFlag. Binding fills each row's text and
 * badges and picks a style from isValid and isRead. It also swaps the row between normal mode
 * (collect icon and notification switch) and edit mode (checkbox). In edit mode the items'
 * isSelect flags are the source of truth, and mSelectList is rebuilt from them on each tap or
 * select-all. Clicks go out through OnJobListHandle, SearchRecordCallback and the switch lambda,
 * so the host reacts rather than this adapter.
 */
package dorvovia.app1111.view.Collection.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build.VERSION_CODES
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.android1111.CustomLib.framework.BaseActivity
import com.android1111.api.data.JobData.CollectCompanyData

import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchRecordCallback
import dorvovia.app1111.R

import java.util.ArrayList

/**
 * editMode is only the starting mode, and setEditMode replaces it later; the last parameter
 * receives the switch's checked state and the row's companyID each time the new-job switch is
 * clicked.
 */
class MyCompanyCollectionAdapter(
    private val mContext: Context,
    private val mBaseActivity: BaseActivity,
    private var mDataList: ArrayList<CollectCompanyData>,
    private var editMode: Boolean,
    private val mSearchRecordCallback: SearchRecordCallback,
    private val mHandle: OnJobListHandle?,
    private val onNewJobNotificationSwitchClickListener: (isOn: Boolean, companyID: String)->Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the footer row's views; binding shows nextLayout and hides errorLayout, so errorLayout
     * is never shown by this adapter.
     */
    private inner class LoadingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var mainLayout: FrameLayout
        var nextLayout: ViewGroup
        var errorLayout: ViewGroup

        init {
            mainLayout = itemView.findViewById(R.id.mainLayout)
            nextLayout = itemView.findViewById(R.id.nextLayout)
            errorLayout = itemView.findViewById(R.id.errorLayout)
        }
    }

    /**
     * Holds 0 or 1 and is added straight to the item count, so it doubles as the number of footer
     * rows: TYPE_DATA (0) means none and TYPE_LOADING (1) means one.
     */
    private var mNextFlag: Int = 0
    /**
     * Reassigned to a fresh list on every rebuild rather than cleared in place.
     */
    private var mSelectList = ArrayList<CollectCompanyData>()

    init {
        // Starts with no loading row, so getItemCount equals the data size.
        setNextFlag(false)
    }

    /**
     * Returns the current list object; because mSelectList is replaced on each tap, select-all or
     * mode change, a reference kept by the caller stops tracking the selection after the next
     * rebuild.
     */
    fun getmSelectList(): ArrayList<CollectCompanyData> {
        return mSelectList
    }

    /**
     * View references are looked up once per inflated row and reused for every position the row is
     * recycled into.
     */
    inner class JobViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val listLayout: LinearLayout = itemView.findViewById(R.id.listlayout)
        val typeLayout: ConstraintLayout = itemView.findViewById(R.id.type_layout)
        val topText: AppCompatTextView = itemView.findViewById(R.id.topText)
        val rinitiativeText: AppCompatTextView = itemView.findViewById(R.id.rinitiativeText)
        val ltdText: AppCompatTextView = itemView.findViewById(R.id.ltdText)
        val foreignText: AppCompatTextView = itemView.findViewById(R.id.foreignText)
        val scienceText: AppCompatTextView = itemView.findViewById(R.id.science)
        val companyNameText: TextView = itemView.findViewById(R.id.companyNameText) //公司標題
        val locationText: TextView = itemView.findViewById(R.id.company_area)//地點
        val tradeText: TextView = itemView.findViewById(R.id.descriptionText)//類別
        val collectButton: ImageView = itemView.findViewById(R.id.collectButton)//收藏公司icon
        val collectCheckBox: CheckBox = itemView.findViewById(R.id.collectCheckBox)//收藏公司checkbox
        /**
         * Set at each bind so the click lambdas can reach the item currently shown in this
         * recycled row.
         */
        var collectCompanyData: CollectCompanyData? = null
        val jobCount: TextView = itemView.findViewById(R.id.company_job_count)//徵才數
        val titleLayout: RelativeLayout = itemView.findViewById(R.id.title_view)//頂部整理用layout
        val mSwitch: SwitchCompat = itemView.findViewById(R.id.notice_cell_switch_all)//新徵才通知switch
        val itemSwitch: LinearLayout = itemView.findViewById(R.id.item_switch)//只整理switch
        val itemCompanyClose: LinearLayout = itemView.findViewById(R.id.item_company_close)//公司關閉
        val newJobText: TextView = itemView.findViewById(R.id.txt_notice_cell)//新徵才通知文字
        val countLayout: RelativeLayout = itemView.findViewById(R.id.company_job_count_layout)//徵才數layout
    }

    /**
     * Maps true to TYPE_LOADING (1) and false to TYPE_DATA (0), which is exactly the footer count
     * getItemCount adds.
     */
    private fun setNextFlag(isAddLoading: Boolean) {
        mNextFlag = if (isAddLoading) TYPE_LOADING else TYPE_DATA
    }

    /**
     * Every visibility, color and listener is set on every bind, because a recycled row still
     * carries whatever the previous item left on it.
     */
    private fun onItemBindViewHolder(holder: JobViewHolder, position: Int) {
        val data: CollectCompanyData = mDataList[position]
        holder.apply {
            collectCompanyData = data
            companyNameText.text = data.companyName
            locationText.text = data.district
            tradeText.text = data.trade
            jobCount.text = data.totalCount.toString()
            // Resets the row to its default layout before the per-item branches below change it.
            titleLayout.visibility = View.GONE
            itemCompanyClose.visibility = View.GONE
            itemSwitch.visibility = View.VISIBLE
            //身分
            if (data.isLtd || data.isHappiness || data.isForeign || data.isScience || data.isTop) {
                // The badge container is shown only if at least one badge flag is set, and each
                // badge is then shown or hidden on its own.
                typeLayout.visibility = View.VISIBLE
                if (data.isLtd) {
                    ltdText.visibility = View.VISIBLE
                } else {
                    ltdText.visibility = View.GONE
                }

                if (data.isHappiness) {
                    rinitiativeText.visibility = View.VISIBLE
                } else {
                    rinitiativeText.visibility = View.GONE
                }

                if (data.isForeign) {
                    foreignText.visibility = View.VISIBLE
                } else {
                    foreignText.visibility = View.GONE
                }

                if (data.isScience) {
                    scienceText.visibility = View.VISIBLE
                } else {
                    scienceText.visibility = View.GONE
                }

                if (data.isTop) {
                    topText.visibility = View.VISIBLE
                } else{
                    topText.visibility = View.GONE
                }
            } else {
                typeLayout.visibility = View.GONE
            }

            //icon
            collectButton.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext, R.drawable.icon_24_list_like
                )
            )
            // Closed companies take precedence over read state: an invalid item gets the white
            // background and grey text even if isRead is true, and its job count is made INVISIBLE
            // so the row's spacing stays the same.
            if (!data.isValid) {
                itemCompanyClose.visibility = View.VISIBLE
                countLayout.visibility = View.INVISIBLE
                listLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.white
                    )
                )
                companyNameText.setTextColor(
                    ContextCompat.getColor(mContext, R.color.gray)
                )
                locationText.setTextColor(
                    ContextCompat.getColor(mContext, R.color.line_gray)
                )
                tradeText.setTextColor(
                    ContextCompat.getColor(mContext, R.color.line_gray)
                )
                newJobText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.line_gray
                    )
                )
            } else if (data.isRead) {
                itemCompanyClose.visibility = View.GONE
                countLayout.visibility = View.VISIBLE
                listLayout.setBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.read_background_2)
                )
                companyNameText.setTextColor(
                    ContextCompat.getColor(mContext, R.color.black)
                )
                locationText.setTextColor(
                    ContextCompat.getColor(mContext, R.color.normal_text_color)
                )
                tradeText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.normal_text_color
                    )
                )
                newJobText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.normal_text_color
                    )
                )
            } else {
                itemCompanyClose.visibility = View.GONE
                countLayout.visibility = View.VISIBLE
                listLayout.setBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.notice_bar_color)
                )
                companyNameText.setTextColor(
                    ContextCompat.getColor(mContext, R.color.black)
                )
                locationText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.normal_text_color
                    )
                )
                tradeText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.normal_text_color
                    )
                )
                newJobText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.normal_text_color
                    )
                )
            }
            // The selected state lets the count layout's drawable or colors show whether there are
            // open jobs; the click handler below also ignores taps when the count is 0.
            if (data.totalCount > 0) {
                countLayout.isSelected = true
            } else {
                countLayout.isSelected = false
            }

            //selection
            if (editMode) {
                // In edit mode the checkbox replaces the switch and the collect icon; the icon is
                // INVISIBLE rather than GONE, so it still takes up its space.
                itemSwitch.visibility = View.GONE
                collectCheckBox.visibility = View.VISIBLE
                collectButton.visibility = View.INVISIBLE
            } else {
                itemSwitch.visibility = View.VISIBLE
                collectCheckBox.visibility = View.GONE
                collectButton.visibility = View.VISIBLE
            }
            // The position is captured when the row is bound, so it reflects the adapter position
            // at that time.
            collectButton.setOnClickListener { mHandle!!.onClickCollect(position, data) }

            //切換取消
            if (!isEditMode) {
                // Outside edit mode a tap opens the company only when it is valid; a closed
                // company shows a toast instead.
                listLayout.setOnClickListener {
                    if (data.isValid) {
                        mHandle!!.onClickJobItem(position, data)
                    } else {
                        Toast.makeText(
                            mContext,
                            mContext.getString(R.string.tips_company_is_closed),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            } else {
                // In edit mode a tap flips both the visible checkbox and the item's isSelect flag,
                // so the row does not need to be rebound to look right.
                listLayout.setOnClickListener {
                    holder.collectCheckBox.isChecked = holder.collectCheckBox.isChecked.not()
                    holder.collectCompanyData!!.isSelect = holder.collectCompanyData!!.isSelect.not()
                    // Rebuilding from every item's isSelect keeps the selection in data order. For
                    // example, tapping items 3 and then 1 gives [item1, item3].
                    mSelectList = arrayListOf()
                    for (i in mDataList.indices) {
                        if (mDataList[i].isSelect) {
                            mSelectList.add(mDataList[i])
                        }
                    }
                    // Tells the host the selection changed, passing the tapped position.
                    mSearchRecordCallback.SearchRecordCallback(position)
                }
            }

            //設置NewJob Switch
            if (data.isNewPosition) {
                // Sets the switch from the item on every bind, so a recycled row does not keep the
                // previous company's state.
                mSwitch.isChecked = true
            } else {
                mSwitch.isChecked = false
            }
            // A CompoundButton toggles itself before its click listener runs, so isChecked here is
            // the state the user just chose; data.isNewPosition itself is not changed.
            mSwitch.setOnClickListener {
                onNewJobNotificationSwitchClickListener(mSwitch.isChecked, data.companyID)
            }
            // Applies the grey and blue-green tint each time the row is bound.
            setCheckBox(collectCheckBox)
            // Restores the checkbox from the selection list using equals, so the checkmark
            // survives scrolling and notifyDataSetChanged.
            collectCheckBox.isChecked = mSelectList.contains(data)
            // Asks for the company's job list only when it has at least one job.
            countLayout.setOnClickListener {
                if (data.totalCount > 0) mHandle!!.onClickJobMore(
                    position,
                    holder.collectCompanyData
                )
            }
        }
    }

    /**
     * Binding the footer is itself the trigger to fetch the next page, so this runs each time the
     * footer row scrolls into view and is bound.
     */
    private fun onLoadingBindViewHolder(holder: LoadingViewHolder) {
        holder.nextLayout.visibility = View.VISIBLE
        holder.errorLayout.visibility = View.GONE
        mHandle?.onLoadMoreLHandle()
    }

    /**
     * For example, with 5 items and mNextFlag at 1 this returns 6, and position 5 is the footer.
     */
    override fun getItemCount(): Int {
        return mDataList.size + mNextFlag
    }

    /**
     * Any position past the last data item is the footer, so the type depends only on the list
     * size.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < mDataList.size) TYPE_DATA else TYPE_LOADING
    }

    /**
     * Dispatches on the holder's class rather than the view type; any holder that is not a
     * JobViewHolder is cast to LoadingViewHolder.
     */
    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        when (mHolder) {
            is JobViewHolder -> {
                onItemBindViewHolder(mHolder, position)
            }
            else -> {
                onLoadingBindViewHolder(mHolder as LoadingViewHolder)
            }
        }
    }

    /**
     * Data rows use the company item layout, and every other type gets the footer layout.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return if (viewType == TYPE_DATA) {
            JobViewHolder(inflater.inflate(
                R.layout.list_search_company_item,
                viewGroup,
                false
            ))
        } else {
            LoadingViewHolder(inflater.inflate(
                R.layout.list_error_item,
                viewGroup,
                false
            ))
        }
    }

    /**
     * buttonTintList is an API 21 property, which is why the annotation is needed.
     */
    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    private fun setCheckBox(mCheck: CheckBox) {
        // The first state spec that matches wins: an unchecked box matches the first spec and gets
        // R.color.line, and a checked box gets R.color.blue_green.
        val tintList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ), intArrayOf(
                ContextCompat.getColor(mContext, R.color.line),
                ContextCompat.getColor(mContext, R.color.blue_green)
            )
        )
        mCheck.buttonTintList = tintList
    }

    /**
     * Sets isSelect on every item to isall; when it is true every item is added to the selection,
     * and when it is false the selection ends up empty.
     */
    fun setAll(isall: Boolean) {
        mSelectList = arrayListOf()
        for (i in mDataList.indices) {
            mDataList[i].isSelect = isall
            if (isall) mSelectList.add(mDataList[i])
        }
        // Reports the change with position 0, since select-all is not tied to any one row.
        mSearchRecordCallback.SearchRecordCallback(0)
        notifyDataSetChanged()
    }

    /**
     * Switching mode clears every item's isSelect flag and the selection, and rebinds all rows so
     * the checkboxes and switches swap visibility.
     */
    fun setEditMode(flag: Boolean) {
        // Unlike setAll, this does not call mSearchRecordCallback, so the host is not told that
        // the selection was emptied.
        editMode = flag
        mSelectList = arrayListOf()
        for (i in mDataList.indices) {
            mDataList[i].isSelect = false
        }
        notifyDataSetChanged()
    }

    /**
     * Read by the bind code to choose which click behavior to attach to each row.
     */
    val isEditMode: Boolean
        get() = editMode

    /**
     * Keeps the caller's list object itself, not a copy, and leaves mSelectList as it was.
     */
    fun setListData(data: ArrayList<CollectCompanyData>) {
        this.mDataList = data
        notifyDataSetChanged()
    }

    /**
     * These values act both as view types and as the footer count that getItemCount adds.
     */
    companion object {
        private const val TYPE_DATA = 0
        private const val TYPE_LOADING = 1
    }
}
