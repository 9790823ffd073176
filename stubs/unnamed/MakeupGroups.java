// Stand-in for the FaceUnity demo's combined-makeup list (part of the renderer wrapper, see
// BeautyFilter): index 0 is "none", 1 to 4 the combined makeups 3001 to 3004, each made of
// lipstick, blush, eyebrow and eye shadow parts at full scale.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MakeupGroups {
    public static final List<Float> scaleFactors = Arrays.asList(1.0f);
    private static List<MakeupGroup> groups;

    public static List<MakeupGroup> getGroups() {
        if (groups == null) {
            groups = new ArrayList<>();
            groups.add(new MakeupGroup(0, null));
            for (int g = 1; g <= 4; g++) {
                List<MediaItem3> parts = new ArrayList<>();
                for (int p = 0; p < 4; p++) {
                    MediaItem3 part = new MediaItem3();
                    part.setScaleY(1.0f);
                    parts.add(part);
                }
                groups.add(new MakeupGroup(0, parts));
            }
        }
        return groups;
    }
}
