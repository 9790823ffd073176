// Stand-in for the cloning engine's per-process package entry.
package unnamed;

public class PackageEntry {
    public final PackageRecord installInfo;

    public PackageEntry(PackageRecord installInfo) {
        this.installInfo = installInfo;
    }
}
