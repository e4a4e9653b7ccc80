package dorvovia.app1111.auth

import android.content.Context
import com.android1111.api.data.JobData.ExtensionData
import com.android1111.interaction.LocationListener
import com.android1111.newapi.core.RetrofitApiManager
import dorvovia.app1111.R
import dorvovia.app1111.prefs.UserPreference
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.json.JSONObject

/**
 * Answers a 401 of the new API: renews the logged-in user's access token with its refresh token
 * and repeats the request with it. When the server refuses, the callback is told and the 401
 * stands.
 */
class AccessTokenAuthenticator(
    private val context: Context,
    private val userPreference: UserPreference,
    private val callback: ReLoginCallback,
    private val locationListener: LocationListener
) : Authenticator {

    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        val user = userPreference.userData ?: return null
        // The logout call runs after a failed renewal; it is not renewed again.
        if (response.request.url.encodedPath == "/logout") return null

        val newest = user.accessToken
        // Another call renewed the token meanwhile: repeat with the new one.
        if (newest != null && response.request.header("Authorization") != "Bearer $newest") return retry(response.request, newest)
        // The newest token was refused on the repeat too: give up.
        if (response.priorResponse != null) return null

        val answer = RetrofitApiManager.postSync("/token/refresh",
            JSONObject().put("refreshToken", user.refreshToken), null)
        when (answer?.optInt("code", -1) ?: -1) {
            200 -> {
                val token = answer!!.getJSONObject("data").getString("accessToken")
                user.accessToken = token
                userPreference.userData = user
                return retry(response.request, token)
            }
            403 -> {
                val data = answer!!.optJSONObject("data") ?: JSONObject()
                callback.onAccountSuspended(ExtensionData(data.optString("title"), data.optString("message")))
            }
            else -> {
                val message = answer?.optString("message").orEmpty()
                callback.onLoginFailed(message.ifEmpty { context.getString(R.string.relogin_failed) })
            }
        }
        return null
    }

    private fun retry(request: Request, token: String): Request {
        val builder = request.newBuilder().header("Authorization", "Bearer $token")
        locationListener.onLocationChanged()?.let { builder.header("Location", "${it.latitude},${it.longitude}") }
        return builder.build()
    }
}
