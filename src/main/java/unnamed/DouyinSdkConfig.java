/*
 * Compile-time constants that describe one SDK build: its package name, build type, channel,
 * artifact name and version name, with debug mode switched off.
 */
package unnamed;

public final class DouyinSdkConfig {
    public static final String PACKAGE_NAME = "com.bytedance.sdk.open.douyin";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_MODE = false;
    public static final String CHANNEL = "chinaexternal";
    public static final String ARTIFACT_NAME = "opensdk-china-external";
    public static final String VERSION_NAME = "0.1.9.0";
}
