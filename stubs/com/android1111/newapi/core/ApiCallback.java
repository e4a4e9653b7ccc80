// Stand-in for the maker's library (not served by any registry), written from its callers in the app:
// the answer of one new-API request, always on the main thread.
package com.android1111.newapi.core;

import org.json.JSONObject;

public interface ApiCallback {
    /** code: the answer's JSON "code", or -1 on failure (then body is null). */
    void onResponse(int code, JSONObject body);
}
