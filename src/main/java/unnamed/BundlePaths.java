package unnamed;

/** The data mode the order answer selects (DataSyncThread sets it; nothing reads it yet). */
public class BundlePaths {
    public static String dataMode;
}
