/*
 * Defines a Binder IPC contract with three calls: deliver an event, hand over a client token, and
 * start a service for a package through a connection binder. The stub side unpacks each incoming
 * transaction in onTransact and calls the matching abstract method. The proxy side packs the
 * arguments and sends them to a remote binder. asInterface chooses between them: a binder in this
 * process yields its local object, and any other binder is wrapped in a proxy. Each proxy call
 * writes the interface token, then its arguments in exactly the order onTransact reads them.
 * ParcelUtils puts a presence int before nullable Parcelables so null can cross the boundary.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ApplicationThread extends IInterface {
    String DESCRIPTOR = "com.welnovia.lib.interfaces.IApplicationThread";

    void notifyEvent(AppEvent event) throws RemoteException;

    void setClientToken(IBinder clientToken) throws RemoteException;

    void startService(String packageName, IBinder conn, Intent service) throws RemoteException;


    abstract class ApplicationThreadStub extends android.os.Binder implements ApplicationThread {
        /**
         * The stub and every proxy must use the same code for each call. Note that the numbering
         * does not follow the declaration order: startService is +1 and setClientToken is +2.
         */
        public static final int TRANSACTION_notifyEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_startService = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_setClientToken = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

        public ApplicationThreadStub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface return it directly when caller and stub share a process.
            this.attachInterface(this, ApplicationThread.DESCRIPTOR);
        }

        public static ApplicationThread asInterface(android.os.IBinder binder) {
            if (binder == null)
                return null;
            // Returns non-null only for a binder owned by this process; a remote binder yields
            // null, so the call falls through to the proxy.
            IInterface tmp = binder.queryLocalInterface(ApplicationThread.DESCRIPTOR);
            if (tmp != null && tmp instanceof ApplicationThread)
                return (ApplicationThread) tmp;
            else
                return new ApplicationThreadProxy(binder);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Checks the token written by writeInterfaceToken, and only for user call codes, so
            // system codes such as INTERFACE_TRANSACTION are answered without a token.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION)
                data.enforceInterface(ApplicationThread.DESCRIPTOR);
            switch (code) {
                // Answers descriptor queries from callers that want to know which interface this
                // binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(ApplicationThread.DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_notifyEvent:
                    // The event is read with the presence-int format, so a proxy that sent null
                    // delivers null here.
                    notifyEvent(ParcelUtils.readTypedValue(data, AppEvent.CREATOR));
                    // Writing the no-exception header is what lets the proxy's readException
                    // return normally.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setClientToken:
                    setClientToken(data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startService:
                    // Java evaluates arguments left to right, so the reads happen as string,
                    // binder, then typed Intent, which matches the write order in the proxy's
                    // startService.
                    startService(data.readString(), data.readStrongBinder(), ParcelUtils.readTypedValue(data, Intent.CREATOR));
                    reply.writeNoException();
                    return true;
            }
            // Codes not handled above, such as unknown ones, go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class ApplicationThreadProxy implements ApplicationThread {
            /**
             * Handle of the remote stub; every call is forwarded through its transact.
             */
            public android.os.IBinder remote;

            public ApplicationThreadProxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return ApplicationThread.DESCRIPTOR;
            }

            @Override
            public void notifyEvent(AppEvent event) throws RemoteException {
                // Both parcels come from the platform pool; the finally block returns them even
                // when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ApplicationThread.DESCRIPTOR);
                    ParcelUtils.writeTypedValue(data, event, 0);

                    // Flags 0 makes this a blocking call that waits for the remote side to fill
                    // reply.
                    remote.transact(TRANSACTION_notifyEvent, data, reply, 0);
                    // Rethrows, in the caller, any exception the remote onTransact recorded in
                    // reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startService(String packageName, IBinder conn, Intent service) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ApplicationThread.DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeStrongBinder(conn);
                    ParcelUtils.writeTypedValue(data, service, 0);
                    remote.transact(TRANSACTION_startService, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setClientToken(IBinder clientToken) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ApplicationThread.DESCRIPTOR);
                    data.writeStrongBinder(clientToken);
                    remote.transact(TRANSACTION_setClientToken, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation: each call does nothing, and asBinder returns null.
     */
    class ApplicationThreadAdapter implements ApplicationThread {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void notifyEvent(AppEvent event) throws RemoteException {

        }

        @Override
        public void setClientToken(IBinder clientToken) throws RemoteException {

        }

        @Override
        public void startService(String packageName, IBinder conn, Intent service) throws RemoteException {

        }
    }

    /**
     * Helpers for the nullable Parcelable format: one int (0 means null), then the object's own
     * fields when it is non-null.
     */
    class ParcelUtils {
        /**
         * Same as readTypedValue; the result comes back untyped because the creator is raw.
         */
        public static Object readParcelable(Parcel source, Parcelable.Creator creator) {
            return readTypedValue(source, creator);
        }


        public static void writeParcelable(Parcel dest, Parcelable val, int parcelableFlags) {
            writeTypedValue(dest, val, parcelableFlags);
        }

        
        public static <T> T readTypedValue(Parcel source, Parcelable.Creator<T> creator) {
            // Any non-zero marker means an object follows. For example, a parcel holding 1 then an
            // Intent yields the Intent, and a parcel holding 0 yields null without reading any
            // further.
            int n = source.readInt();
            if (n != 0) {
                return creator.createFromParcel(source);
            }
            return null;
        }

        
        public static <T extends Parcelable> void writeTypedValue(Parcel dest, T val, int parcelableFlags) {
            if (val != null) {
                // Writes marker 1 before the fields so readTypedValue knows to call the creator; a
                // null value writes only 0.
                dest.writeInt(1);
                val.writeToParcel(dest, parcelableFlags);
            } else {
                dest.writeInt(0);
            }
        }
    }
}
