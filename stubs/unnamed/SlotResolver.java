// Stand-in for the cloning engine's slot lookup: the slot number at the end of a stub process name
// ("<host>:p<slot>"), -1 for any other process.
package unnamed;

public class SlotResolver {
    public static int resolveSlot(String hostPackage, String processName) {
        String prefix = hostPackage + ":p";
        if (processName == null || !processName.startsWith(prefix)) {
            return -1;
        }
        try {
            return Integer.parseInt(processName.substring(prefix.length()));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
