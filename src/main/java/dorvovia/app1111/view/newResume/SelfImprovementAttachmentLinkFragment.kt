/*
 * Collects a titled external link, checks it on save and hands it back to the caller as a fragment
 * result. The view is inflated in onCreateView, labels are translated in onViewCreated, and then
 * the listeners are wired. On save, the title and the URL are checked separately, so each field
 * shows its own error state. Only when both pass is a bundle published under FRAGMENT_REQUEST_LEY,
 * after which the screen navigates back. The binding is cleared in onDestroyView, so every access
 * goes through a safe call.
 */
package dorvovia.app1111.view.newResume

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.FragmentSelfImprovementAttachmentLinkBinding
import dorvovia.app1111.helper.ResumeHelper
import dorvovia.app1111.helper.SelfImprovementHelper

/**
 * 外部連結
 */
class SelfImprovementAttachmentLinkFragment : JobBaseFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView; it is null outside that
     * window.
     */
    private var _binding: FragmentSelfImprovementAttachmentLinkBinding? = null
    private val binding: FragmentSelfImprovementAttachmentLinkBinding?
        get() = _binding

    companion object {
        /**
         * Shared by the input length filter and the counter, so typing 10 characters shows 10
         * against 25.
         */
        private const val LINK_TITLE_MAX_LENGTH = 25
        /**
         * Callers must listen on this key and read LINK_TITLE and LINK from the returned bundle.
         */
        const val FRAGMENT_REQUEST_LEY = "SELF_IMPROVEMENT_ATTACHMENT_LINK_FRAGMENT_REQUEST_LEY"
        const val LINK_TITLE = "LINK_TITLE"
        const val LINK = "LINK"

        fun newInstance() = SelfImprovementAttachmentLinkFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSelfImprovementAttachmentLinkBinding.inflate(
            inflater, container, false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive while the fragment
        // itself lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        initView()
    }

    private fun translatedTextOnView() = binding?.apply {
        title.text = getTranslatedText(R.string.resume_workLinks)
        tvRequired.text = getTranslatedText(R.string.resume_requiredItems)
        etLinkTitle.setEditTitle(getTranslatedText(R.string.resume_titleName))
        etLinkTitle.setEditHint(getTranslatedText(R.string.g_pleaseEnter))
        etLinkTitle.setErrText(getTranslatedText(R.string.resume_pleaseFillTitleName1to25))
        etLink.setEditTitle(getTranslatedText(R.string.resume_portfolioUrl))
        etLink.setEditHint(getTranslatedText(R.string.resume_portfolioUrlFormat))
        etLink.setErrText(getTranslatedText(R.string.resume_portfolioUrlFormat))
        tvReminderTitle.text = getTranslatedText(R.string.resume_littleReminder)
        val items = listOf(
            getTranslatedText(R.string.resume_externalLinkFormatTip),
            getTranslatedText(R.string.resume_filePurposeTip)
        )
        tvReminder.text = TextMethod.buildStyledIndentedList(
            items,
            tvReminder
        )
    }

    private fun initView() = binding?.apply {
        ivBack.setOnClickListener {
            gotoBack()
        }
        // Starts at 0 because the title field is empty when the view is first built.
        tvLinkTitleCount.text = SelfImprovementHelper.INSTANCE.getColoredCountText(baseActivity, 0, LINK_TITLE_MAX_LENGTH)
        etLinkTitle.setEditingBackgroundColorRes(R.color.core_resume_edit_text_editing_background)
        etLinkTitle.setErrorBackgroundColorRes(R.color.core_resume_edit_text_error_background)
        ResumeHelper.setFocusListener(etLinkTitle)
        // Assigning the array replaces any earlier filters, leaving only the 25-character cap, so
        // the counter cannot go past its maximum.
        etLinkTitle.getEditText()?.filters = arrayOf(
                InputFilter.LengthFilter(LINK_TITLE_MAX_LENGTH)
        )
        etLinkTitle.getEditText()?.doAfterTextChanged {
            // A null Editable is counted as length 0.
            tvLinkTitleCount.text = SelfImprovementHelper.INSTANCE.getColoredCountText(baseActivity, it?.length ?: 0, LINK_TITLE_MAX_LENGTH)
        }
        etLink.setEditingBackgroundColorRes(R.color.core_resume_edit_text_editing_background)
        etLink.setErrorBackgroundColorRes(R.color.core_resume_edit_text_error_background)
        ResumeHelper.setFocusListener(etLink)
        tvSave.setOnClickListener {
            // A title made only of spaces counts as empty and is flagged.
            val isNameOk = if(etLinkTitle.getEditText().text.isNullOrBlank()){
                etLinkTitle.setEditBackgroundError()
                false
            } else {
                etLinkTitle.setEditBackgroundNormal()
                true
            }
            val link = etLink.getEditText().text.toString()
            val isUrlOk = if(link.isBlank() || ! URLUtil.isValidUrl(link)){
                etLink.setEditBackgroundError()
                false
            } else {
                etLink.setEditBackgroundNormal()
                true
            }
            // The two checks above both run before this test, so both fields get flagged in a
            // single tap.
            if(isNameOk && isUrlOk){
                setFragmentResult(
                    FRAGMENT_REQUEST_LEY, bundleOf(
                        LINK_TITLE to etLinkTitle.getEditText().text.toString(),
                        LINK to link
                    )
                )
                // Navigates back only after the result is set, so the listener receives it when
                // the previous screen returns.
                gotoBack()
            }
        }
    }
}
