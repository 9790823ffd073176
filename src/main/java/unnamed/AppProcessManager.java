/*
 * Tracks app processes that run in numbered host slots and serves them through the ProcessCenter
 * binder stub. Each record is indexed twice: by pid, and by process name plus uid. obtainProcess
 * is the central path. It kills every tracked process when fewer than three slots remain free,
 * then resolves the package and its ApplicationInfo. It reuses a record whose thread binder still
 * answers, or else picks a slot and calls registerProcess. registerProcess wires the binder
 * interfaces and a death recipient that later calls removeProcess. attachContext must run before
 * getProcessNameByPid, because that method reads activityManager.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.IStopUserCallback;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.ArrayMap;
import android.util.SparseArray;

public class AppProcessManager extends ProcessCenter.ProcessCenterStub {
    /**
     * Created lazily by getInstance under the class lock; the return in getInstance reads it after
     * the lock is released.
     */
    public static AppProcessManager instance;
    public ActivityManager activityManager;
    public Context context;
    /**
     * Pid index; every access in this class holds this array's own lock, except getProcessByPid
     * and the size check in killExcessProcesses.
     */
    public final SparseArray<ProcessRecord> processesByPid = new SparseArray<>();
    /**
     * Index by process name, then uid; getMap exposes a map from name to a SparseArray keyed by
     * uid, and stopProcess and getProcessesByName read it directly.
     */
    public final ProcessMap<ProcessRecord> processesByName = new ProcessMap<>();

    /**
     * Static entry point used by the death recipient in registerProcess to drop a record once its
     * thread binder dies.
     */
    public static void detachProcess(AppProcessManager manager, ProcessRecord processRecord) {
        manager.removeProcess(processRecord);
    }

    public static AppProcessManager getInstance() {
        synchronized (AppProcessManager.class) {
            if (instance == null) {
                instance = new AppProcessManager();
            }
        }
        return instance;
    }

    @Override
    public void startProcess(String processName, String packageName, int userId) {
        synchronized (this) {
            // fromCaller is true, so obtainProcess looks up the existing record by the binder
            // caller's pid and takes the slot from SlotResolver.
            obtainProcess(processName, packageName, userId, true);
        }
    }

    @Override
    public int getState() {
        return AppContext.getInstance().getState();
    }

    @Override
    public void stopProcess(String packageName, int userId) {
        // Walks the names from last to first and kills each record of the user, or of every user
        // when userId is -1, whose packages contain packageName. This method does not remove
        // records; the death recipient set in registerProcess does that.
        ArrayMap<String, SparseArray<ProcessRecord>> map = this.processesByName.getMap();
        int size = map.size();
        while (true) {
            int index = size - 1;
            if (size <= 0) {
                return;
            }
            SparseArray<ProcessRecord> records = map.valueAt(index);
            for (int i = 0; i < records.size(); i++) {
                ProcessRecord record = records.valueAt(i);
                // userId -1 matches every user
                if ((userId == -1 || record.userId == userId) && record.packages.containsKey(packageName)) {
                    android.os.Process.killProcess(record.pid);
                }
            }
            size = index;
        }
    }

    @Override
    public int bindProcess(String processName, String packageName, int userId) {
        int slot;
        synchronized (this) {
            ProcessRecord record = obtainProcess(processName, packageName, userId, false);
            // The result is -1 when obtainProcess returned null: unknown package, no
            // ApplicationInfo, or no free slot.
            slot = record != null ? record.slot : -1;
        }
        return slot;
    }

    @Override
    public ProcessInfo getProcessInfo(int pid) {
        ProcessRecord processByPid = getProcessByPid(pid);
        if (processByPid != null) {
            return new ProcessInfo(processByPid);
        }
        return null;
    }

    @Override
    public void killProcess(String processName, int uid) {
        // The uid argument is used directly as the second key of the name index.
        ProcessRecord record = this.processesByName.get(processName, uid);
        if (record != null) {
            android.os.Process.killProcess(record.pid);
        }
    }

    @Override
    public int getProcessId(int pid) {
        ProcessRecord processByPid = getProcessByPid(pid);
        // Reports the record's uid, or this process's own uid when the pid is not tracked.
        return processByPid != null ? processByPid.uid : android.os.Process.myUid();
    }

    public void attachContext(Context context) {
        this.context = context;
        // The result is cast to ActivityManager, so the requested service must be that manager;
        // getProcessNameByPid depends on this field.
        this.activityManager = (ActivityManager) context.getSystemService(StringEncoder.encode(""));
    }

    /**
     * Kills the pid and registers nothing when either binder cannot be turned into its interface.
     * Otherwise it links a death recipient to the thread binder, attaches the interfaces to the
     * record, and indexes the record by name/uid and then by pid. A RemoteException from
     * linkToDeath is only printed, and registration still goes ahead.
     */
    public final void registerProcess(ProcessKeyFactory.ProcessKey processKey, final ProcessRecord processRecord) {
        int pid = processKey.pid;
        IBinder serviceBinder = processKey.serviceBinder;
        final IBinder threadBinder = processKey.threadBinder;
        ApplicationThread appThread = ApplicationThread.ApplicationThreadStub.asInterface(threadBinder);
        if (appThread == null) {
            android.os.Process.killProcess(pid);
            return;
        }
        IInterface serviceInterface;
        // The service binder is converted through a different interface holder from API 26 onward
        // than on older releases.
        if (DeviceChecks.isApi26OrLater()) {
            serviceInterface = ServiceBinderHooks.ServiceInterfaceHolder.interfaceMethod.asInterface(serviceBinder);
        } else {
            serviceInterface = ServiceCompat.interfaceMethod.asInterface(serviceBinder);
        }
        if (serviceInterface == null) {
            android.os.Process.killProcess(pid);
            return;
        }
        try {
            threadBinder.linkToDeath(new IBinder.DeathRecipient() {
                @Override // android.os.IBinder.DeathRecipient
                public void binderDied() {
                    // The recipient unlinks itself before detaching, so the binder does not keep
                    // holding it after it has fired once.
                    threadBinder.unlinkToDeath(this, 0);
                    AppProcessManager.detachProcess(AppProcessManager.this, processRecord);
                }
            }, 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        processRecord.attach(serviceInterface, pid, appThread);
        // Both index keys are read from the record after attach, not from the local pid variable.
        this.processesByName.put(processRecord.processName, processRecord.uid, processRecord);
        synchronized (this.processesByPid) {
            this.processesByPid.put(processRecord.pid, processRecord);
        }
    }

    public SparseArray<ProcessRecord> getProcessesByName(String processName) {
        return this.processesByName.getMap().get(processName);
    }

    public ProcessRecord getProcessByPid(int pid) {
        return this.processesByPid.get(pid);
    }

    public ProcessRecord getProcessByNameAndUid(String processName, int uid) {
        return this.processesByName.get(processName, uid);
    }

    /**
     * Linear scan of the running processes; returns null when no entry has this pid.
     */
    public final String getProcessNameByPid(int pid) {
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : this.activityManager.getRunningAppProcesses()) {
            if (runningAppProcessInfo.pid == pid) {
                return runningAppProcessInfo.processName;
            }
        }
        return null;
    }

    /**
     * Drops the record from both indexes, then notifies ProcessServiceProxy and
     * ActivityManagerStub, in that order.
     */
    public final void removeProcess(ProcessRecord processRecord) {
        this.processesByName.remove(processRecord.processName, processRecord.uid);
        synchronized (this.processesByPid) {
            this.processesByPid.remove(processRecord.pid);
        }
        ProcessServiceProxy.getInstance().setCallback(processRecord);
        ActivityManagerStub.getInstance().removeProcess(processRecord);
    }

    // returns the lowest slot not used by any running process, or -1 if all are taken
    public final int findAvailableSlot() {
        int i;
        // Tries candidates i = 0, 1, 2 and so on. Each candidate triggers a full backward scan; a
        // match moves on to i+1 and rescans, and a scan with no match returns i. Example: used
        // slots {0,1,3} give 0 (taken), 1 (taken), then 2, which no record uses, so 2 is returned.
        // With no records, 0 is returned at once.
        synchronized (this.processesByPid) {
            i = 0;
            loop0: while (true) {
                // Reaching MAX_PROCESS_COUNT means every slot number is in use, so the method
                // returns -1.
                if (i >= ProviderConstants.MAX_PROCESS_COUNT) {
                    i = -1;
                    break;
                }
                int size = this.processesByPid.size();
                while (true) {
                    int index = size - 1;
                    if (size <= 0) {
                        break loop0;
                    } else if (this.processesByPid.valueAt(index).slot == i) {
                        i++;
                        break;
                    } else {
                        size = index;
                    }
                }
            }
        }
        return i;
    }

    /**
     * Returns at once for caller-originated requests, or while at least three slots remain free.
     * Otherwise it kills every tracked process. Example: with tracked processes two short of
     * MAX_PROCESS_COUNT, only 2 slots are free, so all of them are killed.
     */
    public void killExcessProcesses(boolean fromCaller) {
        if (fromCaller || ProviderConstants.MAX_PROCESS_COUNT - this.processesByPid.size() >= 3) {
            return;
        }
        synchronized (this.processesByPid) {
            for (int i = 0; i < this.processesByPid.size(); i++) {
                android.os.Process.killProcess(this.processesByPid.valueAt(i).pid);
            }
        }
    }

    /**
     * Returns null when the package or its ApplicationInfo is unknown, or when no slot is
     * available. fromCaller selects the lookup key (calling pid, or name plus uid) and the slot
     * source (SlotResolver, or the lowest free slot).
     */
    public ProcessRecord obtainProcess(String processName, String packageName, int userId, boolean fromCaller) {
        ProcessRecord existing;
        killExcessProcesses(fromCaller);
        // Binder.getCallingPid is only meaningful during an incoming binder call; the other path
        // does not use it.
        int callingPid = fromCaller ? Binder.getCallingPid() : -1;
        PluginPackage pluginPackage = PackageCenter.getInstance().findPackage(packageName);
        if (pluginPackage == null) {
            return null;
        }
        ApplicationInfo applicationInfo = PackageCenter.getInstance().getApplicationInfo(packageName, 0, userId);
        if (applicationInfo == null) {
            return null;
        }
        // Only for requests that do not come from a caller: clears the package's running flag for
        // this user and refreshes the installer cache.
        if (!fromCaller && pluginPackage.isRunningForUser(userId)) {
            pluginPackage.setRunningForUser(userId, false);
            PluginInstaller.getInstance().refreshCache();
        }
        // The uid is built from the user id and the package's appId, and it keys both the lookup
        // and the new record.
        int uid = UidUtil.getUid(userId, pluginPackage.appId);
        if (!fromCaller) {
            existing = getProcessByNameAndUid(processName, uid);
        } else {
            existing = getProcessByPid(callingPid);
        }
        // A found record is reused only if its thread binder still answers a ping; otherwise a
        // fresh record replaces it.
        if (existing != null && existing.appThread.asBinder().pingBinder()) {
            return existing;
        }
        int slot = !fromCaller ? findAvailableSlot() : SlotResolver.resolveSlot(AppContext.getInstance().getPackageName(), getProcessNameByPid(callingPid));
        if (slot == -1) {
            return null;
        }
        ProcessRecord processRecord = new ProcessRecord(applicationInfo, processName, uid, slot);
        // The process key combines the uid with the pid mapped to the chosen slot.
        registerProcess(ProcessKeyFactory.createKey(uid, ProviderConstants.getSlotPid(slot)), processRecord);
        if (!fromCaller) {
            // Only the non-caller path records the package's install info in the new record.
            processRecord.packages.put(applicationInfo.packageName, new PackageEntry(pluginPackage.installInfo));
        }
        return processRecord;
    }

    /**
     * Kills every tracked process of userId, scanning from the end under the pid lock, then
     * reports to the callback. The method returns 0 even when the callback throws.
     */
    public int stopUserProcesses(int userId, IStopUserCallback.Stub stub) {
        SparseArray<ProcessRecord> sparseArray = this.processesByPid;
        synchronized (sparseArray) {
            int size = this.processesByPid.size();
            while (true) {
                int index = size - 1;
                if (size <= 0) {
                    break;
                }
                ProcessRecord record = this.processesByPid.valueAt(index);
                if (record.userId == userId) {
                    android.os.Process.killProcess(record.pid);
                }
                size = index;
            }
        }
        try {
            stub.userStopped(userId);
            return 0;
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
