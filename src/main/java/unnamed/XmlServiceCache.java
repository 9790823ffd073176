/*
 * Caches, per user id, the services answering one intent action, each turned from its XML metadata
 * into a key of type V by a subclass's parseService. rebuildCache parses the queried services,
 * then under the lock refills servicesByKey and reconciles uidByService, which keeps the uid first
 * recorded for a key while that uid still offers it. Only uidByService is saved, through codec
 * into an AtomicFile, and the constructor reads it back. getServices and getService rebuild
 * whenever servicesByKey is null, as it is for a new user state and after invalidate.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AtomicFile;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltanix.lib.netwokbiz.bean.LoginResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class XmlServiceCache<V> {

    public static final boolean DEBUG_FLAG = false;
    public static final String EMPTY_STRING = "";

    /**
     * Monitor held by rebuildCache, getServices, getService and invalidate around per-user state;
     * Java monitors are reentrant, so getServices and getService can call rebuildCache while
     * holding it.
     */
    public final Object lock = new Object();

    public final Context context;

    public final AtomicFile file;

    public final EntryCodec<V> codec;

    public final String metaDataKey;
    public final String intentAction;
    public final String tagName;

    /**
     * Keyed by user id; getUserState adds entries on demand and readFromDisk clears them all.
     */
    @GuardedBy("mServicesLock")
    public final SparseArray<UserState<V>> userStates = new SparseArray<>(2);

    @GuardedBy("mServicesLock")
    public boolean firstRun;

    public XmlServiceCache(@NonNull Context context, @NonNull String action, @NonNull String metaDataKey, @NonNull String tagName, @Nullable EntryCodec<V> codec) {
        this.context = context;
        this.intentAction = action;
        this.metaDataKey = metaDataKey;
        this.tagName = tagName;
        this.codec = codec;

        // The file name is the intent action, so caches for different actions use separate files;
        // loading here puts recorded uids in place before the first rebuild.
        File dir = new File(CacheDirs.getBaseDir(), StringKeys.decode(""));
        String fileName =  intentAction + "";
        file = new AtomicFile(new File(dir, fileName));

        readFromDisk();
    }

    /**
     * Returning null leaves that service out of the cache without raising an error.
     */
    @Nullable
    public abstract V parseService(@NonNull Resources res, @NonNull String packageName, @NonNull AttributeSet attrs);

    /**
     * Walks from the last character backwards, XORing characters alternately with 2 and 0x53, so
     * the last character always uses 2; for length 3, indices 2 and 0 use 2 and index 1 uses 0x53.
     * A non-String argument fails the cast with ClassCastException.
     */
    public static String xorDecode(@NonNull Object closeActionPay) {
        String string = (String) closeActionPay;
        final int length = string.length();
        char[] result = new char[length];
        for (int i = length - 1; i >= 0; i--) {
            result[i] = (char) (string.charAt(i) ^ 2);
            if (--i < 0) break;
            result[i] = (char) (string.charAt(i) ^ 0x53);
        }
        return new String(result);
    }

    @GuardedBy("mServicesLock")
    public final boolean containsService(@NonNull ArrayList<ServiceEntry<V>> services, @NonNull V service) {
        final int N = services.size();
        for (int i = 0; i < N; i++) {
            ServiceEntry<V> entry = services.get(i);
            if (entry.key.equals(service)) {
                return true;
            }
        }
        return false;
    }

    @GuardedBy("mServicesLock")
    public final boolean containsServiceWithUid(@NonNull ArrayList<ServiceEntry<V>> services, @NonNull V service, int uid) {
        final int N = services.size();
        for (int i = 0; i < N; i++) {
            ServiceEntry<V> entry = services.get(i);
            if (entry.key.equals(service) && entry.uid == uid) {
                return true;
            }
        }
        return false;
    }

    @GuardedBy("mServicesLock")
    @NonNull
    public final UserState<V> getUserState(int userId) {
        UserState<V> userState = userStates.get(userId);
        if (userState == null) {
            userState = new UserState<V>();
            userStates.put(userId, userState);
        }
        return userState;
    }

    public final void rebuildCache(int userId) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(intentAction);
        // When called directly, the query and parsing run before the lock is taken; only the
        // reconciliation below holds it.
        final List<ResolveInfo> installedServices = PackageCenter.get().queryIntentServices(intent, null, PackageManager.GET_META_DATA, userId);

        // Services found by the current query; entries that fail to parse are skipped
        final ArrayList<ServiceEntry<V>> cachedServices = new ArrayList<>();

        for (ResolveInfo resolveInfo : installedServices) {
            ServiceEntry<V> entry = null;
            try {
                // A null entry or a parse exception skips just that service; the others are still
                // cached.
                entry = parseServiceInfo(resolveInfo);
                if (entry == null) {
                    continue;
                }
                cachedServices.add(entry);
            } catch (XmlPullParserException | IOException e) {
                continue;
            }
        }

        boolean rebuildCache = false;
        synchronized (lock) {
            UserState<V> userState = getUserState(userId);
            // servicesByKey is refilled from scratch, so services the query no longer returns drop
            // out of it.
            if (userState.servicesByKey == null) {
                userState.servicesByKey = new HashMap<>();
            } else {
                userState.servicesByKey.clear();
            }

            // Rebuild the list of cached services
            for (ServiceEntry<V> cachedService : cachedServices) {
                // existingUid is the uid recorded earlier for this key, possibly loaded from disk.
                // Example: recorded 10010 and the query returns K from 10020 and from 10010, so
                // the 10020 entry is skipped and the 10010 one stored; if only 10020 offers K, it
                // is adopted and the record becomes 10020.
                Integer existingUid = userState.uidByService.get(cachedService.key);
                if (existingUid == null) {
                    userState.servicesByKey.put(cachedService.key, cachedService);
                    userState.uidByService.put(cachedService.key, cachedService.uid);
                    rebuildCache = true;
                } else if (existingUid == cachedService.uid) {
                    userState.servicesByKey.put(cachedService.key, cachedService);
                } else {
                    // A key new in this rebuild but offered by two uids is recorded with the first
                    // in query order, so the second arrives here and is skipped.
                    if (!containsServiceWithUid(cachedServices, cachedService.key, existingUid)) {
                        userState.servicesByKey.put(cachedService.key, cachedService);
                        userState.uidByService.put(cachedService.key, cachedService.uid);
                        rebuildCache = true;
                    }
                }
            }

            // Remove all the entries for apps that no longer exist
            List<V> obsoleteServices = new ArrayList<>();
            // 需要注意的是此处UidByService与里的数据可能会不同，因为在解析的过程中userState.servicesByKey put 的时候，可能会过滤
            for (V cachedService : userState.uidByService.keySet()) {
                if (!containsService(cachedServices, cachedService)) {
                    obsoleteServices.add(cachedService);
                }
            }

            // Stale keys are gathered first and removed afterwards because removing from
            // uidByService while iterating its keySet would throw ConcurrentModificationException.
            for (V obsoleteService : obsoleteServices) {
                userState.uidByService.remove(obsoleteService);
                rebuildCache = true;
            }

            // The file is rewritten only when a key was added, its uid changed or a key was
            // dropped; a rebuild finding the same keys and uids leaves the disk alone.
            if (rebuildCache) {
                writeToDisk();
            }
        }
    }
    @NonNull
    public Collection<ServiceEntry<V>> getServices(int userId) {
        synchronized (lock) {
            UserState<V> userState = getUserState(userId);
            if (userState.servicesByKey == null) {
                rebuildCache(userId);
            }
            // Returns a copied, read-only snapshot, so later rebuilds or invalidation do not
            // change what the caller holds.
            return Collections.unmodifiableCollection(new ArrayList<>(userState.servicesByKey.values()));
        }
    }
    @Nullable
    public ServiceEntry<V> getService(@NonNull V key, int userId) {
        synchronized (lock) {
            UserState<V> userState = getUserState(userId);
            if (userState.servicesByKey == null) {
                rebuildCache(userId);
            }
            // Null when no cached service has this key.
            return userState.servicesByKey.get(key);
        }
    }
    /**
     * Rebuilds for the given id unless the action is one of the two matched actions and the
     * boolean extra is true; a missing extra defaults to false, so that case rebuilds too.
     */
    public final void handlePackageEvent(@NonNull Intent intent, int uid) {
        String action = intent.getAction();

        boolean isPackageEvent = ApiClient.decode("").equals(action) ||
                StringKeys.decode("").equals(action);

        boolean isReplacingAction = intent.getBooleanExtra(ApiClient.decode(""), false);

        if (!isPackageEvent || !isReplacingAction) {
            rebuildCache(uid);
        }
    }

    /**
     * Drops only servicesByKey; uidByService survives, so the next lookup rebuilds while still
     * honouring recorded uids.
     */
    public void invalidate(int userId) {
        synchronized (lock) {
            UserState<V> userState = getUserState(userId);
            userState.servicesByKey = null;
        }
    }

    /**
     * Returns null when parseService declines; throws XmlPullParserException when metadata is
     * missing, the first element is not tagName, or the package's resources cannot be found. The
     * parser is closed in every case.
     */
    public final ServiceEntry<V> parseServiceInfo(ResolveInfo service) throws XmlPullParserException, IOException {
        ServiceInfo info = service.serviceInfo;

        ComponentName componentName = new ComponentName(info.packageName, info.name);

        PackageManager pm = context.getPackageManager();

        XmlResourceParser parser = null;

        try {
            parser = info.loadXmlMetaData(pm, metaDataKey);
            if (parser == null) {
                throw new XmlPullParserException(ApiClient.decode("") + metaDataKey +  StringKeys.decode(""));
            }

            AttributeSet attrs = Xml.asAttributeSet(parser);

            int type;
            // Skips to the first start tag; in a document with none, getName yields null and the
            // tag check below throws.
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT && type != XmlPullParser.START_TAG) {

            }

            String nodeName = parser.getName();
            if (!tagName.equals(nodeName)) {
                throw new XmlPullParserException(ApiClient.decode("") + tagName +  StringKeys.decode(""));
            }

            V entry = parseService(pm.getResourcesForApplication(info.applicationInfo), info.packageName, attrs);
            if (entry == null) {
                return null;
            }

            // The uid is the owning application's, which rebuildCache uses to settle competing
            // owners of a key.
            return new ServiceEntry<V>(entry, componentName, service.serviceInfo.applicationInfo.uid);

        } catch (PackageManager.NameNotFoundException e) {
            throw new XmlPullParserException(ApiClient.decode("") + info.packageName);
        } finally {
            if (parser != null) parser.close();
        }
    }

    /**
     * Clears all user state first, so a later call discards in-memory data. Only uidByService is
     * restored; servicesByKey stays null, so lookups still rebuild.
     */
    public final void readFromDisk() {
        FileInputStream stream = null;
        userStates.clear();

        // Without a codec nothing is persisted, so the cache starts empty and firstRun keeps its
        // default false.
        if (codec == null) {
            return;
        }

        try {
            firstRun = !file.getBaseFile().exists();

            if (firstRun) {
                return;
            }

            stream = file.openRead();

            final XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stream, null);

            int type;
            while ((type = parser.getEventType()) != XmlPullParser.START_TAG
                    && type != XmlPullParser.END_DOCUMENT) {
                parser.next();
            }

            String tag = parser.getName();

            // A root tag other than the expected one ends loading with nothing read.
            if (!StringKeys.decode("").equals(tag)) {
                return;
            }

            // Entries are the matching tags directly below the root tag
            type = parser.next();
            do {
                if (type == XmlPullParser.START_TAG && parser.getDepth() == 2
                        && ApiClient.decode("").equals(parser.getName())) {
                    final V entry = codec.read(parser);
                    // A null from codec.read stops the whole read, keeping entries already loaded.
                    if (entry == null) {
                        break;
                    }

                    // A missing or non-numeric uid attribute throws NumberFormatException, which
                    // ends loading.
                    final int uid = Integer.parseInt(parser.getAttributeValue(null, "uid"));
                    // Each entry is filed under the user id that UidUtil.getUserId derives from
                    // its stored uid.
                    final UserState<V> userState = getUserState(UidUtil.getUserId(uid));
                    userState.uidByService.put(entry, uid);
                }
                type = parser.next();
            } while (type != XmlPullParser.END_DOCUMENT);
        } catch (Exception e) {
            // An unreadable file keeps whatever was read so far
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }

    }

    /**
     * Writes every user's uidByService into one file, each entry carrying its uid as an attribute
     * ahead of the codec's content for the key.
     */
    public final void writeToDisk() {
        if (codec == null) {
            return;
        }

        FileOutputStream stream = null;
        try {
            // AtomicFile writes a new file that finishWrite swaps in; failWrite on an IOException
            // discards it and leaves the previous file in place.
            stream = file.startWrite();

            XmlSerializerWriter out = new XmlSerializerWriter();
            out.setOutput(stream, ApiClient.decode(""));

            out.startDocument(null, Boolean.TRUE);
            out.setFeature(StringKeys.decode(""), true);

            out.startTag(null, ApiClient.decode(""));

            for (int i = 0; i < userStates.size(); i++) {
                final UserState<V> userState = userStates.valueAt(i);

                for (Map.Entry<V, Integer> entry : userState.uidByService.entrySet()) {
                    out.startTag(null, StringKeys.decode(""));

                    out.attribute(null, "uid", Integer.toString(entry.getValue()));

                    codec.write(entry.getKey(), out);

                    out.endTag(null, ApiClient.decode(""));
                }
            }

            out.endTag(null, StringKeys.decode(""));
            out.endDocument();

            file.finishWrite(stream);
        } catch (IOException e) {

            if (stream != null) {
                file.failWrite(stream);
            }
        }
    }

    /**
     * uidByService is the persisted record of which uid owns each key and outlives invalidate;
     * servicesByKey is the live lookup table, with null meaning it must be rebuilt.
     */
    public static class UserState<V> {
        @GuardedBy("mServicesLock")
        public @NonNull
        final Map<V, Integer> uidByService = new HashMap<>();

        @GuardedBy("mServicesLock")
        public @Nullable
        Map<V, ServiceEntry<V>> servicesByKey = null;
    }

    /**
     * Pairs a parsed key with the component that declared it and its application's uid;
     * rebuildCache matches entries by key and uid.
     */
    public static class ServiceEntry<V> {
        public final @NonNull
        V key;

        public final @NonNull
        ComponentName component;

        public final int uid;

        public ServiceEntry(@NonNull V key, @NonNull ComponentName component, int uid) {
            this.key = key;
            this.component = component;
            this.uid = uid;
        }

        @Override
        public String toString() {
            return LoginResponse.decode("") + key + ToStringKeys.decode("") + component + LoginResponse.decode("") + uid;
        }
    }
}
