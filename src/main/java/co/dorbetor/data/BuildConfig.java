/**
 * Automatically generated file. DO NOT MODIFY
 */
package co.dorbetor.data;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "co.dorbetor.data";
  public static final String BUILD_TYPE = "debug";
  // Field from build type: debug
  public static final boolean QA = false;
}
