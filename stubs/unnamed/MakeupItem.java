// Stand-in for the FaceUnity demo's style makeup (part of the renderer wrapper, see BeautyFilter):
// its parameter file, the parameters loaded from it, its bundle set and its style.
package unnamed;

import java.util.Map;

public class MakeupItem {
    private final String resourcePath;
    private final MakeupSet makeupSet;
    private final int styleIndex;
    private Map<String, Object> params;
    private String key;

    public MakeupItem(String resourcePath, MakeupSet makeupSet, int styleIndex) {
        this.resourcePath = resourcePath;
        this.makeupSet = makeupSet;
        this.styleIndex = styleIndex;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public MakeupSet getMakeupSet() {
        return makeupSet;
    }

    public int getStyleIndex() {
        return styleIndex;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
