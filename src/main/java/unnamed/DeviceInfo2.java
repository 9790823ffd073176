/*
 * Reads application and device details from the Android Context and the Build constants and turns
 * them into strings. The two version methods ask PackageManager about the calling package and keep
 * a fallback value when the lookup throws or yields no PackageInfo. getDeviceInfo builds one
 * string in a fixed order: hardware identifiers, screen size, language, OS release and API level,
 * ABIs, native library folder, app label, package name and both version values. Between fields it
 * alternates the results of Delimiters.get and ConfigKeys.of. No state is kept; every method is
 * static.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

/**
 * 设备信息 帮助类
 */
public final class DeviceInfo2 {
    /**
     * 获取版本号(内部编号)
     */
    public static int getVersionCode(Context mContext) {
        // -1 is returned unchanged when NameNotFoundException is caught or no PackageInfo comes
        // back.
        int versionCode = -1;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            final PackageManager pm = mContext.getPackageManager();
            final String pkgName = mContext.getPackageName();
            // Flags 0 asks for no optional sections, which is enough because only the version
            // fields are read.
            final PackageInfo pi = pm.getPackageInfo(pkgName, 0);
            if (pi != null) {
                versionCode = pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    // 获取版本号
    public static String getVersionName(Context mContext) {
        // Stays as this empty string when the lookup fails, so callers get a non-null value on
        // that path.
        String versionName = "";
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionName
            final PackageManager pm = mContext.getPackageManager();
            final String pkgName = mContext.getPackageName();
            final PackageInfo pi = pm.getPackageInfo(pkgName, 0);
            if (pi != null) {
                versionName = pi.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }


    // 获取原生库安装目录文件夹名称
    public static String getNativeLibDirName(Context mContext) {
        // nativeLibraryDir is a full path, and only its last segment is wanted.
        String apkLibDirPath = mContext.getApplicationInfo().nativeLibraryDir;
        // For "/data/app/pkg/lib/arm64" this yields "arm64". With no separator, lastIndexOf gives
        // -1, +1 gives 0, and the whole string is returned.
        return apkLibDirPath.substring(apkLibDirPath.lastIndexOf(File.separatorChar) + 1);
    }

    public static String getSupportedAbis() {
        String supportedAbisStr = "";
        String[] supportedAbis = android.os.Build.SUPPORTED_ABIS;
        // Arrays.toString gives a bracketed, comma-separated list such as "[arm64-v8a,
        // armeabi-v7a]", the same format getDeviceInfo uses.
        supportedAbisStr = Arrays.toString(supportedAbis);
        return supportedAbisStr;
    }


    /**
     * Anything that splits this string relies on the field order below. The string ends with the
     * version code and no trailing separator.
     */
    public static String getDeviceInfo(Context mContext) {

        // The string opens with a separator before the first field.
        String str = Delimiters.get("");

        //3. 手机型号
        str += Build.MANUFACTURER + ConfigKeys.of("");
        str += Build.MODEL + Delimiters.get("");
        str += Build.BRAND + ConfigKeys.of("");
        str += Build.PRODUCT + Delimiters.get("");
        str += Build.HARDWARE + ConfigKeys.of("");
        str += Build.BOARD + Delimiters.get("");
        str += Build.DISPLAY + ConfigKeys.of("");

        //4. 分辨率
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();//表示屏幕的信息.
        // These are the current pixel dimensions, so width and height swap when the display
        // orientation changes.
        str += dm.widthPixels +Delimiters.get("");
        str += dm.heightPixels + ConfigKeys.of("");

        //5. 语言
        str += Locale.getDefault().getLanguage() + Delimiters.get("");

        //7. android版本
        str += Build.VERSION.RELEASE + ConfigKeys.of("");

        //8. Android API等级
        str += Build.VERSION.SDK_INT + Delimiters.get("");

        //9. cpu信息
        str += Arrays.toString(Build.SUPPORTED_ABIS) + ConfigKeys.of("");

        //10. so安装目录
        str += getNativeLibDirName(mContext)+ Delimiters.get("");

        //11. 应用程序得信息
        //11.1 应用程序的名字
        PackageManager pm = mContext.getPackageManager();
        // getApplicationLabel returns a CharSequence, and String.valueOf turns it into a plain
        // String for concatenation.
        String appName = String.valueOf(pm.getApplicationLabel(mContext.getApplicationInfo()));//应用程序名称.
        str += appName + ConfigKeys.of("");

        //11.2 应用程序的包名
        String packageName = mContext.getPackageName();
        str += packageName+ Delimiters.get("");
        //11.3 应用程序的版本
        str += getVersionName(mContext)+ ConfigKeys.of("");

        //13. VersionCode
        str += getVersionCode(mContext);


        // The version code at the end is -1 when the package lookup failed.
        return str;
    }
}
