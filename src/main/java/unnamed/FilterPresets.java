package unnamed;

/**
 * FaceUnity filter name of a filter item: filter ids run from 6000 (none: "origin") and
 * FaceBeautifier.filterNames lists the names by number; an unnamed number keeps the original.
 */
public class FilterPresets {
    public static String getPresetName(int id) {
        int index = id - 6000;
        if (index < 0 || index >= FaceBeautifier.filterNames.length || FaceBeautifier.filterNames[index].isEmpty()) {
            return FaceBeautifier.filterNames[0];
        }
        return FaceBeautifier.filterNames[index];
    }
}
