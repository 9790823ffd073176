// Stand-in for the FaceUnity demo's makeup style (part of the renderer wrapper, see BeautyFilter).
package unnamed;

public class MakeupStyle {
    private final String name;

    public MakeupStyle(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
