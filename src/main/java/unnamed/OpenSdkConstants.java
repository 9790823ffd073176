package unnamed;

/**
 * 常量接口类
 *
 */
public interface OpenSdkConstants {

    // 抖音api
    public static final String ACTION_STAY_IN_DY = "com.aweme.opensdk.action.stay.in.dy";

    /**
     * 常规错误码
     */
    public interface ErrorCode {
        public static final int ERROR_1 = -12;
        public static final int ERROR_2 = -13;
        public static final int ERROR_3 = -14;
        public static final int ERROR_4 = -15;
        public static final int ERROR_5 = -16;
        public static final int ERROR_6 = -21;
        public static final int ERROR_7 = 10001;
        public static final int ERROR_8 = 10002;
        public static final int ERROR_9 = 10003;
        public static final int ERROR_10 = 10004;
        public static final int ERROR_11 = 10005;
        public static final int ERROR_12 = 10006;
        public static final int ERROR_13 = 10007;
        public static final int ERROR_14 = 10008;
        public static final int ERROR_15 = 10009;
        public static final int ERROR_16 = 10010;
        public static final int ERROR_17 = 10011;
    }

    /**
     * 服务异常
     */
    public interface ServerCode {
        public static final int SERVER_1 = -3;
        public static final int SERVER_2 = -4;
        public static final int SERVER_3 = -5;
        public static final int SERVER_4 = 20003;
        public static final int SERVER_5 = 20004;
        public static final int SERVER_6 = 20005;
        public static final int SERVER_7 = 20006;
        public static final int SERVER_8 = 20007;
        public static final int SERVER_9 = 20008;
        public static final int SERVER_10 = 20009;
        public static final int SERVER_11 = 20010;
        public static final int SERVER_12 = 20011;
        public static final int SERVER_13 = 20012;
        public static final int SERVER_14 = 20013;
        public static final int SERVER_15 = 20014;
        public static final int SERVER_16 = 20015;
        public static final int SERVER_17 = 20016;
        public static final int SERVER_18 = 22001;
    }

    /**
     * 返回结果
     */
    public interface Result {
        public static final int RESULT_1 = 0;
        public static final int RESULT_2 = -1;
        public static final int RESULT_3 = -2;
    }

    /**
     * 状态
     */
    public interface Status {
        public static final int STATUS_1 = 1;
        public static final int STATUS_2 = 2;
        public static final int STATUS_3 = 3;
        public static final int STATUS_4 = 4;
        public static final int STATUS_5 = 5;
        public static final int STATUS_6 = 6;
        public static final int STATUS_7 = 7;
        public static final int STATUS_8 = 8;
        public static final int STATUS_9 = 9;
        public static final int STATUS_10 = 10;
    }
}
