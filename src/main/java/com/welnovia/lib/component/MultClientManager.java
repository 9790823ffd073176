/*
 * Keeps one process-wide client link to the MultCoreService binder and passes its connection
 * events on to registered listeners. Init must be called with a context before connectToService,
 * which starts and binds the service with this object as the ServiceConnection. onServiceConnected
 * stores the proxy. On a background thread it then waits for the server to report ready, notifies
 * listeners, links a death recipient that routes into onServiceDisconnected, and wakes any thread
 * blocked in waitForConnected. A second proxy can be fetched on its own through a content provider
 * call, without binding.
 */
package com.welnovia.lib.component;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.ContentProviderCalls;
import unnamed.ExtraStrings;
import unnamed.IMultServerManager;
import unnamed.IMultServerManager.MultServerManagerStub;
import unnamed.ProviderConstants;

public class MultClientManager implements ServiceConnection {
    private static MultClientManager sInstance;
    private Context mBaseContext;
    private boolean isInit = false;
    private IMultServerManager mMultServerManager;
    private IMultServerManager mMultServerManagerWithProvider;
    /**
     * Monitor shared by waitForConnected and the connection thread; that thread's finally block
     * calls notifyAll on it whether or not the readiness and listener steps succeeded.
     */
    private Object mWaitLock = new Object();
    
    /**
     * Listeners are held weakly, so registering one does not keep it alive. Entries whose referent
     * is gone are pruned lazily during each callback pass. Each list call is synchronized, but
     * iteration is not locked.
     */
    private List<WeakReference<ServiceConnection>> sServiceConnection = Collections
            .synchronizedList(new ArrayList<WeakReference<ServiceConnection>>(1));
    
    /**
     * Creates the single instance on the first call; later calls return the same object.
     */
    public final static MultClientManager getInstance() {
        if (sInstance == null) {
            sInstance = new MultClientManager();
        }
        return sInstance;
    }
    
    /**
     * Registers a death recipient whose only action, when the binder dies, is to unlink itself. A
     * RemoteException at registration, such as for a binder that is already dead, is only printed.
     */
    private static void linkBinderDied(final IBinder binder) {
        IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
            @Override
            public void binderDied() {
                binder.unlinkToDeath(this, 0);
            }
        };
        try {
            binder.linkToDeath(deathRecipient, 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Must run before connectToService or getMultServerManagerWithProvider, since both dereference
     * mBaseContext.
     */
    public void Init(Context appContext) {
        mBaseContext = appContext;
    }
    
    public void addServiceConnection(ServiceConnection conn) {
        sServiceConnection.add(new WeakReference<ServiceConnection>((conn)));
    }
    
    /**
     * Does nothing while a bound proxy is held. The service is started as well as bound, so it can
     * outlive the binding. Any exception from either call is swallowed, leaving mMultServerManager
     * null.
     */
    public void connectToService() {
        if (mMultServerManager == null) {
            try {
                Intent service = new Intent(mBaseContext, MultCoreService.class);
                service.setPackage(mBaseContext.getPackageName());
                mBaseContext.startService(service);
                mBaseContext.bindService(service, this, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                // ignored;
            }
        }
    }
    
    public IMultServerManager getMultServerManager() {
        return mMultServerManager;
    }
    
    /**
     * Reuses the cached proxy only while its binder is alive and answers a ping; otherwise it asks
     * the provider for a fresh binder. If the provider returns a null bundle, the previous proxy
     * is returned unchanged, or null if none was ever obtained.
     */
    public IMultServerManager getMultServerManagerWithProvider() {
        if (mMultServerManagerWithProvider == null
                || !mMultServerManagerWithProvider.asBinder().isBinderAlive()
                || !mMultServerManagerWithProvider.asBinder().pingBinder()) {
            synchronized (MultClientManager.class) {
                // Fetch the server binder through a content provider call
                ContentProviderCalls.ProviderCallBuilder builder = new ContentProviderCalls.ProviderCallBuilder(
                        this.mBaseContext, ProviderConstants.AUTHORITY
                );
                builder.methodName = ExtraStrings.get("1");
                Bundle bundle = builder.send();
                if (bundle != null) {
                    IBinder binder = bundle.getBinder("mult_servermanager");
                    linkBinderDied(binder);
                    this.mMultServerManagerWithProvider = MultServerManagerStub.asInterface(binder);
                }
            }
        }
        return this.mMultServerManagerWithProvider;
    }
    
    /**
     * Reflects only the bound-service proxy, not the one obtained through the provider.
     */
    public boolean isConnected() {
        return mBaseContext != null && mMultServerManager != null;
    }
    
    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service) {
        // The proxy is stored at once, so isConnected turns true before the server has confirmed
        // readiness; woken waiters simply re-check it.
        mMultServerManager = MultServerManagerStub.asInterface(service);
        // waitForReady is a remote call, so it and the listener callbacks run off the calling
        // thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    mMultServerManager.waitForReady();
                    Iterator<WeakReference<ServiceConnection>> iter = sServiceConnection.iterator();
                    while (iter.hasNext()) {
                        WeakReference<ServiceConnection> next = iter.next();
                        ServiceConnection con = next != null ? next.get() : null;
                        if (con != null) {
                            con.onServiceConnected(name, service);
                        } else {
                            iter.remove();
                        }
                    }

                    // Registered after listeners are told, so a server death runs
                    // onServiceDisconnected, which clears the proxy and rebinds.
                    mMultServerManager.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                        @Override
                        public void binderDied() {
                            onServiceDisconnected(name);
                        }
                    }, 0);
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    try {
                        synchronized (mWaitLock) {
                            mWaitLock.notifyAll();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }.start();
    }
    
    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Clearing the proxy first makes connectToService below rebind instead of returning early.
        mMultServerManager = null;
        Iterator<WeakReference<ServiceConnection>> iter = sServiceConnection.iterator();
        while (iter.hasNext()) {
            WeakReference<ServiceConnection> next = iter.next();
            ServiceConnection con = next != null ? next.get() : null;
            if (con != null) {
                con.onServiceDisconnected(name);
            } else {
                iter.remove();
            }
        }
        connectToService();
    }
    
    /**
     * Matches by reference identity, so every entry wrapping conn is removed; passing null removes
     * entries whose referent was collected.
     */
    public void removeServiceConnection(ServiceConnection conn) {
        Iterator<WeakReference<ServiceConnection>> iter = sServiceConnection.iterator();
        while (iter.hasNext()) {
            WeakReference<ServiceConnection> next = iter.next();
            if (next.get() == conn) {
                iter.remove();
            }
        }
    }
    
    /**
     * Returns at once if already connected; otherwise it re-checks after each notify. An interrupt
     * ends the wait early, so a caller may return while still unconnected.
     */
    public void waitForConnected() {
        if (isConnected()) {
            return;
        }
        try {
            synchronized (mWaitLock) {
                while (!isConnected()) {
                    mWaitLock.wait();
                }
            }
        } catch (InterruptedException e) {
        }
    }
}
