package dorvovia.app1111.helper;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

/**
 * Opens web links from a page.
 */
public class DeepLinkHelper {

    private static final DeepLinkHelper INSTANCE = new DeepLinkHelper();

    public static DeepLinkHelper getINSTANCE() {
        return INSTANCE;
    }

    /**
     * Opens url in the browser. extra and inApp are not used: every link goes to the browser.
     * An empty url or a detached fragment opens nothing.
     */
    public void openWebLink(Fragment fragment, String url, Object extra, boolean inApp) {
        if (TextUtils.isEmpty(url) || fragment.getActivity() == null) return;
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
