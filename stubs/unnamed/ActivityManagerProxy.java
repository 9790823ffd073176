// Stand-in for the cloning engine's activity client: records each launch of a copied app.
package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ActivityManagerProxy {
    private static final ActivityManagerProxy sInstance = new ActivityManagerProxy();
    public final List<Intent> launches = new ArrayList<>();

    public static ActivityManagerProxy getInstance() {
        return sInstance;
    }

    public int startActivity(Intent intent, int userId) {
        launches.add(intent);
        return 0;
    }
}
