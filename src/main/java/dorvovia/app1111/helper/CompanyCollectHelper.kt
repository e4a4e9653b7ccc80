/*
 * Sends the collect requests through RetrofitApiManager with the stored access token and mirrors
 * the results in one shared instance. After a successful collect or delete, the local id list
 * changes at once and is then replaced by a fresh server copy. The folder flow runs on the calling
 * fragment's child fragment manager: setFragmentResultListener must be registered first. Then the
 * sheet and the name dialog, shown on that same manager, post their results to it. A chosen folder
 * is handed to moveCollectFolder, which moves lastCollectedId, and an entered name is handed to
 * createCompanyCollectFolder.
 */
package dorvovia.app1111.helper

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.android1111.newapi.core.RetrofitApiManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import dorvovia.app1111.R
import dorvovia.app1111.prefs.UserPreference
import org.json.JSONObject

/**
 * The logged-in user's collected companies and collect folders, through the new API. Keeps the
 * collected company ids in step with the server.
 */
class CompanyCollectHelper {

    /** A collect folder as the server lists it. */
    data class CollectFolder(val id: String, val name: String)

    /** The collected company ids of the logged-in user (empty when logged out). */
    val collectCompanyIds: MutableList<String> = mutableListOf()

    /** The company last collected: the one a chosen folder receives. */
    private var lastCollectedId: String? = null

    /**
     * The token is read afresh on each request, so after logout the requests carry a null token.
     */
    private val token: String?
        get() = UserPreference.userData?.accessToken

    /**
     * optString gives "" for a missing key, so a null body, an absent "message" and {"message":""}
     * all fall back to the fixed text.
     */
    private fun message(body: JSONObject?): String =
        body?.optString("message").takeUnless { it.isNullOrEmpty() } ?: "連線失敗，請稍後再試"

    /** Reloads the collected ids from the server, then calls onDone. */
    fun refreshCollectCompanyIds(onDone: () -> Unit) {
        RetrofitApiManager.get("/collect/companies", token) { code, body ->
            val ids = body?.optJSONArray("data")
            // The list is replaced only on a 200 with a "data" array; on any other answer the old
            // ids stay, and onDone still runs.
            if (code == 200 && ids != null) {
                collectCompanyIds.clear()
                for (i in 0 until ids.length()) collectCompanyIds.add(ids.getString(i))
            }
            onDone()
        }
    }

    fun collectCompany(activity: Activity, companyId: String, callback: (Boolean, String) -> Unit) {
        RetrofitApiManager.post("/collect/company", JSONObject().put("companyId", companyId), token) { code, body ->
            val ok = code == 200
            if (ok) {
                // Set only on success; moveCollectFolder sends this id, so a folder choice applies
                // to the latest successful collect.
                lastCollectedId = companyId
                // The local add makes the id visible before the refresh answers; the contains
                // check keeps it from being listed twice.
                if (!collectCompanyIds.contains(companyId)) collectCompanyIds.add(companyId)
                refreshCollectCompanyIds {}
            }
            // The callback gets the server message (or the fallback) on success as well as on
            // failure.
            callback(ok, message(body))
        }
    }

    fun delCollectCompany(activity: Activity, companyId: String, callback: (Boolean) -> Unit) {
        RetrofitApiManager.post("/collect/company/delete", JSONObject().put("companyId", companyId), token) { code, _ ->
            val ok = code == 200
            if (ok) {
                // The callback below runs after the local removal but before the refresh answers.
                collectCompanyIds.remove(companyId)
                refreshCollectCompanyIds {}
            }
            callback(ok)
        }
    }

    /** The collect snackbar, with an action that runs onAddToFolder. */
    fun showFavoriteSnackbar(view: View, msg: String, onAddToFolder: () -> Unit) {
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG)
            .setAction(R.string.d_add_to_folder) { onAddToFolder() }
            .show()
    }

    fun showUnfavoriteSnackbar(view: View) {
        Snackbar.make(view, R.string.d_unfavorite, Snackbar.LENGTH_SHORT).show()
    }

    /** Registers on fragment's child fragment manager what the folder chooser and name dialog deliver. */
    fun setFragmentResultListener(
        fragment: Fragment,
        onFolderChosen: (CollectFolder) -> Unit,
        onNewFolder: () -> Unit,
        onNameEntered: (String) -> Unit
    ) {
        val fm = fragment.childFragmentManager
        // Registering again with the same key replaces the previous listener. Because the fragment
        // is passed as lifecycle owner, a result set while it is stopped is held until it starts.
        // A missing id or name arrives as "".
        fm.setFragmentResultListener(KEY_FOLDER_CHOSEN, fragment) { _, b ->
            onFolderChosen(CollectFolder(b.getString(ARG_ID, ""), b.getString(ARG_NAME, "")))
        }
        fm.setFragmentResultListener(KEY_NEW_FOLDER, fragment) { _, _ -> onNewFolder() }
        fm.setFragmentResultListener(KEY_NAME_ENTERED, fragment) { _, b -> onNameEntered(b.getString(ARG_NAME, "")) }
    }

    fun callApiGetCompanyCollectFolder(fragment: Fragment, busy: (Boolean) -> Unit, onList: (List<CollectFolder>) -> Unit) {
        // busy(false) runs before the isAdded check, so the busy state is always cleared; onList
        // is skipped when the fragment has been detached.
        busy(true)
        RetrofitApiManager.get("/collect/folders", token) { code, body ->
            busy(false)
            if (!fragment.isAdded) return@get
            val list = mutableListOf<CollectFolder>()
            val data = body?.optJSONArray("data")
            // A failed call delivers an empty list rather than nothing, so the sheet still offers
            // the "new folder" row.
            if (code == 200 && data != null) {
                for (i in 0 until data.length()) {
                    val o = data.getJSONObject(i)
                    list.add(CollectFolder(o.optString("id"), o.optString("name")))
                }
            }
            onList(list)
        }
    }

    fun showChooseFolderBottomSheet(fragment: Fragment, list: List<CollectFolder>) {
        val sheet = ChooseFolderBottomSheet()
        sheet.arguments = Bundle().apply {
            // Ids and names go as two parallel lists in the same order; the sheet pairs them by
            // index.
            putStringArrayList(ARG_ID, ArrayList(list.map { it.id }))
            putStringArrayList(ARG_NAME, ArrayList(list.map { it.name }))
        }
        // Shown on the child fragment manager so that the sheet's parentFragmentManager is the one
        // holding the listeners.
        sheet.show(fragment.childFragmentManager, KEY_FOLDER_CHOSEN)
    }

    fun moveCollectFolder(fragment: Fragment, option: CollectFolder, busy: (Boolean) -> Unit, onMessage: (String) -> Unit) {
        busy(true)
        // With no collect since the last clear, lastCollectedId is null, and org.json's put then
        // leaves "companyId" out of the body.
        val body = JSONObject().put("companyId", lastCollectedId).put("folderId", option.id)
        // The status code is ignored here; whatever message comes back is shown.
        RetrofitApiManager.post("/collect/folder/move", body, token) { _, resp ->
            busy(false)
            if (fragment.isAdded) onMessage(message(resp))
        }
    }

    fun showFolderNameInputDialog(fragment: Fragment) {
        FolderNameDialog().show(fragment.childFragmentManager, KEY_NAME_ENTERED)
    }

    fun createCompanyCollectFolder(fragment: Fragment, name: String, busy: (Boolean) -> Unit, onMessage: (String) -> Unit) {
        busy(true)
        RetrofitApiManager.post("/collect/folder", JSONObject().put("name", name), token) { _, resp ->
            busy(false)
            if (fragment.isAdded) onMessage(message(resp))
        }
    }

    /** Forgets the user's collect state (logout). */
    fun clear() {
        collectCompanyIds.clear()
        lastCollectedId = null
    }

    /** Lists the folders and a "new folder" row; a tap sets the matching fragment result. */
    class ChooseFolderBottomSheet : BottomSheetDialogFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val ctx = requireContext()
            // 16dp in pixels, e.g. 32 px at a display density of 2.0.
            val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
            val layout = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
            fun addRow(text: String, onClick: () -> Unit) {
                layout.addView(TextView(ctx).apply {
                    this.text = text
                    textSize = 16f
                    setPadding(pad, pad, pad, pad)
                    // The result is set before dismiss, while the sheet is still attached to its
                    // manager.
                    setOnClickListener { onClick(); dismiss() }
                }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            // Missing arguments become empty lists; names must be at least as long as ids, or
            // names[i] throws.
            val ids = requireArguments().getStringArrayList(ARG_ID).orEmpty()
            val names = requireArguments().getStringArrayList(ARG_NAME).orEmpty()
            ids.forEachIndexed { i, id ->
                addRow(names[i]) {
                    parentFragmentManager.setFragmentResult(KEY_FOLDER_CHOSEN,
                        Bundle().apply { putString(ARG_ID, id); putString(ARG_NAME, names[i]) })
                }
            }
            // The "new folder" row is always last, even when the folder list is empty.
            addRow(getString(R.string.d_new_folder)) { parentFragmentManager.setFragmentResult(KEY_NEW_FOLDER, Bundle()) }
            return layout
        }
    }

    /** Asks for a folder name; OK with a name sets the name result. */
    class FolderNameDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val edit = EditText(requireContext()).apply { setHint(R.string.d_folder_name_hint) }
            return AlertDialog.Builder(requireContext())
                .setTitle(R.string.d_new_folder)
                .setView(edit)
                .setPositiveButton(R.string.d_ok) { _, _ ->
                    val name = edit.text.toString().trim()
                    // Blank or whitespace-only names set no result; the dialog just closes.
                    if (name.isNotEmpty()) {
                        parentFragmentManager.setFragmentResult(KEY_NAME_ENTERED, Bundle().apply { putString(ARG_NAME, name) })
                    }
                }
                .setNegativeButton(R.string.d_cancel, null)
                .create()
        }
    }

    companion object {
        const val KEY_FOLDER_CHOSEN = "company_collect_folder_chosen"
        const val KEY_NEW_FOLDER = "company_collect_new_folder"
        const val KEY_NAME_ENTERED = "company_collect_folder_name"
        private const val ARG_ID = "id"
        private const val ARG_NAME = "name"

        /**
         * Created eagerly, so every caller of getINSTANCE shares one id list and lastCollectedId.
         */
        private val instance = CompanyCollectHelper()

        @JvmStatic
        fun getINSTANCE(): CompanyCollectHelper = instance
    }
}
