// Stand-in for the FaceUnity demo's combined makeup (part of the renderer wrapper, see
// BeautyFilter): its parts and the index of its scale factor in MakeupGroups.
package unnamed;

import java.util.List;

public class MakeupGroup {
    private final int scaleIndex;
    private final List<MediaItem3> items;

    public MakeupGroup(int scaleIndex, List<MediaItem3> items) {
        this.scaleIndex = scaleIndex;
        this.items = items;
    }

    public int getScaleIndex() {
        return scaleIndex;
    }

    public List<MediaItem3> getItems() {
        return items;
    }
}
