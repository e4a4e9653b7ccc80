/*
 * Single-method callback that hands the implementer a list position.
 */
package dorvovia.app1111.InterViewCallback;

public interface SearchRecordCallback {
    void SearchRecordCallback(int position);
}
