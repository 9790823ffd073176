/*
 * Holds shared constants: string keys for bundle and intent extras, and small integer codes,
 * several of them derived from CODE_ONE and CODE_100.
 */
package unnamed;

public class AccountConstants {
    public static final int CODE_100 = 100;

    public static final String lastAuthenticatedTime = "lastAuthenticatedTime";
    public static final String notifyOnAuthFailure = "notifyOnAuthFailure";
    public static final String KEY_ANDROID_PACKAGE_NAME = "androidPackageName";
    public static final String KEY_INTENT = "KEY_INTENT";
    public static final String KEY_USER = "KEY_USER";

    public static final String MODEL_ARGUMENT = "MODEL_ARGUMENT";

    public static final String EXTRA_USER_HANDLE = "android.intent.extra.user_handle";
    public static final String EXTRA_ACCOUNT_EXPIRY = "android.accounts.expiry";
    public static final int CODE_ONE = 1;
    /**
     * The derived codes are computed at compile time: CODE_TWO is 2, CODE_101 is 101, CODE_TWO_B
     * is 2, CODE_FOUR is 4 and CODE_NEG_ONE is -1. CODE_TWO and CODE_TWO_B are equal, so either
     * one matches the same value.
     */
    public static final int CODE_TWO = CODE_ONE + CODE_ONE;
    public static final int CODE_101 = CODE_100 + CODE_ONE;
    public static final int CODE_TWO_B = CODE_ONE + CODE_ONE;
    public static final int CODE_FOUR = CODE_TWO + CODE_TWO;
    public static final int CODE_NEG_ONE = - CODE_ONE;
    public static final int CODE_NEG_EIGHT = -8;
}
