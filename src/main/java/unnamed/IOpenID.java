/*
 * Binder interface whose Stub.asInterface returns the in-process implementation when one is
 * registered under the descriptor, and otherwise a Proxy that marshals calls into Parcels. The
 * Proxy makes one call, requestToken, sent as transaction code 1 with three strings and answered
 * with one string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenID extends IInterface {

    abstract class Stub extends Binder implements IOpenID {

        public static IOpenID asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // This descriptor must match the one requestToken writes, or no local object is found.
            IInterface localInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (localInterface != null && (localInterface instanceof IOpenID)) {
                return (IOpenID) localInterface;
            }
            return new Proxy(iBinder);
        }

        public static class Proxy implements IOpenID {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String requestToken(String pkg, String appid, String secret) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(pkg);
                    data.writeString(appid);
                    data.writeString(secret);
                    // Flag 0 makes this a blocking two-way call; readException rethrows any
                    // exception the service reported, before the result string is read.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels come from a pool, so they are returned to it even when transact
                    // or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }
}
