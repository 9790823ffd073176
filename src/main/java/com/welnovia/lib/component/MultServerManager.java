/*
 * Implements the server-side stub by returning each subsystem's singleton as a binder. One remote
 * object thereby gives access to the account, activity, app, job, notification, package,
 * pending-intent, process, service, user and other centers. It holds no state of its own, so every
 * call returns the same shared instance.
 */
package com.welnovia.lib.component;

import android.os.IBinder;

import unnamed.AccountCenter;
import unnamed.ActivityManagerStub;
import unnamed.AppProcessManager;
import unnamed.JobCenter;
import unnamed.IMultServerManager.MultServerManagerStub;
import unnamed.NotificationCenter;
import unnamed.OtherCenter;
import unnamed.PackageCenter;
import unnamed.PendingIntentCenter;
import unnamed.PluginInstaller;
import unnamed.ProcessServiceProxy;
import unnamed.UserCenter;

public class MultServerManager extends MultServerManagerStub {
    
    @Override
    public IBinder getAccountCenter() {
        return AccountCenter.getInstance();
    }
    
    @Override
    public IBinder getActivityCenter() {
        return ActivityManagerStub.getInstance();
    }
    
    /**
     * The app center is served by PluginInstaller rather than by a class named after it.
     */
    @Override
    public IBinder getAppCenter() {
        return PluginInstaller.getInstance();
    }
    
    @Override
    public IBinder getJobCenter() {
        return JobCenter.getInstance();
    }

    @Override
    public IBinder getNotificationCenter() {
        return NotificationCenter.getInstance();
    }
    
    @Override
    public IBinder getOtherCenter() {
        return OtherCenter.getInstance();
    }
    
    @Override
    public IBinder getPackageCenter() {
        return PackageCenter.getInstance();
    }
    
    @Override
    public IBinder getPendingIntentCenter() {
        return PendingIntentCenter.getInstance();
    }
    
    /**
     * The process center maps to AppProcessManager, and the service center below maps to
     * ProcessServiceProxy.
     */
    @Override
    public IBinder getProcessCenter() {
        return AppProcessManager.getInstance();
    }
    
    @Override
    public IBinder getServiceCenter() {
        return ProcessServiceProxy.getInstance();
    }
    
    @Override
    public IBinder getUserCenter() {
        return UserCenter.getInstance();
    }

    /**
     * Reports ready immediately, so the client's waitForReady call after binding does not wait on
     * any server work.
     */
    @Override
    public boolean waitForReady() {
        return true;
    }
}
