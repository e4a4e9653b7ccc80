// Stand-in for the maker's library (not served by any registry), written from its callers in the app:
// tells whether this is a test device (its marker file exists).
package com.android1111.function.utils;

import java.io.File;

public class Utils {

    /** The marker file's path is the system property "app1111.testfile", else /sdcard/1111test.txt. */
    public static boolean isTestFileExist() {
        return new File(System.getProperty("app1111.testfile", "/sdcard/1111test.txt")).exists();
    }
}
