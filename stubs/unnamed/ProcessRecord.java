// Stand-in for the cloning engine's record of a running copied-app process.
package unnamed;

import android.content.pm.ApplicationInfo;
import android.os.IInterface;
import android.util.ArrayMap;

public class ProcessRecord {
    public final ApplicationInfo info;
    public final String processName;
    public final int uid;
    public final int userId;
    public final int slot;
    public int pid;
    public IInterface service;
    public ApplicationThread appThread;
    public final ArrayMap<String, PackageEntry> packages = new ArrayMap<>();

    public ProcessRecord(ApplicationInfo info, String processName, int uid, int slot) {
        this.info = info;
        this.processName = processName;
        this.uid = uid;
        this.userId = UidUtil.getUserId(uid);
        this.slot = slot;
    }

    public void attach(IInterface service, int pid, ApplicationThread appThread) {
        this.service = service;
        this.pid = pid;
        this.appThread = appThread;
    }
}
