// Stand-in for the cloning engine's installed-package record: what the engine keeps of a package it copied.
package unnamed;

public class PackageRecord {
    public String packageName;
    public int versionCode;
    public String sourceDir;

    public PackageRecord(String packageName, int versionCode, String sourceDir) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.sourceDir = sourceDir;
    }
}
