/*
 * Requests Android runtime permissions through RxPermissions and folds the per-permission answers
 * into one callback. requestPermissions resets the counters, creates a fresh RxPermissions and
 * subscribes to requestEach, sending each emitted result to onPermissionResult. When the number of
 * answers equals the number requested, that method calls onComplete if all were granted and
 * otherwise onDenied with the joined labels. The listener lives in a static field and is shared by
 * every instance. Static helpers report whether one permission, or any in an array, is currently
 * denied.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PermissionRequester2 {
    /**
     * Static, so a newer request from any instance replaces it; passing a null callback keeps the
     * previous one.
     */
    public static PermissionResultListener callback;
    public Activity activity;
    /**
     * Labels of permissions refused without a rationale flag; a new list is created for each
     * request.
     */
    public List<String> deniedPermissions;
    public int grantedCount = 0;
    public RxPermissions rxPermissions;
    public int responseCount = 0;
    public int permanentlyDeniedCount = 0;
    public int deniedCount = 0;
    public static final String[] STORAGE_CAMERA_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Maps three permission strings to Chinese display labels (device info, storage space,
     * camera); these labels form the onDenied text.
     */
    public static final HashMap<String, String> PERMISSION_NAMES = new HashMap<String, String>() {
        {
            put("android.permission.READ_PHONE_STATE", "设备信息权限");
            put("android.permission.WRITE_EXTERNAL_STORAGE", "存储空间权限");
            put("android.permission.CAMERA", "摄像头权限");
        }
    };
    /**
     * Longer Chinese descriptions of the same three permissions and what each is used for.
     */
    public static final HashMap<String, String> PERMISSION_DESCRIPTIONS = new HashMap<String, String>() {
        {
            put("android.permission.READ_PHONE_STATE", "设备信息权限，用于记录设备日志、优化适配服务等场景;");
            put("android.permission.WRITE_EXTERNAL_STORAGE", "存储空间权限，用于加载美颜特效文件、读写图片视频等场景;");
            put("android.permission.CAMERA", "摄像头权限，用于美颜拍摄调试、拍摄照片视频等场景;");
        }
    };

    public PermissionRequester2(Activity activity) {
        this.activity = activity;
    }

    public static boolean isDenied(Context context, String str) {
        return ContextCompat.checkSelfPermission(context, str) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * Stops at the first denied permission; an empty array returns false.
     */
    public static boolean hasDenied(Context context, String[] strArr) {
        for (String str : strArr) {
            if (isDenied(context, str)) {
                return true;
            }
        }
        return false;
    }

    public static PermissionRequester2 create(Activity activity) {
        return new PermissionRequester2(activity);
    }

    // Counts each answer; once all have arrived, reports success or the comma-separated denied permission names.
    public final void onPermissionResult(int requestedCount, PermissionResult permissionResult) throws Exception {
        this.responseCount++;
        if (permissionResult.granted) {
            this.grantedCount++;
        } else if (permissionResult.shouldShowRationale) {
            this.permanentlyDeniedCount++;
        } else {
            this.deniedCount++;
            this.deniedPermissions.add(PERMISSION_NAMES.get(permissionResult.name));
        }
        // Example: for two requested permissions where storage is granted and camera is refused
        // without rationale, the second answer makes responseCount 2 and grantedCount 1, so
        // onDenied receives the camera label alone.
        if (this.responseCount == requestedCount) {
            if (this.grantedCount == requestedCount) {
                callback.onComplete();
                return;
            }
            String deniedNames = "";
            // A comma goes between entries but not after the last, so two labels become "A,B".
            for (int index = 0; index < this.deniedPermissions.size(); index++) {
                deniedNames = StringBuilderHelper.newBuilder(deniedNames).append(this.deniedPermissions.get(index)).toString();
                if (index != this.deniedPermissions.size() - 1) {
                    deniedNames = StringJoinHelper.concat(deniedNames, ",");
                }
            }
            callback.onDenied(deniedNames);
        }
    }

    @SuppressLint({"CheckResult"})
    public void requestPermissions(String[] permissions, PermissionResultListener permissionCallback) {
        if (permissionCallback != null) {
            callback = permissionCallback;
        }
        // Counters are reset before subscribing, because answers from a previous request
        // accumulate in the same fields.
        this.grantedCount = 0;
        this.responseCount = 0;
        this.permanentlyDeniedCount = 0;
        this.deniedCount = 0;
        this.rxPermissions = new RxPermissions(this.activity);
        // The requested count is captured for the lambda, and every answer is compared against it.
        int length = permissions.length;
        this.deniedPermissions = new ArrayList();
        this.rxPermissions.requestEach(permissions).subscribe(permissionResult -> onPermissionResult(length, permissionResult));
    }
}
