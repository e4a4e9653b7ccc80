/*
 * Sets up app-wide services when the process starts and wires the shared API managers to callbacks
 * defined here. onCreate initializes Firebase, config, fonts, analytics, language and preferences,
 * then hands the managers the same location listener and API event listener, plus an authenticator
 * whose re-login callbacks show dialogs. Those callbacks and the location lookup need an activity,
 * so the lifecycle callbacks keep a weak reference to the most recently resumed activity and clear
 * it when that activity is destroyed. API timing events go to Firebase Analytics and API failures
 * go to Crashlytics.
 */
package dorvovia.app1111

import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle

import com.android1111.CustomLib.framework.BaseActivity
import com.android1111.CustomLib.view.CustomDialog.CustomAlertDialogNew
import com.android1111.api.ApiManager
import com.android1111.api.data.JobData.ExtensionData
import com.android1111.interaction.FirebaseApiEventListener
import com.android1111.interaction.LocationListener
import com.android1111.newapi.core.AppInfoProvider
import com.android1111.newapi.core.I18nRetrofitApiManager
import com.android1111.newapi.core.RetrofitApiManager
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import dorvovia.app1111.RemoteConfig.AppConfigClient
import dorvovia.app1111.Utils.FontsOverrideUtil
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.auth.AccessTokenAuthenticator
import dorvovia.app1111.auth.ReLoginCallback
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.ApiExceptionLogHelper
import dorvovia.app1111.helper.ReLoginHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference

import java.lang.ref.WeakReference
import java.util.UUID

class MainApplication : Application() {

    /**
     * Weak, so holding it never keeps a destroyed activity in memory.
     */
    private var currentActivityRef: WeakReference<Activity>? = null
    /**
     * Set while a login-failed dialog exists and reset to null by its dismiss listener.
     */
    private var loginFailedDialog: CustomAlertDialogNew? = null
    /**
     * Empty until onCreate runs; the private setter means only this class assigns it.
     */
    var appUUID: String = ""
        private set

    companion object {
        private const val TAG = "MainApplication"
    }

    override fun onCreate() {
        super.onCreate()

        // A fresh random value on every process start, unrelated to the UUID that appInfoProvider
        // reports.
        appUUID = UUID.randomUUID().toString()

        // Firebase is initialized before the analytics manager and before any listener can record
        // to Crashlytics.
        FirebaseApp.initializeApp(this)
        AppConfigClient.initContext(this)
        FontsOverrideUtil.init(this)
        FirebaseAnalyticsManager.init(this)
        LanguageHelper.INSTANCE.init(this)
        PreferenceHelper.initialized(this)

        // The listener objects passed here are property initializers, so they already exist when
        // onCreate runs.
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        ApiManager.setFirebaseApiEventListener(firebaseApiEventListener)
        ApiManager.setLocationListener(locationListener)

        // Set data for CustomLib ->

        // Set auth of Retrofit
        RetrofitApiManager.setAuthenticator(
                AccessTokenAuthenticator(
                        this,
                        UserPreference,
                        object : ReLoginCallback {
                            override fun onAccountSuspended(extensionData: ExtensionData) {
                                // The activity is read again inside the UI-thread block, so if it
                                // was destroyed in between, or is not a BaseActivity, no dialog
                                // appears.
                                currentActivity?.runOnUiThread {
                                    if (currentActivity is BaseActivity) {
                                        val activity = currentActivity as BaseActivity

                                        ReLoginHelper.createPermissionDialog(
                                                activity,
                                                extensionData
                                        ).show()
                                    }
                                }
                            }

                            override fun onLoginFailed(message: String) {
                                currentActivity?.runOnUiThread {
                                    if (currentActivity is BaseActivity) {
                                        val activity = currentActivity as BaseActivity

                                        // Each failure creates a new dialog and replaces the
                                        // stored reference.
                                        loginFailedDialog = ReLoginHelper.createLoginFailedDialog(
                                                activity,
                                                message
                                        )
                                        loginFailedDialog?.setOnDismissListener {
                                            loginFailedDialog = null
                                        }
                                        loginFailedDialog?.show()
                                        loginFailedDialog?.isSingleConfirmButton = true

                                        // Local user data is removed only from the logout call's
                                        // completion callback, after the API call.
                                        ReLoginHelper.callLogoutApi(activity) {
                                            ReLoginHelper.logoutRemoveData(activity)
                                        }
                                    }
                                }
                            }
                        },
                        locationListener
                )
        )
        RetrofitApiManager.setFirebaseApiEventListener(firebaseApiEventListener)
        // The version sent with requests comes from the build configuration.
        RetrofitApiManager.setAppVersion(BuildConfig.VERSION_NAME)

        // Set data for CustomLib <-

        I18nRetrofitApiManager.setAppInfoProvider(appInfoProvider)
        I18nRetrofitApiManager.setLocationListener(locationListener)
    }

    /**
     * Null before any activity resumes, after the tracked one is destroyed, or once it is garbage
     * collected.
     */
    private val currentActivity: Activity?
        get() = currentActivityRef?.get()

    /**
     * Builds a new provider on each access, and its getters read their values on every call. If no
     * user data is stored, talentNo yields an empty string, not null.
     */
    private val appInfoProvider: AppInfoProvider
        get() = object : AppInfoProvider {

            override val uuid: String?
                get() = ApiExceptionLogHelper.getUUID()

            override val appVersion: String?
                get() = BuildConfig.VERSION_NAME

            override val talentNo: String?
                get() = UserPreference.userData?.talentNo.orEmpty()
        }

    private val firebaseApiEventListener = object : FirebaseApiEventListener {

        override fun onEventSent(event: String, respTime: Long) {
            // Events are sent only when isTestFileExist returns false.
            if (!com.android1111.function.utils.Utils.isTestFileExist()) {
                // Joins the event name and two response levels with underscores: event "X" with
                // levels A and B becomes "X_A_B".
                val name = event + "_" + Utils.getRespLevel(respTime) + "_" + Utils.getRespLevelCurrentTime()
                FirebaseAnalyticsManager.sendEvent(name, null, "apiReactLevel")
            }
        }

        override fun onAPICallFailed(actionCode: Int, throwable: Throwable) {
            // The Crashlytics message carries the action code, and the cause is kept as the
            // wrapped throwable.
            val msg = "API 錯誤：$actionCode"

            if (!com.android1111.function.utils.Utils.isTestFileExist()) {
                Firebase.crashlytics.recordException(Exception(msg, throwable))
            }
        }

    }

    private val lifecycleCallbacks = object : ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        // Each resume overwrites the reference, so it always points at the latest resumed
        // activity.
        override fun onActivityResumed(activity: Activity) {
            currentActivityRef = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            // Clears only when the destroyed activity is the tracked one, so a newer resumed
            // activity is not forgotten.
            if (currentActivityRef?.get() == activity) {
                currentActivityRef = null
            }
        }

    }

    /**
     * Shared by ApiManager, the authenticator and I18nRetrofitApiManager. Each call fetches the
     * system LocationManager again.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(): Location? {
            val locationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Passes the current activity, which may be null.
            return Utils.areaFramGPS(locationManager, currentActivity)
        }
    }
}
