package unnamed;

import android.content.Context;

import com.faceunity.wrapper.faceunity;

import java.io.InputStream;

/** Loads FaceUnity bundles from the app's assets into the renderer. */
public class BundleLoader {
    /** FaceUnity's AI type of the face processor model. */
    public static final int AI_FACE_PROCESSOR = 1024;
    public static byte[] authKey;

    public static byte[] readAsset(Context context, String path) throws Exception {
        InputStream in = context.getAssets().open(path);
        try {
            byte[] data = new byte[in.available()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return data;
        } finally {
            in.close();
        }
    }

    public static void loadAIModel(Context context, String path, byte[] key) throws Exception {
        authKey = key;
        faceunity.fuLoadAIModelFromPackage(readAsset(context, path), AI_FACE_PROCESSOR);
    }

    /** The new item's handle, 0 when the bundle can't be read. */
    public static int loadItem(Context context, String path) {
        try {
            return faceunity.fuCreateItemFromPackage(readAsset(context, path));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void releaseModel(int type) {
        faceunity.aiModels.remove(type);
    }
}
