package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * Reads a video file's duration and frames through one MediaMetadataRetriever, kept open for the
 * thumbnail strips.
 */
public class VideoFrameExtractor {
    public final MediaMetadataRetriever retriever;

    public VideoFrameExtractor(String path) {
        retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
    }

    /** Duration in milliseconds; 0 when the file has none. */
    public long getDuration() {
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        return duration == null ? 0L : Long.parseLong(duration);
    }

    /** The frame nearest before the time in milliseconds, or null when there is none. */
    public Bitmap getFrameAt(long timeMs) {
        return retriever.getFrameAtTime(timeMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
    }
}
