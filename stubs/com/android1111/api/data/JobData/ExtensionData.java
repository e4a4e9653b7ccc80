// Stand-in for the maker's library (not served by any registry), written from its callers in the app:
// the server's title and message that come with a refusal (a suspended account).
package com.android1111.api.data.JobData;

public class ExtensionData {
    private String title;
    private String message;

    public ExtensionData() {
    }

    public ExtensionData(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
