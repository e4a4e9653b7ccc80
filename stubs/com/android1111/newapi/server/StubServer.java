// Stand-in for the maker's API server (not served by any registry), written from the app's calls:
// okhttp's MockWebServer on loopback with a Dispatcher that answers the new API's requests as JSON
// {"code", "message", "data"} from StubBackend. Its address is the system property "app1111.api.url"
// when set (any server that runs BackendDispatcher), else this server, started once.
package com.android1111.newapi.server;

import com.android1111.newapi.backend.StubBackend;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StubServer {

    private static MockWebServer server;

    /** The API's base address, without a trailing "/". */
    public static synchronized String baseUrl() {
        String url = System.getProperty("app1111.api.url");
        if (url == null || url.isEmpty()) {
            if (server == null) {
                MockWebServer s = new MockWebServer();
                s.setDispatcher(new BackendDispatcher());
                try {
                    s.start(InetAddress.getLoopbackAddress(), 0);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                server = s;
            }
            url = server.url("/").toString();
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** Routes each request to StubBackend; HTTP 401 for a missing or unknown token on the (auth) paths. */
    public static final class BackendDispatcher extends Dispatcher {

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            StubBackend backend = StubBackend.get();
            String route = request.getMethod() + " " + request.getRequestUrl().encodedPath();
            String location = request.getHeader("Location");
            if (location != null) backend.setLastLocation(location);
            String auth = request.getHeader("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            try {
                String text = request.getBody().clone().readUtf8();
                JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
                switch (route) {
                    case "POST /login":
                        return reply(200, backend.login(body.optString("account"), body.optString("password")));
                    case "POST /token/refresh":
                        return reply(200, backend.refresh(body.optString("refreshToken")));
                    case "GET /i18n":
                        return reply(200, backend.i18n());
                }
                String account = backend.accountOf(token);
                boolean known = route.equals("POST /logout") || route.startsWith("GET /collect/")
                        || route.startsWith("POST /collect/");
                if (!known) return reply(404, StubBackend.answer(404, "找不到此服務", null));
                if (account == null) return reply(401, StubBackend.answer(401, "請重新登入", null));
                switch (route) {
                    case "POST /logout":
                        return reply(200, backend.logout(token));
                    case "GET /collect/companies":
                        return reply(200, backend.collectedIds(account));
                    case "POST /collect/company":
                        return reply(200, backend.collect(account, body.optString("companyId")));
                    case "POST /collect/company/delete":
                        return reply(200, backend.uncollect(account, body.optString("companyId")));
                    case "GET /collect/folders":
                        return reply(200, backend.folders(account));
                    case "POST /collect/folder/move":
                        return reply(200, backend.moveToFolder(account, body.optString("companyId"),
                                body.optString("folderId")));
                    case "POST /collect/folder":
                        return reply(200, backend.createFolder(account, body.optString("name")));
                    default:
                        return reply(404, StubBackend.answer(404, "找不到此服務", null));
                }
            } catch (JSONException e) {
                return new MockResponse().setResponseCode(400).setBody("{\"code\":400,\"message\":\"格式錯誤\"}");
            }
        }

        private static MockResponse reply(int status, JSONObject answer) {
            return new MockResponse().setResponseCode(status)
                    .setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(answer.toString());
        }
    }
}
