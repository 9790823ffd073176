package unnamed;

import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.thread.ThreadEnforcer;

public class SharedInstanceHolder {

    public static Bus instance;

    /**
     * Synchronized, so concurrent first calls through here build only one Bus.
     */
    public static synchronized Bus getInstance() {

        if (instance == null) {

            instance = new Bus(ThreadEnforcer.ANY);
        }
        return
                instance;
    }
}
