/*
 * Immutable answer for one permission: the name, the granted flag and the rationale flag are fixed
 * at construction.
 */
package unnamed;

/**
 * One permission's answer, as RxPermissions.requestEach emits it.
 */
public class PermissionResult {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRationale;

    public PermissionResult(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }
}
