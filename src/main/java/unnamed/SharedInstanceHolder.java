package unnamed;

public class SharedInstanceHolder {

    public static SettingsStore instance;

    /**
     * Synchronized, so concurrent first calls through here build only one SettingsStore.
     */
    public static synchronized SettingsStore getInstance() {

        if (instance == null) {

            instance = new SettingsStore(DefaultConfig.DEFAULT);
        }
        return
                instance;
    }
}
