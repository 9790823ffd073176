package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

/**
 * One permission guide item's check and request (AuthorityHelper.createHandler picks the kind).
 * perid is the item's id from the server; for a special item it names the settings page to open.
 */
public abstract class PermissionHandler {
    public static final int REQUEST_CODE = 1001;

    public final String perid;

    PermissionHandler(String perid) {
        this.perid = perid;
    }

    public abstract boolean isGranted(Context context);

    public abstract void request(Context context);

    static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // No such settings page on this device: the app's own details page instead.
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            if (!(context instanceof Activity)) {
                details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(details);
        }
    }
}

/** Runtime permissions: granted when all are; asked for in an Activity, else via the app's settings page. */
class RuntimePermissionHandler extends PermissionHandler {
    final String[] permissions;

    RuntimePermissionHandler(String perid, String... permissions) {
        super(perid);
        this.permissions = permissions;
    }

    @Override
    public boolean isGranted(Context context) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void request(Context context) {
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_CODE);
        } else {
            start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null)));
        }
    }
}

class StoragePermissionHandler extends RuntimePermissionHandler {
    StoragePermissionHandler(String perid) {
        super(perid, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}

class CameraPermissionHandler extends RuntimePermissionHandler {
    CameraPermissionHandler(String perid) {
        super(perid, Manifest.permission.CAMERA);
    }
}

class AudioPermissionHandler extends RuntimePermissionHandler {
    AudioPermissionHandler(String perid) {
        super(perid, Manifest.permission.RECORD_AUDIO);
    }
}

class LocationPermissionHandler extends RuntimePermissionHandler {
    LocationPermissionHandler(String perid) {
        super(perid, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}

/** The app's notifications: checked with NotificationManagerCompat, switched on in its notification settings. */
class NotificationPermissionHandler extends PermissionHandler {
    NotificationPermissionHandler(String perid) {
        super(perid);
    }

    @Override
    public boolean isGranted(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    @Override
    public void request(Context context) {
        start(context, new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName()));
    }
}

/** One notification channel (API 26+): granted when it exists and is not switched off. */
class NotificationChannelAction extends PermissionHandler {
    final String channelId;

    NotificationChannelAction(String perid, String channelId) {
        super(perid);
        this.channelId = channelId;
    }

    @Override
    public boolean isGranted(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = manager.getNotificationChannel(channelId);
        return channel != null && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }

    @Override
    public void request(Context context) {
        start(context, new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .putExtra(Settings.EXTRA_CHANNEL_ID, channelId));
    }
}

/**
 * A setting the system can't report on (types 0 and 3): never counted as granted; its request
 * opens the settings page perid names.
 */
class SpecialPermissionHandler extends PermissionHandler {
    SpecialPermissionHandler(String perid) {
        super(perid);
    }

    @Override
    public boolean isGranted(Context context) {
        return false;
    }

    @Override
    public void request(Context context) {
        start(context, new Intent(perid == null ? "" : perid));
    }
}
