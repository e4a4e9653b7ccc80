package dorvovia.app1111.helper

import com.android1111.CustomLib.framework.BaseActivity
import com.android1111.CustomLib.view.CustomDialog.CustomAlertDialogNew
import com.android1111.api.data.JobData.ExtensionData
import com.android1111.newapi.core.RetrofitApiManager
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.prefs.UserPreference
import org.json.JSONObject

/**
 * The dialogs and the logout that follow a failed token renewal.
 */
object ReLoginHelper {

    /** The server's title and message for a suspended account, with one OK button. */
    fun createPermissionDialog(activity: BaseActivity, extensionData: ExtensionData): CustomAlertDialogNew {
        val dialog = CustomAlertDialogNew(activity)
        dialog.setTitleText(extensionData.title)
        dialog.setMessageText(extensionData.message)
        dialog.setConfirmButton(activity.getString(R.string.btn_ok), null)
        dialog.isSingleConfirmButton = true
        return dialog
    }

    /** The system title and the given message, with an OK button. */
    fun createLoginFailedDialog(activity: BaseActivity, message: String): CustomAlertDialogNew {
        val dialog = CustomAlertDialogNew(activity)
        dialog.setTitleText(activity.getString(R.string.system_title))
        dialog.setMessageText(message)
        dialog.setConfirmButton(activity.getString(R.string.btn_ok), null)
        return dialog
    }

    /** Tells the server the user leaves; onDone runs when it answers, whatever the answer. */
    fun callLogoutApi(activity: BaseActivity, onDone: () -> Unit) {
        activity.showProgress()
        RetrofitApiManager.post("/logout", JSONObject(), UserPreference.userData?.accessToken) { _, _ ->
            activity.dismissProgress()
            onDone()
        }
    }

    /** Forgets the user, the collected company ids and the stored page data. */
    fun logoutRemoveData(activity: BaseActivity) {
        UserPreference.userData = null
        CompanyCollectHelper.getINSTANCE().clear()
        PreferenceHelper.clear()
    }
}
