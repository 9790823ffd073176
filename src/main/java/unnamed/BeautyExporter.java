/*
 * Wraps ExportTask so callers get a four-call listener. The constructor wires the task's callbacks
 * straight through, except onFinished, which is dropped. Sound options live in fields and reach
 * the task only in start.
 */
package unnamed;

import com.weltanix.lib.beautybiz.model.BeautyModelList;

/**
 * Exports a video with a BeautyModelList's settings through ExportTask; musicPath, when set,
 * replaces the video's own sound.
 */
public class BeautyExporter {
    public interface ProgressListener {
        void onStart();

        void onProgress(double progress);

        void onCompleted(String savePath);

        void onFailed(Exception exception);
    }

    /**
     * Copied into the task only by start, so both fields must be set before it.
     */
    public boolean haveVoice = true;
    public String musicPath;
    private final ExportTask task;
    private final ProgressListener listener;

    public BeautyExporter(String videoPath, BeautyModelList modelList, final ProgressListener listener) {
        this.listener = listener;
        task = new ExportTask(videoPath, modelList, new ExportTask.ExportListener() {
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
                listener.onCompleted(path);
            }
        });
    }

    public void start() {
        task.setHaveVoice(haveVoice);
        task.audioPath = musicPath;
        // onStart is called before the task begins, so the caller hears of the start before any
        // progress.
        listener.onStart();
        task.start();
    }
}
