// Stand-in for the cloning engine's native I/O redirection: copied apps run without native hooks
// here, so no path is redirected and each path stays as given.
package com.welnovia.lib.component;

public class NativeManager {
    public static String getRedirectedPath(String path) {
        return path;
    }
}
