package dorvovia.app1111;

import android.os.Bundle;

import com.android1111.CustomLib.framework.BaseActivity;
import com.android1111.CustomLib.framework.DataManager;

import kotlin.Unit;

import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.helper.CompanyCollectHelper;
import dorvovia.app1111.prefs.UserPreference;
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment;

/**
 * The launcher: hosts the screens, starting with the company page of the intent's "companyId".
 */
public class MainActivity extends BaseActivity {

    public static final String EXTRA_COMPANY_ID = "companyId";
    private static final String DEFAULT_COMPANY_ID = "100001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        noTitle();
        if (savedInstanceState == null) {
            String companyId = getIntent().getStringExtra(EXTRA_COMPANY_ID);
            // The first company page starts the depth count that the similar-company pages raise.
            DataManager.getInstance(this).setData(DataManagerKey.LOOP_SAME_COMPANY_DETAIL, Integer.valueOf(1));
            CompanyDetailFragment page = CompanyDetailFragment.newInstance(companyId != null ? companyId : DEFAULT_COMPANY_ID);
            if (UserPreference.INSTANCE.getUserData() == null) {
                showFragment(page);
            } else {
                // A user kept from an earlier run: the page's heart reads the collected ids, so they are loaded first.
                CompanyCollectHelper.getINSTANCE().refreshCollectCompanyIds(() -> {
                    if (!isDestroyed()) showFragment(page);
                    return Unit.INSTANCE;
                });
            }
        }
    }
}
