package dorvovia.app1111.RemoteConfig;

import android.content.Context;

/**
 * Holds the application context for the helpers that have none of their own.
 */
public class AppConfigClient {

    private static Context context;

    public static void initContext(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** The application context, or null before initContext. */
    public static Context getContext() {
        return context;
    }
}
