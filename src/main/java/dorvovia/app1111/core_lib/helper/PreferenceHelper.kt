package dorvovia.app1111.core_lib.helper

import android.content.Context
import android.content.SharedPreferences

/**
 * Small values kept across app starts, in SharedPreferences "preference_helper".
 */
object PreferenceHelper {

    private const val JOB_DETAIL_FRAGMENT_DATA = "job_detail_fragment_data"
    private const val COMPANY_DETAIL_FRAGMENT_DATA = "company_detail_fragment_data"

    private lateinit var prefs: SharedPreferences

    fun initialized(context: Context) {
        prefs = context.getSharedPreferences("preference_helper", Context.MODE_PRIVATE)
    }

    /** The last job page's data as JSON, "" when none. */
    var jobDetailFragmentData: String
        get() = prefs.getString(JOB_DETAIL_FRAGMENT_DATA, "") ?: ""
        set(value) = prefs.edit().putString(JOB_DETAIL_FRAGMENT_DATA, value).apply()

    /** The last company page's data as JSON ({"id", "companyName"}), "" when none. */
    var companyDetailFragmentData: String
        get() = prefs.getString(COMPANY_DETAIL_FRAGMENT_DATA, "") ?: ""
        set(value) = prefs.edit().putString(COMPANY_DETAIL_FRAGMENT_DATA, value).apply()

    /** Removes every value (logout). */
    fun clear() {
        prefs.edit().clear().apply()
    }
}
