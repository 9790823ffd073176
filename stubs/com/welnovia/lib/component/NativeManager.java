// Stand-in for the cloning engine's native I/O redirection: copied apps run without native hooks
// here, so no path is redirected or escaped and each path stays as given.
package com.welnovia.lib.component;

public class NativeManager {
    public static String getRedirectedPath(String path) {
        return path;
    }

    public static String getEscapePath(String path) {
        return path;
    }
}
