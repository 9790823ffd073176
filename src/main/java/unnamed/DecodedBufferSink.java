/*
 * The caller queues each decoder output buffer with queueDecodedBuffer, then calls feedEncoder
 * again and again. Each call copies as many whole frames as fit from the oldest decoded buffer
 * into one encoder input buffer. A decoded buffer larger than the encoder's buffer is drained over
 * several calls, and it goes back to the decoder only once less than one frame is left.
 * setDecodedFormat updates the input layout from the decoder's output format.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ShortBuffer;
import java.util.ArrayDeque;

/**
 * Carries decoded PCM from the audio decoder's output buffers into the encoder's input buffers,
 * mixing mono and stereo to the encoder's channel count and scaling time by the speed.
 */
public class DecodedBufferSink {
    /**
     * Index -1 is queued behind any pending buffers, so the encoder gets end of stream only after
     * all earlier data.
     */
    private static final int END_OF_STREAM = -1;

    private final MediaCodec decoder;
    private final MediaCodec encoder;
    private final int outputChannelCount;
    private final float speed;
    private int inputChannelCount;
    private int sampleRate;
    private boolean ended;
    /**
     * Each entry is {decoder buffer index, source time in µs}. The head's time moves forward as it
     * is drained.
     */
    private final ArrayDeque<long[]> filled = new ArrayDeque<>();
    private ShortBuffer current;

    public DecodedBufferSink(MediaCodec decoder, MediaCodec encoder, MediaFormat encodeFormat, float speed, boolean isSlowMotion) {
        this.decoder = decoder;
        this.encoder = encoder;
        this.outputChannelCount = encodeFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        // The input is taken to match the encoder's layout until setDecodedFormat reports
        // otherwise.
        this.inputChannelCount = outputChannelCount;
        this.sampleRate = encodeFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        this.speed = speed;
    }

    public boolean isEnded() {
        return ended;
    }

    public void setDecodedFormat(MediaFormat format) {
        if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
            inputChannelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        }
        if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
            sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        }
    }

    public void queueDecodedBuffer(int bufferIndex, long presentationTimeUs) {
        if (bufferIndex == END_OF_STREAM) {
            ended = true;
        }
        filled.add(new long[]{bufferIndex, presentationTimeUs});
    }

    public boolean feedEncoder(long timeoutUs) {
        if (filled.isEmpty()) {
            return false;
        }
        int encoderIndex = encoder.dequeueInputBuffer(timeoutUs);
        if (encoderIndex < 0) {
            return false;
        }
        long[] head = filled.peek();
        int decoderIndex = (int) head[0];
        // Source time is divided by speed: 1,000,000 µs at speed 2.0 is stamped 500,000 µs.
        long presentationTimeUs = (long) (head[1] / speed);
        if (decoderIndex == END_OF_STREAM) {
            filled.poll();
            encoder.queueInputBuffer(encoderIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            return false;
        }
        // Kept across calls, so a partly drained buffer resumes where the last call stopped.
        if (current == null) {
            current = decoder.getOutputBuffer(decoderIndex).asShortBuffer();
        }
        ShortBuffer out = encoder.getInputBuffer(encoderIndex).asShortBuffer();
        // Only whole frames fit. For example, 2048 mono shorts into a stereo encoder buffer of
        // 2048 shorts gives min(2048, 1024) = 1024 frames, and 1024 shorts stay for the next call.
        int frames = Math.min(current.remaining() / inputChannelCount, out.remaining() / outputChannelCount);
        for (int i = 0; i < frames; i++) {
            if (inputChannelCount == outputChannelCount) {
                for (int c = 0; c < inputChannelCount; c++) {
                    out.put(current.get());
                }
            } else if (inputChannelCount == 1) {
                short sample = current.get();
                for (int c = 0; c < outputChannelCount; c++) {
                    out.put(sample);
                }
            } else {
                // Otherwise the input channels are averaged into one output sample: stereo 1000
                // and -200 give 400.
                int sum = 0;
                for (int c = 0; c < inputChannelCount; c++) {
                    sum += current.get();
                }
                out.put((short) (sum / inputChannelCount));
            }
        }
        // Each short is two bytes, so the byte size is twice the number of shorts written.
        encoder.queueInputBuffer(encoderIndex, 0, out.position() * 2, presentationTimeUs, 0);
        if (current.remaining() < inputChannelCount) {
            // Less than one frame remains, so the decoder gets its buffer back and the next queued
            // buffer becomes the head.
            decoder.releaseOutputBuffer(decoderIndex, false);
            filled.poll();
            current = null;
        } else {
            // The rest of this decoded buffer goes into the next encoder buffer, later in time.
            head[1] += frames * 1000000L / sampleRate;
        }
        return true;
    }
}
