/*
 * Drives a face beautification pipeline through static state that every method shares. initBeauty
 * loads the face model and the beauty bundle, then sets fixed parameters on the beauty item. Each
 * renderFrame call re-reads user preferences through updateBeautyParams, which pushes only changed
 * values through setItemParam. It then renders the current texture, adding the camera byte buffer
 * when one is set, into a buffer sized from the 16-aligned frame dimensions, and passes that
 * buffer to VoiceManager.ChangeTexture. setFrameSize must run before rendering, and destroyItems
 * releases the SDK items and zeroes the handles so the next initBeauty reloads them.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.faceunity.wrapper.faceunity;
import com.jalveto.voice.VoiceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class FaceUnityBeauty{
	public static final String MY_DOUBLE_OPEN = "mydoubleopen";
	public static Camera camera;
	public static SurfaceTexture surfaceTexture;
	public static byte[] inputBuffer;
	public static int cameraFacing;
	public static int beautyItem;
	public static int filterItem;
	/**
	 * Item handles passed to every render call: slot 0 mirrors beautyItem and slot 1 filterItem,
	 * with 0 in slot 1 when no face-type item is loaded.
	 */
	public static int[] itemParams;
	/**
	 * Frame index handed to the SDK; it grows by one after each rendered frame and destroyItems
	 * resets it to 0.
	 */
	public static int frameCount;
	public static int frameWidth;
	public static int frameHeight;
	public static boolean initialized;
	/**
	 * Texture id recorded per SurfaceTexture; getTextureId reports -1 for a texture that was never
	 * registered.
	 */
	public static HashMap<SurfaceTexture, Integer> textureIds;
	public static final String[] FILTER_NAMES;
	public static long lastFrameTime;
	public static String currentFaceType;
	/**
	 * Last float pushed per parameter name, so setItemParam can skip unchanged values; initBeauty
	 * clears it so a freshly loaded item receives every value again.
	 */
	public static Map<String, Float> floatParams;
	/**
	 * A single cache shared by all string parameters rather than one per name; in the code here
	 * only filter_name goes through it.
	 */
	public static String lastStringValue;
	
	static {
		frameWidth = 0;
		frameHeight = 0;
		lastFrameTime = 0L;
		floatParams = new HashMap<>();
		itemParams = new int[] { 0, 0 };
		frameCount = 0;
		initialized = false;
		textureIds = new HashMap<>();
		currentFaceType = "";
		FILTER_NAMES = new String[] { "origin", "ziran1", "", "fennen2", "nuansediao2", "ziran2", "gexing1",
				"bailiang1", "ziran6", "fennen1", "nuansediao1", "", "", "gexing3", "bailiang2", "lengsediao2", "",
				"fennen3", "heibai4", "", "heibai1", "heibai3", "gexing11", "" };
		
	}
	
	public FaceUnityBeauty() {
		super();
	}
	
	public static void setTextureId(final SurfaceTexture surfaceTexture, final int n) {
		if (FaceUnityBeauty.textureIds.containsKey(surfaceTexture)) {
			FaceUnityBeauty.textureIds.remove(surfaceTexture);
		}
		FaceUnityBeauty.textureIds.put(surfaceTexture, Integer.valueOf(n));
	}
	
	/**
	 * Releases all SDK items, signals device loss and shuts the SDK down in that order, then
	 * zeroes the handles so initBeauty's beautyItem <= 0 check loads the bundle again.
	 */
	public static void destroyItems() {
		faceunity.fuDestroyAllItems();
		faceunity.fuOnDeviceLost();
		faceunity.fuDone();
		FaceUnityBeauty.beautyItem = 0;
		FaceUnityBeauty.filterItem = 0;
		FaceUnityBeauty.frameCount = 0;
		FaceUnityBeauty.currentFaceType = "";
	}
	
	public static int getTextureId(final SurfaceTexture surfaceTexture) {
		if (FaceUnityBeauty.textureIds.containsKey(surfaceTexture)) {
			return FaceUnityBeauty.textureIds.get(surfaceTexture);
		}
		return -1;
	}
	
	public static void initBeauty(final Context context) {
		try {
			// Re-initialising tears down the previous session first, so repeated calls don't stack
			// items on top of live ones.
			if (FaceUnityBeauty.initialized) {
				destroyItems();
				FaceUnityBeauty.initialized = false;
			}
			FaceUnityBeauty.floatParams.clear();
			// contextCreated stays true after a first successful init, so every later init also
			// reports device loss before reloading.
			if (FaceBeautifier.contextCreated) {
				faceunity.fuOnDeviceLost();
			}
			BundleLoader.init(context, "model/ai_face_processor.bundle", hexToBytes(ConfigFlags.authHex));
			faceunity.fuSetMaxFaces(5);
			// An existing beauty item is reused; only a handle of 0 or less triggers a fresh load.
			if (FaceUnityBeauty.beautyItem <= 0) {
				FaceUnityBeauty.beautyItem = BundleLoader.loadItem(context, "graphics/face_beautification.bundle");
			}
			// itemParams must match the current handles before any render call reads it.
			final int[] itemParams = FaceUnityBeauty.itemParams;
			final int beautyItem = FaceUnityBeauty.beautyItem;
			itemParams[0] = beautyItem;
			FaceUnityBeauty.itemParams[1] = FaceUnityBeauty.filterItem;
			faceunity.fuItemSetParam(beautyItem, "face_shape_level", BeautyDefaults.faceShapeLevel / 100);
			faceunity.fuItemSetParam(FaceUnityBeauty.beautyItem, SpStore.decode(""), BeautyDefaults.extraParamLevel);
			faceunity.fuItemSetParam(FaceUnityBeauty.beautyItem, "skin_detect", 1.0);
			faceunity.fuItemSetParam(FaceUnityBeauty.beautyItem, "eye_bright", 0.0);
			faceunity.fuItemSetParam(FaceUnityBeauty.beautyItem, "tooth_whiten", 0.0);
			faceunity.fuItemSetParam(FaceUnityBeauty.beautyItem, "change_frames", 10.0);
			FaceUnityBeauty.lastStringValue = "";
			// Both flags are set only after every call above has succeeded; an exception on the
			// way leaves initialized false.
			FaceUnityBeauty.initialized = true;
			FaceBeautifier.contextCreated = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public static void renderFrame(final Context context, final int n) {
		// Preferences are re-read on every frame, so a user's change takes effect on the next
		// render.
		updateBeautyParams(context);
		// Example: a 1080x1920 frame aligns to 1088x1920, so the buffer is 1088*1920*3/2 =
		// 3,133,440 bytes.
		final int alignedWidth = alignTo16(FaceUnityBeauty.frameWidth);
		final int alignedHeight = alignTo16(FaceUnityBeauty.frameHeight);
		// NV21 output buffer: full luma plane plus half-size chroma
		final byte[] array = new byte[alignedWidth * alignedHeight * 3 / 2];
		// With a camera byte buffer the dual-input call uses both the bytes and texture n; without
		// one only the texture is rendered.
		if (FaceUnityBeauty.inputBuffer != null) {
			final byte[] inputBuffer = FaceUnityBeauty.inputBuffer;
			int n2;
			// The flags come out as 1 when cameraFacing is 1 and as 33 (32|1) for any other value;
			// both render paths compute them the same way.
			if (FaceUnityBeauty.cameraFacing == 1) {
				n2 = 0;
			} else {
				n2 = 32;
			}
			faceunity.fuDualInputToTexture(inputBuffer, n, n2 | 0x1, FaceUnityBeauty.frameWidth,
					FaceUnityBeauty.frameHeight, FaceUnityBeauty.frameCount, FaceUnityBeauty.itemParams, alignedWidth,
					alignedHeight, array);
		} else {
			faceunity.fuRenderToTexture(n, FaceUnityBeauty.frameWidth, FaceUnityBeauty.frameHeight,
					FaceUnityBeauty.frameCount, FaceUnityBeauty.itemParams, ((FaceUnityBeauty.cameraFacing != 1) ? 32
							: 0) | 0x1,
					array, alignedWidth, alignedHeight);
		}
		VoiceManager.ChangeTexture(n, alignedWidth, alignedHeight, array, 0);
		// The counter advances only after the frame has been handed on.
		++FaceUnityBeauty.frameCount;
	}
	
	public static void updateBeautyParams(final Context context) {
		try {
			FaceUnityBeauty.lastFrameTime = System.currentTimeMillis();
			final String s = (String) SetupPrefs.getPref(context, "newfacetypeex", "0");
			// A non-zero face type that differs from the loaded one triggers a swap; if the bundle
			// is null or loading throws, currentFaceType is left unchanged and the load is retried
			// on the next frame.
			if (!s.equals("0") && !FaceUnityBeauty.currentFaceType.equals(s)) {
				try {
					final int filterItem = FaceUnityBeauty.filterItem;
					final byte[] bundle = loadBundleBytes(context, s);
					if (bundle != null) {
						// The new item is created and installed before the old one is destroyed,
						// so itemParams never points at a destroyed handle.
						FaceUnityBeauty.itemParams[1] = (FaceUnityBeauty.filterItem = faceunity
								.fuCreateItemFromPackage(bundle));
						FaceUnityBeauty.currentFaceType = s;
						if (filterItem > 0) {
							faceunity.fuDestroyItem(filterItem);
						}
					}
				} catch (Exception ignored) {
					// a bundle that fails to load keeps the previous item
				}
			}
			// Face type "0" means no face-type item: slot 1 is cleared and the previous item is
			// destroyed.
			if (s.equals("0") && !FaceUnityBeauty.currentFaceType.equals(s)) {
				FaceUnityBeauty.itemParams[1] = 0;
				FaceUnityBeauty.currentFaceType = s;
				if (FaceUnityBeauty.filterItem > 0) {
					faceunity.fuDestroyItem(FaceUnityBeauty.filterItem);
				}
				FaceUnityBeauty.filterItem = 0;
			}
			final String filterType = (String) SetupPrefs.getPref(context, "newflitertype", "" +
					BeautyDefaults.defaultFilter);
			final int intValue = (int) SetupPrefs.getPref(context, "newbeautydata1", Integer
					.valueOf(BeautyDefaults.defaultColorLevel));
			final int intValue2 = (int) SetupPrefs.getPref(context, "newbeautydata2", Integer
					.valueOf(BeautyDefaults.defaultRedLevel));
			final int intValue3 = (int) SetupPrefs.getPref(context, "newbeautydata3", Integer
					.valueOf(BeautyDefaults.defaultBlurLevel));
			final int intValue4 = (int) SetupPrefs.getPref(context, "newbeautydata5", Integer
					.valueOf(BeautyDefaults.defaultFilterLevel));
			final int intValue5 = (int) SetupPrefs.getPref(context, "newbigeye1", Integer.valueOf(BeautyDefaults.defaultEyeEnlarging));
			final int intValue6 = (int) SetupPrefs.getPref(context, "newbigeye2", Integer.valueOf(BeautyDefaults.defaultCheekThinning));
			// Preferences store percentages, and dividing by 100 maps a stored 60 to 0.6.
			final float n = intValue4 / 100.0f;
			final float n2 = intValue5 / 100.0f;
			final float n3 = intValue6 / 100.0f;
			setItemParam("color_level", intValue / 100.0f);
			setItemParam("red_level", intValue2 / 100.0f);
			// Blur level is passed as the raw stored integer, not divided by 100.
			setItemParam("blur_level", (float) intValue3);
			// A positive superbeauty preference switches to face_shape 4 with the super* sliders;
			// otherwise the defaults' face shape and scale factors apply.
			if ((int) SetupPrefs.getPref(context, "superbeauty", Integer.valueOf(BeautyDefaults.defaultSuperBeauty)) > 0) {
				final int intValue7 = (int) SetupPrefs.getPref(context, "superbigeye1", Integer.valueOf(BeautyDefaults.defaultSuperEyeEnlarging));
				final int intValue8 = (int) SetupPrefs.getPref(context, "superbigeye2", Integer.valueOf(BeautyDefaults.defaultSuperCheekThinning));
				final int intValue9 = (int) SetupPrefs.getPref(context, "", Integer.valueOf(BeautyDefaults.defaultSuperCheekV));
				final int intValue10 = (int) SetupPrefs.getPref(context, "", Integer.valueOf(BeautyDefaults.defaultSuperCheekNarrow));
				final int intValue11 = (int) SetupPrefs.getPref(context, "superbigeye5", Integer.valueOf(BeautyDefaults.defaultSuperNose));
				final int intValue12 = (int) SetupPrefs.getPref(context, "", Integer.valueOf(BeautyDefaults.defaultSuperCheekSmall));
				final float n4 = intValue7 / 100.0f;
				final float n5 = intValue8 / 100.0f;
				final float n6 = intValue9 / 100.0f;
				final float n7 = intValue10 / 100.0f;
				final float n8 = intValue11 / 100.0f;
				final float n9 = intValue12 / 100.0f;
				faceunity.fuItemSetParam(FaceUnityBeauty.beautyItem, "face_shape", 4.0);
				// Sliders above 50 get a 1.2 boost: 60 gives 0.6*1.2 = 0.72 while 50 stays at 0.5,
				// so the mapping jumps at that threshold.
				if (intValue7 > 50) {
					setItemParam("eye_enlarging", n4 * 1.2f);
				} else {
					setItemParam("eye_enlarging", n4);
				}
				if (intValue8 > 50) {
					setItemParam("cheek_thinning", n5 * 1.2f);
				} else {
					setItemParam("cheek_thinning", n5);
				}
				setItemParam("cheek_v", n6);
				setItemParam("cheek_narrow", n7);
				setItemParam("intensity_nose", n8);
				setItemParam("cheek_small", n9);
			} else {
				faceunity.fuItemSetParam(FaceUnityBeauty.beautyItem, "face_shape",
						BeautyDefaults.faceShape);
				// The same boost above 50 is applied on top of the defaults' scale factor.
				if (intValue5 > 50) {
					setItemParam("eye_enlarging", n2 * BeautyDefaults.eyeEnlargingScale * 1.2f);
				} else {
					setItemParam("eye_enlarging", n2 * BeautyDefaults.eyeEnlargingScale);
				}
				if (intValue6 > 50) {
					setItemParam("cheek_thinning", n3 * BeautyDefaults.cheekThinningScale * 1.2f);
				} else {
					setItemParam("cheek_thinning", n3 * BeautyDefaults.cheekThinningScale);
				}
			}
			// Starts from the default filter name; a non-numeric or out-of-range preference throws
			// inside the inner try and keeps that default.
			String s2 = FaceUnityBeauty.FILTER_NAMES[BeautyDefaults.defaultFilter];
			int n10 = 0;
			try {
				final int filterIndex = Integer.parseInt(filterType);
				s2 = FaceUnityBeauty.FILTER_NAMES[filterIndex];
				// Index 0 selects the first name and forces filter_level to 0 instead of the
				// stored level.
				if (filterIndex == 0) {
					n10 = 1;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			setItemParam("filter_name", s2);
			if (n10 == 0) {
				setItemParam("filter_level", n);
			} else {
				setItemParam("filter_level", 0.0f);
			}
		} catch (Exception ex2) {
			ex2.printStackTrace();
		}
	}
	
	/**
	 * Pushes a parameter to the beauty item only when it has changed. Strings are compared against
	 * the one shared lastStringValue, and Floats per name in floatParams, where the first value
	 * seen for a name is always sent. Values of any other type are ignored, so callers must pass a
	 * Float rather than a Double or an Integer.
	 */
	public static void setItemParam(final String s, final Object o) {
		if (o instanceof String) {
			final String string = o.toString();
			if (!string.equals(FaceUnityBeauty.lastStringValue)) {
				faceunity.fuItemSetParam(FaceUnityBeauty.beautyItem, s, string);
			}
			FaceUnityBeauty.lastStringValue = string;
			return;
		}
		if (o instanceof Float) {
			final Float value = (Float) o;
			final float floatValue = value.floatValue();
			if (!FaceUnityBeauty.floatParams.containsKey(s)) {
				FaceUnityBeauty.floatParams.put(s, value);
			} else {
				// The cached Float is unboxed, so values compare numerically.
				if (FaceUnityBeauty.floatParams.get(s) == floatValue) {
					return;
				}
				FaceUnityBeauty.floatParams.put(s, value);
			}
			faceunity.fuItemSetParam(FaceUnityBeauty.beautyItem, s, floatValue);
		}
	}
	
	/**
	 * Must be called before renderFrame, which aligns these sizes and renders with them.
	 */
	public static void setFrameSize(final int frameWidth, final int frameHeight) {
		FaceUnityBeauty.frameWidth = frameWidth;
		FaceUnityBeauty.frameHeight = frameHeight;
	}
	
	/**
	 * An id of 1 or below names an asset by the string itself; larger ids resolve to a file path
	 * through ConfigFlags. Returns null when the string isn't an integer, the file doesn't exist
	 * or reading throws.
	 */
	public static byte[] loadBundleBytes(final Context context, final String s) {
		try {
			final int bundleId = Integer.parseInt(s);
			if (bundleId <= 1) {
				final InputStream inputStream = context.getAssets().open(s);
				final byte[] array = new byte[inputStream.available()];
				inputStream.read(array);
				inputStream.close();
				return array;
			}
			final String path = ConfigFlags.getBundlePath(context, bundleId);
			final File file = new File(path);
			if (file.exists()) {
				final FileInputStream fileInputStream = new FileInputStream(file);
				final byte[] array2 = new byte[((InputStream) fileInputStream).available()];
				((InputStream) fileInputStream).read(array2);
				((InputStream) fileInputStream).close();
				return array2;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	public static byte[] getDefaultBundleBytes() {
		return hexToBytes(ConfigFlags.authHex);
	}
	
	/**
	 * Rounds up to the next multiple of 16: 1080 gives 1088, while 720 is already aligned and
	 * comes back unchanged.
	 */
	public static int alignTo16(final int n) {
		final int n2 = n % 16;
		if (n2 > 0) {
			return 16 - n2 + n;
		}
		return n;
	}
	
	/**
	 * Turns each pair of hex digits into one byte, so "0aff" gives {10, -1}; an odd-length string
	 * throws before any parsing, and a non-hex digit makes parseInt throw NumberFormatException.
	 */
	public static final byte[] hexToBytes(final String str) throws IllegalArgumentException {
		if ((str.length() % 2) != 0x0) {
            throw new IllegalArgumentException();
        }
		final char[] charArray = str.toCharArray();
		final byte[] array = new byte[str.length() / 2];
		final int length = str.length();
		int n = 0;
		int n2 = 0;
		while (n < length) {
			final byte value = new Integer(Integer.parseInt(StringHelper.newBuilder(0, "").append(charArray[n]).append(charArray[n + 1]).toString(), 16) & 0xFF).byteValue();
			n += 2;
			array[n2] = value;
			++n2;
		}
		return array;
	}
	
	/**
	 * Reads the whole asset into memory and passes it to the SDK as an AI model of type n;
	 * failures are printed, not rethrown.
	 */
	public static void loadAiModel(final Context context, final String name, final int n) {
		try {
			final InputStream inputStream = context.getAssets().open(name);
			final byte[] array = new byte[inputStream.available()];
			inputStream.read(array);
			inputStream.close();
			faceunity.fuLoadAIModelFromPackage(array, n);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
