/*
 * Process-wide binder service that appends every message it is sent to one shared list.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The server side of IOtherCenter: keeps the messages the copied apps send. */
public class OtherCenter extends IOtherCenter.Stub {
    private static final OtherCenter sInstance = new OtherCenter();
    public Context context;
    public final List<CenterMessage> messages = new ArrayList<>();

    public static OtherCenter getInstance() {
        return sInstance;
    }

    public void attachContext(Context context) {
        this.context = context;
    }

    @Override
    public void sendMessage(CenterMessage message) {
        // Binder calls arrive on binder threads, so adds are serialized on the list itself;
        // readers must lock the same object.
        synchronized (messages) {
            messages.add(message);
        }
    }
}
