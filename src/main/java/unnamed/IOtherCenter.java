/*
 * Defines a Binder interface with one call, sendMessage, carrying an optional CenterMessage
 * between processes. Stub is the receiving side: it checks the interface token and unpacks the
 * message for its own sendMessage. Proxy2 is the calling side, packing the message into a Parcel
 * and waiting for the reply. ParcelUtils frames the message with a presence flag, and
 * NullOtherCenter is an implementation that does nothing.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IOtherCenter extends IInterface {
    String DESCRIPTOR = "com.welnovia.lib.interfaces.IOtherCenter";

    void sendMessage(CenterMessage message) throws RemoteException;

    public static class ParcelUtils {
        public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            return readNullableParcelable(parcel, creator);
        }

        public static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags) {
            writeNullableParcelable(parcel, parcelable, flags);
        }

        /**
         * Reads the int flag written by writeNullableParcelable: 0 gives null, any other value
         * makes the creator read the object that follows.
         */
        public static <T> T readNullableParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
            T t = null;
            if (parcel.readInt() != 0) {
                t = creator.createFromParcel(parcel);
            }
            return t;
        }

        /**
         * Example: a null message is written as the int 0 alone, so the reader returns null and
         * the receiver's sendMessage gets null.
         */
        public static <T extends Parcelable> void writeNullableParcelable(Parcel parcel, T parcelable, int parcelableFlags) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    public static abstract class Stub extends Binder implements IOtherCenter {
        public static final int TRANSACTION_sendMessage = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * In the owning process queryLocalInterface returns the Stub itself and calls go straight
         * to it; otherwise the binder is wrapped in Proxy2.
         */
        public static IOtherCenter asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && queryLocalInterface instanceof IOtherCenter) {
                return (IOtherCenter) queryLocalInterface;
            }
            return new Proxy2(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user call codes must carry the interface token; system codes are not checked.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                // Replies with the descriptor.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                // writeNoException after the call lets the caller's readException return normally.
                case TRANSACTION_sendMessage:
                    sendMessage(ParcelUtils.readNullableParcelable(data, CenterMessage.CREATOR));
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy2 implements IOtherCenter {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public void sendMessage(CenterMessage message) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come first, since the Stub checks it before reading the
                    // message.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    ParcelUtils.writeNullableParcelable(data, message, 0);
                    // Flags 0 makes this a blocking call; readException rethrows an exception that
                    // the receiving side wrote into the reply.
                    remote.transact(Stub.TRANSACTION_sendMessage, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels are recycled even when the transaction or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * asBinder returns null and sendMessage discards the message.
     */
    public static class NullOtherCenter implements IOtherCenter {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void sendMessage(CenterMessage message) throws RemoteException {

        }
    }
}
