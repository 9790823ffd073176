/*
 * Picks a base storage directory. It tests external storage by creating and then deleting a file
 * in a package-specific folder, and returns the external storage root if that works. If any step
 * throws, it falls back to the app's own external files directory.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import com.solrolor.lib.bean.GetWxOtherfileRequest;
import com.weltanix.lib.beautybiz.draft.DraftManager;

import java.io.File;

public class StoragePaths {
    public static String resolveStoragePath(Context context) {
        String storageDir;
        try {
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.insert(0, Environment.getExternalStorageDirectory().getAbsolutePath());
            pathBuilder.append(GetWxOtherfileRequest.decodeXorString(""));
            pathBuilder.append(context.getPackageName());
            File tempFile = new File(pathBuilder.toString(), DraftManager.xorDecode(""));
            
            File parentDir = tempFile.getParentFile();
            if (!parentDir.exists()) {
                parentDir.mkdirs();
            }
            
            // Only an exception routes to the fallback. A false result from mkdirs or
            // createNewFile still returns the external storage root.
            tempFile.createNewFile();
            storageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            tempFile.delete();
            return storageDir;
            
        } catch (Exception e) {
            e.printStackTrace();
            // Passing null asks for the app-specific external files root rather than a typed
            // subdirectory.
            return context.getExternalFilesDir(null).getAbsolutePath();
        }
    }
}
