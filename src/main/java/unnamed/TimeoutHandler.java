package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that hands its messages to a Callback, held weakly so a pending message
 * does not keep a finished screen alive.
 */
public class TimeoutHandler extends Handler {
    public final WeakReference<Callback> callback;

    public interface Callback {
        void handleMessage(Message msg);
    }

    public TimeoutHandler(Callback callback) {
        super(Looper.getMainLooper());
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Callback target = callback.get();
        if (target != null) {
            target.handleMessage(msg);
        }
    }
}
