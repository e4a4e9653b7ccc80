package dorvovia.app1111;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "dorvovia.app1111";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 757;
  public static final String VERSION_NAME = "5.9.19.8";
  public static final boolean DEBUG_MODE = false;
}
