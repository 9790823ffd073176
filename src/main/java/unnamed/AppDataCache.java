package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.weltanix.lib.netwokbiz.bean.ChanelMessageResponse;
import com.weltanix.lib.netwokbiz.bean.ChannelInfoResponse;
import com.weltanix.lib.netwokbiz.bean.ConfigInfoResponse;
import com.weltanix.lib.netwokbiz.bean.GetSplashADResponse;
import com.weltanix.lib.netwokbiz.bean.OrderInfoResponse;
import com.weltanix.lib.netwokbiz.bean.UpgradeResponse;
import com.weltanix.lib.netwokbiz.bean.UserLoginResponse;
import com.solrolor.lib.bean.GetAuthorityDataResponse;

public class AppDataCache {
    public static final String PREFS_FILE_NAME = "beauty_data_save";

    /**
     * First-time flag
     */
    public static final String KEY_IS_FIRST = "isfirst";

    /**
     * Flag set once "one key beauty" was clicked
     */
    public static final String KEY_IS_CLICK_ONE_KEY_BEAUTY = "isclickonekeaybeauty";

    /**
     * Customer service information
     */
    public static final String KEY_KF_INFO = "kfinfo";

    /**
     * User account information
     */
    public static final String KEY_ACCOUNT_RESULT = "accountResult";

    /**
     * Demo version
     */
    public static final String KEY_DEMO_VERSION = "demoversion";

    /**
     * Order information
     */
    public static final String KEY_ORDER_RESULT = "orderResult";

    public static final String KEY_UPGRADE_RESULT = "upgradeResult";

    public static final String KEY_SPLASH_AD = "splashad";
    public static final String KEY_MOVE_AD = "move_ad";
    public static final String KEY_AUTHORITY_DATA = "authoritydata";
    public static final String KEY_IS_UPGRADE = "isupgrade";
    public static final String KEY_EXPIRE_TIME = "expiretime";
    /**
     * Time of the last payment cache update
     */
    public static final String KEY_PAY_CACHE_TIME = "paycachetime";
    /**
     * Message information sent by the channel
     */
    public static final String KEY_MESSAGE_INFO = "messageinfo";
    public static final String KEY_LAST_NOTICE_ID = "lastnoticeid";
    /**
     * Time of the last check for a new release
     */
    public static final String KEY_CHECK_UPGRADE_TIME = "checkupgradetime";
    /**
     * Time of the last check for channel information
     */
    public static final String KEY_CHECK_INFO_TIME = "checkinfotime";
    public static final String KEY_CONFIG_INFO = "configinfo";
    public static final String KEY_CHANNEL_INFO = "channelinfo";
    public static final String KEY_OAID = "oaid";
    public static final String KEY_HAD_READY_INSI = "hadreadyinsi";

    /**
     * Clear login information
     */
    public static void clearLoginInfo(Context context) {
        try {
            UserLoginResponse result = (UserLoginResponse) readObject(context, KEY_ACCOUNT_RESULT,
                    UserLoginResponse.class);
            result.setToken("");
            result.setUid("");
            saveAccountInfo(context, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read account information from the cache
     */
    public static UserLoginResponse getAccountInfo(Context context) {
        try {
            return (UserLoginResponse) readObject(context, KEY_ACCOUNT_RESULT,
                    UserLoginResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Read authority data from the cache
     */
    public static GetAuthorityDataResponse getAuthorityData(Context context) {
        try {
            return (GetAuthorityDataResponse) readObject(context, KEY_AUTHORITY_DATA,
                    GetAuthorityDataResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Get Channel Information in the Cache
     */
    public static ChannelInfoResponse getChannelInfo(Context context) {
        try {
            return (ChannelInfoResponse) readObject(context, KEY_CHANNEL_INFO,
                    ChannelInfoResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Read config information from the cache
     */
    public static ConfigInfoResponse getConfigInfo(Context context) {
        try {
            return (ConfigInfoResponse) readObject(context, KEY_CONFIG_INFO, ConfigInfoResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getDemoVersion(Context context) {
        return SharedPrefsUtil.getInt(context, PREFS_FILE_NAME, KEY_DEMO_VERSION, 0);
    }

    /**
     * Read order information from the cache
     */
    public static OrderInfoResponse getOrderInfo(Context context) {
        try {
            return (OrderInfoResponse) readObject(context, KEY_ORDER_RESULT, OrderInfoResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Read customer service information from the cache
     */
    public static String getKfInfo(Context context) {
        return SharedPrefsUtil.getString(context, PREFS_FILE_NAME, KEY_KF_INFO, "");
    }

    public static int getLastNoticeId(Context context) {
        return SharedPrefsUtil.getInt(context, PREFS_FILE_NAME, KEY_LAST_NOTICE_ID, 0);
    }

    /**
     * Read channel message information from the cache
     */
    public static ChanelMessageResponse getMessageInfo(Context context) {
        try {
            return (ChanelMessageResponse) readObject(context, KEY_MESSAGE_INFO, ChanelMessageResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Read oaid information from the cache
     */
    public static String getOaid(Context context) {
        return SharedPrefsUtil.getString(context, PREFS_FILE_NAME, KEY_OAID, "");
    }


    /**
     * Get sharing information
     */
    public static String getShareInfo(Context context) {
        return new StringBuilder().insert(0, getShareData(context))
                .append(StringCodec.decode(""))
                .append(getShareUrl(context))
                .toString();
    }

    public static String getShareData(Context context) {
        ChannelInfoResponse channelInfo = getChannelInfo(context);
        if (channelInfo == null) {
            return AdState.DEFAULT_SHARE_DATA;
        }
        return channelInfo.getSharedata();
    }

    /**
     * Get the url for sharing
     */
    public static String getShareUrl(Context context) {
        ChannelInfoResponse channelInfo = getChannelInfo(context);
        if (channelInfo == null) {
            return AdState.DEFAULT_SHARE_URL;
        }
        return channelInfo.getShareurl();
    }

    /**
     * Read splash ad information from the cache
     */
    public static GetSplashADResponse getSplashAd(Context context) {

        try {
            return (GetSplashADResponse) readObject(context, KEY_SPLASH_AD, GetSplashADResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Read update result from the cache
     */
    public static UpgradeResponse getUpgradeResult(Context context) {
        try {
            return (UpgradeResponse) readObject(context, KEY_UPGRADE_RESULT, UpgradeResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Determine if there is a network
     */
    public static boolean hasNetwork(Context context) {
        return IntentStrings.hasNetworkConnection(context);
    }

    /**
     * Read the upgrade flag
     */
    public static boolean isUpgrade(Context context) {
        return SharedPrefsUtil.getBoolean(context, PREFS_FILE_NAME, KEY_IS_UPGRADE, false);
    }

    /**
     * Read whether "one key beauty" was clicked
     */
    public static boolean isClickOneKeyBeauty(Context context) {
        return SharedPrefsUtil.getBoolean(context, PREFS_FILE_NAME, KEY_IS_CLICK_ONE_KEY_BEAUTY, false);
    }

    /**
     * Check if the channel information check has timed out
     *
     * @param expireTime Timeout in milliseconds
     * @return true if more than expireTime has passed since the last check
     */
    public static boolean isCheckInfoExpired(Context context, int expireTime) {
        long lastTime = SharedPrefsUtil.getLong(context, PREFS_FILE_NAME, KEY_CHECK_INFO_TIME, 0);
        long now = System.currentTimeMillis();
        return now - lastTime > expireTime;
    }

    /**
     * Check if the new release check has timed out
     *
     * @param expireTime Timeout in milliseconds
     * @return true if more than expireTime has passed since the last check
     */
    public static boolean isUpgradeCheckExpired(Context context, int expireTime) {
        long lastTime = SharedPrefsUtil.getLong(context, PREFS_FILE_NAME, KEY_CHECK_UPGRADE_TIME, 0);
        long now = System.currentTimeMillis();
        return now - lastTime > expireTime;
    }

    /**
     * Check if the payment cache has timed out
     *
     * @param expireTime Timeout in milliseconds
     * @return true if more than expireTime has passed since the last update
     */
    public static boolean isPayCacheExpired(Context context, int expireTime) {
        long lastTime = SharedPrefsUtil.getLong(context, PREFS_FILE_NAME, KEY_PAY_CACHE_TIME, 0);
        long now = System.currentTimeMillis();
        return now - lastTime > expireTime;
    }

    /**
     * Read the first-time flag
     */
    public static boolean isFirst(Context context) {
        return SharedPrefsUtil.getBoolean(context, PREFS_FILE_NAME, KEY_IS_FIRST, false);
    }

    /**
     * Read the hadreadyinsi flag
     */
    public static boolean hasReadyInSi(Context context) {
        return (Boolean) SpStore.get(context, KEY_HAD_READY_INSI, false);
    }

    /**
     * Save user account information to the cache
     */
    public static void saveAccountInfo(Context context, UserLoginResponse info) {
        writeObject(context, info, KEY_ACCOUNT_RESULT);
    }

    /**
     * Save user rights to the cache
     */
    public static void saveAuthorityData(Context context, GetAuthorityDataResponse info) {
        writeObject(context, info, KEY_AUTHORITY_DATA);
    }

    /**
     * Save channel information to cache
     */
    public static void saveChannelInfo(Context context, ChannelInfoResponse info) {
        writeObject(context, info, KEY_CHANNEL_INFO);
    }

    /**
     * Updating Check Information Time
     */
    public static void updateCheckInfoTime(Context context) {
        long now = System.currentTimeMillis();
        SharedPrefsUtil.putLong(context, PREFS_FILE_NAME, KEY_CHECK_INFO_TIME, now);
    }

    /**
     * Update the check for an updated time
     */
    public static void updateCheckUpgradeTime(Context context) {
        long now = System.currentTimeMillis();
        SharedPrefsUtil.putLong(context, PREFS_FILE_NAME, KEY_CHECK_UPGRADE_TIME, now);
    }

    /**
     * Save config information to cache
     */
    public static void saveConfigInfo(Context context, ConfigInfoResponse info) {
        writeObject(context, info, KEY_CONFIG_INFO);
    }

    /**
     * Save the demo version to the cache
     */
    public static void setDemoVersion(Context context, int demoVersion) {
        SharedPrefsUtil.putInt(context, PREFS_FILE_NAME, KEY_DEMO_VERSION, demoVersion);
    }

    /**
     * Save the order information to the cache
     */
    public static void saveOrderInfo(Context context, OrderInfoResponse info) {
        info.setEndtime(System.currentTimeMillis() + (long) info.getMfday() * 86400000L);
        writeObject(context, info, KEY_ORDER_RESULT);
    }

    /**
     * Store the upgrade flag
     */
    public static void setUpgrade(Context context, boolean isUpgrade) {
        SharedPrefsUtil.putBoolean(context, PREFS_FILE_NAME, KEY_IS_UPGRADE, isUpgrade);
    }

    /**
     * Save customer service information to cache
     */
    public static void setKfInfo(Context context, String kfInfo) {
        SharedPrefsUtil.putString(context, PREFS_FILE_NAME, KEY_KF_INFO, kfInfo);
    }

    /**
     * Save the last notice id to the cache
     */
    public static void setLastNoticeId(Context context, int id) {
        SharedPrefsUtil.putInt(context, PREFS_FILE_NAME, KEY_LAST_NOTICE_ID, id);
    }

    /**
     * Save channel message information to the cache
     */
    public static void saveMessageInfo(Context context, ChanelMessageResponse info) {
        writeObject(context, info, KEY_MESSAGE_INFO);
    }

    /**
     * Save oaid information to cache
     */
    public static void setOaid(Context context, String oaid) {
        SharedPrefsUtil.putString(context, PREFS_FILE_NAME, KEY_OAID, oaid);
    }

    /**
     * Update Payment Cache Time
     */
    public static void updatePayCacheTime(Context context) {
        long now = System.currentTimeMillis();
        SharedPrefsUtil.putLong(context, PREFS_FILE_NAME, KEY_PAY_CACHE_TIME, now);
    }

    /**
     * Save splash ad information to cache
     */
    public static void saveSplashAd(Context context, GetSplashADResponse info) {
        writeObject(context, info, KEY_SPLASH_AD);
    }

    /**
     * Save update results
     */
    public static void saveUpgradeResult(Context context, UpgradeResponse result) {
        writeObject(context, result, KEY_UPGRADE_RESULT);
    }

    /**
     * Save the flag that "one key beauty" was clicked
     */
    public static void setClickOneKeyBeauty(Context context) {
        SharedPrefsUtil.putBoolean(context, PREFS_FILE_NAME, KEY_IS_CLICK_ONE_KEY_BEAUTY, true);
    }

    /**
     * Save first time entry flag
     */
    public static void setFirst(Context context) {
        SharedPrefsUtil.putBoolean(context, PREFS_FILE_NAME, KEY_IS_FIRST, true);
    }


    /**
     * Set the hadreadyinsi flag
     */
    public static void setHadReadyInSi(Context context) {
        SpStore.put(context, KEY_HAD_READY_INSI, true);
    }

    /**
     * Convert the hexadecimal string to the original byte data
     *
     * @param hexString Hexadecimal string
     * @return Original byte data
     */
    public static byte[] hexStringToBytes(String hexString) {
        hexString = hexString.toUpperCase().trim();

        if (hexString.length() % 2 != 0) {
            return null;
        }
        byte[] retData = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length(); i++) {
            int int_ch;  // Two characters corresponding to the integer

            char hex_char1 = hexString.charAt(i); // The first character is the high digit
            if (hex_char1 >= '0' && hex_char1 <= '9') {
                int_ch = (hex_char1 - 48) * 16;   // '0' is ASCII 48
            } else if (hex_char1 >= 'A' && hex_char1 <= 'F') {
                int_ch = (hex_char1 - 55) * 16; // 'A' is ASCII 65
            } else {
                return null;
            }
            i++;
            char hex_char2 = hexString.charAt(i); // The second character is the low digit
            if (hex_char2 >= '0' && hex_char2 <= '9') {
                int_ch += (hex_char2 - 48); // '0' is ASCII 48
            } else if (hex_char2 >= 'A' && hex_char2 <= 'F') {
                int_ch += hex_char2 - 55; // 'A' is ASCII 65
            } else {
                return null;
            }
            retData[i / 2] = (byte) int_ch; // Convert two characters to byte
        }
        return retData;
    }

    /**
     * Convert origin value into hexadecimal string
     *
     * @param bytes Byte array
     * @return Hexadecimal string
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        } else if (bytes.length == 0) {
            return "";
        } else {
            StringBuffer retuBuffer = new StringBuffer(bytes.length);
            for (int i = 0; i < bytes.length; i++) {
                String hexString = Integer.toHexString(0xFF & bytes[i]);
                if (hexString.length() < 2) {
                    retuBuffer.append(0);
                }
                retuBuffer.append(hexString.toUpperCase());
            }
            return retuBuffer.toString();
        }
    }

    /**
     * Decodes a string by XOR-ing its characters from the end, alternately with 'R' and 4
     */
    public static String unscrambleString(Object object) {
        String string = (String) object;
        int length = string.length();
        char[] result = new char[length];
        for (int i = length - 1; i >= 0; i -= 2) {
            char charAt = string.charAt(i);
            int i2 = i - 1;
            result[i] = (char) (charAt ^ 'R');
            if (i2 < 0) {
                break;
            }
            result[i2] = (char) (string.charAt(i2) ^ 4);
        }
        return new String(result);
    }

    /**
     * Returns the cached channel message content if it is longer than 50 characters, otherwise ""
     */
    public static String getMessageContent(Context context) {
        try {
            ChanelMessageResponse messageInfo = getMessageInfo(context);
            if (messageInfo != null) {
                String content = messageInfo.getContent();
                if (content != null && !content.isEmpty()
                        && content.length() > 50) {
                    return content;
                }
            }
        } catch (Exception ignore) {
        }
        return "";
    }

    /**
     * Inquire about the lowest cost of packages
     */
    public static ConfigInfoResponse.PayinfoDTO getCheapestPayInfo(Context context) {
        ConfigInfoResponse configInfo = getConfigInfo(context);
        ConfigInfoResponse.PayinfoDTO result = null;
        if (configInfo == null) {
            return null;
        }
        try {
            for (ConfigInfoResponse.PayinfoDTO payinfoDTO : configInfo.getPayinfo()) {
                float money = Float.parseFloat(payinfoDTO.getPrice());
                if (result == null || money < Float.parseFloat(result.getPrice())) {
                    result = payinfoDTO;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getShareChannelName(int index) {
        if (index == 1) {
            return StringDecoder2.decode("");
        }
        if (index == 2) {
            return StringCodec.decode("");
        }
        if (index == 3) {
            return StringDecoder2.decode("");
        }
        return "";
    }

    public static Boolean hasShareInfo(Context context) {
        ChannelInfoResponse channelInfo = getChannelInfo(context);
        if (channelInfo == null) {
            return false;
        }
        try {
            if (channelInfo.getShareurl().isEmpty() && channelInfo.getSharedata().isEmpty()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Read Object from Cache
     */
    public static Object readObject(Context context, String fileName, Class clazz) {
        try {
            SharedPreferences sharedPreferences = SpStore.getPreferences(context, PREFS_FILE_NAME);
            if (sharedPreferences.contains(fileName)) {
                String gsonString = sharedPreferences.getString(fileName, "");
                if (TextUtils.isEmpty(gsonString)) {
                    return null;
                }
                return new Gson().fromJson(gsonString, clazz);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Write object to the cache
     */
    public static void writeObject(Context context, Object info, String fileName) {
        try {
            SharedPreferences preferences = SpStore.getPreferences(context, PREFS_FILE_NAME);
            SharedPreferences.Editor editor = preferences.edit();
            String gsonString = new Gson().toJson(info);
            editor.putString(fileName, gsonString);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
