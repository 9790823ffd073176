/*
 * Acts as a dynamic-proxy handler that, before forwarding each call to target, treats the
 * arguments as a camera preview frame, renders beauty effects onto it with the faceunity native
 * library and puts the processed frame back into the arguments. The constructor stores its inputs,
 * then setupEffects loads the AI face model and beautification bundle, keeping their handles in
 * static fields shared by every instance. Per frame, processFrame reads settings from
 * BeautyConfig2 and PrefsUtil, pushes changed values through setParam and renders into a new NV21
 * buffer. release tears down native state and zeroes the static handles.
 */
package unnamed;

import android.content.Context;
import android.hardware.Camera;

import com.faceunity.wrapper.faceunity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class FaceBeautifier implements InvocationHandler {

    public final String pluginName = "plugintwo";
    public Object target;
    public int cameraFacing;
    public Context context;
    /**
     * Hex text of the model key; getModelKey uses it in place of ConfigFlags.defaultModelKey only
     * when it is longer than 50 characters.
     */
    public String modelKeyHex;
    public boolean verbose;
    public byte[] modelBytes;
    /**
     * Static flag set once setupEffects finishes; the next setupEffects call, from any instance,
     * first runs release.
     */
    public static boolean bundleLoaded;
    public static boolean enabled = true;
    public boolean active = true;
    /**
     * Overwritten with the current time by processFrame and by every logTime call.
     */
    public long lastFrameTimeMillis;
    /**
     * The preview size is read from the camera on the first frame only and reused for all later
     * frames.
     */
    public boolean previewSizeKnown;
    /**
     * Set after a successful setup; a later setupEffects calls fuOnDeviceLost before creating a
     * new EGL context.
     */
    public static boolean contextCreated;
    public String lastStringParam;
    /**
     * Filter preset names; index 0 is the default for filterName.
     */
    public static final String[] filterNames = new String[]{"origin","ziran1","","fennen2","nuansediao2","ziran2","gexing1","bailiang1","ziran6","fennen1","nuansediao1","","","gexing3","bailiang2","lengsediao2","","fennen3","heibai4","","heibai1","heibai3","gexing11", ""};
    public String label = "";
    public int previewWidth = 0;
    public int previewHeight = 0;

    /**
     * Native item handles shared by all instances; 0 means not loaded, and release sets both back
     * to 0.
     */
    public static int beautyItemHandle;
    public static int faceProcessorHandle;
    /**
     * Copies the static handles when the object is built, before setupEffects runs, so
     * setupEffects rewrites both slots after loading; this array is what gets rendered and
     * released.
     */
    public int[] itemHandles = new int[]{beautyItemHandle, faceProcessorHandle};
    public String filterName = FaceBeautifier.filterNames[0];
    /**
     * Frame index passed to fuRenderToNV21Image; it grows only after a render that threw nothing.
     */
    public int frameCount = 0;
    /**
     * Last float sent per parameter key, letting setParam skip values that have not changed.
     */
    public Map<String, Float> floatParams = new HashMap<>();

    /**
     * Fields are assigned before setupEffects because it reads context, cameraFacing and, through
     * getModelKey, modelKeyHex.
     */
    public FaceBeautifier(Object target, int cameraFacing, Context context, String modelKeyHex, boolean verbose){
        this.target = target;
        this.cameraFacing = cameraFacing;
        this.context = context;
        this.modelKeyHex = modelKeyHex;
        this.verbose = verbose;
        PluginEnvironment.init(context,1);
        setupEffects();
    }

    /**
     * Encodes bytes as uppercase hex, two digits per byte in input order, so {0x0A, 0xFF} gives
     * "0AFF"; a null array throws IllegalArgumentException.
     */
    public static final String bytesToHex(byte[] bArr) {
        if (bArr == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        String str = "";
        for (int i = 0; i < bArr.length; i++) {
            // Masking with 255 drops sign extension, so byte -1 becomes 255 and prints as ff
            // rather than ffffffff.
            String hexString = Integer.toHexString(bArr[i] & 255);
            // Single-digit values get a leading zero so every byte takes two characters: 10 gives
            // 0a.
            if (hexString.length() == 1) {
                str = new StringBuilder().insert(0, str).append("0").append(hexString).toString();
            } else {
                str = new StringBuilder().insert(0, str).append(hexString).toString();
            }
        }
        return str.toUpperCase();
    }

    /**
     * Inverse of bytesToHex: each pair of characters is parsed as one base-16 byte, so "0AFF"
     * gives {10, -1}. Odd length throws IllegalArgumentException, and a non-hex character makes
     * parseInt throw NumberFormatException, which is also an IllegalArgumentException.
     */
    public static final byte[] hexToBytes(String str) throws IllegalArgumentException {
        if (str.length() % 2 != 0) {
            throw new IllegalArgumentException();
        }
        char[] charArray = str.toCharArray();
        byte[] bArr = new byte[str.length() / 2];
        int length = str.length();
        int i = 0;
        for (int i2 = 0; i2 < length; i2 += 2) {
            // The byte cast keeps values above 127 as their two's-complement byte, so FF is stored
            // as -1.
            int digit = Integer.parseInt(StringBuilderFactory.create(0, "").append(charArray[i2]).append(charArray[i2 + 1]).toString(), 16) & 255;
            bArr[i] = (byte) digit;
            i++;
        }
        return bArr;
    }

    /**
     * Reads the whole asset into memory and hands it to the native loader with modelType; any
     * exception is printed and swallowed, so callers get no signal of failure.
     */
    public static void loadAIModel(Context context, String name, int modelType) {
        try {
            InputStream open = context.getAssets().open(name);
            byte[] bArr = new byte[open.available()];
            open.read(bArr);
            open.close();
            faceunity.fuLoadAIModelFromPackage(bArr, modelType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // processFrame runs first and may replace args[0], so target receives the processed frame;
        // target's return value is passed back unchanged.
        processFrame(args);
        return method.invoke(this.target, args);
    }

    /**
     * Expects args[0] to be the preview frame as byte[] and args[1] the Camera; any other shape
     * throws inside the try, is printed, and leaves args unchanged so the original frame goes
     * through.
     */
    public final void processFrame(Object[] args) {
        if (args != null && args.length > 0) {
            try {
                this.lastFrameTimeMillis = System.currentTimeMillis();
                FaceBeautifier faceBeautifier = this;
                faceBeautifier.logTime(MediaItem3.xorDecode(""));
                byte[] bArr = (byte[]) args[0];
                byte[] bArr2 = new byte[bArr.length];
                // The render reads a copy of the caller's buffer, and its output goes to a
                // separate new array.
                System.arraycopy(bArr, 0, bArr2, 0, bArr.length);
                Camera camera = (Camera) args[1];
                if (!this.previewSizeKnown) {
                    Camera.Size previewSize = camera.getParameters().getPreviewSize();
                    this.previewWidth = previewSize.width;
                    this.previewHeight = previewSize.height;
                    this.previewSizeKnown = true;
                }
                FaceBeautifier faceBeautifier2 = this;
                faceBeautifier2.logTime(StringDecoder.decode(""));
                // Fixed value sent each frame; setParam forwards it to the native item only the
                // first time.
                faceBeautifier2.setParam("face_shape", Float.valueOf(4.0f));

                // Written directly on every frame, bypassing the setParam cache.
                faceunity.fuItemSetParam(beautyItemHandle, "is_beauty_on", PrefsUtil.getBeautyOn(faceBeautifier2.context));
                // Stored settings are percentages scaled by a multiplier: a stored 50 gives
                // blur_level 50 * 6 / 100 = 3.0 and color_level or red_level 1.0.
                faceBeautifier2.setParam("blur_level", Float.valueOf(faceBeautifier2.getScaledParam(2001, 6.0f)));
                faceBeautifier2.setParam("color_level", Float.valueOf(faceBeautifier2.getScaledParam(2002, 2.0f)));
                faceBeautifier2.setParam("red_level", Float.valueOf(faceBeautifier2.getScaledParam(2003, 2.0f)));
                // The remaining levels are the stored value divided by 100, so 80 gives 0.8; ids
                // 2001 to 2008 and 5001 to 5017 are the BeautyConfig2 keys.
                faceBeautifier2.setParam("eye_bright", Float.valueOf(faceBeautifier2.getBeautyLevel(2004)));
                faceBeautifier2.setParam("tooth_whiten", Float.valueOf(faceBeautifier2.getBeautyLevel(2005)));
                faceBeautifier2.setParam("remove_pouch_strength", Float.valueOf(faceBeautifier2.getBeautyLevel(2006)));
                faceBeautifier2.setParam("remove_nasolabial_folds_strength", Float.valueOf(faceBeautifier2.getBeautyLevel(2007)));
                faceBeautifier2.setParam("sharpen", Float.valueOf(faceBeautifier2.getBeautyLevel(2008)));
                faceBeautifier2.setParam("cheek_thinning", Float.valueOf(faceBeautifier2.getBeautyLevel(5001)));
                faceBeautifier2.setParam("cheek_v", Float.valueOf(faceBeautifier2.getBeautyLevel(5002)));
                faceBeautifier2.setParam("cheek_narrow", Float.valueOf(faceBeautifier2.getBeautyLevel(5003)));
                faceBeautifier2.setParam("cheek_small", Float.valueOf(faceBeautifier2.getBeautyLevel(5004)));
                faceBeautifier2.setParam("eye_enlarging", Float.valueOf(faceBeautifier2.getBeautyLevel(5005)));
                faceBeautifier2.setParam("intensity_canthus", Float.valueOf(faceBeautifier2.getBeautyLevel(5006)));
                faceBeautifier2.setParam("intensity_eye_space", Float.valueOf(faceBeautifier2.getBeautyLevel(5007)));
                faceBeautifier2.setParam("intensity_eye_rotate", Float.valueOf(faceBeautifier2.getBeautyLevel(5008)));
                faceBeautifier2.setParam("intensity_long_nose", Float.valueOf(faceBeautifier2.getBeautyLevel(5009)));
                faceBeautifier2.setParam("intensity_nose", Float.valueOf(faceBeautifier2.getBeautyLevel(5010)));
                faceBeautifier2.setParam("intensity_mouth", Float.valueOf(faceBeautifier2.getBeautyLevel(5011)));
                faceBeautifier2.setParam("intensity_smile", Float.valueOf(faceBeautifier2.getBeautyLevel(5012)));
                faceBeautifier2.setParam("intensity_chin", Float.valueOf(faceBeautifier2.getBeautyLevel(5013)));
                faceBeautifier2.setParam("intensity_forehead", Float.valueOf(faceBeautifier2.getBeautyLevel(5014)));
                faceBeautifier2.setParam("intensity_philtrum", Float.valueOf(faceBeautifier2.getBeautyLevel(5015)));
                faceBeautifier2.setParam("intensity_lower_jaw", Float.valueOf(faceBeautifier2.getBeautyLevel(5016)));
                faceBeautifier2.setParam("intensity_cheekbones", Float.valueOf(faceBeautifier2.getBeautyLevel(5017)));
                // The id selected in group 5 chooses the filter: its name comes from FilterPresets
                // and its stored strength over 100 becomes filter_level.
                int key = BeautyConfig2.getInstance().getSelectedId(faceBeautifier2.context, 5);
                float value = BeautyConfig2.getInstance().getValue(faceBeautifier2.context, key) / 100.0f;
                faceBeautifier2.setParam("filter_name", FilterPresets.getPresetName(key));
                faceBeautifier2.setParam("filter_level", Float.valueOf(value));
                faceBeautifier2.logTime(MediaItem3.xorDecode(""));
                faceBeautifier2.logTime(StringDecoder.decode(""));
                // NV21 holds a full-size luma plane plus a half-size chroma plane, so 1280 x 720
                // needs 1280 * 720 * 3 / 2 = 1,382,400 bytes.
                byte[] data = new byte[((faceBeautifier2.previewWidth * faceBeautifier2.previewHeight) * 3) / 2];
                int i = faceBeautifier2.cameraFacing;
                // Flags are 2 when cameraFacing is 1 and 32 | 2 = 34 otherwise; input and output
                // both use the cached preview size.
                faceunity.fuRenderToNV21Image(bArr2, faceBeautifier2.previewWidth, faceBeautifier2.previewHeight, faceBeautifier2.frameCount, faceBeautifier2.itemHandles, (i == 1 ? 0 : 32) | 2, faceBeautifier2.previewWidth, faceBeautifier2.previewHeight, data);
                faceBeautifier2.logTime(MediaItem3.xorDecode(""));
                // Replacing the argument is what makes the forwarded call in invoke receive the
                // rendered frame.
                args[0] = data;
                faceBeautifier2.frameCount++;
                faceBeautifier2.logTime(StringDecoder.decode(""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void onFrameSkipped(Object[] args) {

    }

    /**
     * Destroys each positive handle in itemHandles, then the remaining native items, device state,
     * EGL context, AI face model and library data. Zeroing the static handles makes the next
     * setupEffects load the beauty bundle again, while clearing bundleLoaded is left to
     * setupEffects.
     */
    public final void release() {
        for (int item : this.itemHandles) {
            if (item > 0) {
                faceunity.fuDestroyItem(item);
            }
        }
        faceunity.fuOnCameraChange();
        faceunity.fuDestroyAllItems();
        faceunity.fuOnDeviceLost();
        faceunity.fuDone();
        faceunity.fuReleaseEGLContext();
        BundleLoader.releaseModel(BundleLoader.AI_FACE_PROCESSOR);
        faceunity.fuDestroyLibData();
        beautyItemHandle = 0;
        faceProcessorHandle = 0;
    }

    /**
     * Rebuilds native state: tears down any earlier setup, turns the beauty preference on, creates
     * an EGL context, then loads the model and bundle and sets default parameters.
     */
    public final void setupEffects() {
        this.modelBytes = null;
        // A previous successful setup, by this or another instance, is released before anything
        // new is loaded.
        if (bundleLoaded) {
            release();
            bundleLoaded = false;
        }
        if (contextCreated) {
            faceunity.fuOnDeviceLost();
        }
        PrefsUtil.setBeautyOn(this.context, 1);
        faceunity.fuCreateEGLContext();
        Context context = this.context;

        try {
            // The model key comes from getModelKey; an exception here or below is printed and
            // leaves bundleLoaded false and contextCreated as it was.
            BundleLoader.loadAIModel(context, "model/ai_face_processor.bundle", getModelKey());
            faceunity.fuSetMaxFaces(5);
            // The bundle is loaded only while the static handle is not positive, so later
            // instances reuse it until release zeroes it.
            if (beautyItemHandle <= 0) {
                beautyItemHandle = BundleLoader.loadItem(context,"graphics/face_beautification.bundle");
            }
            // Rotation mode 1 for cameraFacing 1, otherwise 3.
            if (this.cameraFacing == 1) {
                faceunity.fuSetDefaultRotationMode(1);
            } else {
                faceunity.fuSetDefaultRotationMode(3);
            }
            faceunity.fuSetOutputMatrixState(1);
            faceunity.fuSetOutputMatrix(4);
            // Copies the current static handles into this instance's array, which processFrame
            // renders with.
            this.itemHandles[0] = beautyItemHandle;
            this.itemHandles[1] = faceProcessorHandle;
            faceunity.fuItemSetParam(beautyItemHandle, "heavy_blur", 0.0d);
            faceunity.fuItemSetParam(beautyItemHandle, "blur_type", 2.0d);
            faceunity.fuItemSetParam(beautyItemHandle, "change_frames", 10.0d);
            bundleLoaded = true;
            contextCreated = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pathOrId must parse as an int: 1 or less opens the asset named by that same text, while
     * above 1 reads the file ConfigFlags.getBundlePath gives for the number. A non-numeric id, a
     * missing file or any read error returns null.
     */
    public final byte[] loadBundle(Context context, String pathOrId) {
        byte[] bArr;
        try {
            int parseInt = Integer.parseInt(pathOrId);
            if (parseInt <= 1) {
                InputStream open = context.getAssets().open(pathOrId);
                bArr = new byte[open.available()];
                open.read(bArr);
                open.close();
            } else {
                File file = new File(ConfigFlags.getBundlePath(context, parseInt));
                if (file.exists()) {
                    FileInputStream fis = new FileInputStream(file);
                    bArr = new byte[fis.available()];
                    fis.read(bArr);
                    fis.close();
                } else {
                    bArr = null;
                }
            }
            return bArr;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses modelKeyHex only when it is longer than 50 characters, otherwise
     * ConfigFlags.defaultModelKey, and decodes it with hexToBytes, so an odd-length key throws
     * IllegalArgumentException.
     */
    public byte[] getModelKey() {
        String authKey = ConfigFlags.defaultModelKey;
        String hex = this.modelKeyHex;
        if (hex != null && hex.length() > 50) {
            authKey = this.modelKeyHex;
        }
        return hexToBytes(authKey);
    }

    /**
     * Returns the stored value as a fraction, so 80 gives 0.8.
     */
    public float getBeautyLevel(int feature) {
        return getScaledParam(feature, 1.0f);
    }

    /**
     * Multiplies before dividing by 100: value 50 with multiplier 6 gives 3.0.
     */
    public float getScaledParam(int feature, float multiplier) {
        return ((BeautyConfig2.getInstance().getValue(this.context, feature) * multiplier) / 100.0f);
    }

    /**
     * Sends a parameter to the beauty item only when it differs from the last value sent; values
     * that are neither String nor Float are ignored.
     */
    public final void setParam(String key, Object value) {
        if (value instanceof String) {
            String str = (String) value;
            // All string keys share one last-value slot, so the check skips repeats only while a
            // single string key is used, as processFrame does with filter_name.
            if (!str.equals(this.lastStringParam)) {
                faceunity.fuItemSetParam(beautyItemHandle, key, str);
            }
            this.lastStringParam = str;
        } else if (value instanceof Float) {
            Float f = (Float) value;
            float value3 = f.floatValue();
            // A key seen for the first time is always sent; after that it is sent only when the
            // float differs exactly.
            if (!this.floatParams.containsKey(key)) {
                this.floatParams.put(key, f);
            } else {
                if (this.floatParams.get(key).floatValue() == value3) {
                    return;
                }
                this.floatParams.put(key, f);
            }
            faceunity.fuItemSetParam(beautyItemHandle, key, value3);
        }
    }


    /**
     * The label is ignored; only the current time is recorded.
     */
    public void logTime(String label) {
        this.lastFrameTimeMillis = System.currentTimeMillis();
    }

}
