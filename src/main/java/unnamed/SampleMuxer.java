/*
 * setOutputFormat collects the video format, and also the audio format when hasAudio is set. Once
 * every needed format is known, it adds the tracks, starts the muxer and writes the held samples
 * in arrival order. Before that, writeSampleData copies each sample into its own direct buffer, so
 * the stored data no longer depends on the caller's buffer.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes encoded samples of the export's tracks to a MediaMuxer. The muxer starts once every
 * expected track has its output format; samples that come earlier are kept until then.
 */
public class SampleMuxer {
    private final MediaMuxer muxer;
    private final boolean hasAudio;
    private MediaFormat videoFormat;
    private MediaFormat audioFormat;
    private int videoTrackIndex = -1;
    private int audioTrackIndex = -1;
    private boolean started;
    private final List<Object[]> pending = new ArrayList<>();

    public SampleMuxer(MediaMuxer muxer, boolean hasAudio) {
        this.muxer = muxer;
        this.hasAudio = hasAudio;
    }

    public void setOutputFormat(TrackType trackType, MediaFormat format) {
        if (trackType == TrackType.VIDEO) {
            videoFormat = format;
        } else {
            audioFormat = format;
        }
        // With hasAudio false, the muxer starts on the video format alone; any type other than
        // VIDEO counts as audio.
        if (videoFormat == null || (hasAudio && audioFormat == null)) {
            return;
        }
        // Track indices exist only from here on, which is why earlier samples were held in
        // pending.
        videoTrackIndex = muxer.addTrack(videoFormat);
        if (hasAudio) {
            audioTrackIndex = muxer.addTrack(audioFormat);
        }
        muxer.start();
        started = true;
        for (Object[] sample : pending) {
            muxer.writeSampleData(trackIndex((TrackType) sample[0]), (ByteBuffer) sample[1], (MediaCodec.BufferInfo) sample[2]);
        }
        pending.clear();
    }

    public void writeSampleData(TrackType trackType, ByteBuffer data, MediaCodec.BufferInfo bufferInfo) {
        if (started) {
            muxer.writeSampleData(trackIndex(trackType), data, bufferInfo);
            return;
        }
        // The copy holds exactly bufferInfo.size bytes from the offset; for example, offset 16 and
        // size 100 copy bytes 16 through 115.
        data.limit(bufferInfo.offset + bufferInfo.size);
        data.position(bufferInfo.offset);
        ByteBuffer copy = ByteBuffer.allocateDirect(bufferInfo.size).order(ByteOrder.nativeOrder());
        copy.put(data).flip();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // The copy starts at 0, so the stored info has offset 0 with the original size, time and
        // flags.
        info.set(0, bufferInfo.size, bufferInfo.presentationTimeUs, bufferInfo.flags);
        pending.add(new Object[]{trackType, copy, info});
    }

    private int trackIndex(TrackType trackType) {
        return trackType == TrackType.VIDEO ? videoTrackIndex : audioTrackIndex;
    }
}
