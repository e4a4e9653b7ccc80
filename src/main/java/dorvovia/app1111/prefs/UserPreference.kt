package dorvovia.app1111.prefs

import android.content.Context
import com.android1111.api.data.JobData.UserData
import dorvovia.app1111.RemoteConfig.AppConfigClient
import org.json.JSONObject

/**
 * The logged-in user, kept as JSON in SharedPreferences "user_preference" so it outlives the
 * process. Null when logged out.
 */
object UserPreference {

    private const val KEY = "user_data"

    private val prefs
        get() = AppConfigClient.getContext().getSharedPreferences("user_preference", Context.MODE_PRIVATE)

    /** Each read builds the user from the stored JSON; store a changed user by setting it again. */
    var userData: UserData?
        get() = prefs.getString(KEY, null)?.let { fromJson(JSONObject(it)) }
        set(value) {
            if (value == null) prefs.edit().remove(KEY).apply()
            else prefs.edit().putString(KEY, toJson(value).toString()).apply()
        }

    private fun toJson(user: UserData): JSONObject = JSONObject()
        .put("userID", user.userID)
        .put("account", user.account)
        .put("talentNo", user.talentNo)
        .put("name", user.name)
        .put("email", user.email)
        .put("mobilePhone", user.mobilePhone)
        .put("accessToken", user.accessToken)
        .put("refreshToken", user.refreshToken)

    private fun fromJson(json: JSONObject): UserData {
        fun text(name: String): String? = if (json.has(name)) json.getString(name) else null
        val user = UserData()
        user.userID = text("userID")
        user.account = text("account")
        user.talentNo = text("talentNo")
        user.name = text("name")
        user.email = text("email")
        user.mobilePhone = text("mobilePhone")
        user.accessToken = text("accessToken")
        user.refreshToken = text("refreshToken")
        return user
    }
}
