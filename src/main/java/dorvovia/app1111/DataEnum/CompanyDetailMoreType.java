package dorvovia.app1111.DataEnum;

/**
 * The rows of the company page's "more" menu, with the code each row reports.
 */
public enum CompanyDetailMoreType {
    SHARE(1), REPORT(2);

    private final int code;

    CompanyDetailMoreType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * An unknown code throws, because the menu only ever reports the codes above.
     */
    public static CompanyDetailMoreType fromCode(int code) {
        for (CompanyDetailMoreType type : values()) {
            if (type.code == code) return type;
        }
        throw new IllegalArgumentException("Unknown code: " + code);
    }
}
