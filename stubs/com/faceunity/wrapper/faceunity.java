// Stand-in for the FaceUnity Nama SDK's JNI entry class (com.faceunity.wrapper.faceunity): a
// renderer, not rebuilt. It keeps the items and parameters it is told and passes frames through
// unchanged (NV21 copied to the output buffer, textures returned as given).
package com.faceunity.wrapper;

import java.util.HashMap;
import java.util.Map;

public class faceunity {
    public static final Map<Integer, Map<String, Object>> items = new HashMap<>();
    public static final Map<Integer, byte[]> aiModels = new HashMap<>();
    public static int nextItem = 1;
    public static int maxFaces = 1;
    public static int rotationMode;
    public static int outputMatrixState;
    public static int outputMatrix;
    public static int framesRendered;
    public static boolean eglContext;

    /**
     * Ignores the bundle bytes and always returns the next handle, counting up from 1. The SDK
     * instead builds the item from the bundle.
     */
    public static int fuCreateItemFromPackage(byte[] data) {
        int handle = nextItem++;
        items.put(handle, new HashMap<String, Object>());
        return handle;
    }

    public static int fuItemSetParam(int item, String name, double value) {
        return setParam(item, name, value);
    }

    public static int fuItemSetParam(int item, String name, String value) {
        return setParam(item, name, value);
    }

    private static int setParam(int item, String name, Object value) {
        Map<String, Object> params = items.get(item);
        if (params == null) {
            return 0;
        }
        params.put(name, value);
        return 1;
    }

    public static void fuDestroyItem(int item) {
        items.remove(item);
    }

    public static void fuDestroyAllItems() {
        items.clear();
    }

    public static int fuLoadAIModelFromPackage(byte[] data, int type) {
        aiModels.put(type, data);
        return 1;
    }

    public static int fuSetMaxFaces(int faces) {
        int old = maxFaces;
        maxFaces = faces;
        return old;
    }

    /**
     * Copies the input frame into out unchanged and only counts it. The SDK draws the given items
     * onto the frame.
     */
    public static int fuRenderToNV21Image(byte[] img, int w, int h, int frameId, int[] items, int flags,
                                          int outW, int outH, byte[] out) {
        System.arraycopy(img, 0, out, 0, Math.min(img.length, out.length));
        framesRendered++;
        return 0;
    }

    public static int fuRenderToTexture(int texIn, int w, int h, int frameId, int[] items, int flags,
                                        byte[] readback, int readbackW, int readbackH) {
        framesRendered++;
        return texIn;
    }

    public static int fuDualInputToTexture(byte[] img, int texIn, int flags, int w, int h, int frameId,
                                           int[] items, int readbackW, int readbackH, byte[] readback) {
        framesRendered++;
        return texIn;
    }

    public static int fuCheckGLError() {
        return 0;
    }

    public static void fuSetDefaultRotationMode(int mode) {
        rotationMode = mode;
    }

    public static int fuSetOutputMatrixState(int state) {
        outputMatrixState = state;
        return 1;
    }

    public static int fuSetOutputMatrix(int matrix) {
        outputMatrix = matrix;
        return 1;
    }

    public static void fuCreateEGLContext() {
        eglContext = true;
    }

    public static void fuReleaseEGLContext() {
        eglContext = false;
    }

    public static void fuOnDeviceLost() {
        items.clear();
    }

    public static void fuOnCameraChange() {
        framesRendered = 0;
    }

    public static void fuDone() {
    }

    public static void fuDestroyLibData() {
        aiModels.clear();
    }
}
