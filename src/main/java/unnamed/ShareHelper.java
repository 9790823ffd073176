/*
 * Sends a file through an ACTION_SEND intent carrying a FileProvider content URI for the path,
 * with read permission granted to the receiver. The three named methods pin the intent to one
 * package, while shareMore wraps it in a system chooser instead. A missing target app ends in a
 * toast rather than an exception.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares an exported file to WeChat, Douyin, Kuaishou or any app through ACTION_SEND intents.
 */
public class ShareHelper {
    public static final int TYPE_VIDEO = 0;
    public static final String PACKAGE_WECHAT = "com.tencent.mm";
    public static final String PACKAGE_DOUYIN = "com.ss.android.ugc.aweme";
    public static final String PACKAGE_KUAISHOU = "com.smile.gifmaker";

    /** TYPE_VIDEO shares a video, anything else an image. */
    private final int mediaType;

    public ShareHelper(int mediaType) {
        this.mediaType = mediaType;
    }

    public void shareWechat(Context context, String path) {
        share(context, path, PACKAGE_WECHAT);
    }

    public void shareDouyin(Context context, String path) {
        share(context, path, PACKAGE_DOUYIN);
    }

    public void shareKuaishou(Context context, String path) {
        share(context, path, PACKAGE_KUAISHOU);
    }

    public void shareMore(Context context, String path) {
        share(context, path, null);
    }

    private void share(Context context, String path, String packageName) {
        // The authority is the package name plus ".fileprovider", which must match a FileProvider
        // declared in the manifest, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mediaType == TYPE_VIDEO ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packageName != null) {
            intent.setPackage(packageName);
        } else {
            intent = Intent.createChooser(intent, "分享到");
        }
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; in the
        // chooser case, the flag goes on the chooser intent.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未安装该应用", Toast.LENGTH_SHORT).show();
        }
    }
}
