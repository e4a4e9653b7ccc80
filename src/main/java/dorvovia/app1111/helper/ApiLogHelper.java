package dorvovia.app1111.helper;

import android.content.Context;

import com.android1111.CustomLib.utils.LogInfo;

/**
 * Keeps the body of the API request under way, and logs it when the answer comes.
 */
public class ApiLogHelper {

    private static final String TAG = "ApiLogHelper";
    private static Object requestData;

    public static void setRequestData(Object data) {
        requestData = data;
    }

    /** Logs the kept body once and forgets it. */
    public static void callApi(Context context) {
        LogInfo.d(TAG, context.getClass().getSimpleName() + " request: " + requestData);
        requestData = null;
    }

}
