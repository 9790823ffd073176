/*
 * Sends a series of backend requests as JSON over HttpClient.post and maps each reply onto a
 * response bean with Gson. Each request method follows the same path: fill a request bean from the
 * static device and app values in ReportKeys plus its own arguments, serialize it, post it to its
 * endpoint and parse the reply string. No state is shared between calls, and a new Gson is built
 * in each one. Every exception inside a request method is caught and at most printed as a stack
 * trace, so callers see null instead of an exception. Several methods also turn a parsed reply
 * whose state is not 0 into null.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weltanix.lib.netwokbiz.bean.ChanelMessageResponse;
import com.weltanix.lib.netwokbiz.bean.ChannelInfoResponse;
import com.weltanix.lib.netwokbiz.bean.ConfigInfoRequest;
import com.weltanix.lib.netwokbiz.bean.ConfigInfoResponse;
import com.weltanix.lib.netwokbiz.bean.GetIsPayRequest;
import com.weltanix.lib.netwokbiz.bean.GetIsPayResponse;
import com.weltanix.lib.netwokbiz.bean.GetSplashADRequest;
import com.weltanix.lib.netwokbiz.bean.GetSplashADResponse;
import com.weltanix.lib.netwokbiz.bean.GetVerificationCodeRequest;
import com.weltanix.lib.netwokbiz.bean.GetVerificationCodeResponse;
import com.weltanix.lib.netwokbiz.bean.OrderInfoRequest;
import com.weltanix.lib.netwokbiz.bean.OrderInfoResponse;
import com.weltanix.lib.netwokbiz.bean.UserLoginRequest;
import com.weltanix.lib.netwokbiz.bean.UserLoginResponse;
import com.weltanix.lib.netwokbiz.bean.UserlogoutRequest;
import com.weltanix.lib.netwokbiz.bean.UserlogoutResponse;
import com.solrolor.lib.bean.GetAuthorityDataResponse;
import com.solrolor.lib.bean.GetOtherfileRequest;
import com.solrolor.lib.bean.GetOtherfileResponse;
import com.solrolor.lib.bean.GetWxOtherfileRequest;
import com.solrolor.lib.bean.GetWxOtherfileResponse;
import com.solrolor.lib.bean.SaveOrderRequest;

/**
 * Has no fields and only static methods, and each request method blocks its caller until the HTTP
 * post returns.
 */
public class ApiClient2 {

    /**
     * 用户登录
     * */
    public static UserLoginResponse userLogin(String username, String code, int logintype, String nickName, String headUrl, String openid, String access_token, String fcode) {
        // Stays null unless parsing succeeds, so any exception while building, posting or parsing
        // makes the method return null.
        UserLoginResponse loginResponse = null;
        try {
            UserLoginRequest request = new UserLoginRequest();
            // The identity values are read from ReportKeys at call time, so the request carries
            // whatever those fields hold at that moment.
            request.setAndroidid(ReportKeys.androidId);
            request.setPackagename(ReportKeys.packageName);
            request.setVercode(ReportKeys.verCode);
            request.setUniqueid(ReportKeys.uniqueId);
            request.setImei(ReportKeys.imei);
            request.setModel(ReportKeys.model);
            // The md5 value is sent under pkey here, and serverName fills the androidvercode field
            // two lines below.
            request.setPkey(ReportKeys.md5);
            request.setAndroidvercode(ReportKeys.serverName);
            request.setBrand(ReportKeys.brand);
            request.setChannelid(ReportKeys.channelId);
            request.setUsername(username);
            request.setCode(code);
            request.setLogintype(logintype);
            request.setNickname(nickName);
            request.setHeadurl(headUrl);
            request.setFcode(fcode);
            request.setOpenid(openid);
            request.setAccess_token(access_token);

            Gson gson = new Gson();
            // With default Gson settings, null fields are left out of the JSON, so a null argument
            // such as nickName does not appear in the body at all.
            String requestJson = gson.toJson(request);
            // the debug message is built but never logged
            new StringBuilder().insert(0, ConfigKeys.xorDecode("")).append(requestJson);

            // Blocks until HttpClient.post returns the reply body as a string.
            String responseJson = HttpClient.post("https://api.example/api//UserLogin", requestJson);
            new StringBuilder().insert(0, MediaItem3.xorDecode("")).append(responseJson);
            // Gson returns null for a null or empty reply, and the check below keeps that case
            // from failing on the setters.
            loginResponse = gson.fromJson(responseJson, UserLoginResponse.class);
            if (loginResponse != null) {
                // The caller's logintype and nickname overwrite whatever the server sent, so a
                // non-null response always reports the values used for this login.
                loginResponse.setLogintype(logintype);//登录方式
                loginResponse.setNickname(nickName);//昵称
            }
        } catch (Exception e) {
            if (AppConstants.DEBUG) {
                e.printStackTrace();
            }
        }
        // No server state field is checked, so a reply that parsed with an error state is still
        // returned and callers have to inspect it.
        return loginResponse;
    }

    /**
     * 退出登录
     * */
    public static UserlogoutResponse userLogout(String uid, String token) {
        // Returns the parsed reply whatever its state, or null when the reply is empty or any step
        // throws.
        try {
            UserlogoutRequest logoutRequest = new UserlogoutRequest();
            logoutRequest.setPackagename(ReportKeys.packageName);
            logoutRequest.setVercode(ReportKeys.verCode);
            logoutRequest.setPkey(ReportKeys.md5);
            logoutRequest.setChannelid(ReportKeys.channelId);
            logoutRequest.setUid(uid);
            logoutRequest.setToken(token);

            Gson gson = new Gson();
            String requestJson = gson.toJson(logoutRequest);
            // the debug message is built but never logged
            new StringBuilder().insert(0, ConfigKeys.xorDecode("")).append(requestJson);

            String responseJson = HttpClient.post("https://api.example/api//Userlogout", requestJson);
            new StringBuilder().insert(0, MediaItem3.xorDecode("")).append(responseJson);

            return gson.fromJson(responseJson, UserlogoutResponse.class);
        } catch (Exception e) {
            if (AppConstants.DEBUG) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取验证码
     * @param username 用户名
     * */
    public static GetVerificationCodeResponse getVerificationCode(String username) {

        // Sends only the username plus app identity fields, and returns the parsed reply without
        // checking its state. Null stands for an empty reply or any failure.
        try {
            GetVerificationCodeRequest codeRequest = new GetVerificationCodeRequest();
            codeRequest.setPackagename(ReportKeys.packageName);
            codeRequest.setVercode(ReportKeys.verCode);
            codeRequest.setModel(ReportKeys.model);
            codeRequest.setPkey(ReportKeys.md5);
            codeRequest.setUsername(username);
            codeRequest.setChannelid(ReportKeys.channelId);

            Gson gson = new Gson();
            String requestJson = gson.toJson(codeRequest);
            // the debug message is built but never logged
            new StringBuilder().insert(0, ConfigKeys.xorDecode("")).append(requestJson);

            String responseJson = HttpClient.post("https://api.example/api//GetVerificationCode", requestJson);
            new StringBuilder().insert(0, MediaItem3.xorDecode("")).append(responseJson);
            return gson.fromJson(responseJson, GetVerificationCodeResponse.class);
        } catch (Exception e) {
            if (AppConstants.DEBUG) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 判断是否支付成功
     * */
    public static GetIsPayResponse isPay(String uid, String token, String prepayId) {
        // Queries the order identified by prepayId and returns the reply as parsed, with no state
        // check. A non-null result therefore does not by itself mean the payment succeeded.
        try {
            GetIsPayRequest isPayRequest = new GetIsPayRequest();
            isPayRequest.setPackagename(ReportKeys.packageName);
            isPayRequest.setVercode(ReportKeys.verCode);
            isPayRequest.setChannelid(ReportKeys.channelId);
            isPayRequest.setUid(uid);
            isPayRequest.setToken(token);
            isPayRequest.setPrepayId(prepayId);
            isPayRequest.setPkey(ReportKeys.md5);
            isPayRequest.setModel(ReportKeys.model);
            isPayRequest.setBrand(ReportKeys.brand);
            // Here serverName fills the svername field, whereas userLogin puts it in
            // androidvercode.
            isPayRequest.setSvername(ReportKeys.serverName);

            Gson gson = new Gson();
            String requestJson = gson.toJson(isPayRequest);
            // the debug message is built but never logged
            String requestTag = AppConstants.LOG_TAG;
            new StringBuilder().insert(0, ConfigKeys.xorDecode("")).append(requestJson);

            String responseJson = HttpClient.post("https://api.example/api//Ispay", requestJson);
            String responseTag = AppConstants.LOG_TAG;
            new StringBuilder().insert(0, MediaItem3.xorDecode("")).append(responseJson);

            return gson.fromJson(responseJson, GetIsPayResponse.class);
        } catch (Exception e) {
            if (AppConstants.DEBUG) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取配置信息
     * */
    public static ConfigInfoResponse getConfigInfo(String uid, String token) {

        // Null until a reply parses, and returned as it stands from the catch path.
        ConfigInfoResponse configInfoResponse = null;
        try {
            ConfigInfoRequest configInfoRequest = new ConfigInfoRequest();

            configInfoRequest.setChannelid(ReportKeys.channelId);
            configInfoRequest.setPackagename(ReportKeys.packageName);
            configInfoRequest.setVercode(ReportKeys.verCode);
            configInfoRequest.setPkey(ReportKeys.md5);
            configInfoRequest.setAndroidid(ReportKeys.androidId);
            configInfoRequest.setBrand(ReportKeys.brand);
            configInfoRequest.setImei(ReportKeys.imei);
            configInfoRequest.setModel(ReportKeys.model);
            configInfoRequest.setUniqueid(ReportKeys.uniqueId);
            configInfoRequest.setAndroidvercode(ReportKeys.serverName);
            configInfoRequest.setUid(uid);
            configInfoRequest.setToken(token);

            Gson gson = new Gson();
            String requestJson = gson.toJson(configInfoRequest);
            // the debug message is built but never logged
            new StringBuilder().insert(0, ConfigKeys.xorDecode("")).append(requestJson);

            String responseJson = HttpClient.post("https://api.example/api//ConfigInfo", requestJson);
            new StringBuilder().insert(0, MediaItem3.xorDecode("")).append(responseJson);
            // An empty or null reply returns null before parsing starts.
            if (TextUtils.isEmpty(responseJson)) {
                return null;
            }

            configInfoResponse = gson.fromJson(responseJson, ConfigInfoResponse.class);
            // Only state 0 counts as success, and any other state yields null. If the reply text
            // parses to null, getState throws, the catch swallows it and the method still returns
            // null.
            if(configInfoResponse.getState() != 0)
                return null;
        } catch (Exception e) {
            if (AppConstants.DEBUG) {
                e.printStackTrace();
            }
        }
        return configInfoResponse;
    }

    /**
     * 获取其他文件
     */
    public static GetOtherfileResponse getOtherfile(int ftype) {
        // Not checked against any state, so the parsed reply is returned whatever it contains, or
        // null after a failure.
        GetOtherfileResponse otherfileResponse = null;
        try {
            GetOtherfileRequest otherfileRequest = new GetOtherfileRequest();

            otherfileRequest.setAndroidid(ReportKeys.androidId);
            otherfileRequest.setPackagename(ReportKeys.packageName);
            otherfileRequest.setUniqueid(ReportKeys.uniqueId);
            otherfileRequest.setImei(ReportKeys.imei);
            // The channelId is parsed as an int for this request. A non-numeric or null value
            // throws NumberFormatException, which is caught, and the method then returns null.
            otherfileRequest.setChanleid(Integer.parseInt(ReportKeys.channelId));
            otherfileRequest.setModel(ReportKeys.model);
            // Here the md5 value travels in an md5 field instead of pkey.
            otherfileRequest.setMd5(ReportKeys.md5);
            otherfileRequest.setAppvercode(ReportKeys.verCode);
            otherfileRequest.setBrand(ReportKeys.brand);
            otherfileRequest.setSvername(ReportKeys.serverName);
            otherfileRequest.setFtype(ftype);

            Gson gson = new Gson();
            String requestJson = gson.toJson(otherfileRequest);
            String responseStr = HttpClient.post("https://api.example/api//GetOtherfile", requestJson);
            otherfileResponse = gson.fromJson(responseStr, GetOtherfileResponse.class);
        } catch (Exception e) {
            // Stack traces here depend on Logger2.debugEnabled, not on AppConstants.DEBUG.
            if (Logger2.debugEnabled) {
                e.printStackTrace();
            }
        }
        return otherfileResponse;
    }

    /**
     * 获取微信其他文件
     */
    public static GetWxOtherfileResponse getWxOtherfile(int ftype) {
        // Fills the same fields as getOtherfile, including the int parse of channelId, but posts
        // to its own endpoint and parses into GetWxOtherfileResponse.
        GetWxOtherfileResponse otherfileResponse = null;
        try {
            GetWxOtherfileRequest otherfileRequest = new GetWxOtherfileRequest();

            otherfileRequest.setAndroidid(ReportKeys.androidId);
            otherfileRequest.setPackagename(ReportKeys.packageName);
            otherfileRequest.setUniqueid(ReportKeys.uniqueId);
            otherfileRequest.setImei(ReportKeys.imei);
            otherfileRequest.setChanleid(Integer.parseInt(ReportKeys.channelId));
            otherfileRequest.setModel(ReportKeys.model);
            otherfileRequest.setMd5(ReportKeys.md5);
            otherfileRequest.setAppvercode(ReportKeys.verCode);
            otherfileRequest.setBrand(ReportKeys.brand);
            otherfileRequest.setSvername(ReportKeys.serverName);
            otherfileRequest.setFtype(ftype);

            Gson gson = new Gson();
            String requestJson = gson.toJson(otherfileRequest);
            String responseStr = HttpClient.post("https://api.example/api//GetWxOtherfile", requestJson);
            otherfileResponse = gson.fromJson(responseStr, GetWxOtherfileResponse.class);
        } catch (Exception e) {
            if (Logger2.debugEnabled) {
                e.printStackTrace();
            }
        }
        return otherfileResponse;
    }

    /**
     * 获取权限数据
     */
    public static GetAuthorityDataResponse getAuthorityData() {
        GetAuthorityDataResponse response = null;
        try {
            // The order-info request bean carries only app and device identity here, with no uid
            // or token.
            OrderInfoRequest request = new OrderInfoRequest();
            request.setChannelid(ReportKeys.channelId);
            request.setPackagename(ReportKeys.packageName);
            request.setVercode(ReportKeys.verCode);
            // The Android ID value is placed in the androidver field.
            request.setAndroidver(ReportKeys.androidId);
            request.setModel(ReportKeys.model);
            request.setMd5(ReportKeys.md5);
            request.setBrand(ReportKeys.brand);

            Gson gson = new Gson();
            String requestJson = gson.toJson(request);
            String responseStr = HttpClient.post("https://api.example/api//GetAuthorityData", requestJson);
            response = gson.fromJson(responseStr, GetAuthorityDataResponse.class);
            // State 0 returns the response and any other state returns null. A null parse makes
            // getState throw, and the catch then falls through to return response, which is null
            // at that point.
            if (response.getState() != 0) {
                return null;
            } else {
                return response;
            }
        } catch (Exception e) {
            if (Logger2.debugEnabled) {
                e.printStackTrace();
            }
        }
        return response;
    }

    /**
     * 获取闪屏广告
     * */
    public static GetSplashADResponse getSplashAd() {
        // Returns the parsed reply without a state check, or null after an empty reply or any
        // exception.
        try {
            GetSplashADRequest adRequest = new GetSplashADRequest();
            adRequest.setPackagename(ReportKeys.packageName);
            adRequest.setVercode(ReportKeys.verCode);
            adRequest.setChannelid(ReportKeys.channelId);
            adRequest.setBrand(ReportKeys.brand);
            adRequest.setModel(ReportKeys.model);
            adRequest.setSvername(ReportKeys.serverName);
            adRequest.setPkey(ReportKeys.md5);

            Gson gson = new Gson();
            String requestJson = gson.toJson(adRequest);
            // the debug message is built but never logged
            new StringBuilder().insert(0, ConfigKeys.xorDecode("")).append(requestJson);

            String responseJson = HttpClient.post("https://api.example/api//AdInfo", requestJson);
            new StringBuilder().insert(0, MediaItem3.xorDecode("")).append(responseJson);

            return gson.fromJson(responseJson, GetSplashADResponse.class);
        } catch (Exception e) {
            if (AppConstants.DEBUG) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 存储订单信息
     * */
    public static OrderInfoResponse saveOrder(int ptype, String uid, String token) {
        OrderInfoResponse response = null;
        try {
            SaveOrderRequest request = new SaveOrderRequest();
            // The ptype argument is sent as the order type.
            request.setType(ptype);
            request.setChannelid(ReportKeys.channelId);
            request.setPackagename(ReportKeys.packageName);
            request.setVercode(ReportKeys.verCode);
            // The md5 value is sent twice, under both pkey and md5.
            request.setPkey(ReportKeys.md5);
            request.setUid(uid);
            request.setToken(token);
            request.setAndroidver(ReportKeys.androidId);
            request.setModel(ReportKeys.model);
            request.setMd5(ReportKeys.md5);
            request.setBrand(ReportKeys.brand);

            Gson gson = new Gson();
            // The body is serialized inline and there is no empty check. Gson yields null for an
            // empty reply, getState then throws, and the catch path returns null.
            String responseStr = HttpClient.post("https://api.example/api//NewSaveOrder", gson.toJson(request));
            response = gson.fromJson(responseStr, OrderInfoResponse.class);
            if (response.getState() != 0) {
                return null;
            } else {
                return response;
            }
        } catch (Exception e) {
            if (Logger2.debugEnabled) {
                e.printStackTrace();
            }
        }
        return response;
    }

    /**
     * 获取订单信息
     * */
    public static OrderInfoResponse getOrderInfo(String uid, String token) {
        // Sends the same fields as saveOrder except the type, with uid and token identifying the
        // user.
        OrderInfoResponse response = null;
        try {
            OrderInfoRequest orderInfoRequest = new OrderInfoRequest();

            orderInfoRequest.setChannelid(ReportKeys.channelId);
            orderInfoRequest.setPackagename(ReportKeys.packageName);
            orderInfoRequest.setVercode(ReportKeys.verCode);
            orderInfoRequest.setPkey(ReportKeys.md5);
            orderInfoRequest.setUid(uid);
            orderInfoRequest.setToken(token);
            orderInfoRequest.setAndroidver(ReportKeys.androidId);
            orderInfoRequest.setModel(ReportKeys.model);
            orderInfoRequest.setMd5(ReportKeys.md5);
            orderInfoRequest.setBrand(ReportKeys.brand);

            Gson gson = new Gson();
            String requestJson = gson.toJson(orderInfoRequest);
            // the debug message is built but never logged
            String requestTag = AppConstants.LOG_TAG;
            new StringBuilder().insert(0, ConfigKeys.xorDecode("")).append(requestJson);

            String responseJson = HttpClient.post("https://api.example/api//OrderInfo", requestJson);
            String responseTag = AppConstants.LOG_TAG;
            new StringBuilder().insert(0, MediaItem3.xorDecode("")).append(responseJson);
            // Both guards apply here: an empty reply returns null without parsing.
            if (TextUtils.isEmpty(responseJson)) {
                return null;
            }

            response = gson.fromJson(responseJson, OrderInfoResponse.class);
            // State 0 is the only success. For example, a reply with state 1 parses fine but the
            // method returns null.
            if (response.getState() != 0) {
                return null;
            } else {
                return response;
            }
        } catch (Exception e) {
            if (AppConstants.DEBUG) {
                e.printStackTrace();
            }
        }
        return response;
    }

    /**
     * 获取渠道消息显示
     * */
    public static ChanelMessageResponse getChanelMessage() {
        ChanelMessageResponse response = null;
        try {
            // Sends the same identity-only request as getAuthorityData and getChannelInfo, so only
            // the endpoint and the response type differ.
            OrderInfoRequest request = new OrderInfoRequest();
            request.setChannelid(ReportKeys.channelId);
            request.setPackagename(ReportKeys.packageName);
            request.setVercode(ReportKeys.verCode);
            request.setAndroidver(ReportKeys.androidId);
            request.setModel(ReportKeys.model);
            request.setMd5(ReportKeys.md5);
            request.setBrand(ReportKeys.brand);

            Gson gson = new Gson();
            String responseStr = HttpClient.post("https://api.example/api//GetChannelMsgeInfo", gson.toJson(request));
            response = gson.fromJson(responseStr, ChanelMessageResponse.class);
            // A non-zero state returns null, and so does a null parse, through the exception that
            // getState throws and the catch handles.
            if (response.getState()!= 0) {
                return null;
            } else {
                return response;
            }
        } catch (Exception e) {
            if (Logger2.debugEnabled) {
                e.printStackTrace();
            }
        }
        return response;
    }

    /**
     * 获取渠道信息
     * */
    public static ChannelInfoResponse getChannelInfo() {
        ChannelInfoResponse response = null;
        try {
            OrderInfoRequest request = new OrderInfoRequest();
            request.setChannelid(ReportKeys.channelId);
            request.setPackagename(ReportKeys.packageName);
            request.setVercode(ReportKeys.verCode);
            request.setAndroidver(ReportKeys.androidId);
            request.setModel(ReportKeys.model);
            request.setMd5(ReportKeys.md5);
            request.setBrand(ReportKeys.brand);

            Gson gson = new Gson();
            // Follows the same flow as getChanelMessage: post, parse, and return the reply only
            // when its state is 0.
            String responseStr = HttpClient.post("https://api.example/api//ChannelInfoNew", gson.toJson(request));
            response = gson.fromJson(responseStr, ChannelInfoResponse.class);
            if (response.getState()!= 0) {
                return null;
            } else {
                return response;
            }
        } catch (Exception e) {
            if (Logger2.debugEnabled) {
                e.printStackTrace();
            }
        }
        return response;
    }

    /**
     * Applies a two-key XOR to the characters, working back from the last index: the last
     * character is XORed with 'B', the one before it with 'M', and so on alternately. For 3
     * characters, index 2 uses 'B', index 1 'M' and index 0 'B'. For 4 characters, index 3 uses
     * 'B', 2 'M', 1 'B' and 0 'M'. The key at each position therefore depends on the string's
     * length as well as on the index.
     */
    public static String xorDecode(Object o) {
        // The argument is cast to String, so a non-String throws ClassCastException and null
        // throws NullPointerException.
        char[] data = ((String) o).toCharArray();
        char[] decodedData = new char[data.length];
        for (int i = data.length - 1; i >= 0; --i) {
            decodedData[i] = (char) (data[i] ^ 'B');
            // This second decrement steps to the position for the other key, so each loop pass
            // handles two characters.
            --i;
            // Stops an odd-length input once no character is left for 'M'. For example, length 1
            // handles only index 0, with 'B'.
            if (i < 0) {
                break;
            }
            decodedData[i] = (char) (data[i] ^ 'M');
        }
        return new String(decodedData);
    }
}
