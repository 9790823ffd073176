// Stand-in for the FaceUnity renderer wrapper (the FaceUnity demo's FURenderer, which the code
// calls BeautyFilter and FuRenderer): a renderer, not rebuilt. It keeps what it is told (builder
// settings, beauty parameters, makeup items, compare state) and passes every frame through:
// each draw call returns the texture it was given.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeautyFilter {
    public static boolean libraryReady;

    public final Builder builder;
    public final Map<String, Object> params = new HashMap<>();
    public final List<Object> items = new ArrayList<>();
    public Object makeupSet;
    public Map<String, Object> makeupParams;
    public String style;
    public float intensity;
    public float density;
    public float smoothness;
    public boolean compare = true;
    public boolean surfaceReady;
    public int orientation;
    public boolean mirror;
    public int frames;

    /**
     * Only sets the flag and loads nothing, while the FaceUnity setup loads its library,
     * authentication data and models before a renderer can draw.
     */
    public static void init(Context context) {
        libraryReady = true;
    }

    public BeautyFilter(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        public final Context context;
        public int mode;
        public boolean mirror;
        public int width;
        public int rotation;
        public int format;
        public boolean enableBeauty;
        public boolean enableFilter;
        public boolean enableMakeup;
        public boolean enableSticker;
        public boolean createEglContext;
        public int screenWidth;
        public int inputOrientation;
        public int maxFaces;
        public boolean beautyEnabled;
        public boolean filterEnabled;
        public boolean makeupEnabled;
        public boolean stickerEnabled;
        public BeautyStyle style;
        public boolean useStyle;
        public int faceCount;
        public int skinLevel;
        public int whiteLevel;

        public Builder(Context context) {
            this.context = context;
        }

        public BeautyFilter build() {
            return new BeautyFilter(this);
        }
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public void setSmoothness(float smoothness) {
        this.smoothness = smoothness;
    }

    /** Beauty parameter by its FaceUnity name (blur_level, filter_name, ...). */
    public void setParam(String name, Object value) {
        params.put(name, value);
    }

    /** false shows the original frame (compare held), true the beautified one. */
    public void setCompare(boolean on) {
        compare = on;
    }

    public void onSurfaceCreated() {
        surfaceReady = true;
    }

    public void prepareState() {
        onSurfaceCreated();
    }

    public void init() {
        onSurfaceCreated();
    }

    public void onSurfaceDestroyed() {
        surfaceReady = false;
    }

    public void resetState() {
        onSurfaceDestroyed();
    }

    public void release() {
        onSurfaceDestroyed();
    }

    /**
     * Only counts the call, while the FaceUnity renderer draws the beauty effects into a texture
     * of its own and returns that one.
     */
    public int onDrawFrame(int texture, int width, int height) {
        frames++;
        return texture;
    }

    public int processFrame(int texture, int width, int height) {
        return onDrawFrame(texture, width, height);
    }

    public int apply(int texture, int width, int height) {
        return onDrawFrame(texture, width, height);
    }

    /** No face tracking: the landmark buffer is left as it is. */
    public void readPixels(int face, float[] out) {
    }

    public void getTransform(int face, float[] out) {
        readPixels(face, out);
    }

    public List getFaceLandmarks() {
        return new ArrayList();
    }

    public List getLandmarks() {
        return getFaceLandmarks();
    }

    public void applyViewport(int orientation, boolean mirror) {
        this.orientation = orientation;
        this.mirror = mirror;
    }

    public void setOrientation(int orientation, boolean mirror) {
        applyViewport(orientation, mirror);
    }

    public void setItems(List newItems) {
        items.clear();
    }

    public void addItem(Object item) {
        items.add(item);
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public void setMakeupData(Object makeupSet, Map<String, Object> params) {
        this.makeupSet = makeupSet;
        this.makeupParams = params;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
