/*
 * Defines a Binder IPC contract made of a readiness check and eleven getters that each return
 * another IBinder. MultServerManagerStub is the receiving side: onTransact checks the interface
 * token, dispatches on the transaction code to the abstract methods and writes each result into
 * the reply. MultServerManagerProxy is the calling side: each method writes the token, sends the
 * matching code through transact and reads the result back in the same order. asInterface chooses
 * between an in-process object and a new proxy, and MultServerManagerDefault answers every call
 * with false or null.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public interface IMultServerManager extends android.os.IInterface
{
    /**
     * Interface token written by every proxy call and checked by the stub; both sides must use the
     * same string, or enforceInterface rejects the call.
     */
    String DESCRIPTOR = "com.welnovia.lib.interfaces.IMultServerManager";

    /**
     * Subclasses supply the twelve interface methods; the stub turns each incoming transaction
     * into a call on them in the serving process.
     */
    public static abstract class MultServerManagerStub extends android.os.Binder implements IMultServerManager
    {
        /**
         * Codes are FIRST_CALL_TRANSACTION plus 0 to 11, one per method in declaration order. Stub
         * and proxy share these constants, so renumbering or reordering them changes the wire
         * protocol for any peer compiled with different numbering.
         */
        static final int TRANSACTION_waitForReady = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getPackageCenter = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getActivityCenter = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getPendingIntentCenter = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getProcessCenter = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getServiceCenter = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getOtherCenter = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getUserCenter = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_getAppCenter = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_getNotificationCenter = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_getAccountCenter = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);

        /**
         * The last code, offset 11, still lies within LAST_CALL_TRANSACTION, so onTransact
         * enforces the token for it like the others.
         */
        static final int TRANSACTION_getJobCenter = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);

        public MultServerManagerStub()
        {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on it returns
            // this, which lets asInterface skip the proxy inside the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IMultServerManager interface, generating a
         * proxy if needed.
         */
        public static IMultServerManager asInterface(android.os.IBinder obj)
        {
            // A null binder maps to null rather than to a proxy.
            if ((obj == null)) {
                return null;
            }
            // When the binder lives in this process, queryLocalInterface returns the registered
            // stub and it is used directly; otherwise calls go through a proxy, and each
            // asInterface call creates a new one.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IMultServerManager))) {
                return ((IMultServerManager) iin);
            }
            return new IMultServerManager.MultServerManagerStub.MultServerManagerProxy(obj);
        }


        @Override
        public android.os.IBinder asBinder()
        {
            // The stub is its own binder, so passing it to another process hands over this object.
            return this;
        }


        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException
        {
            // Only codes in the user call range carry an interface token; system codes such as
            // INTERFACE_TRANSACTION are handled without reading one.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                // Answers a descriptor query with the token string, without calling any interface
                // method.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // The boolean travels as an int, 1 for true and 0 for false. writeNoException
                // comes first because the proxy calls readException before it reads the result.
                case TRANSACTION_waitForReady: {
                    boolean _result = this.waitForReady();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Offset 1. Each getter case writes the no-exception header and then the returned
                // binder, which may be null, with writeStrongBinder; the proxy reads them back in
                // the same order.
                case TRANSACTION_getPackageCenter: {
                    IBinder _result = this.getPackageCenter();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
                // Offset 2; the reply has the same layout as every other getter case.
                case TRANSACTION_getActivityCenter: {
                    IBinder _result = this.getActivityCenter();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
                // Offset 3; same layout.
                case TRANSACTION_getPendingIntentCenter: {
                    IBinder _result = this.getPendingIntentCenter();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
                // Offset 4; same layout.
                case TRANSACTION_getProcessCenter: {
                    IBinder _result = this.getProcessCenter();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
                // Offset 5; same layout.
                case TRANSACTION_getServiceCenter: {
                    IBinder _result = this.getServiceCenter();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
                // Offset 6; same layout.
                case TRANSACTION_getOtherCenter: {
                    IBinder _result = this.getOtherCenter();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
                // Offset 7; same layout.
                case TRANSACTION_getUserCenter: {
                    IBinder _result = this.getUserCenter();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
                // Offset 8; same layout.
                case TRANSACTION_getAppCenter: {
                    IBinder _result = this.getAppCenter();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
                // Offset 9; same layout.
                case TRANSACTION_getNotificationCenter: {
                    IBinder _result = this.getNotificationCenter();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
                // Offset 10; same layout.
                case TRANSACTION_getAccountCenter: {
                    IBinder _result = this.getAccountCenter();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
                // Offset 11, the highest code this stub handles.
                case TRANSACTION_getJobCenter: {
                    IBinder _result = this.getJobCenter();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
            }
            // Codes not listed here, including unknown ones, go to Binder.onTransact, which
            // handles the remaining system transactions and otherwise returns false.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side object that sends each call over the held binder; apart from that binder it
         * keeps no state.
         */
        public static class MultServerManagerProxy implements IMultServerManager
        {
            /**
             * The remote binder that every call goes through; asBinder also returns it.
             */
            public android.os.IBinder remote;

            public MultServerManagerProxy(android.os.IBinder remote)
            {
                this.remote = remote;
            }


            @Override
            public android.os.IBinder asBinder()
            {
                return remote;
            }


            /**
             * Returns the token locally without a transaction.
             */
            public java.lang.String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }


            /**
             * Each proxy method follows one sequence: obtain request and reply parcels, write the
             * token, call transact with flags 0 so the call waits for the reply, call
             * readException to rethrow any exception the stub reported, read the result, and
             * recycle both parcels in finally even when transact or readException throws.
             */
            @Override
            public boolean waitForReady() throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_waitForReady, _data, _reply, 0);
                    _reply.readException();
                    // Any non-zero int reads as true, which matches the stub's 1 and 0 encoding.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                // The result is read inside try, before the parcels are recycled, because a
                // recycled parcel must not be read.
                return _result;
            }


            /**
             * Sends offset 1 and returns the binder from the reply; a null written by the stub
             * comes back as null.
             */
            @Override
            public IBinder getPackageCenter() throws RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getPackageCenter, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }


            /**
             * Sends offset 2; the reply is read just as in getPackageCenter.
             */
            @Override
            public IBinder getActivityCenter() throws RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getActivityCenter, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }


            /**
             * Sends offset 3, using the same parcel handling.
             */
            @Override
            public IBinder getPendingIntentCenter() throws RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getPendingIntentCenter, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }


            /**
             * Sends offset 4, using the same parcel handling.
             */
            @Override
            public IBinder getProcessCenter() throws RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getProcessCenter, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }


            /**
             * Sends offset 5, using the same parcel handling.
             */
            @Override
            public IBinder getServiceCenter() throws RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getServiceCenter, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }


            /**
             * Sends offset 6, using the same parcel handling.
             */
            @Override
            public IBinder getOtherCenter() throws RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getOtherCenter, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }


            /**
             * Sends offset 7, using the same parcel handling.
             */
            @Override
            public IBinder getUserCenter() throws RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getUserCenter, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }


            /**
             * Sends offset 8, using the same parcel handling.
             */
            @Override
            public IBinder getAppCenter() throws RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getAppCenter, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }


            /**
             * Sends offset 9, using the same parcel handling.
             */
            @Override
            public IBinder getNotificationCenter() throws RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getNotificationCenter, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }


            /**
             * Sends offset 10, using the same parcel handling.
             */
            @Override
            public IBinder getAccountCenter() throws RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getAccountCenter, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }


            /**
             * Sends offset 11, the highest code, which the stub's final case handles.
             */
            @Override
            public IBinder getJobCenter() throws RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getJobCenter, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    /**
     * Fallback with no binder behind it: asBinder returns null, waitForReady returns false and
     * every getter returns null, with no IPC at all.
     */
    public class MultServerManagerDefault implements IMultServerManager
    {

        @Override
        public IBinder asBinder()
        {
            return null;
        }


        @Override
        public boolean waitForReady() throws RemoteException
        {
            // Reports not ready without contacting anything.
            return false;
        }


        @Override
        public IBinder getPackageCenter() throws RemoteException
        {
            return null;
        }


        @Override
        public IBinder getActivityCenter() throws RemoteException
        {
            return null;
        }


        @Override
        public IBinder getPendingIntentCenter() throws RemoteException
        {
            return null;
        }


        @Override
        public IBinder getProcessCenter() throws RemoteException
        {
            return null;
        }


        @Override
        public IBinder getServiceCenter() throws RemoteException
        {
            return null;
        }


        @Override
        public IBinder getOtherCenter() throws RemoteException
        {
            return null;
        }


        @Override
        public IBinder getUserCenter() throws RemoteException
        {
            return null;
        }


        @Override
        public IBinder getAppCenter() throws RemoteException
        {
            return null;
        }


        @Override
        public IBinder getNotificationCenter() throws RemoteException
        {
            return null;
        }


        @Override
        public IBinder getAccountCenter() throws RemoteException
        {
            return null;
        }


        @Override
        public IBinder getJobCenter() throws RemoteException
        {
            return null;
        }
    }

    /**
     * Implemented in the serving process by a stub subclass and on the client by the proxy;
     * through the proxy it throws RemoteException when the transaction fails.
     */
    boolean waitForReady() throws RemoteException;

    /**
     * Each getter returns an IBinder that the caller can wrap with the matching interface's
     * asInterface; through the proxy the result is null whenever the server returned null.
     */
    IBinder getPackageCenter() throws RemoteException;

    IBinder getActivityCenter() throws RemoteException;

    IBinder getPendingIntentCenter() throws RemoteException;

    IBinder getProcessCenter() throws RemoteException;

    IBinder getServiceCenter() throws RemoteException;

    IBinder getOtherCenter() throws RemoteException;

    IBinder getUserCenter() throws RemoteException;

    IBinder getAppCenter() throws RemoteException;

    IBinder getNotificationCenter() throws RemoteException;

    IBinder getAccountCenter() throws RemoteException;

    IBinder getJobCenter() throws RemoteException;
}
