package dorvovia.app1111.helper

import dorvovia.app1111.view.CustomView.CustomResumeEditText

object ResumeHelper {

    /**
     * Focus shows the field's editing background; leaving it shows the normal background, or the
     * error background again while the field is in error.
     */
    @JvmStatic
    fun setFocusListener(view: CustomResumeEditText) {
        view.getEditText().setOnFocusChangeListener { _, hasFocus ->
            when {
                hasFocus -> view.setEditBackgroundEditing()
                view.isError -> view.setEditBackgroundError()
                else -> view.setEditBackgroundNormal()
            }
        }
    }
}
