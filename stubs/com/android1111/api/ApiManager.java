// Stand-in for the maker's library (not served by any registry), written from its callers in the app:
// the old API. Each call is answered in-process by StubBackend (the data file's companies, jobs and
// users) and the answer is posted to the main looper, with the call's time (or failure) reported to
// the FirebaseApiEventListener just before.
package com.android1111.api;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.android1111.api.data.JobData.CompanyData;
import com.android1111.api.data.JobData.CompanyDetail;
import com.android1111.api.data.JobData.JobData;
import com.android1111.function.connect.HttpResultListener;
import com.android1111.function.connect.ResultHttpData;
import com.android1111.interaction.FirebaseApiEventListener;
import com.android1111.interaction.LocationListener;
import com.android1111.newapi.backend.StubBackend;

import org.json.JSONObject;

import java.util.List;

public class ApiManager {

    private static final ApiManager INSTANCE = new ApiManager();
    private static FirebaseApiEventListener firebaseApiEventListener;
    private static LocationListener locationListener;

    private interface Answer {
        ResultHttpData answer(StubBackend backend) throws Exception;
    }

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    public static void setFirebaseApiEventListener(FirebaseApiEventListener l) {
        firebaseApiEventListener = l;
    }

    public static void setLocationListener(LocationListener l) {
        locationListener = l;
    }

    /** Also read by RetrofitApiManager for its requests' location. */
    public static LocationListener getLocationListener() {
        return locationListener;
    }

    public void getCompany(int tag, String companyId, String unused, HttpResultListener l) {
        call("getCompany", tag, l, backend -> {
            CompanyDetail detail = backend.companyDetail(companyId);
            return detail != null ? new ResultHttpData(tag, 200, detail, "")
                    : new ResultHttpData(tag, 404, null, "查無此公司資料");
        });
    }

    public void getSimilarCompany(int tag, String unused, String companyId, HttpResultListener l) {
        call("getSimilarCompany", tag, l, backend -> {
            CompanyData[] list = backend.similarCompanies(companyId);
            return list != null ? new ResultHttpData(tag, 200, list, "")
                    : new ResultHttpData(tag, 404, null, "查無此公司資料");
        });
    }

    public void getCompanyJobs(int tag, String companyId, HttpResultListener l) {
        call("getCompanyJobs", tag, l, backend -> {
            List<JobData> list = backend.companyJobs(companyId);
            return list != null ? new ResultHttpData(tag, 200, list, "")
                    : new ResultHttpData(tag, 404, null, "查無此公司資料");
        });
    }

    public void suggestReply(int tag, String userId, String subject, String question, String name, String email,
                             String mobile, String model, String release, String version, String content,
                             String unused, String happenTime, HttpResultListener l) {
        call("suggestReply", tag, l, backend -> {
            JSONObject report = new JSONObject().put("subject", subject).put("question", question)
                    .put("name", name).put("email", email).put("mobile", mobile).put("model", model)
                    .put("release", release).put("version", version).put("content", content)
                    .put("happenTime", happenTime);
            JSONObject answer = backend.report(userId, report);
            return new ResultHttpData(tag, answer.getInt("code"), null, answer.getString("message"));
        });
    }

    private void call(String apiName, int tag, HttpResultListener l, Answer answer) {
        long start = System.nanoTime();
        ResultHttpData result;
        Throwable failure = null;
        try {
            StubBackend backend = StubBackend.get();
            Location location = locationListener != null ? locationListener.onLocationChanged() : null;
            if (location != null) backend.setLastLocation(location.getLatitude() + "," + location.getLongitude());
            result = answer.answer(backend);
        } catch (Exception e) {
            failure = e;
            result = new ResultHttpData(tag, -1, null, e.getMessage());
        }
        long elapsed = (System.nanoTime() - start) / 1_000_000;
        ResultHttpData delivered = result;
        Throwable failed = failure;
        new Handler(Looper.getMainLooper()).post(() -> {
            FirebaseApiEventListener events = firebaseApiEventListener;
            if (events != null) {
                if (failed == null) events.onEventSent(apiName, elapsed);
                else events.onAPICallFailed(tag, failed);
            }
            l.onResult(delivered);
        });
    }
}
