/*
 * Gives ExoPlayer its extractor set for MP4 by returning, on each createExtractors call, the array
 * built by a static Mp4Extractor method.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;

public final class Mp4ExtractorsFactory implements ExtractorsFactory {
    public Mp4ExtractorsFactory() {}

    @Override
    public final Extractor[] createExtractors() {
        return Mp4Extractor.Ԩ();
    }

    public Mp4ExtractorsFactory(int i) {}
}
