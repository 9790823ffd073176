package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies bundled assets out to files the media classes can open. */
public class AssetHelper {
    /** Copies the asset into the app's files directory (same relative path) and returns the copy's path, or null. */
    public static String copyAsset(Context context, String assetPath) {
        File out = new File(context.getFilesDir(), assetPath);
        try (InputStream in = context.getAssets().open(assetPath)) {
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    os.write(buffer, 0, n);
                }
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
