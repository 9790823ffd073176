/*
 * A client-side facade over the remote service interface obtained from BaseProxy.getInterface(5).
 * Each method forwards its arguments, and many also add the caller's uid from UidUtil.getUid().
 * Methods that return a value hand a RemoteException to RemoteExceptions.propagate and cast
 * whatever it returns. Void methods print the stack trace and carry on. getInstance lazily creates
 * one shared instance.
 */
package unnamed;

import android.app.IServiceConnection;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public class ServiceProxy extends BaseProxy {
   public static ServiceProxy instance;

   public ServiceProxy() {
      super(0);
   }

   public static ServiceProxy getInstance() {
      // The class lock makes the null check and the creation atomic, so concurrent callers get the
      // same instance.
      synchronized (ServiceProxy.class) {
         if (instance == null) {
            instance = new ServiceProxy(0);
         }
      }

      return instance;
   }

   public int bindService(Context context, Intent intent, ServiceConnection conn, int flags) {
      Integer count;
      try {
         // Wraps the plain ServiceConnection in an IServiceConnection tied to this context and
         // these flags. The remote call then gets null token, binder and resolved type, and 0 as
         // the last argument.
         IServiceConnection connection = ServiceConnectionHelper.wrapConnection(context, conn, flags);
         count = this.getService().bind(null, null, intent, null, connection, flags, 0);
      } catch (RemoteException e) {
         // Whatever propagate returns is cast to the result type, since this method must still
         // produce a value.
         count = (Integer)RemoteExceptions.propagate(e);
      }

      return count;
   }

   public int bindServiceInstance(IBinder token, IBinder binder, Intent intent, String resolvedType, IServiceConnection connection, int flags, int userId) {
      Integer count;
      try {
         // Passes every argument straight through, unlike bindService, which builds the connection
         // itself.
         count = this.getService().bind(token, binder, intent, resolvedType, connection, flags, userId);
      } catch (RemoteException e) {
         count = (Integer)RemoteExceptions.propagate(e);
      }

      return count;
   }

   public ServiceInterface getService() {
      return (ServiceInterface)this.getInterface(5);
   }

   public ServiceQueryResult getServiceInfo(int flags, int userId) {
      ServiceQueryResult info;
      try {
         info = this.getService().queryServiceInfo(flags, userId, UidUtil.getUid());
      } catch (RemoteException e) {
         info = (ServiceQueryResult)RemoteExceptions.propagate(e);
      }

      return info;
   }

   public boolean isBound(IBinder binder) {
      Boolean bound;
      try {
         bound = this.getService().isBinderBound(binder);
      } catch (RemoteException e) {
         bound = (Boolean)RemoteExceptions.propagate(e);
      }

      return bound;
   }

   public IBinder peekService(Intent intent, String resolvedType) {
      IBinder result;
      try {
         result = this.getService().peek(intent, resolvedType, UidUtil.getUid());
      } catch (RemoteException e) {
         result = (IBinder)RemoteExceptions.propagate(e);
      }

      return result;
   }

   public void linkBinder(IBinder token, Intent service, IBinder binder) {
      try {
         this.getService().linkBinder(token, service, binder, UidUtil.getUid());
      } catch (RemoteException e) {
         // Void methods swallow remote failures after printing them, so callers get no signal that
         // the call failed.
         e.printStackTrace();
      }

   }

   public void setProcessState(IBinder token, int pkgState, int fgState, int flags) {
      try {
         this.getService().setProcessState(token, pkgState, fgState, flags, UidUtil.getUid());
      } catch (RemoteException e) {
         e.printStackTrace();
      }

   }

   public void setServiceForeground(ComponentName token, IBinder iBinder, int id, Notification notification, boolean removeNotification) {
      try {
         this.getService().setForeground(token, iBinder, id, notification, removeNotification, UidUtil.getUid());
      } catch (RemoteException e) {
         e.printStackTrace();
      }

   }

   public ComponentName startService(IInterface caller, Intent service, String resolvedType, int userId) {
      ComponentName componentName;
      try {
         // A null caller is sent as a null binder rather than raising an error.
         componentName = this.getService().start(caller != null ? caller.asBinder() : null, service, resolvedType, userId);
      } catch (RemoteException e) {
         componentName = (ComponentName)RemoteExceptions.propagate(e);
      }

      return componentName;
   }

   public int stopService(IInterface caller, Intent service, String resolvedType) {
      Integer result;
      try {
         result = this.getService().stop(caller != null ? caller.asBinder() : null, service, resolvedType, UidUtil.getUid());
      } catch (RemoteException e) {
         result = (Integer)RemoteExceptions.propagate(e);
      }

      return result;
   }

   public boolean bindFinished(ComponentName token, IBinder service, int flags) {
      Boolean result;
      try {
         result = this.getService().finishBind(token, service, flags, UidUtil.getUid());
      } catch (RemoteException e) {
         result = (Boolean)RemoteExceptions.propagate(e);
      }

      return result;
   }

   public void unbindFinished(IBinder token, Intent service, boolean doRebind) {
      try {
         this.getService().finishUnbind(token, service, doRebind, UidUtil.getUid());
      } catch (RemoteException e) {
         e.printStackTrace();
      }

   }

   public boolean unbindService(IServiceConnection connection) {
      Boolean result;
      try {
         result = this.getService().unbind(connection, UidUtil.getUid());
      } catch (RemoteException e) {
         result = (Boolean)RemoteExceptions.propagate(e);
      }

      return result;
   }

   public boolean unbindServiceConnection(Context context, ServiceConnection connection) {
      Boolean result;
      try {
         // Looks up the IServiceConnection already registered for this context and connection, so
         // the remote side can match it with the earlier bind.
         IServiceConnection serviceConnection = ServiceConnectionHelper.findConnection(context, connection);
         result = this.getService().unbind(serviceConnection, UidUtil.getUid());
      } catch (RemoteException e) {
         result = (Boolean)RemoteExceptions.propagate(e);
      }

      return result;
   }

   public ServiceProxy(int i) {
      super(0);
   }
}
