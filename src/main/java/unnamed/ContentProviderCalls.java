/*
 * Calls a content provider method by authority. An unstable client is acquired with retries, call
 * runs on it, and the client is closed afterwards. Failures come back as a null Bundle rather than
 * an exception. ProviderCallBuilder gathers the method name, argument and typed extras and sends
 * them through the same path.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;

import java.io.Serializable;

public class ContentProviderCalls {
    public static ContentProviderClient acquireUnstableClient(Context context, Uri uri) {
        return context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public static Bundle callProviderByAuthority(String authority, Context context, String method, String arg, Bundle extras) {
        // The authority is appended to a prefix from StringTable to form the provider Uri.
        Uri str2Uri = Uri.parse(StringTable.get("") + authority);
        return callWithRetry(context, str2Uri, method, arg, extras);
    }

    public static Bundle callProviderWithAppContext(String authority, String method, String arg, Bundle extras) {
        return callProviderByAuthority(authority, AppContext.getInstance().getContext(), method, arg, extras);
    }

    public static ContentProviderClient acquireClientWithRetry(Context context, Uri uri) {
        ContentProviderClient client = acquireUnstableClient(context, uri);
        if (client == null) {
            int retryCount = 0;
            // One first attempt plus up to 5 retries 100 ms apart: at most 6 acquisitions and
            // about 500 ms of sleeping on the calling thread, then null.
            while (retryCount < 5 && client == null) {
                SystemClock.sleep(100);
                client = acquireUnstableClient(context, uri);
                retryCount++;
            }
        }
        return client;
    }

    public static Bundle callWithRetry(Context context, Uri str2Uri, String method, String arg, Bundle extras) {
        ContentProviderClient client = acquireClientWithRetry(context, str2Uri);
        try {
            // Returns null when no client was acquired; the finally block still closes the client
            // after this return and after a RemoteException.
            return client == null ? null : client.call(method, arg, extras);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        } finally {
            closeQuietly(client);
        }
        return null;
    }

    public static void closeQuietly(ContentProviderClient client) {
        if (client != null) {
            // Exceptions from close are swallowed, so cleanup cannot replace the call's result.
            try {
                client.close();
            } catch (Exception e) {
            }
        }
    }

    public static final class ProviderCallBuilder {
        public String methodName;
        public String argument;
        public Bundle extras = new Bundle();
        public Context context;
        public String authority;

        public ProviderCallBuilder(Context context, String authority) {
            this.context = context;
            this.authority = authority;
        }

        public ProviderCallBuilder setMethodName(String methodName) {
            this.methodName = methodName;
            return this;
        }

        public ProviderCallBuilder setArgument(String argument) {
            this.argument = argument;
            return this;
        }

        public ProviderCallBuilder putExtra(String key, Object value) {
            // Null values are skipped, so the key is left out of the extras rather than stored as
            // null.
            if (value == null)
                return this;
            // Order matters: Boolean, Integer and String are Serializable, and Bundle is
            // Parcelable, so they are tested first; a Long, for example, goes to putSerializable.
            if (value instanceof Boolean) {
                extras.putBoolean(key, (boolean)value);
            } else if (value instanceof Integer) {
                extras.putInt(key, (int)value);
            } else if (value instanceof String) {
                extras.putString(key, (String)value);
            } else if (value instanceof Serializable) {
                extras.putSerializable(key, (Serializable)value);
            } else if (value instanceof Bundle) {
                extras.putBundle(key, (Bundle)value);
            } else if (value instanceof Parcelable) {
                extras.putParcelable(key, (Parcelable)value);
            } else {
                // Any other type fails with the value's class appended to a message prefix from
                // Strings2.
                throw new IllegalArgumentException(Strings2.get("") + value.getClass());
            }

            return this;
        }

        public Bundle send() {
            // Uses the builder's own context; a method name or argument left unset is passed as
            // null.
            return callProviderByAuthority(authority, context, methodName, argument, extras);
        }
    }
}
