// Stand-in for the maker's API server (not served by any registry), written from the app's calls:
// the data and the rules behind ApiManager (old API, in-process) and StubServer (new API, HTTP).
// The start state is the classpath resource /data.json; reset() goes back to it.
package com.android1111.newapi.backend;

import com.android1111.api.data.JobData.CompanyData;
import com.android1111.api.data.JobData.CompanyDetail;
import com.android1111.api.data.JobData.JobData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class StubBackend {

    private static final StubBackend INSTANCE = new StubBackend();

    private JSONObject root;
    private final Map<String, JSONObject> companies = new LinkedHashMap<>();
    /** account -> user; the user's "collected", "folders" and "folderOf" change as the member acts. */
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** token -> account */
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final List<JSONObject> reports = new ArrayList<>();
    private String lastLocation;

    private StubBackend() {
        reset();
    }

    public static StubBackend get() {
        return INSTANCE;
    }

    /** Reloads the start state from /data.json: users' collections and folders, sessions, reports. */
    public synchronized void reset() {
        try (InputStream in = StubBackend.class.getResourceAsStream("/data.json")) {
            root = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            companies.clear();
            users.clear();
            accessTokens.clear();
            refreshTokens.clear();
            reports.clear();
            lastLocation = null;
            JSONArray list = root.getJSONArray("companies");
            for (int i = 0; i < list.length(); i++) {
                companies.put(list.getJSONObject(i).getString("id"), list.getJSONObject(i));
            }
            list = root.getJSONArray("users");
            for (int i = 0; i < list.length(); i++) {
                JSONObject u = list.getJSONObject(i);
                u.put("folderOf", new JSONObject());
                users.put(u.getString("account"), u);
                refreshTokens.put(u.getString("refreshToken"), u.getString("account"));
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /data.json", e);
        }
    }

    /** Test hook: the server forgets every access token (refresh tokens stay). */
    public synchronized void expireTokens() {
        accessTokens.clear();
    }

    /** The reports sent with suggestReply, oldest first. */
    public synchronized List<JSONObject> getReports() {
        return new ArrayList<>(reports);
    }

    /** "lat,lng" of the last request that carried a location, or null. */
    public synchronized String getLastLocation() {
        return lastLocation;
    }

    public synchronized void setLastLocation(String location) {
        lastLocation = location;
    }

    // ---- old API ----

    /** null for an unknown id. A new object each call. */
    public synchronized CompanyDetail companyDetail(String id) {
        JSONObject c = companies.get(id);
        if (c == null) return null;
        CompanyDetail d = new CompanyDetail();
        d.setCompanyName(c.optString("name"));
        d.setTrade(c.optString("trade"));
        d.setTradeDescription(c.optString("tradeDescription"));
        d.setAddress(c.optString("address"));
        d.setIndustrailParkName(c.optString("industrialParkName"));
        d.setMrtDisplayName(c.optString("mrtDisplayName"));
        d.setXpoint(c.optString("xpoint"));
        d.setYpoint(c.optString("ypoint"));
        d.setTel(c.optString("tel"));
        d.setFax(c.optString("fax"));
        d.setWeb(c.optString("web"));
        d.setInterViewFileWeb(c.optString("interViewFileWeb"));
        d.setNewsLink(c.optString("newsLink"));
        d.setCapital(c.optString("capital"));
        d.setChairman(c.optString("chairman"));
        d.setStaff(c.optString("staff"));
        d.setBrief(c.optString("brief"));
        d.setProducts(c.optString("products"));
        d.setBenefit(c.optString("benefit"));
        d.setBenefitTip(c.optString("benefitTip"));
        d.setCompanyLogo(c.optString("logo"));
        d.setCompanyBanner(c.optString("banner"));
        d.setStamp(c.optString("stamp"));
        d.setShareTitle(c.optString("shareTitle"));
        d.setShareContent(c.optString("shareContent"));
        d.setShareLink(c.optString("shareLink"));
        d.setShareImg(c.optString("shareImg"));
        d.setBrands(strings(c.optJSONArray("brands")));
        d.setLinkInfo(strings(c.optJSONArray("linkInfo")));
        d.setLinkAD(strings(c.optJSONArray("linkAD")));
        d.setLinkPlace(strings(c.optJSONArray("linkPlace")));
        d.setIntroductionArray(strings(c.optJSONArray("introductionArray")));
        d.setPositionCount(c.optJSONArray("jobs").length());
        return d;
    }

    /** The other companies of the same trade; null for an unknown id. */
    public synchronized CompanyData[] similarCompanies(String id) {
        JSONObject self = companies.get(id);
        if (self == null) return null;
        List<CompanyData> out = new ArrayList<>();
        for (JSONObject c : companies.values()) {
            if (c == self || !c.optString("trade").equals(self.optString("trade"))) continue;
            CompanyData d = new CompanyData();
            d.setCompanyId(c.optString("id"));
            d.setCompanyName(c.optString("name"));
            d.setCompanyTrade(c.optString("trade"));
            d.setDistrict(c.optString("district"));
            d.setPositionCount(c.optJSONArray("jobs").length());
            d.setTotalCount(c.optJSONArray("jobs").length());
            d.setLtd(c.optBoolean("ltd"));
            d.setHappiness(c.optBoolean("happiness"));
            d.setForeign(c.optBoolean("foreign"));
            d.setScience(c.optBoolean("science"));
            d.setTop(c.optBoolean("top"));
            out.add(d);
        }
        return out.toArray(new CompanyData[0]);
    }

    /** The company's open jobs; null for an unknown id. */
    public synchronized List<JobData> companyJobs(String id) throws JSONException {
        JSONObject c = companies.get(id);
        if (c == null) return null;
        List<JobData> out = new ArrayList<>();
        JSONArray jobs = c.getJSONArray("jobs");
        for (int i = 0; i < jobs.length(); i++) {
            JSONObject j = jobs.getJSONObject(i);
            JobData d = new JobData();
            d.setJobId(j.optString("id"));
            d.setJobName(j.optString("name"));
            d.setCompanyName(c.optString("name"));
            d.setWorkplace(j.optString("workplace"));
            d.setSalary(j.optString("salary"));
            d.setUrgent(j.optBoolean("urgent"));
            d.setReplyDays(j.optInt("replyDays"));
            out.add(d);
        }
        return out;
    }

    /** Records a report of the member userID; answer {code, message}. */
    public synchronized JSONObject report(String userID, JSONObject report) throws JSONException {
        JSONObject user = null;
        for (JSONObject u : users.values()) {
            if (u.getString("userID").equals(userID)) user = u;
        }
        if (user == null) return answer(400, "查無此會員", null);
        if (user.optBoolean("suspended")) return answer(403, root.getJSONObject("suspended").getString("message"), null);
        if (report.optString("subject").isEmpty() || report.optString("question").length() < 5) {
            return answer(400, "請填寫檢舉類型與內容", null);
        }
        reports.add(report.put("userID", userID));
        return answer(200, "已收到您的意見", null);
    }

    // ---- new API: every method gives the answer {code, message, data} ----

    public synchronized JSONObject login(String account, String password) throws JSONException {
        JSONObject u = users.get(account);
        if (u == null || !u.getString("password").equals(password)) return answer(400, "帳號或密碼錯誤", null);
        if (u.optBoolean("suspended")) return answer(403, root.getJSONObject("suspended").getString("message"), suspended());
        String access = "at-" + UUID.randomUUID();
        String refresh = "rt-" + UUID.randomUUID();
        accessTokens.put(access, account);
        refreshTokens.put(refresh, account);
        JSONObject data = new JSONObject();
        for (String key : new String[]{"account", "userID", "talentNo", "name", "email", "mobilePhone"}) {
            data.put(key, u.getString(key));
        }
        data.put("accessToken", access).put("refreshToken", refresh);
        return answer(200, "登入成功", data);
    }

    /** A new access token for a known refresh token; 403 with {title, message} for a suspended account. */
    public synchronized JSONObject refresh(String refreshToken) throws JSONException {
        String account = refreshTokens.get(refreshToken);
        if (account == null) return answer(400, "登入已逾時，請重新登入", null);
        if (users.get(account).optBoolean("suspended")) {
            return answer(403, root.getJSONObject("suspended").getString("message"), suspended());
        }
        String access = "at-" + UUID.randomUUID();
        accessTokens.put(access, account);
        return answer(200, "", new JSONObject().put("accessToken", access));
    }

    /** The account of a valid access token, else null. */
    public synchronized String accountOf(String accessToken) {
        return accessToken == null ? null : accessTokens.get(accessToken);
    }

    public synchronized JSONObject logout(String accessToken) throws JSONException {
        accessTokens.remove(accessToken);
        return answer(200, "已登出", null);
    }

    public synchronized JSONObject collectedIds(String account) throws JSONException {
        return answer(200, "", new JSONArray(users.get(account).getJSONArray("collected").toString()));
    }

    public synchronized JSONObject collect(String account, String companyId) throws JSONException {
        if (!companies.containsKey(companyId)) return answer(400, "查無此公司", null);
        JSONArray collected = users.get(account).getJSONArray("collected");
        if (indexOf(collected, companyId) >= 0) return answer(400, "此公司已在收藏中", null);
        collected.put(companyId);
        return answer(200, "已加入收藏", null);
    }

    public synchronized JSONObject uncollect(String account, String companyId) throws JSONException {
        JSONObject u = users.get(account);
        int i = indexOf(u.getJSONArray("collected"), companyId);
        if (i < 0) return answer(400, "此公司不在收藏中", null);
        u.getJSONArray("collected").remove(i);
        u.getJSONObject("folderOf").remove(companyId);
        return answer(200, "已取消收藏", null);
    }

    public synchronized JSONObject folders(String account) throws JSONException {
        return answer(200, "", new JSONArray(users.get(account).getJSONArray("folders").toString()));
    }

    public synchronized JSONObject moveToFolder(String account, String companyId, String folderId) throws JSONException {
        JSONObject u = users.get(account);
        if (indexOf(u.getJSONArray("collected"), companyId) < 0) return answer(400, "此公司不在收藏中", null);
        JSONArray folders = u.getJSONArray("folders");
        for (int i = 0; i < folders.length(); i++) {
            JSONObject f = folders.getJSONObject(i);
            if (f.getString("id").equals(folderId)) {
                u.getJSONObject("folderOf").put(companyId, f.getInt("id"));
                return answer(200, "已移至「" + f.getString("name") + "」", null);
            }
        }
        return answer(400, "查無此資料夾", null);
    }

    public synchronized JSONObject createFolder(String account, String name) throws JSONException {
        name = name == null ? "" : name.trim();
        if (name.isEmpty()) return answer(400, "請輸入資料夾名稱", null);
        JSONArray folders = users.get(account).getJSONArray("folders");
        int next = 1;
        for (int i = 0; i < folders.length(); i++) {
            if (folders.getJSONObject(i).getString("name").equals(name)) return answer(400, "資料夾名稱已存在", null);
            next = Math.max(next, folders.getJSONObject(i).getInt("id") + 1);
        }
        folders.put(new JSONObject().put("id", next).put("name", name));
        return answer(200, "已新增資料夾「" + name + "」", null);
    }

    /** The folder a collected company was moved to, or 0 (test hook for the folder move). */
    public synchronized int folderOf(String account, String companyId) {
        return users.get(account).optJSONObject("folderOf").optInt(companyId);
    }

    /** Texts by string resource name. */
    public synchronized JSONObject i18n() throws JSONException {
        return answer(200, "", new JSONObject(root.getJSONObject("i18n").toString()));
    }

    public static JSONObject answer(int code, String message, Object data) throws JSONException {
        return new JSONObject().put("code", code).put("message", message).put("data", data == null ? JSONObject.NULL : data);
    }

    private JSONObject suspended() throws JSONException {
        return new JSONObject(root.getJSONObject("suspended").toString());
    }

    private static int indexOf(JSONArray array, String value) {
        for (int i = 0; i < array.length(); i++) {
            if (array.optString(i).equals(value)) return i;
        }
        return -1;
    }

    private static ArrayList<String> strings(JSONArray array) {
        ArrayList<String> out = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            out.add(array.optString(i));
        }
        return out;
    }
}
