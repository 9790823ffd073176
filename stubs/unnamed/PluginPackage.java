// Stand-in for the cloning engine's package entry: a copied package, its app id and which users run it.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class PluginPackage {
    public final PackageRecord installInfo;
    public final int appId;
    private final Set<Integer> runningUsers = new HashSet<>();

    public PluginPackage(PackageRecord installInfo, int appId) {
        this.installInfo = installInfo;
        this.appId = appId;
    }

    public boolean isRunningForUser(int userId) {
        return runningUsers.contains(userId);
    }

    public void setRunningForUser(int userId, boolean running) {
        if (running) {
            runningUsers.add(userId);
        } else {
            runningUsers.remove(userId);
        }
    }
}
