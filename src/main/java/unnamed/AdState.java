package unnamed;

/** Run-time switches from the server's answers (ads, download mode) and the share defaults. */
public class AdState {
    /** Set when the server's ad answer says no ad (isad == 0). */
    public static boolean noAd;
    /** The splash ad switch SplashActivity keeps. */
    public static boolean enabled;
    public static int armType;
    public static boolean useDownloadDialog;
    public static boolean skipOat;
    /** Name of the screen FloatButtonManager keeps its button above; none known. */
    public static final String ACTIVITY_NAME = "";
    public static final String DEFAULT_SHARE_DATA = "";
    public static final String DEFAULT_SHARE_URL = "";
}
