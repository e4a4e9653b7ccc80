// Stand-in for the maker's library (not served by any registry), written from its callers in the app:
// told the response time of each API call, or its failure.
package com.android1111.interaction;

public interface FirebaseApiEventListener {
    void onEventSent(String event, long respTime);

    void onAPICallFailed(int actionCode, Throwable t);
}
