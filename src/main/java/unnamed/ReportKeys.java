/*
 * init fills static fields with device and app details: build model, brand and release, the secure
 * Android ID, a per-install UUID kept in SpStore, and the version code and signing-certificate MD5
 * read from the app's own package info. Fields that init does not set, such as imei or oaid, keep
 * their defaults until other code assigns them.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * The device and app fields every server request carries, read once by init(Context) at start.
 * channelId is the build's channel number (a number: it goes through parseInt).
 */
public class ReportKeys {
    public static final String MODEL = Build.MODEL;
    public static final String INFO = Build.VERSION.RELEASE;
    public static final String ACTION = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";

    public static String channelId = "0";
    public static String androidId = "";
    public static String packageName = "";
    public static String uniqueId = "";
    public static String imei = "";
    public static String model = "";
    public static String md5 = "";
    public static String serverName = "";
    public static String brand = "";
    public static String oaid = "";
    public static int verCode;

    private static final String KEY_UNIQUE_ID = "uniqueid";

    public static void init(Context context) {
        packageName = context.getPackageName();
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings.Secure.getString can return null, so the field falls back to "" and later
        // string use never meets null.
        if (androidId == null) {
            androidId = "";
        }
        model = Build.MODEL;
        brand = Build.BRAND;
        serverName = Build.VERSION.RELEASE;
        uniqueId = (String) SpStore.get(context, KEY_UNIQUE_ID, "");
        // A new UUID is made only when none was stored, so the same value is reused on later
        // starts for as long as the stored entry remains.
        if (uniqueId.isEmpty()) {
            uniqueId = UUID.randomUUID().toString();
            SpStore.put(context, KEY_UNIQUE_ID, uniqueId);
        }
        // A failure here is only printed, so verCode and md5 are left unset by this call.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            verCode = info.versionCode;
            md5 = signatureMd5(info.signatures);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** MD5 of the first signing certificate, upper-case hex; "" when there is none. */
    private static String signatureMd5(Signature[] signatures) throws Exception {
        if (signatures == null || signatures.length == 0) {
            return "";
        }
        // Only the first signer is hashed, and the 16-byte MD5 digest is turned into text by
        // AppDataCache.bytesToHexString.
        byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
        return AppDataCache.bytesToHexString(digest);
    }
}
