// Stand-in for the FaceUnity demo's makeup bundle set (part of the renderer wrapper, see
// BeautyFilter): names the bundle a style makeup loads; the filter stand-in only keeps it.
package unnamed;

public class MakeupSet {
    public final String bundle;

    public MakeupSet(String bundle) {
        this.bundle = bundle;
    }
}
