/*
 * Compile-time constants for an SDK build: identifier package, release build type, empty channel,
 * version name, version code 1, debug off.
 */
package unnamed;

public final class VivoSdkConfig {
    public static final String SDK_PACKAGE = "com.vivo.identifier";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_MODE = false;
    public static final String CHANNEL = "";
    public static final String VERSION_NAME = "1.0.0.1.jar";
    public static final int VERSION_CODE = 1;
}
