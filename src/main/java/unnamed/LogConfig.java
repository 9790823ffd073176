package unnamed;

/** Log tag of the permission and panel code. */
public class LogConfig {
    public static final String TAG = "weltanix";
}
