package dorvovia.app1111.Data;

/**
 * The look of a snackbar shown by JobBaseFragment.showBaseSnackBar.
 */
public enum SnackBarType {
    SUCCESS, ERROR, WARNING
}
