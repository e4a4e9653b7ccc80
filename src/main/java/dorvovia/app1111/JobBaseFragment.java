package dorvovia.app1111;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.android1111.CustomLib.framework.BaseActivity;
import com.android1111.CustomLib.view.CustomDialog.CustomAlertDialogNew;
import com.android1111.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.android1111.api.data.JobData.UserData;
import com.android1111.function.connect.ResultHttpData;
import com.android1111.function.connect.HttpResultListener;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashSet;
import java.util.Set;

import dorvovia.app1111.Data.SnackBarType;
import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.prefs.UserPreference;
import dorvovia.app1111.view.Search.Data.ReadData;

/**
 * The base of the app's pages: hosted by a BaseActivity, answers the old API's results, and
 * holds what every page shares (progress, snackbar, dialogs, login, analytics, read history).
 */
public class JobBaseFragment extends Fragment implements HttpResultListener, BaseActivity.OnFragmentBackPressed {

    private static final String READ_HISTORY = "read_history";
    private static final String READ_IDS = "ids";

    protected String TAG = getClass().getSimpleName();
    /** The page's analytics event, sent on each resume when not empty. */
    protected String mFireBaseEvent;

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(mFireBaseEvent)) {
            FirebaseAnalyticsManager.sendEvent(mFireBaseEvent, null, "screen");
        }
    }

    @Override
    public void onResult(ResultHttpData data) {
    }

    /** true shows the progress view over the page, false removes it. */
    public void showCustomProgressView(boolean show) {
        showProgressView(show);
    }

    /** true shows the progress view over the page, false removes it. */
    public void showProgressView(boolean show) {
        if (getBaseActivity() == null) return;
        if (show) {
            getBaseActivity().showProgress();
        } else {
            getBaseActivity().dismissProgress();
        }
    }

    public void dismissProgressView() {
        showProgressView(false);
    }

    /** A short snackbar on the page, green, red or orange by type. */
    public void showBaseSnackBar(String msg, SnackBarType type) {
        if (getView() == null) return;
        Snackbar snackbar = Snackbar.make(getView(), msg, Snackbar.LENGTH_SHORT);
        switch (type) {
            case SUCCESS:
                snackbar.setBackgroundTint(Color.parseColor("#2E7D32"));
                break;
            case ERROR:
                snackbar.setBackgroundTint(Color.parseColor("#C62828"));
                break;
            case WARNING:
                snackbar.setBackgroundTint(Color.parseColor("#EF6C00"));
                break;
        }
        snackbar.show();
    }

    /**
     * A dialog with the title and message; its OK calls callBack.dataCallBack(). singleButton
     * hides the cancel button.
     */
    public void showCustomDialog(String title, String msg, final CustomDialogCallBack callBack, boolean singleButton) {
        if (getBaseActivity() == null) return;
        CustomAlertDialogNew dialog = new CustomAlertDialogNew(getBaseActivity());
        dialog.setTitleText(title);
        dialog.setMessageText(msg);
        dialog.setConfirmButton(getString(R.string.btn_ok), v -> {
            if (callBack != null) callBack.dataCallBack();
        });
        dialog.setSingleConfirmButton(singleButton);
        dialog.show();
    }

    public boolean isLogin() {
        return getUserData() != null;
    }

    /** The logged-in user, or null. */
    public UserData getUserData() {
        return UserPreference.INSTANCE.getUserData();
    }

    /**
     * Sends event with action as its type. toGa also chose the old Google Analytics tracker,
     * which the app no longer has, so every event goes to Firebase only.
     */
    public void sendFireBaseandGAEvent(String event, String action, boolean toGa) {
        FirebaseAnalyticsManager.sendEvent(event, null, action);
    }

    @Override
    public boolean onFragmentBackPressed() {
        gotoBack();
        return true;
    }

    public void gotoBack() {
        if (getBaseActivity() != null) getBaseActivity().goBack();
    }

    public void gotoNextPage(Fragment fragment) {
        getBaseActivity().showFragment(fragment);
    }

    /**
     * Records the item as read, in SharedPreferences "read_history": the set "ids" holds
     * "type:id", and the key "type:id" its name.
     */
    public void saveReadData(ReadData readData) {
        SharedPreferences prefs = requireContext().getSharedPreferences(READ_HISTORY, Context.MODE_PRIVATE);
        String key = readData.getType() + ":" + readData.getReadId();
        Set<String> ids = new HashSet<>(prefs.getStringSet(READ_IDS, new HashSet<>()));
        ids.add(key);
        prefs.edit().putStringSet(READ_IDS, ids).putString(key, readData.getPositionCompany()).apply();
    }

    /** Opens the dialer with the number; an empty number opens nothing. */
    public void actionToCallPhone(String phone) {
        if (TextUtils.isEmpty(phone)) return;
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * Opens url in the browser; an empty url opens nothing. inApp is not used: every page opens
     * in the browser.
     */
    public void openActityWeb(String url, boolean inApp) {
        if (TextUtils.isEmpty(url)) return;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public String getTranslatedText(@StringRes int key) {
        return LanguageHelper.getINSTANCE().getTranslatedText(key, new Object[]{});
    }
}
