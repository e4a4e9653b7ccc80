// Stand-in for the maker's library (not served by any registry), written from its callers in the app:
// the app's values that go with every request of I18nRetrofitApiManager.
package com.android1111.newapi.core

interface AppInfoProvider {
    val uuid: String?
    val appVersion: String?
    val talentNo: String?
}
