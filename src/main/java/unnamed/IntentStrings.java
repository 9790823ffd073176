package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.weltanix.lib.netwokbiz.bean.OrderInfoResponse;
import com.weltanix.lib.netwokbiz.bean.UserLoginResponse;

/**
 * Account state read from the cached server answers (AppDataCache): login, VIP, network. Its
 * get(String) is a hidden-string decoder the first commit lacks: it decodes nothing (returns its
 * argument).
 */
public class IntentStrings {

    public static String get(String s) {
        return s;
    }

    /** VIP when the cached order has a VIP type or its free days (endtime) have not run out. */
    public static boolean isVip(Context context) {
        OrderInfoResponse order = AppDataCache.getOrderInfo(context);
        if (order == null) {
            return false;
        }
        return order.getViptype() != 0 || order.getEndtime() > System.currentTimeMillis();
    }

    public static boolean isLoggedIn(Context context) {
        UserLoginResponse account = AppDataCache.getAccountInfo(context);
        return account != null && !TextUtils.isEmpty(account.getUid()) && !TextUtils.isEmpty(account.getToken());
    }

    /** Cutting longer than the free limit is a VIP right. */
    public static boolean isUnlimitedCut(Context context) {
        return isVip(context);
    }

    public static boolean hasNetworkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
