package dorvovia.app1111.InterViewCallback;

/**
 * Taps and paging of a list adapter. data is the row's own value (CompanyData, CompanyViewData or
 * CollectCompanyData, as the adapter holds).
 */
public interface OnJobListHandle {
    void onClickCollect(int position, Object data);

    void onClickJobItem(int position, Object data);

    void onClickJobMore(int position, Object data);

    void onLoadMoreLHandle();

    void onErrorClickHandle();
}
