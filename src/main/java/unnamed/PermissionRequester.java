/*
 * Runs a permission request for an Activity and reports the outcome through PermissionCallback.
 * When PermissionRequester2.hasDenied finds a missing grant, onStart fires and
 * PermissionRequester2 requests the permissions. Its result maps to onDenied, plus a rationale
 * dialog when text is given, or to onComplete. Otherwise onComplete fires at once and onStart is
 * never called.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

/**
 * 权限请求协调器
 * 负责协调权限检查、请求和回调处理
 */
public class PermissionRequester {
    public final Activity activity;
    public final String[] permissions;
    public final PermissionCallback callback;

    public interface PermissionCallback {
        void onStart();

        void onComplete();

        void onDenied();
    }

    public PermissionRequester(Activity activity, String[] permissions, PermissionCallback callback) {
        this.activity = activity;
        this.permissions = permissions;
        this.callback = callback;
    }

    /**
     * Static accessors that let code holding only the requester read its callback and Activity.
     */
    public static PermissionCallback getCallback(PermissionRequester requester) {
        return requester.callback;
    }

    public static Activity getActivity(PermissionRequester requester) {
        return requester.activity;
    }

    public void requestPermissions() {
        // 检查是否有权限被拒绝
        if (PermissionRequester2.hasDenied(activity, permissions)) {
            callback.onStart(); // 通知开始流程

            new PermissionRequester2(activity).requestPermissions(permissions, new PermissionResultListener() {
                @Override
                public void onDenied(String rationale) {
                    callback.onDenied(); //  转发拒绝回调

                    // 显示权限说明
                    if (!TextUtils.isEmpty(rationale)) {
                        // The dialog appears after onDenied has been forwarded, and only for a
                        // non-empty rationale; null or "" shows nothing.
                        new PermissionRationaleDialog(activity, rationale).show();
                    }
                }

                @Override
                public void onComplete() {
                    callback.onComplete();
                }
            });
        } else {
            callback.onComplete(); // 直接通知完成
        }
    }


}
