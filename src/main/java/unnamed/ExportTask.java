package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Size;

import com.weltanix.lib.beautybiz.model.BeautyModelList;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Exports a video with the beauty settings of a BeautyModelList: extractor, decoder, beautified
 * frames (BeautyFrameRenderer, optionally with the watermark), encoder, muxer; the audio track
 * goes through TrackTranscoder. It runs on its own thread; the listener is called from there.
 */
public class ExportTask {
    public interface ExportListener {
        /** ratio runs from 0 to 1. */
        void onProgress(double ratio);

        void onFailed(Exception exception);

        /** The export stopped after cancel(). */
        void onFinished();

        void onCompleted(String path);
    }

    private static final int PROGRESS_INTERVAL_STEPS = 10;

    private final String videoPath;
    private final BeautyModelList modelList;
    private final ExportListener listener;
    private boolean haveVoice = true;
    private boolean haveWatermark;
    private String outputPath;
    private long minTime = -1;
    private long maxTime = -1;
    /** Where the audio track comes from; empty means the video's own. */
    public String audioPath;
    /** Output size; 0 means the settings' resolution (DisplayUtils) as the short side, the source's aspect kept. */
    public int outputWidth;
    public int outputHeight;
    public ScaleType scaleType = ScaleType.FIT;
    public boolean hardwareEncode = true;
    public Logger logger = new NoOpLogger();
    private volatile boolean canceled;
    private ExecutorService executor;

    public ExportTask(String videoPath, BeautyModelList modelList, ExportListener listener) {
        this.videoPath = videoPath;
        this.modelList = modelList;
        this.listener = listener;
    }

    public void setHaveVoice(boolean haveVoice) {
        this.haveVoice = haveVoice;
    }

    public void setHaveWatermark(boolean haveWatermark) {
        this.haveWatermark = haveWatermark;
    }

    /** An empty path exports into the app's movies folder. */
    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    /** Start and end in milliseconds; -1 keeps the video's own start or end. */
    public void setTimeRange(long minTime, long maxTime) {
        this.minTime = minTime;
        this.maxTime = maxTime;
    }

    public void start() {
        executor = Executors.newSingleThreadExecutor();
        executor.execute(this::run);
        executor.shutdown();
    }

    public void cancel() {
        canceled = true;
        // An export that had not begun yet is reported as stopped here; a running one reports it itself.
        if (executor != null && !executor.shutdownNow().isEmpty()) {
            listener.onFinished();
        }
    }

    /** Called after each encoded video frame with the number written so far. */
    protected void onFrameWritten(long frames) {
    }

    private void run() {
        MediaExtractor videoExtractor = new MediaExtractor();
        MediaExtractor audioExtractor = null;
        MediaMuxer muxer = null;
        VideoTrack video = null;
        TrackTranscoder audio = null;
        try {
            String output = TextUtils.isEmpty(outputPath) ? defaultOutputPath() : outputPath;
            videoExtractor.setDataSource(videoPath);
            int videoTrack = findTrack(videoExtractor, "video/");
            if (videoTrack < 0) {
                throw new IllegalArgumentException("no video track in " + videoPath);
            }
            MediaFormat videoFormat = videoExtractor.getTrackFormat(videoTrack);
            long startUs = minTime > 0 ? minTime * 1000 : 0;
            long endUs = maxTime > 0 ? maxTime * 1000 : -1;
            long durationUs = (endUs != -1 ? endUs
                    : videoFormat.containsKey(MediaFormat.KEY_DURATION) ? videoFormat.getLong(MediaFormat.KEY_DURATION) : 0) - startUs;
            int audioTrack = -1;
            if (haveVoice) {
                audioExtractor = new MediaExtractor();
                audioExtractor.setDataSource(TextUtils.isEmpty(audioPath) ? videoPath : audioPath);
                audioTrack = findTrack(audioExtractor, "audio/");
            }
            muxer = new MediaMuxer(output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            SampleMuxer sampleMuxer = new SampleMuxer(muxer, audioTrack >= 0);
            if (audioTrack >= 0) {
                MediaFormat audioInput = audioExtractor.getTrackFormat(audioTrack);
                MediaFormat audioOutput = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC,
                        audioInput.getInteger(MediaFormat.KEY_SAMPLE_RATE), audioInput.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
                audioOutput.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                audioOutput.setInteger(MediaFormat.KEY_BIT_RATE, 128000);
                audioExtractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                audio = new TrackTranscoder(audioExtractor, audioTrack, audioOutput, sampleMuxer, 1f, false,
                        startUs / 1000, endUs == -1 ? -1 : endUs / 1000);
                audio.setupCodecs();
            }
            video = new VideoTrack(videoExtractor, videoTrack, videoFormat, sampleMuxer, startUs, endUs);
            video.setupCodecs();
            long loops = 0;
            while (!(video.isFinished() && (audio == null || audio.isFinished()))) {
                if (canceled) {
                    throw new InterruptedException("export canceled");
                }
                boolean stepped = video.processBuffers() | (audio != null && audio.processBuffers());
                loops++;
                if (durationUs > 0 && loops % PROGRESS_INTERVAL_STEPS == 0) {
                    double videoRatio = video.isFinished() ? 1 : Math.min(1, (double) (video.getTimestamp() - startUs) / durationUs);
                    double audioRatio = audio == null || audio.isFinished() ? 1
                            : Math.min(1, (double) (audio.getTimestamp() - startUs) / durationUs);
                    listener.onProgress(audio == null ? videoRatio : (videoRatio + audioRatio) / 2);
                }
                if (!stepped) {
                    Thread.sleep(10);
                }
            }
            muxer.stop();
            listener.onCompleted(output);
        } catch (Exception | Error e) {
            logger.error("ExportTask", "export stopped", e);
            if (canceled) {
                listener.onFinished();
            } else {
                listener.onFailed(e instanceof Exception ? (Exception) e : new RuntimeException(e));
            }
        } finally {
            if (video != null) {
                video.release();
            }
            if (audio != null) {
                audio.release();
            }
            videoExtractor.release();
            if (audioExtractor != null) {
                audioExtractor.release();
            }
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception e) {
                    logger.error("ExportTask", "muxer release", e);
                }
            }
        }
    }

    private String defaultOutputPath() {
        File dir = AppGlobals.getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = AppGlobals.getContext().getFilesDir();
        }
        dir.mkdirs();
        return new File(dir, "export_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }

    private static int findTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                return i;
            }
        }
        return -1;
    }

    private MediaCodec createEncoder(String mime) throws java.io.IOException {
        if (!hardwareEncode) {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (!info.isEncoder() || !(info.getName().startsWith("OMX.google.") || info.getName().startsWith("c2.android."))) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (type.equalsIgnoreCase(mime)) {
                        return MediaCodec.createByCodecName(info.getName());
                    }
                }
            }
        }
        return MediaCodec.createEncoderByType(mime);
    }

    /**
     * The video track: decoder into the renderer's surface, the beautified frame drawn into the
     * encoder's input surface, encoded samples to the muxer.
     */
    private class VideoTrack implements Transcoder {
        private final MediaExtractor extractor;
        private final int trackIndex;
        private final MediaFormat inputFormat;
        private final SampleMuxer muxer;
        private final long startUs;
        private final long endUs;
        private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        private MediaCodec decoder;
        private MediaCodec encoder;
        private boolean decoderStarted;
        private boolean encoderStarted;
        private EglCore eglCore;
        private EglWindowSurface encoderSurface;
        private BeautyFrameRenderer renderer;
        private boolean inputEos;
        private boolean decoderEos;
        private boolean encoderEos;
        private long writtenUs;
        private long frames;

        VideoTrack(MediaExtractor extractor, int trackIndex, MediaFormat inputFormat, SampleMuxer muxer, long startUs, long endUs) {
            this.extractor = extractor;
            this.trackIndex = trackIndex;
            this.inputFormat = inputFormat;
            this.muxer = muxer;
            this.startUs = startUs;
            this.endUs = endUs;
        }

        @Override
        public void setupCodecs() {
            try {
                int width = inputFormat.getInteger(MediaFormat.KEY_WIDTH);
                int height = inputFormat.getInteger(MediaFormat.KEY_HEIGHT);
                int rotation = inputFormat.containsKey(MediaFormat.KEY_ROTATION) ? inputFormat.getInteger(MediaFormat.KEY_ROTATION) : 0;
                // The renderer turns the frames, so the decoder must not.
                inputFormat.setInteger(MediaFormat.KEY_ROTATION, 0);
                boolean quarterTurn = rotation == 90 || rotation == 270;
                int sourceWidth = quarterTurn ? height : width;
                int sourceHeight = quarterTurn ? width : height;
                int shortSide = VideoSettingPopup.RESOLUTIONS[DisplayUtils.getResolutionIndex(AppGlobals.getContext())];
                int frameRate = VideoSettingPopup.FRAME_RATES[DisplayUtils.getFrameRateIndex(AppGlobals.getContext())];
                int outWidth = outputWidth > 0 ? outputWidth
                        : (sourceWidth <= sourceHeight ? shortSide : sourceWidth * shortSide / sourceHeight) / 2 * 2;
                int outHeight = outputHeight > 0 ? outputHeight
                        : (sourceWidth <= sourceHeight ? sourceHeight * shortSide / sourceWidth : shortSide) / 2 * 2;
                MediaFormat outputFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, outWidth, outHeight);
                outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, (int) (0.25 * frameRate * outWidth * outHeight));
                outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
                outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
                outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
                extractor.selectTrack(trackIndex);
                extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                encoder = createEncoder(MediaFormat.MIMETYPE_VIDEO_AVC);
                encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                eglCore = new EglCore(null, EglCore.FLAG_RECORDABLE);
                encoderSurface = new EglWindowSurface(eglCore);
                encoderSurface.createWindowSurface(encoder.createInputSurface());
                encoderSurface.makeCurrent();
                encoder.start();
                encoderStarted = true;
                renderer = new BeautyFrameRenderer(haveWatermark ? new WatermarkOverlay() : new GlDrawable(), logger);
                renderer.setRotation(Rotation.fromDegrees(rotation));
                renderer.setFrameSize(new Size(width, height));
                renderer.setViewSize(new Size(outWidth, outHeight));
                renderer.setScaleType(scaleType);
                renderer.setModelList(modelList);
                renderer.onSizeChanged();
                decoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME));
                decoder.configure(inputFormat, renderer.getSurface(), null, 0);
                decoder.start();
                decoderStarted = true;
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public boolean processBuffers() {
            boolean busy = false;
            while (drainEncoder() != TrackTranscoder.RESULT_NONE) {
                busy = true;
            }
            int status;
            do {
                status = drainDecoder();
                if (status != TrackTranscoder.RESULT_NONE) {
                    busy = true;
                }
            } while (status == TrackTranscoder.RESULT_RETRY);
            while (feedDecoder() != TrackTranscoder.RESULT_NONE) {
                busy = true;
            }
            return busy;
        }

        private int feedDecoder() {
            if (inputEos) {
                return TrackTranscoder.RESULT_NONE;
            }
            int sampleTrack = extractor.getSampleTrackIndex();
            if (sampleTrack >= 0 && sampleTrack != trackIndex) {
                return TrackTranscoder.RESULT_NONE;
            }
            int index = decoder.dequeueInputBuffer(0);
            if (index < 0) {
                return TrackTranscoder.RESULT_NONE;
            }
            if (sampleTrack < 0 || (endUs != -1 && extractor.getSampleTime() > endUs)) {
                inputEos = true;
                decoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                return TrackTranscoder.RESULT_NONE;
            }
            int size = extractor.readSampleData(decoder.getInputBuffer(index), 0);
            if (size < 0) {
                inputEos = true;
                decoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                return TrackTranscoder.RESULT_NONE;
            }
            boolean sync = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0;
            decoder.queueInputBuffer(index, 0, size, extractor.getSampleTime(), sync ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
            extractor.advance();
            return TrackTranscoder.RESULT_PROCESSED;
        }

        private int drainDecoder() {
            if (decoderEos) {
                return TrackTranscoder.RESULT_NONE;
            }
            int result = decoder.dequeueOutputBuffer(bufferInfo, 0);
            if (result == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return TrackTranscoder.RESULT_NONE;
            }
            if (result == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED || result == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                return TrackTranscoder.RESULT_RETRY;
            }
            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                encoder.signalEndOfInputStream();
                decoderEos = true;
                bufferInfo.size = 0;
            }
            boolean render = bufferInfo.size > 0 && bufferInfo.presentationTimeUs >= startUs
                    && (endUs == -1 || bufferInfo.presentationTimeUs <= endUs);
            decoder.releaseOutputBuffer(result, render);
            if (render) {
                renderer.awaitFrame();
                renderer.drawFrame();
                // Kept on the source's clock like the audio track's samples; the muxer starts the file at the first one.
                encoderSurface.setPresentationTime(bufferInfo.presentationTimeUs * 1000);
                encoderSurface.swapBuffers();
            }
            return TrackTranscoder.RESULT_PROCESSED;
        }

        private int drainEncoder() {
            if (encoderEos) {
                return TrackTranscoder.RESULT_NONE;
            }
            int result = encoder.dequeueOutputBuffer(bufferInfo, 0);
            if (result == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return TrackTranscoder.RESULT_NONE;
            }
            if (result == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                muxer.setOutputFormat(TrackType.VIDEO, encoder.getOutputFormat());
                return TrackTranscoder.RESULT_RETRY;
            }
            if (result == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                return TrackTranscoder.RESULT_RETRY;
            }
            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                encoderEos = true;
                bufferInfo.set(0, 0, 0, bufferInfo.flags);
            }
            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                encoder.releaseOutputBuffer(result, false);
                return TrackTranscoder.RESULT_RETRY;
            }
            muxer.writeSampleData(TrackType.VIDEO, encoder.getOutputBuffer(result), bufferInfo);
            writtenUs = bufferInfo.presentationTimeUs;
            encoder.releaseOutputBuffer(result, false);
            if (!encoderEos) {
                onFrameWritten(++frames);
            }
            return TrackTranscoder.RESULT_PROCESSED;
        }

        @Override
        public long getTimestamp() {
            return writtenUs;
        }

        @Override
        public boolean isFinished() {
            return encoderEos;
        }

        @Override
        public void release() {
            if (renderer != null) {
                try {
                    renderer.release();
                } catch (RuntimeException e) {
                    // A renderer that failed half way through its setup has parts left unset.
                    logger.error("ExportTask", "renderer release", e);
                }
            }
            if (decoder != null) {
                if (decoderStarted) {
                    decoder.stop();
                }
                decoder.release();
            }
            if (encoderSurface != null) {
                encoderSurface.release();
            }
            if (encoder != null) {
                if (encoderStarted) {
                    encoder.stop();
                }
                encoder.release();
            }
            if (eglCore != null) {
                eglCore.release();
            }
        }
    }

    /**
     * Draws the frame, then the watermark logo blended into its lower right corner.
     */
    private static class WatermarkOverlay extends GlDrawable {
        private final int[] logoTexture = new int[1];
        private int frameWidth;
        private int frameHeight;
        private Bitmap logo;

        @Override
        public void setup() {
            super.setup();
            Bitmap source = BitmapFactory.decodeResource(AppGlobals.getContext().getResources(), R.mipmap.ic_title_logo);
            if (source != null) {
                // GL rows run bottom-up, so the logo is uploaded flipped.
                Matrix flip = new Matrix();
                flip.preScale(1f, -1f);
                logo = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), flip, false);
            }
            logoTexture[0] = Constants2.createTexture(GLES20.GL_TEXTURE_2D);
            if (logo != null) {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, logoTexture[0]);
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, logo, 0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            }
        }

        @Override
        public void setFrameSize(int width, int height) {
            frameWidth = width;
            frameHeight = height;
        }

        @Override
        public void draw(int texName, FrameBuffer target) {
            super.draw(texName, target);
            if (logo == null || frameWidth == 0) {
                return;
            }
            // A quarter of the frame width, keeping the logo's aspect, 1/40 of the width from the edges.
            int logoWidth = frameWidth / 4;
            int logoHeight = logoWidth * logo.getHeight() / logo.getWidth();
            int margin = frameWidth / 40;
            GLES20.glViewport(frameWidth - logoWidth - margin, margin, logoWidth, logoHeight);
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            super.draw(logoTexture[0], target);
            GLES20.glDisable(GLES20.GL_BLEND);
            GLES20.glViewport(0, 0, frameWidth, frameHeight);
        }

        @Override
        public void release() {
            super.release();
            Constants2.deleteTextures(logoTexture);
            if (logo != null) {
                logo.recycle();
                logo = null;
            }
        }
    }
}
