/*
 * Maps a beauty id and slider value onto named FaceUnity parameters. The thousands digit picks the
 * range, and the rest minus one picks an index into that range's table. Ranges without a table set
 * fixed keys: hair colour, filter and sticker. Makeup is handed to MakeupApplier. A single shared
 * instance is used, and it keeps no state between calls.
 */
package unnamed;

/**
 * Sends one beauty id and its slider value (0 to 100) to the FaceUnity filter. Ids: 1xxx one-key
 * (its model sends the parts itself), 2xxx skin, 3xxx makeup (MakeupApplier), 4xxx hair colour,
 * 5xxx face shape, 6xxx filter, 7xxx body, 8xxx stickers; x000 turns the range off.
 */
public class BeautyExecutor {
    private static final BeautyExecutor INSTANCE = new BeautyExecutor();

    private static final String[] SKIN_PARAMS = {"blur_level", "color_level", "red_level", "eye_bright",
            "tooth_whiten", "remove_pouch_strength", "remove_nasolabial_folds_strength", "sharpen"};
    /**
     * Multipliers that go with SKIN_PARAMS, index for index: blur reaches 6.0 at 100 and colour
     * and red reach 2.0, while the rest stay at 0 to 1.
     */
    private static final float[] SKIN_SCALES = {6.0f, 2.0f, 2.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f};
    private static final String[] FACE_PARAMS = {"cheek_thinning", "cheek_v", "cheek_narrow", "cheek_small",
            "eye_enlarging", "intensity_canthus", "intensity_eye_space", "intensity_eye_rotate",
            "intensity_long_nose", "intensity_nose", "intensity_mouth", "intensity_smile", "intensity_chin",
            "intensity_forehead", "intensity_philtrum", "intensity_lower_jaw", "intensity_cheekbones"};
    private static final String[] BODY_PARAMS = {"body_slim_strength", "leg_stretch_strength",
            "waist_slim_strength", "shoulder_slim_strength", "hip_slim_strength", "head_slim_strength",
            "leg_slim_strength"};

    public static BeautyExecutor instance() {
        return INSTANCE;
    }

    public void apply(BeautyFilter filter, int id, int value) {
        if (filter == null) {
            return;
        }
        // Float division: 50 becomes 0.5 and 100 becomes 1.0.
        float level = value / 100.0f;
        // For 5003, id / 1000 is 5 and this gives index 2 (cheek_narrow). For 5000 it gives -1,
        // which the table ranges skip and the other ranges treat as off.
        int index = id % 1000 - 1;
        switch (id / 1000) {
            case 2:
                if (index >= 0 && index < SKIN_PARAMS.length) {
                    // For 2001 with value 50: blur_level = 0.5 × 6.0 = 3.0.
                    filter.setParam(SKIN_PARAMS[index], level * SKIN_SCALES[index]);
                }
                break;
            case 3:
                MakeupApplier.apply(filter, id, value);
                break;
            case 4:
                // 4003 sets hair_color 3 with intensity level; 4000 sets hair_color 0 with
                // intensity 0.
                filter.setParam("hair_color", index + 1);
                filter.setParam("hair_color_intensity", index < 0 ? 0.0f : level);
                break;
            case 5:
                if (index >= 0 && index < FACE_PARAMS.length) {
                    filter.setParam(FACE_PARAMS[index], level);
                }
                break;
            case 6:
                // The filter name comes from FilterPresets for the full id; for 6000 the level is
                // forced to 0.
                filter.setParam("filter_name", FilterPresets.getPresetName(id));
                filter.setParam("filter_level", index < 0 ? 0.0f : level);
                break;
            case 7:
                if (index >= 0 && index < BODY_PARAMS.length) {
                    filter.setParam(BODY_PARAMS[index], level);
                }
                break;
            case 8:
                // Passes the whole id as the sticker; 8000 sends 0.
                filter.setParam("sticker", index < 0 ? 0 : id);
                break;
            default:
                break;
        }
    }
}
