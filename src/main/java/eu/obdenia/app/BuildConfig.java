/**
 * Automatically generated file. DO NOT MODIFY
 */
package eu.obdenia.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "eu.obdenia.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 750;
  public static final String VERSION_NAME = "3.3.206";
  // Field from default config.
  public static final boolean CUSTOM_MODE = false;
  // Field from default config.
  public static final Integer DISPATCHER_ID = 0;
  // Field from default config.
  public static final boolean HAS_SUPPORT_ICON = true;
  // Field from default config.
  public static final boolean HAS_UKRAINE_BANNER = true;
}
