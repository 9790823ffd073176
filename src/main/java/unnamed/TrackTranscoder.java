/*
 * Re-encodes one audio track. Samples from a MediaExtractor are fed into a decoder, and decoded
 * buffers go to a DecodedBufferSink, which is given the speed settings and feeds an encoder.
 * Encoded output is then written to a SampleMuxer. setupCodecs must run first, because it selects
 * the track, starts both codecs and creates the sink. processBuffers is then called repeatedly
 * until isFinished, and release stops and frees the codecs. Each pump step returns RESULT_NONE
 * when it cannot progress, RESULT_RETRY after a status change worth retrying, and RESULT_PROCESSED
 * after moving a buffer.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.weltanix.lib.netwokbiz.bean.ChannelInfoResponse;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class TrackTranscoder implements Transcoder {
    public static final int RESULT_NONE = 0;
    public static final int RESULT_PROCESSED = 2;
    public static final int RESULT_RETRY = 1;
    /**
     * Every muxer call from this class tags its data with this audio track type.
     */
    public static final TrackType TRACK_TYPE = TrackType.AUDIO;
    /**
     * Shared by drainDecoder and drainEncoder. Each reads it right after its own dequeue, so
     * neither relies on what the other left in it.
     */
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    public DecodedBufferSink decodedBufferSink;
    public boolean decoderEos;
    public int decoderStatus;
    /**
     * -1 means no end limit. Otherwise it is the cut-off in microseconds, compared against
     * lastOutputTimeUs.
     */
    public final long endTimeUs;
    public final MediaFormat encoderFormat;
    public boolean encoderOutputEos;
    public MediaFormat encoderOutputFormat;
    public boolean encoderStarted;
    public final MediaExtractor extractor;
    public final boolean isSlowMotion;
    public boolean decoderStarted;
    public boolean inputEos;
    /**
     * Presentation time of the last sample written to the muxer. It drives both getTimestamp and
     * the end-time check in feedDecoder.
     */
    public long lastOutputTimeUs;
    public long lastSeekTimeUs;
    public final SampleMuxer muxer;
    public MediaCodec encoder;
    public MediaCodec decoder;
    public boolean outputMimeMatches;
    public int samplesRead = 0;
    public final float speed;
    public final long startTimeUs;
    public final int trackIndex;

    public TrackTranscoder(MediaExtractor mediaExtractor, int trackIndex, MediaFormat outputFormat, SampleMuxer muxer,
            float speed, boolean isSlowMotion, long startMs, long endMs) {
        this.extractor = mediaExtractor;
        this.trackIndex = trackIndex;
        this.encoderFormat = outputFormat;
        this.muxer = muxer;
        this.speed = speed;
        this.isSlowMotion = isSlowMotion;
        // Example: startMs 1500 becomes 1500000 µs, while endMs -1 stays -1 instead of being
        // converted to -1000.
        this.startTimeUs = TimeUnit.MILLISECONDS.toMicros(startMs);
        long micros = endMs == -1 ? -1 : TimeUnit.MILLISECONDS.toMicros(endMs);
        this.endTimeUs = micros;
    }

    @Override // unnamed.Transcoder
    public void release() {
        // Each codec is stopped only if it was started, then released and nulled. release
        // therefore copes with a partially completed setupCodecs and does nothing on a second
        // call.
        MediaCodec mediaCodec = this.decoder;
        if (mediaCodec != null) {
            if (this.decoderStarted) {
                mediaCodec.stop();
            }
            this.decoder.release();
            this.decoder = null;
        }
        MediaCodec mediaCodec2 = this.encoder;
        if (mediaCodec2 != null) {
            if (this.encoderStarted) {
                mediaCodec2.stop();
            }
            this.encoder.release();
            this.encoder = null;
        }
    }

    @Override // unnamed.Transcoder
    public boolean isFinished() {
        return this.encoderOutputEos;
    }

    @Override // unnamed.Transcoder
    public long getTimestamp() {
        // Multiplies the output time by speed; for example, 2000000 µs at speed 0.5 reports
        // 1000000.
        return (long) (this.lastOutputTimeUs * this.speed);
    }

    @Override // unnamed.Transcoder
    public boolean processBuffers() {
        // Each stage is emptied before the one upstream of it is fed: encoder to muxer, decoder to
        // sink, sink to encoder, then extractor to decoder.
        boolean busy = false;
        while (drainEncoder(0) != RESULT_NONE) {
            busy = true;
        }
        // Repeats only on RESULT_RETRY, that is, after a buffer or format change. One processed
        // buffer or none ends the loop, and the loop is skipped once the sink reports it has
        // ended.
        while (!this.decodedBufferSink.isEnded()) {
            int drainDecoder = drainDecoder(0);
            if (drainDecoder != RESULT_NONE) {
                busy = true;
            }
            if (drainDecoder != RESULT_RETRY) {
                break;
            }
        }
        while (this.decodedBufferSink.feedEncoder(0)) {
            busy = true;
        }
        while (feedDecoder(0) != RESULT_NONE) {
            busy = true;
        }
        // True when any stage moved data or changed state, so the caller can tell an idle pass
        // from a productive one.
        return busy;
    }

    @Override // unnamed.Transcoder
    public void setupCodecs() {
        // The track must be selected before feedDecoder reads samples. The sink is built only
        // after both codecs have started.
        this.extractor.selectTrack(this.trackIndex);
        try {
            encoder = MediaCodec.createEncoderByType(encoderFormat.getString(PackageInfoUtils.xorDecode("")));
            encoder.configure(encoderFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();
            this.encoderStarted = true;
            MediaFormat trackFormat = extractor.getTrackFormat(trackIndex);
            try {
                String string = trackFormat.getString(ChannelInfoResponse.xorDecode(""));
                this.decoder = MediaCodec.createDecoderByType(string);
                this.decoder.configure(trackFormat, null, null, 0);
                this.decoder.start();
                this.decoderStarted = true;
                this.decodedBufferSink =
                        new DecodedBufferSink(this.decoder, this.encoder, this.encoderFormat, this.speed,
                                this.isSlowMotion);
            } catch (IOException e) {
                // Creation failures are rethrown unchecked. The encoder may already be running by
                // then, which release handles through encoderStarted.
                throw new IllegalStateException(e);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public final int drainDecoder(long timeoutUs) {
        // After end of stream has been seen, the decoder is never dequeued again.
        if (this.decoderEos) {
            return RESULT_NONE;
        }
        int dequeueOutputBuffer = this.decoder.dequeueOutputBuffer(this.bufferInfo, timeoutUs);
        // Status codes carry no buffer, so they return before bufferInfo is read.
        if (dequeueOutputBuffer == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            return RESULT_RETRY;
        }
        if (dequeueOutputBuffer == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            // The sink learns the decoder's new output format before any buffer in that format
            // reaches it.
            this.decodedBufferSink.setDecodedFormat(this.decoder.getOutputFormat());
            return RESULT_RETRY;
        } else if (dequeueOutputBuffer == MediaCodec.INFO_TRY_AGAIN_LATER) {
            return RESULT_NONE;
        } else {
            if ((this.bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                this.decoderEos = true;
                // End of stream is passed on as buffer index -1 with time 0.
                this.decodedBufferSink.queueDecodedBuffer(-1, 0);
            } else if (this.bufferInfo.size > 0) {
                // The buffer index is handed over rather than released here, so returning the
                // buffer to the decoder is left to the sink.
                this.decodedBufferSink.queueDecodedBuffer(dequeueOutputBuffer, this.bufferInfo.presentationTimeUs);
            }
            return RESULT_PROCESSED;
        }
    }

    public final int drainEncoder(long timeoutUs) {
        if (this.encoderOutputEos) {
            return RESULT_NONE;
        }
        int dequeueOutputBuffer = this.encoder.dequeueOutputBuffer(this.bufferInfo, timeoutUs);
        if (dequeueOutputBuffer == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            return RESULT_RETRY;
        }
        if (dequeueOutputBuffer == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            // Only the first format change is accepted and passed to the muxer. A second one
            // reaches the throw below.
            if (this.encoderOutputFormat == null) {
                this.encoderOutputFormat = this.encoder.getOutputFormat();
                this.outputMimeMatches = ChannelInfoResponse.xorDecode("")
                        .equals(this.encoderOutputFormat.getString(PackageInfoUtils.xorDecode("")));
                this.muxer.setOutputFormat(TRACK_TYPE, this.encoderOutputFormat);
                return RESULT_RETRY;
            }
            throw new RuntimeException(PackageInfoUtils.xorDecode(""));
        } else if (dequeueOutputBuffer == MediaCodec.INFO_TRY_AGAIN_LATER) {
            return RESULT_NONE;
        } else {
            // An output buffer that arrives before any format has been received throws, because
            // the muxer would have no track format.
            if (this.encoderOutputFormat != null) {
                if ((this.bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    this.encoderOutputEos = true;
                    // The end-of-stream buffer is rewritten to offset 0, size 0 and time 0 with
                    // its flags kept, so it still reaches the muxer as an empty sample.
                    this.bufferInfo.set(0, 0, 0, this.bufferInfo.flags);
                }
                // Codec config data is not written as a sample.
                if ((this.bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    this.encoder.releaseOutputBuffer(dequeueOutputBuffer, false);
                    return RESULT_RETRY;
                }
                this.muxer.writeSampleData(TRACK_TYPE, this.encoder.getOutputBuffer(dequeueOutputBuffer),
                        this.bufferInfo);
                this.lastOutputTimeUs = this.bufferInfo.presentationTimeUs;
                this.encoder.releaseOutputBuffer(dequeueOutputBuffer, false);
                return RESULT_PROCESSED;
            }
            throw new RuntimeException(ChannelInfoResponse.xorDecode(""));
        }
    }

    public final int feedDecoder(long timeoutUs) {
        // Every non-feeding case returns RESULT_NONE, so the feed loop in processBuffers stops at
        // the first of them.
        if (this.inputEos) {
            return RESULT_NONE;
        }
        int sampleTrackIndex = this.extractor.getSampleTrackIndex();
        // When the current sample belongs to another selected track, the method waits rather than
        // skipping that sample.
        if (sampleTrackIndex >= 0 && sampleTrackIndex != this.trackIndex) {
            return RESULT_NONE;
        }
        int dequeueInputBuffer = this.decoder.dequeueInputBuffer(timeoutUs);
        if (dequeueInputBuffer < 0) {
            return RESULT_NONE;
        }
        // Signal end of input when the track is exhausted or the end time has been reached.
        if (sampleTrackIndex < 0 || (this.lastOutputTimeUs >= this.endTimeUs && this.endTimeUs != -1)) {
            // The check uses encoder output time, not input time. With endMs 5000, the next free
            // input buffer carries end of stream once a sample at 5000000 µs or later has been
            // written, and input already queued still drains through.
            this.inputEos = true;
            this.decoder.queueInputBuffer(dequeueInputBuffer, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            this.extractor.unselectTrack(this.trackIndex);
            return RESULT_NONE;
        }
        int readSampleData = this.extractor.readSampleData(this.decoder.getInputBuffer(dequeueInputBuffer), 0);
        this.decoder.queueInputBuffer(dequeueInputBuffer, 0, readSampleData,
                this.extractor.getSampleTime(),
                (this.extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
        // advance must follow the reads above, because getSampleTime and getSampleFlags describe
        // the current sample.
        this.extractor.advance();
        this.samplesRead++;
        return RESULT_PROCESSED;
    }
}
