package dorvovia.app1111.Data;

/**
 * One row of the "more" bottom sheet: the code the tap reports and its text (the company page
 * gives no icon or sub text).
 */
public class MoreBottomSheetViewData {

    private final int code;
    private final String text;

    public MoreBottomSheetViewData(int code, String text, Integer iconRes, String subText) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
