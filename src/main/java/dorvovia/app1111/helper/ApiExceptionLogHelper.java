package dorvovia.app1111.helper;

import android.content.Context;

import dorvovia.app1111.MainApplication;
import dorvovia.app1111.RemoteConfig.AppConfigClient;

/**
 * Ids that go with the API logs.
 */
public class ApiExceptionLogHelper {

    /**
     * The application's per-process UUID, or "" when the app is not MainApplication.
     */
    public static String getUUID() {
        Context context = AppConfigClient.getContext();
        if (context instanceof MainApplication) {
            return ((MainApplication) context).getAppUUID();
        }
        return "";
    }
}
