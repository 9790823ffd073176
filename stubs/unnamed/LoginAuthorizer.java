// Stand-in for the third party's sign-in authorisation (the login screen's WeChat sign-in through
// its SDK, a sign-in service that is not rebuilt here): it authorises this device at once and
// answers an openid made from the device's own ids, a new access token each time, and the
// device's model as the nickname. The app's server then signs the user in with them.
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class LoginAuthorizer {

    public static class Authorization {
        public String openid;
        public String accessToken;
        public String nickname;
    }

    public static Authorization authorize(Context context) {
        Authorization auth = new Authorization();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String device = androidId + "/" + Build.FINGERPRINT + "/" + context.getPackageName();
        auth.openid = UUID.nameUUIDFromBytes(device.getBytes(StandardCharsets.UTF_8)).toString();
        auth.accessToken = UUID.randomUUID().toString();
        auth.nickname = Build.MODEL;
        return auth;
    }
}
