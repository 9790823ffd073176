package unnamed;

import android.content.Context;
import android.os.Handler;

import com.weltanix.lib.netwokbiz.bean.OrderInfoResponse;
import com.weltanix.lib.netwokbiz.bean.UserLoginResponse;

/**
 * NewMainActivity's order query: type -2 asks the server whether the purchase went through, -1
 * asks for the trial (ApiClient2.saveOrder, NewSaveOrder). The answer is cached as the order and
 * the handler gets 2 when it makes the user VIP, 0 when it does not, 1 when the server can't be
 * reached.
 */
public class QueryThread extends Thread {
    public static final int RESULT_NOT_VIP = 0;
    public static final int RESULT_ERROR = 1;
    public static final int RESULT_VIP = 2;

    public Context context;
    public Handler handler;
    public int type;
    public String packageName;

    public QueryThread(Context context, Handler handler, int type, String packageName) {
        this.context = context;
        this.handler = handler;
        this.type = type;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        String uid = "";
        String token = "";
        UserLoginResponse account = AppDataCache.getAccountInfo(context);
        if (account != null) {
            uid = account.getUid();
            token = account.getToken();
        }
        OrderInfoResponse order = ApiClient2.saveOrder(type, uid, token);
        if (order == null) {
            handler.sendEmptyMessage(RESULT_ERROR);
            return;
        }
        AppDataCache.saveOrderInfo(context, order);
        handler.sendEmptyMessage(IntentStrings.isVip(context) ? RESULT_VIP : RESULT_NOT_VIP);
    }
}
