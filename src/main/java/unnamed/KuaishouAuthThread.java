/*
 * Runs a two-step OAuth login on its own thread. It exchanges an authorization code for an access
 * token and open id, then uses that token to fetch the user's nickname and avatar. Every outcome
 * goes back as a Message to the supplied Handler: MSG_SUCCESS with a UserInfo, or MSG_FAILURE with
 * an error string. Callers build it with the code and Handler and call start(), so the blocking
 * HTTP requests stay off the Handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

public class KuaishouAuthThread extends Thread {

    /**
     * Message.what codes posted to the handler, so receivers can tell a UserInfo payload from an
     * error string.
     */
    public static final int MSG_SUCCESS = 3;
    public static final int MSG_FAILURE = 4;

    public final String authCode;
    public final String tokenUrl = "https://open.kuaishou.com/oauth2/access_token";
    public final String userInfoUrl = "https://open.kuaishou.com/openapi/user_info";

    public final Handler handler;

    public KuaishouAuthThread(String code, Handler handler) {
        authCode = code;
        this.handler = handler;
    }

    @Override
    public void run() {
        super.run();

        try {
            String result = HttpClient.get(tokenUrl + "?app_id=" + "YOUR_APP_ID"
                    + "&&app_secret=" + "YOUR_APP_SECRET"
                    + "&&code=" + authCode
                    + "&&grant_type=authorization_code");
            JSONObject json = new JSONObject(result);
            // The service reports success with result == 1; any other value ends the flow with a
            // failure message and no user-info request.
            int status = json.getInt("result");
            if (status == 1) {
                String accessToken = json.getString("access_token");
                String openId = json.getString("open_id");

                // 获取用户信息
                result = HttpClient.get(userInfoUrl + "?app_id=" + "YOUR_APP_ID"
                        + "&&access_token=" + accessToken);
                json = new JSONObject(result);
                status = json.getInt("result");
                if (status == 1) {
                    // Name and head come from the nested user_info object; if either key is
                    // missing, getString throws and the catch below reports a failure.
                    json = json.getJSONObject("user_info");
                    String nickName = json.getString("name");
                    String portrait =  json.getString("head");
                    // The open id is passed in two constructor positions, and the token from step
                    // one travels with the result.
                    UserInfo userInfo = new UserInfo(portrait, openId, nickName, openId, accessToken);
                    this.postResult(MSG_SUCCESS, userInfo);
                }
                else {
                    this.postResult(MSG_FAILURE, "get ks userinfo fail!");
                }
            }
            else {
                this.postResult(MSG_FAILURE, "get ks authcode fail!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Network failures, JSON parse errors and missing keys all land here; the exception
            // message, which may be null, becomes the failure payload.
            this.postResult(MSG_FAILURE, e.getMessage());
        }
    }

    /**
     * Wraps the code and payload in a new Message so the receiver handles it on the handler's
     * looper thread; with a null handler the result is silently dropped.
     */
    public void postResult(int what, Object obj) {
        if (this.handler != null) {
            Message msg = new Message();
            msg.what = what;
            msg.obj = obj;
            this.handler.sendMessage(msg);
        }
    }
}
