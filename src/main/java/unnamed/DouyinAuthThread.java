/*
 * A worker thread that trades an OAuth authorization code for an access token and open id, then
 * uses both to fetch the user's profile. run makes the two blocking HttpClient GETs one after the
 * other. Each response's "data" object must carry error_code "0" before the next step runs.
 * Success posts MSG_SUCCESS with a UserInfo. A non-zero code posts MSG_FAILURE with the server's
 * description, and any exception posts MSG_FAILURE with its message. It must be started with
 * start() so the network calls run off the caller's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

public class DouyinAuthThread extends Thread {


    /**
     * These values arrive as Message.what, so the Handler can tell failure from success.
     */
    public static final int MSG_FAILURE = 0x4;
    public static final int MSG_SUCCESS = 0x3;

    public final String authCode;
    /**
     * May be null, in which case postResult drops every result without notice.
     */
    public final Handler handler;
    public final String tokenUrl = "https://open.douyin.com/oauth/access_token/";
    public final String userInfoUrl = "https://open.douyin.com/oauth/userinfo/";

    public DouyinAuthThread(String authCode, Handler handler) {
        this.authCode = authCode;
        this.handler = handler;
    }

    @Override
    public void run() {
        super.run();


        // Network errors, malformed JSON and missing keys all fall through to the catch below and
        // are reported as failures.
        try {
            // 拿到 accessToken 和 openId
            String tokenApp = HttpClient.get(tokenUrl + "?client_key=YOUR_CLIENT_KEY&&client_secret=YOUR_CLIENT_SECRET&&code=" + authCode + "&&grant_type=authorization_code");
            JSONObject tokenObj = new JSONObject(tokenApp).getJSONObject("data");
            // getString turns a numeric error_code into text, so comparing with "0" works whether
            // the server sends a number or a string.
            String tokenErrorCode = tokenObj.getString("error_code");
            if (!tokenErrorCode.equals("0")) {
                String description = tokenObj.getString("description");
                postResult(MSG_FAILURE, description);
                return;
            }
            String accessToken = tokenObj.getString("access_token");
            // Both values are needed to build the second request, and both go into the UserInfo.
            String openId = tokenObj.getString("open_id");

            // 通过 accessToken 和 openId 拿到用户信息
            String userInfoApp = HttpClient.get(userInfoUrl + "?open_id=" + openId + "&&access_token=" + accessToken);
            JSONObject userInfoData = new JSONObject(userInfoApp).getJSONObject("data");
            String userInfoErrorCode = userInfoData.getString("error_code");
            if (!userInfoErrorCode.equals("0")) {
                String description = userInfoData.getString("description");
                postResult(MSG_FAILURE, description);
                return;
            }

            String unionId = userInfoData.getString("union_id");
            String nickname = userInfoData.getString("nickname");
            String avatar = userInfoData.getString("avatar");

            // The argument order here (avatar, unionId, nickname, openId, accessToken) must match
            // the UserInfo constructor.
            UserInfo userInfo = new UserInfo(avatar, unionId, nickname, openId, accessToken);

            postResult(MSG_SUCCESS, userInfo);

        } catch (Exception e) {
            e.printStackTrace();
            // getMessage may be null, so the failure message can carry a null obj.
            postResult(MSG_FAILURE, e.getMessage());
        }
    }

    /**
     * Each call builds a fresh Message. sendMessage queues it, and handleMessage then runs on the
     * Handler's Looper thread, not this worker thread.
     */
    public void postResult(int code, Object result) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = code;
            msg.obj = result;
            handler.sendMessage(msg);
        }
    }

}
