package dorvovia.app1111.Data;

/**
 * One row of the "more" bottom sheet: the code the tap reports, its text, and an optional icon
 * and sub text.
 */
public class MoreBottomSheetViewData {

    private final int code;
    private final String text;
    private final Integer iconRes;
    private final String subText;

    public MoreBottomSheetViewData(int code, String text, Integer iconRes, String subText) {
        this.code = code;
        this.text = text;
        this.iconRes = iconRes;
        this.subText = subText;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public Integer getIconRes() {
        return iconRes;
    }

    public String getSubText() {
        return subText;
    }
}
