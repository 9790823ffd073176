/*
 * Builds several static sets of app identifier strings once, when the class is first loaded, and
 * answers exact membership checks against three of them. The strings come from two decoder
 * helpers, and the sensitive set also gets one value looked up through ValueResolver. That lookup
 * depends on whether the device runs API 28 or later. Static initializers run in textual order, so
 * the first block must create every collection before the later blocks fill them; moving a later
 * block above it would hit null fields.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SystemApps {

    /**
     * These are final references to mutable collections, so any code can still add or remove
     * entries and change every later lookup.
     */
    public static final List<String> extraNames;
    public static final HashSet<String> excludedNames;
    public static final HashSet<String> reservedNames;
    public static final HashSet<String> sensitiveNames;
    public static final Set<String> allowedNames;

    static {
        // Capacities here are only initial sizing hints; the sets grow as needed, so adding more
        // entries than the hint is fine.
        extraNames = new ArrayList<>(1);
        reservedNames = new HashSet<>(3);
        excludedNames = new HashSet<>(2);
        sensitiveNames = new HashSet<>(3);
        allowedNames = new HashSet<>(7);

        // Entries alternate between the two decoders. Equal decoded values collapse into one
        // HashSet entry, so the final size can be smaller than the number of add calls.
        allowedNames.add(XmlServiceCache.xorDecode(""));
        allowedNames.add(ColorStrings.decode(""));

        allowedNames.add(XmlServiceCache.xorDecode(""));

        allowedNames.add(ColorStrings.decode(""));
        allowedNames.add(XmlServiceCache.xorDecode(""));
        allowedNames.add(ColorStrings.decode(""));

        allowedNames.add(XmlServiceCache.xorDecode(""));
        allowedNames.add(ColorStrings.decode(""));
        allowedNames.add(XmlServiceCache.xorDecode(""));
        allowedNames.add(ColorStrings.decode(""));
        allowedNames.add(XmlServiceCache.xorDecode(""));
        allowedNames.add(ColorStrings.decode(""));


        allowedNames.add(XmlServiceCache.xorDecode(""));
        allowedNames.add(ColorStrings.decode(""));

        allowedNames.add(XmlServiceCache.xorDecode(""));
        allowedNames.add(ColorStrings.decode(""));

        allowedNames.add(XmlServiceCache.xorDecode(""));
        allowedNames.add(ColorStrings.decode(""));
        allowedNames.add(XmlServiceCache.xorDecode(""));
        allowedNames.add(ColorStrings.decode(""));
        allowedNames.add(XmlServiceCache.xorDecode(""));
        allowedNames.add(ColorStrings.decode(""));

        extraNames.add(XmlServiceCache.xorDecode(""));

    }


    static {
        reservedNames.add(ColorStrings.decode(""));
        reservedNames.add(XmlServiceCache.xorDecode(""));
        reservedNames.add(ColorStrings.decode(""));
    }

    static {
        excludedNames.add(XmlServiceCache.xorDecode(""));
        excludedNames.add(ColorStrings.decode(""));
        excludedNames.add(XmlServiceCache.xorDecode(""));
        // The app's own package is always in this set, so isExcluded returns true for it.
        excludedNames.add(AppConstants.PACKAGE_NAME);
    }

    static {
        sensitiveNames.add(ColorStrings.decode(""));
        sensitiveNames.add(XmlServiceCache.xorDecode(""));
        // Exactly one SDK-specific entry is resolved, chosen by the running OS level: API 28 and
        // above uses API_28_AND_UP, anything lower uses BELOW_API_28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // Any Throwable from resolution is caught and printed so class loading still
                // succeeds. In that case the set simply lacks the entry, just as it does when
                // resolve returns null.
                String value = ValueResolver.INSTANCE.resolve(SdkEntries.API_28_AND_UP.value());
                if (value != null) sensitiveNames.add(value);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            try {
                String value = ValueResolver.INSTANCE.resolve(SdkEntries.BELOW_API_28.value());
                if (value != null) sensitiveNames.add(value);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Exact, case-sensitive match against the set built at load time.
     */
    public static boolean isExcluded(String app) {
        return excludedNames.contains(app);
    }

    /**
     * The set includes the SDK-dependent entry, so the answer for that name can differ between
     * devices below API 28 and those at or above it.
     */
    public static boolean isSensitive(String app) {
        return sensitiveNames.contains(app);
    }

    public static boolean isReserved(String app) {
        return reservedNames.contains(app);
    }

}
