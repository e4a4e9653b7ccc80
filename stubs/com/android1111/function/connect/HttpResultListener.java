// Stand-in for the maker's library (not served by any registry), written from its callers in the app:
// receives the old API's answers on the main thread.
package com.android1111.function.connect;

public interface HttpResultListener {
    void onResult(ResultHttpData data);
}
