package unnamed;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.os.IBinder;

import com.weltanix.lib.netwokbiz.bean.ChannelInfoResponse;
import com.weltanix.lib.netwokbiz.bean.LoginResponse;

public class AuthRequestHolder {
    public static final ApiClient apiClient = ApiClient.create(ConfigKeys.of(""));

    public static class MethodRegistry {
        public static final ApiClient apiClient = ApiClient.create(ChannelInfoResponse.xorDecode(""));

        public static KeyProvider<BroadcastReceiver.PendingResult> pendingResultProviderA = apiClient.provider(
                int.class, String.class, Bundle.class, int.class, boolean.class,
                boolean.class, IBinder.class, int.class

        );

        public static KeyProvider<BroadcastReceiver.PendingResult> pendingResultProviderB = apiClient.provider(
                int.class, String.class, Bundle.class, int.class, boolean.class,
                boolean.class, IBinder.class, int.class, int.class
        );
        public static DraftStore<Boolean> loginFlagA = apiClient.draft(LoginResponse.decode(""));
        public static DraftStore<Boolean> channelFlagA = apiClient.draft(ChannelInfoResponse.xorDecode(""));
        public static DraftStore<Boolean> loginFlagB = apiClient.draft(LoginResponse.decode(""));
        public static DraftStore<Boolean> channelFlagB = apiClient.draft(ChannelInfoResponse.xorDecode(""));
        public static DraftStore<Integer> loginCodeA = apiClient.draft(LoginResponse.decode(""));
        public static DraftStore<String> channelName = apiClient.draft(ChannelInfoResponse.xorDecode(""));
        public static DraftStore<Bundle> loginBundle = apiClient.draft(LoginResponse.decode(""));
        public static DraftStore<IBinder> channelBinder = apiClient.draft(ChannelInfoResponse.xorDecode(""));
        public static DraftStore<Integer> loginCodeB = apiClient.draft(LoginResponse.decode(""));
        public static DraftStore<Integer> channelCodeA = apiClient.draft(ChannelInfoResponse.xorDecode(""));
        public static DraftStore<Integer> loginCodeC = apiClient.draft(LoginResponse.decode(""));

    }
    public static TypedStore<BroadcastReceiver.PendingResult> pendingResultStore = apiClient.typed(ConfigKeys.of(""));
    public static TypedStore<Void> voidStore = apiClient.typed(ConfigKeys.of(""), BroadcastReceiver.PendingResult.class);

}
