package dorvovia.app1111.InterViewCallback;

/**
 * Taps on the rows of a detail page's content list.
 */
public interface DetailConentCallback {
    /** contentType is "TEL", "WEB", "InterView" or "MAP". */
    void DetailConentCallback(String contentType);

    void ShowSameList(int pos);

    void DetailContentMailCallback(String mail);

    void SalaryWebView(String url);
}
