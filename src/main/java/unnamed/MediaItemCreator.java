/*
 * Lets ExoPlayer's Bundleable machinery rebuild a MediaItem from a Bundle by delegating to a
 * static MediaItem factory.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;

public final class MediaItemCreator implements Bundleable.Creator {
    public MediaItemCreator() {}

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return MediaItem.Ϳ(bundle);
    }

    public MediaItemCreator(int i) {}
}
