package sun.umeox.map;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "sun.umeox.map";
  public static final String BUILD_TYPE = "release";
  public static final String GOOGLE_MAP_KEY = "YOUR_GOOGLE_MAP_KEY";
}
