/*
 * Logs the user in with account and password. login posts both as JSON; on code 200 with a data
 * object it stores the UserData built by toUser, reloads the collected company ids, and only after
 * that reload calls onLoggedIn. Any other answer shows the server's message, or the connect-failed
 * text when none is given. onLoggedIn turns a pending report flag into an open-report-dialog flag
 * and goes back.
 */
package dorvovia.app1111.view.Login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android1111.CustomLib.framework.DataManager;
import com.android1111.api.data.JobData.UserData;
import com.android1111.newapi.core.RetrofitApiManager;

import org.json.JSONException;
import org.json.JSONObject;

import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.helper.CompanyCollectHelper;
import dorvovia.app1111.prefs.UserPreference;

/**
 * Account and password login through POST /login. On success the user is kept, the collected
 * companies are reloaded and the app goes back to the page that sent the user here.
 */
public class LoginFragment extends JobBaseFragment {
    private EditText accountEdit;
    private EditText passwordEdit;
    private TextView errorText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        accountEdit = view.findViewById(R.id.login_account);
        passwordEdit = view.findViewById(R.id.login_password);
        errorText = view.findViewById(R.id.login_error);
        view.findViewById(R.id.login_button).setOnClickListener(v -> login());
        return view;
    }

    private void login() {
        // Hides the error left by an earlier attempt before the new one starts.
        errorText.setVisibility(View.GONE);
        JSONObject body = new JSONObject();
        try {
            // The account is trimmed but the password is sent exactly as typed, so leading or
            // trailing spaces in it count.
            body.put("account", accountEdit.getText().toString().trim());
            body.put("password", passwordEdit.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgressView(true);
        RetrofitApiManager.post("/login", body, null, (code, resp) -> {
            // The answer can arrive after the fragment is detached; isAdded stops the callback
            // before it touches views or calls getString.
            if (!isAdded()) return;
            JSONObject data = resp == null ? null : resp.optJSONObject("data");
            if (code != 200 || data == null) {
                dismissProgressView();
                // optString returns an empty string for a missing message, so the fallback text
                // covers both a null response and a response without a message.
                String msg = resp == null ? "" : resp.optString("message");
                errorText.setText(msg.isEmpty() ? getString(R.string.d_connect_failed) : msg);
                errorText.setVisibility(View.VISIBLE);
                return;
            }
            UserPreference.INSTANCE.setUserData(toUser(data));
            // The progress view and the navigation wait until the collected ids have been
            // reloaded; the callback returns null because it has to return a value.
            CompanyCollectHelper.getINSTANCE().refreshCollectCompanyIds(() -> {
                dismissProgressView();
                if (isAdded()) onLoggedIn();
                return null;
            });
        });
    }

    private void onLoggedIn() {
        DataManager dataManager = DataManager.getInstance(getContext());
        // Boolean.TRUE.equals is false for a missing or non-Boolean value, so only a login the
        // report started sets OPEN_REPORT_DIALOG.
        if (Boolean.TRUE.equals(dataManager.getData(DataManagerKey.LOGIN_DATA_REPORT))) {
            dataManager.removeData(DataManagerKey.LOGIN_DATA_REPORT);
            dataManager.setData(DataManagerKey.OPEN_REPORT_DIALOG, true);
        }
        // Cleared on every successful login before going back.
        dataManager.removeData(DataManagerKey.IS_FROM_JOB_LIST);
        gotoBack();
    }

    /**
     * isRemoving is false when the fragment is destroyed only to be recreated, as on a
     * configuration change, so the report flag survives that.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Left (logged in or not): a later login is not one the report started.
        if (isRemoving()) DataManager.getInstance(getContext()).removeData(DataManagerKey.LOGIN_DATA_REPORT);
    }

    /**
     * optString turns missing keys into empty strings, so a partial answer still gives a UserData,
     * just with empty fields.
     */
    private static UserData toUser(JSONObject data) {
        UserData user = new UserData();
        user.setAccount(data.optString("account"));
        user.setUserID(data.optString("userID"));
        user.setTalentNo(data.optString("talentNo"));
        user.setName(data.optString("name"));
        user.setEmail(data.optString("email"));
        user.setMobilePhone(data.optString("mobilePhone"));
        user.setAccessToken(data.optString("accessToken"));
        user.setRefreshToken(data.optString("refreshToken"));
        return user;
    }
}
