package unnamed;

import android.content.Context;

/**
 * The package of the app that the double-open screen clones: WeChat.
 */
public class PackageNameProvider {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static String getPackageName(Context context) {
        return WECHAT_PACKAGE;
    }
}
