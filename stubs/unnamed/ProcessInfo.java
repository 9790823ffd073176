// Stand-in for the cloning engine's process description handed to clients.
package unnamed;

public class ProcessInfo {
    public final int pid;
    public final int uid;
    public final String processName;
    public final String packageName;

    public ProcessInfo(ProcessRecord record) {
        pid = record.pid;
        uid = record.uid;
        processName = record.processName;
        packageName = record.info != null ? record.info.packageName : null;
    }
}
