/*
 * Creates one shared client when the class loads, then derives a file store and a string store
 * from it.
 */
package unnamed;

import java.io.File;

public class PreferenceKeys {
    public static final ApiClient dispatcherKey = ApiClient.create(KeyCodec.decode(""));
    public static DraftStore<File> fileKey = dispatcherKey.createStore(PathCodec.decodePath(""));
    public static DraftStore<String> stringKey = dispatcherKey.createStore(KeyCodec.decode(""));
}
