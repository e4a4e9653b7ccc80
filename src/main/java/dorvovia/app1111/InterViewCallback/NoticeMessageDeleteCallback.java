package dorvovia.app1111.InterViewCallback;

/**
 * Selection state of a list in edit mode.
 */
public interface NoticeMessageDeleteCallback {
    /** isAll: every row is selected. */
    void AllCheckBox(boolean isAll);

    /** count: how many rows are selected. */
    void deleteCallback(int count);
}
