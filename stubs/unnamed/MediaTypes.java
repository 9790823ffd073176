// Stand-in for the video picker library's type sets (Matisse, not served by any registry).
package unnamed;

import java.util.EnumSet;
import java.util.Set;

public final class MediaTypes {
    private MediaTypes() {
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.allOf(MimeType.class);
    }
}
