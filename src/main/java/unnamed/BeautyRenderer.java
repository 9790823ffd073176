/*
 * Applies face beautification to camera frames through the faceunity native library, writing
 * either into a GL texture or a new NV21 buffer. One lazily created shared instance holds the
 * state. initialize creates an EGL context, loads the face model and the beautification bundle,
 * seeds fixed parameters and sets initialized last; every render and parameter method checks that
 * flag first. Each render call sets the rotation mode and output matrix and re-reads the slider
 * values from BeautyConfig2, passing them through a cache so that unchanged values skip the native
 * call. runOnMainThread sends init, reset and camera-change actions to the main looper and blocks
 * the calling thread while they run.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

import com.faceunity.wrapper.faceunity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

public class BeautyRenderer {

    public static String SDK_TAG = "FaceunitySdkV2";
    public static BeautyRenderer instance;

    /**
     * Holds the last string sent by setItemParam. It is one slot shared by every string parameter
     * and every handle.
     */
    public String lastStringParam;

    public Context appContext;
    public SurfaceTexture surfaceTexture;

    public boolean initialized = false;
    public static int itemHandle;
    public static int beautyItem;
    /**
     * Passed to every native render call. Index 0 takes the beauty item and index 1 takes
     * secondaryItem; indices 3 and 4 are zeroed in initialize. destroy frees each positive entry.
     */
    public static int[] itemHandles = new int[]{
        0, 0, 0, 0, 0
    };

    public int frameIndex = 0;
    public int lastMode = -2;
    public int frameSkipCount = 0;
    public static int sceneMode;
    public int faceMode = 0;
    public static int cheekState;
    public static int secondaryItem;

    public final static int ACTION_INIT = 1;
    public final static int ACTION_RESET = 2;
    public final static int ACTION_CAMERA_CHANGE = 3;

    /**
     * Keyed by parameter name only, not by handle, so one float value per name is remembered
     * across both setter wrappers.
     */
    public Map<String, Float> paramCache = new HashMap<>();
    /**
     * Sent to the native render calls as the frame counter. It is reset to 0 by initialize and, in
     * renderToTexture, whenever the rotation changes.
     */
    public int renderFrameCount = 0;
    public int lastRotation = -1;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by the worker thread before it posts an action and cleared by the posted runnable.
     * runOnMainThread polls it to know when the action is done.
     */
    public static volatile boolean waitingForMainThread = false;

    public static BeautyRenderer getInstance() {
        if (instance == null) {
            instance = new BeautyRenderer();
        }
        return instance;
    }

    public float getLevel(int id) {
        return getScaledLevel(id, 1.0f);
    }

    /**
     * Reads the stored level for the id, multiplies it by scale and divides by 100. For example, a
     * level of 50 with a scale of 6 gives 50*6/100 = 3.0, and getLevel with the same level gives
     * 0.5.
     */
    public float getScaledLevel(int id, float scale) {
        int level = BeautyConfig2.getInstance().getValue(appContext, id);
        return ((float) level * scale) / 100.0f;
    }

    /**
     * Strings reach native code only when they differ from lastStringParam. Floats reach native
     * code only when they are new or differ from the cached value. Values of any other type are
     * dropped without a call.
     */
    public final void setItemParam(int handle, String param, Object value) {
        if (value instanceof String) {
            String str = value.toString();
            if (!str.equals(lastStringParam)) {
                faceunity.fuItemSetParam(handle, param, str);
            }
            lastStringParam = str;
        } else if (value instanceof Float) {
            float floatValue = (Float) value;
            if (!paramCache.containsKey(param)) {
                paramCache.put(param, floatValue);
            } else if (paramCache.get(param) != floatValue) {
                paramCache.put(param, floatValue);
            } else {
                return;
            }
            faceunity.fuItemSetParam(handle, param, floatValue);
        }
    }

    public final void setBeautyParam(String param, Object value) {
        setItemParam(beautyItem, param, value);
    }

    public final void setRenderItemParam(String param, Object value) {
        setItemParam(itemHandle, param, value);
    }

    /**
     * Returns at once unless initialized, so a second call does nothing until the next successful
     * initialize. The flag is cleared before teardown so that render calls made in the meantime
     * bail out.
     */
    public void destroy() {
        if (!initialized) return;
        initialized = false;
        for (int handle : itemHandles) {
            if (handle > 0) {
                faceunity.fuDestroyItem(handle);
            }
        }
        faceunity.fuOnCameraChange();
        faceunity.fuDestroyAllItems();
        faceunity.fuOnDeviceLost();
        faceunity.fuReleaseEGLContext();
        faceunity.fuDone();
        BundleLoader.release(1024);
        faceunity.fuDestroyLibData();
    }

    /**
     * Returns null when the renderer is not initialized and during the warm-up frames. The output
     * buffer holds 4 bytes per pixel, so 720x1280 gives 3,686,400 bytes. The flag value and the
     * rotation mode change with whether rotation equals 1.
     */
    public byte[] renderToTexture(int textureId, int width, int height, int rotation) {
        if (!initialized) return null;

        if (rotation != lastRotation) {
            renderFrameCount = 0;
            lastRotation = rotation;
        }

        if (rotation == 1) {
            faceunity.fuSetDefaultRotationMode(1);
        } else {
            faceunity.fuSetDefaultRotationMode(3);
        }

        faceunity.fuSetOutputMatrixState(1);
        faceunity.fuSetOutputMatrix(4);
        applyBeautyParams(rotation);

        byte[] result = new byte[width * height * 4];
        int flags = 131;
        if (rotation == 1) {
            flags += 0;
        } else {
            flags += 32;
        }

        if (!initialized) return null;

        faceunity.fuRenderToTexture(textureId, width, height, renderFrameCount,
            itemHandles, flags, result, width, height);

        // After a GL error, a reset (destroy followed by initWithContext) runs on the main thread
        // while this thread waits up to about 2 s. The frame is then rendered again with the same
        // arguments and buffer.
        int error = faceunity.fuCheckGLError();
        if (error > 0) {
            ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();
            runOnMainThread(appContext, null, ACTION_RESET);
            faceunity.fuRenderToTexture(textureId, width, height, renderFrameCount,
                itemHandles, flags, result, width, height);
        }

        // The first frames after a rotation change are rendered but not returned
        if (renderFrameCount < 10) {
            renderFrameCount++;
            return null;
        }
        // Because the counter is reset to 0 on a rotation change, calls 1 through 10 return null
        // and the 11th returns the buffer.
        renderFrameCount++;
        return result;
    }

    /**
     * Unlike renderToTexture, this method neither resets the counter on a rotation change nor
     * skips warm-up frames. The output is width*height*3/2 bytes, so 640x480 gives 460,800. flags
     * is 2, or 34 when rotation is not 1.
     */
    public byte[] renderToNV21(byte[] nv21Data, int width, int height, int rotation) {
        if (!initialized) return null;
        if (!ImageUtils.isValidImage(nv21Data, width, height)) return null;

        if (rotation == 1) {
            faceunity.fuSetDefaultRotationMode(1);
        } else {
            faceunity.fuSetDefaultRotationMode(3);
        }

        faceunity.fuSetOutputMatrixState(1);
        faceunity.fuSetOutputMatrix(4);
        applyBeautyParams(rotation);

        byte[] result = new byte[(width * height * 3) / 2];
        int flags = 2;
        if (rotation != 1) {
            flags += 32;
        }

        faceunity.fuRenderToNV21Image(nv21Data, width, height, renderFrameCount,
            itemHandles, flags, width, height, result);
        renderFrameCount++;
        return result;
    }

    /**
     * Parses the name as an integer. Ids up to 8 are read from an app asset; larger ids are read
     * from the file at the path ConfigFlags gives, if that file exists. A non-numeric name or any
     * I/O failure prints the stack trace and returns null, and so does a missing file.
     */
    public final byte[] readBundleBytes(Context context, String bundleName) {
        try {
            int bundleId = Integer.parseInt(bundleName);
            if (bundleId <= 8) {
                InputStream is = context.getAssets().open(ExceptionUtil.xorDecode(""));
                // The buffer is sized from available() and filled by a single read call.
                byte[] data = new byte[is.available()];
                is.read(data);
                is.close();
                return data;
            }
            File file = new File(ConfigFlags.getBundlePath(context, bundleId));
            if (file.exists()) {
                FileInputStream fis = new FileInputStream(file);
                byte[] data = new byte[fis.available()];
                fis.read(data);
                fis.close();
                return data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void initWithContext(Context context) {
        BeautyRenderer.this.initialize(context, null);
    }

    /**
     * Returns early when already initialized with the same texture; otherwise it tears down and
     * rebuilds everything. If loading throws, the exception is printed and initialized stays
     * false, so the render methods keep returning null.
     */
    public void initialize(Context context, SurfaceTexture texture) {
        appContext = context;
        if (initialized && texture == surfaceTexture) return;

        renderFrameCount = 0;
        surfaceTexture = texture;
        destroy();

        faceunity.fuCreateEGLContext();

        try {
            BundleLoader.loadAiModel(appContext, "model/ai_face_processor.bundle", ImageUtils.getAiModelType());
            faceunity.fuSetMaxFaces(4);

            beautyItem = BundleLoader.loadItem(appContext, "graphics/face_beautification.bundle");
            itemHandles[0] = beautyItem;
            // This copies secondaryItem before it is zeroed further down, so the array keeps
            // whatever value it had from before.
            itemHandles[1] = secondaryItem;

            faceunity.fuItemSetParam(beautyItem, "face_shape_level", BeautyDefaults.faceShapeLevel / 100);
            faceunity.fuItemSetParam(beautyItem, ApiClient2.decode(""), BeautyDefaults.defaultLevel);

            faceMode = 0;
            sceneMode = 0;
            itemHandles[3] = 0;
            lastMode = -2;
            frameSkipCount = 0;
            cheekState = 0;
            itemHandles[4] = 0;

            faceunity.fuItemSetParam(beautyItem, "heavy_blur", 0.0);
            faceunity.fuItemSetParam(beautyItem, "skin_detect", 1.0);
            faceunity.fuItemSetParam(beautyItem, "nonskin_blur_scale", 0.5);
            faceunity.fuItemSetParam(beautyItem, "blur_type", 2.0);
            faceunity.fuItemSetParam(beautyItem, "blur_use_mask", 1.0);
            faceunity.fuItemSetParam(beautyItem, "change_frames", 10.0);
            faceunity.fuItemSetParam(beautyItem, "face_shape", 4.0);

            // Clearing both caches makes the next applyBeautyParams send every value to the
            // freshly loaded item.
            lastStringParam = "";
            frameIndex = 0;
            secondaryItem = 0;
            paramCache.clear();
            lastRotation = -1;
            initialized = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When called off the main thread, it posts the action and then polls the flag in 1 ms sleeps
     * for at most 2000 iterations. After that limit it returns even if the action has not run. On
     * the main thread the action runs directly.
     */
    public void runOnMainThread(final Context context, final SurfaceTexture texture, final int action) {
        if (!ImageUtils.isMainThread()) {
            waitingForMainThread = true;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BeautyRenderer.this.handleAction(context, texture, action);
                    BeautyRenderer.waitingForMainThread = false;
                }
            });

            // Block for at most about 2000 ms until the main thread has handled the action
            try {
                int count = 0;
                while (waitingForMainThread && count < 2000) {
                    Thread.sleep(1);
                    count++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            handleAction(context, texture, action);
        }
    }

    public void applyBeautyParams(int rotation) {
        if (!initialized) return;

        try {
            // is_beauty_on goes straight to native code on every call and skips the cache, unlike
            // the values below.
            faceunity.fuItemSetParam(beautyItem, "is_beauty_on", PrefsUtil.getBeautySwitch(appContext));
            setBeautyParam("blur_level", getScaledLevel(2001, 6.0f));
            setBeautyParam("color_level", getScaledLevel(2002, 2.0f));
            setBeautyParam("red_level", getScaledLevel(2003, 2.0f));
            setBeautyParam("eye_bright", getLevel(2004));
            setBeautyParam("tooth_whiten", getLevel(2005));
            setBeautyParam("remove_pouch_strength", getLevel(2006));
            setBeautyParam("remove_nasolabial_folds_strength", getLevel(2007));
            setBeautyParam("sharpen", getLevel(2008));
            setBeautyParam("cheek_thinning", getLevel(5001));
            setBeautyParam("cheek_v", getLevel(5002));
            setBeautyParam("cheek_narrow", getLevel(5003));
            setBeautyParam("cheek_small", getLevel(5004));
            setBeautyParam("eye_enlarging", getLevel(5005));
            setBeautyParam("intensity_canthus", getLevel(5006));
            setBeautyParam("intensity_eye_space", getLevel(5007));
            setBeautyParam("intensity_eye_rotate", getLevel(5008));
            setBeautyParam("intensity_long_nose", getLevel(5009));
            setBeautyParam("intensity_nose", getLevel(5010));
            setBeautyParam("intensity_mouth", getLevel(5011));
            setBeautyParam("intensity_smile", getLevel(5012));
            setBeautyParam("intensity_chin", getLevel(5013));
            setBeautyParam("intensity_forehead", getLevel(5014));
            setBeautyParam("intensity_philtrum", getLevel(5015));
            setBeautyParam("intensity_lower_jaw", getLevel(5016));
            setBeautyParam("intensity_cheekbones", getLevel(5017));
            // The filter is the selected id in group 5. Its stored level divided by 100 is the
            // strength, so a stored 80 gives 0.8. The filter name goes through the single
            // lastStringParam slot.
            int filterVal = BeautyConfig2.getInstance().getSelectedId(appContext, 5);
            float filterLevel = (float) BeautyConfig2.getInstance().getValue(appContext, filterVal) / 100.0f;
            setBeautyParam("filter_name", FilterPresets.getFilterName(filterVal));
            setBeautyParam("filter_level", filterLevel);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Action values other than the three constants are ignored. A reset always rebuilds with a
     * null texture, whatever texture is passed in.
     */
    public final void handleAction(Context context, SurfaceTexture texture, int action) {
        if (action == ACTION_INIT) {
            initialize(context, texture);
        } else if (action == ACTION_RESET) {
            destroy();
            initWithContext(context);
        } else if (action == ACTION_CAMERA_CHANGE) {
            onCameraChange();
        }
    }

    public void onCameraChange() {
        faceunity.fuOnCameraChange();
    }
}
