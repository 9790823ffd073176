/*
 * Builds and caches a process-wide SessionInfo holding a device id, timestamp, empty label, stored
 * bundle paths and an Adler-32 checksum of those fields. getSession returns the cached session if
 * present and otherwise caches whatever createSession returns. A null result, from a missing
 * context or no stored paths, leaves the cache empty, so later calls try again.
 */
package unnamed;

import android.content.Context;

import java.util.zip.Adler32;

public class SessionStore {

    public static SessionInfo cachedSession;

    public static final Object LOCK = new Object();

    public static long computeChecksum(SessionInfo session) {
        String salt = "";
        if (null != session) {
            // The fields are formatted through the salt pattern, and the checksum covers the
            // platform-default bytes of the result. A null session or an empty result gives 0.
            String raw = String.format(salt
                    , session.getDeviceId()
                    , session.getClientId()
                    , session.getTimestamp()
                    , session.getLabel()
                    , session.getBundlePaths());
            if (!StringUtils.isEmpty(raw)) {
                Adler32 adler32 = new Adler32();
                adler32.reset();
                adler32.update(raw.getBytes());
                return adler32.getValue();
            }
        }
        return 0;
    }

    public static SessionInfo createSession(Context appCtx) {

        if (null != appCtx) {
            synchronized (LOCK) {

                String bundlePaths = PreferenceStore.getInstance(appCtx).getBundlePaths();
                if (!StringUtils.isEmpty(bundlePaths)) {

                    // Strips only one trailing newline: "a\n\n" keeps one.
                    if (bundlePaths.endsWith("\n")) {
                        bundlePaths = bundlePaths.substring(0, bundlePaths.length() - 1);
                    }

                    SessionInfo session = new SessionInfo();
                    long ts = System.currentTimeMillis();

                    // The same id fills both deviceId and clientId.
                    session.deviceId = session.clientId = DeviceIdProvider.getDeviceId(appCtx);
                    session.timestamp = ts;
                    session.label = "";
                    session.bundlePaths = bundlePaths;
                    // Must run after every field is set, because the checksum reads them back.
                    session.checksum = computeChecksum(session);

                    return session;
                }
            }
        }

        return null;
    }

    /**
     * Synchronized on the class, while createSession also takes LOCK, so concurrent callers build
     * at most one cached session.
     */
    public static synchronized SessionInfo getSession(Context appCtx) {
        SessionInfo cs = cachedSession;
        if (null != cs) {
            return cs;
        } else if (null != appCtx) {
            cs = createSession(appCtx);
            cachedSession = cs;
            return cs;
        }
        return null;
    }

}
