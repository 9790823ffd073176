/*
 * Runs one background pass that refreshes order, config, channel, splash ad, broadcast message and
 * authority data from ApiClient2, and stores each non-null response through AppDataCache. It posts
 * STATE_START to the handler before any work and STATE_DONE after it, even if a step throws,
 * because the catch only prints the trace. The last*Sync timestamps are static, so one thread's
 * successful fetch throttles threads started within the next minute. silent and forceSync turn the
 * order step from a single attempt into up to three attempts with sleeps.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.weltanix.lib.netwokbiz.bean.ChanelMessageResponse;
import com.weltanix.lib.netwokbiz.bean.ChannelInfoResponse;
import com.weltanix.lib.netwokbiz.bean.ConfigInfoResponse;
import com.weltanix.lib.netwokbiz.bean.GetSplashADResponse;
import com.weltanix.lib.netwokbiz.bean.OrderInfoResponse;
import com.weltanix.lib.netwokbiz.bean.UserLoginResponse;
import com.solrolor.lib.bean.GetAuthorityDataResponse;

/**
 * 在splash页进行业务请求和数据同步
 * 包括订单、登录状态、配置、频道、广告、消息和权限数据
 */
public class DataSyncThread extends Thread {

    /**
     * Codes posted as Message.what through sendMessage.
     */
    public static final int STATE_START = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_DONE = 2;

    /**
     * When true, the order step ignores its throttle and retries with 6 s sleeps, and the config
     * and channel fetch is skipped.
     */
    public boolean silent;
    /**
     * Both constructors set this to false. When true, the order step retries every 500 ms until
     * one refresh succeeds, for at most three attempts.
     */
    public boolean forceSync;

    /**
     * 上次同步的时间戳，超过间隔后才会再次同步
     */
    public static long lastOrderSync;
    /**
     * Set only after a non-null config response; channel results do not touch it.
     */
    public static long lastConfigSync;
    public static long lastAuthSync;


    // 默认同步间隔3600秒
    public int orderIntervalMs = 3600000;
    public int configIntervalMs = 3600000;

    // 调用此线程的Activity的引用
    public Handler handler;
    public Context appContext;
    public boolean foreground;

    /**
     * 数据同步线程
     *
     * @param ctx        Activity的上下文
     * @param handler    Activity中的handler
     * @param foreground 是否在前台启动的标识
     * @param silent     是否静默更新
     */
    public DataSyncThread(Context ctx, Handler handler, boolean foreground, boolean silent) {
        forceSync = false;
        appContext = ctx;
        this.handler = handler;
        this.foreground = foreground;
        this.silent = silent;
    }

    @Override
    public void run() {
        sendMessage(STATE_START, "");
        try {

            //请求订单信息
            int maxIter = 3;
            boolean orderDataRefreshed = false;

            // Traced per flag: with neither flag set, there is one attempt and then a break. With
            // forceSync, the loop breaks on the first success and otherwise sleeps 500 ms. With
            // silent alone, it fetches and then sleeps 6000 ms on every pass, even after success,
            // giving three fetches and about 18 s of sleep.
            for (int iter = 0; iter < maxIter; iter++) {
                // The 60 s throttle applies only when both flags are false; a success within the
                // last minute skips the order fetch entirely.
                if (!silent && !forceSync && !isExpired(lastOrderSync, 60000L)) {
                    break;
                }
                // Empty uid and token are sent when no account is cached.
                String uid = "";
                String token = "";
                UserLoginResponse accountInfo = AppDataCache.getAccountInfo(appContext);
                if (accountInfo != null) {
                    uid = accountInfo.getUid();
                    token = accountInfo.getToken();
                }

                OrderInfoResponse orderInfoResponse = ApiClient2.getOrderInfo(uid, token);
                // Only state 0 counts as success. Any other state leaves the cache and
                // lastOrderSync unchanged, so the throttle does not block the next attempt.
                if (orderInfoResponse != null
                        && orderInfoResponse.getState() == 0) {

                    // islogin 1 clears the stored login before the new order info is saved.
                    if (orderInfoResponse.getIslogin() == 1) {
                        AppDataCache.clearLoginInfo(appContext);
                    }
                    AppDataCache.saveOrderInfo(appContext, orderInfoResponse);
                    AppDataCache.updateCheckInfoTime(appContext);
                    lastOrderSync = System.currentTimeMillis();
                    orderDataRefreshed = true;
                    // When redata matches the encoded constant, dataMode is switched to "redata";
                    // nothing here switches it back.
                    if (StringEncoder.encode("").equals(orderInfoResponse.getRedata())){
                        BundlePaths.dataMode = "redata";
                    }
                }

                if (silent || forceSync) {
                    if (forceSync) {
                        if (orderDataRefreshed) {
                            break;
                        } else {
                            Thread.sleep(500);
                        }
                    } else {
                        Thread.sleep(6000);
                    }
                } else {
                    break;
                }
            }

            // The channel fetch runs whenever config is attempted, whatever the config result, so
            // a failed config fetch still refreshes channels and is retried on the next run.
            if (!silent && (isExpired(lastConfigSync, 60000L))) {

                String uid = "";
                String token = "";
                UserLoginResponse accountInfo = AppDataCache.getAccountInfo(appContext);
                if (accountInfo != null) {
                    uid = accountInfo.getUid();
                    token = accountInfo.getToken();
                }
                //请求参数信息
                ConfigInfoResponse configInfoResponse = ApiClient2.getConfigInfo(uid, token);
                if (configInfoResponse != null) {
                    AppDataCache.saveConfigInfo(appContext, configInfoResponse);
                    lastConfigSync = System.currentTimeMillis();
                }
                //获取频道信息
                ChannelInfoResponse channelInfoResponse = ApiClient2.getChannelInfo();
                if (channelInfoResponse != null) {
                    AppDataCache.saveChannelInfo(appContext, channelInfoResponse);
                }
            }
            //拉取广告数据
            GetSplashADResponse getSplashADResponse = ApiClient2.getSplashAd();
            if (getSplashADResponse != null) {

                // noAd is latched to true when isad is 0 and is never reset here; the response is
                // saved either way.
                if (!AdState.noAd && getSplashADResponse.getIsad() == 0) {
                    AdState.noAd = true;
                }
                AppDataCache.saveSplashAd(appContext, getSplashADResponse);
            }


            //拉取广播消息
            ChanelMessageResponse broadcastMessageResponse = ApiClient2.getChanelMessage();
            if (broadcastMessageResponse != null) {
                AppDataCache.saveMessageInfo(appContext, broadcastMessageResponse);
            }

            //拉取并保存权限数据
            GetAuthorityDataResponse getAuthorityDataResponse = ApiClient2.getAuthorityData();
            if (getAuthorityDataResponse != null) {
                AppDataCache.saveAuthorityData(appContext, getAuthorityDataResponse);
            }
        } catch (Exception e) {
            // Any exception, including an InterruptedException from a sleep, aborts the remaining
            // steps, but control still reaches STATE_DONE below.
            e.printStackTrace();
        }

        sendMessage(STATE_DONE, "");
    }

    /**
     * 判断对象过期的方法
     *
     * @param dataRefreshTime 刷新数据的时间戳，单位毫秒
     * @param expiredInterval 过期时间间隔，单位毫秒
     * @return true：已过期，false：未过期
     */
    public final boolean isExpired(long dataRefreshTime, long expiredInterval) {
        // Strictly greater: for a refresh at 1,000,000 ms and an interval of 60,000 ms, data
        // counts as expired from 1,060,001 ms. A timestamp of 0 (never synced) is always expired.
        return System.currentTimeMillis() > dataRefreshTime + expiredInterval;
    }

    //发送消息
    public void sendMessage(int what, Object obj) {
        // With a null handler nothing is posted, so the thread can run with no listener.
        if (handler != null) {
            Message msg = new Message();
            msg.what = what;
            msg.obj = obj;
            handler.sendMessage(msg);
        }
    }

    /**
     * 不指定静默更新的构造函数
     *
     * @param ctx
     * @param handler
     * @param foreground
     */
    public DataSyncThread(Context ctx, Handler handler, boolean foreground) {
        // silent keeps its default of false here, so threads built this way always apply the order
        // throttle and attempt the config sync.
        forceSync = false;
        appContext = ctx;
        this.handler = handler;
        this.foreground = foreground;
    }
}
