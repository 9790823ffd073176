/*
 * Applies one beauty effect to a BeautyFilter from a single index. The effect is either a makeup
 * group of media items, scaled by intensity, or a makeup item whose parameter map has its
 * intensity entries scaled. Before applying one effect, apply resets the other one with index 0
 * and notice false. applyMakeup and applyFilter both finish the same way: with notice true they
 * push the intensity to the filter, and with notice false they reload the whole beauty model. Only
 * apply catches exceptions, and it prints them.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MakeupApplier {
    // 3000 resets both effects, 3001-3004 select a group, any other value selects an item
    public static void apply(BeautyFilter filter, int index, int intensity) {
        try {
            if (index == 3000) {
                applyMakeup(0, 0, filter, false);
                applyFilter(0, 0, filter, false);
                reloadBeauty();
            } else if (index > 3000 && index < 3005) {
                applyFilter(0, 0, filter, false);
                // The offset maps 3001 to group 1 and 3004 to group 4, which leaves group 0 for
                // the reset calls.
                applyMakeup(index - 3000, intensity, filter, true);
            } else {
                applyMakeup(0, 0, filter, false);
                // Every other index maps to an item index by subtracting 3004, so 3005 selects
                // item 1 and 3010 selects item 6.
                applyFilter(index - 3004, intensity, filter, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reloadBeauty() {
        BeautyModuleIds.instance.getModelSet().fliterModel.ReloadBeauty();
    }

    public static void applyMakeup(int index, int intensity, BeautyFilter filter, boolean notice) {
        MakeupGroup makeupGroup = MakeupGroups.getGroups().get(index);
        float intensityF = ExtraStrings.parseIntensity(intensity, 1.0f);
        int scaleIndex = makeupGroup.getScaleIndex();
        List<MediaItem3> items = makeupGroup.getItems();
        filter.setItems(items);
        if (items != null) {
            for (MediaItem3 mediaItem : items) {
                // Scale is multiplied by intensity and divided by the group's factor: 2.0 at
                // intensity 0.5 with factor 1.0 becomes 1.0. A copy is scaled, so the group's
                // items keep their base scale.
                MediaItem3 scaled = new MediaItem3();
                scaled.setScaleY(mediaItem.getScaleY() * intensityF / MakeupGroups.scaleFactors.get(scaleIndex).floatValue());
                filter.addItem(scaled);
            }
        }
        // The reset paths pass notice false, so they end in a full reload, while a real selection
        // only updates the intensity.
        if (notice) {
            filter.setIntensity(intensityF);
        } else {
            reloadBeauty();
        }
    }

    public static void applyFilter(int index, int intensity, BeautyFilter filter, boolean notice) {
        MakeupItem makeupItem = MakeupRegistry.getItems().get(index);
        Map<String, Object> params = makeupItem.getParams();
        // The params are loaded from the item's resource path on first use and then cached on the
        // item with a key built from them, so later calls skip the load.
        if (params == null || params.size() == 0) {
            Map<String, Object> params2 = MakeupRegistry.loadParams(AppGlobals.getContext(), makeupItem.getResourcePath());
            makeupItem.setParams(params2);
            makeupItem.setKey(MakeupRegistry.buildKey(params2));
            params = params2;
        }
        MakeupSet makeupSet = makeupItem.getMakeupSet();
        float intensityF = ExtraStrings.parseIntensity(intensity, 1.0f);
        int styleIndex = makeupItem.getStyleIndex();
        // The scaling is done on a copy so the cached params keep their base values and repeated
        // calls never compound the intensity.
        HashMap hashMap = new HashMap(32);
        hashMap.putAll(params);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Only keys with this prefix are scaled, and their values must be Double or the cast
            // throws; for example, 0.8 at intensityF 0.5 becomes 0.4.
            if (key.startsWith("makeup_intensity_")) {
                hashMap.put(key, Double.valueOf(((Double) value).doubleValue() * intensityF));
            }
        }
        filter.setMakeupData(makeupSet, hashMap);
        if (notice) {
            MakeupStyle makeupStyle = MakeupRegistry.styles.get(styleIndex);
            // If no style exists at the item's style index, a fixed fallback style is set at 0.4
            // instead of the requested intensity.
            if (makeupStyle != null) {
                filter.setStyle(makeupStyle.getName());
                filter.setIntensity(intensityF);
                return;
            } else {
                filter.setStyle("ziran2");
                filter.setIntensity(0.4f);
                return;
            }
        }
        // Reached only when notice is false.
        reloadBeauty();
    }
}
