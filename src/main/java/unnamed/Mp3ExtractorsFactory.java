/*
 * An ExoPlayer ExtractorsFactory whose createExtractors returns the array from Mp3Extractor.Ϳ().
 * Neither constructor keeps state, so the int argument is ignored.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;

public final class Mp3ExtractorsFactory implements ExtractorsFactory {

    public Mp3ExtractorsFactory() {}

    @Override
    public Extractor[] createExtractors() {
        return Mp3Extractor.Ϳ();
    }

    public Mp3ExtractorsFactory(int i) {}
}
