// Stand-in for the FaceUnity demo's beauty style preset (part of the renderer wrapper, see
// BeautyFilter): a named preset that the filter stand-in only keeps.
package unnamed;

public class BeautyStyle {
    public final int id;
    public final String name;

    public BeautyStyle(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
