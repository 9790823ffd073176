/*
 * Collects export options through chained setters that each return this; start then builds an
 * ExportTask for the video, copies the options onto it and starts it. The task's callbacks are
 * passed on to this class's ExportListener: progress, failure and completion directly, and each
 * written frame through an overridden onFrameWritten. The task's onFinished is ignored. The
 * listener is called without a null check, so setListener must come before start.
 */
package unnamed;

/**
 * Fluent export of a video to outputPath through ExportTask, without beauty settings.
 */
public class VideoExporter {
    public interface ExportListener {
        void onStart();

        void onProgress(double progress);

        void onFrame(long frame);

        void onCompleted();

        void onFailed(Exception exception);
    }

    private final String videoPath;
    private final String outputPath;
    /**
     * Zero unless setSize is called; copied to the task as its output width and height.
     */
    private int width;
    private int height;
    private ScaleType scaleType = ScaleType.FIT;
    private String audioTrack;
    private boolean muteAudio;
    /**
     * The defaults are hardware encoding on, FIT scaling, sound kept and logging off.
     */
    private boolean hardwareEncode = true;
    private boolean debug;
    private ExportListener listener;

    public VideoExporter(String videoPath, String outputPath) {
        this.videoPath = videoPath;
        this.outputPath = outputPath;
    }

    public VideoExporter setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public VideoExporter setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /** Path of a file whose sound replaces the video's own; null keeps it. */
    public VideoExporter setAudioTrack(String audioTrack) {
        this.audioTrack = audioTrack;
        return this;
    }

    public VideoExporter setMuteAudio(boolean muteAudio) {
        this.muteAudio = muteAudio;
        return this;
    }

    public VideoExporter setHardwareEncode(boolean hardwareEncode) {
        this.hardwareEncode = hardwareEncode;
        return this;
    }

    public VideoExporter setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public VideoExporter setListener(ExportListener listener) {
        this.listener = listener;
        return this;
    }

    public VideoExporter start() {
        ExportTask task = new ExportTask(videoPath, null, new ExportTask.ExportListener() {
            @Override
            public void onProgress(double ratio) {
                listener.onProgress(ratio);
            }

            @Override
            public void onFailed(Exception exception) {
                listener.onFailed(exception);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onCompleted(String path) {
                // The path the task reports is dropped here, since the caller already knows it as
                // outputPath.
                listener.onCompleted();
            }
        }) {
            @Override
            protected void onFrameWritten(long frames) {
                listener.onFrame(frames);
            }
        };
        task.setOutputPath(outputPath);
        // The task asks whether to keep sound, so the mute flag is inverted: muteAudio true gives
        // haveVoice false.
        task.setHaveVoice(!muteAudio);
        task.audioPath = audioTrack;
        task.outputWidth = width;
        task.outputHeight = height;
        task.scaleType = scaleType;
        task.hardwareEncode = hardwareEncode;
        // With debug on, the task's debug, warn and error messages go to the platform log at the
        // matching level; otherwise no logger is assigned here.
        if (debug) {
            task.logger = new Logger() {
                @Override
                public void debug(String tag, String message) {
                    android.util.Log.d(tag, message);
                }

                @Override
                public void warn(String tag, String message) {
                    android.util.Log.w(tag, message);
                }

                @Override
                public void error(String tag, String message, Throwable error) {
                    android.util.Log.e(tag, message, error);
                }
            };
        }
        // onStart is reported before the task starts, so the listener sees it ahead of any
        // progress or frame call.
        listener.onStart();
        task.start();
        return this;
    }
}
