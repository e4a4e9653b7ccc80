package dorvovia.app1111.Utils;

/**
 * Keys of the values the screens share through DataManager.
 */
public class DataManagerKey {
    /** Boolean: a login was started by the report menu. */
    public static final String LOGIN_DATA_REPORT = "LOGIN_DATA_REPORT";
    /** Boolean: a login was started from a list or page that waits for it. */
    public static final String IS_FROM_JOB_LIST = "IS_FROM_JOB_LIST";
    /** Boolean: the last detail page shown was a company's. */
    public static final String SHOW_JOB_OR_COMPANY_FLAG = "SHOW_JOB_OR_COMPANY_FLAG";
    /** CompanyDetail: the company page's loaded detail. */
    public static final String COMPANYDETAILDATA = "COMPANYDETAILDATA";
    /** Integer: how many company pages are stacked by the similar-company links. */
    public static final String LOOP_SAME_COMPANY_DETAIL = "LOOP_SAME_COMPANY_DETAIL";
    /** Boolean: open the report sheet when the company page resumes. */
    public static final String OPEN_REPORT_DIALOG = "OPEN_REPORT_DIALOG";
}
