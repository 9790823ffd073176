/*
 * Keeps slider values for two independent groups, ids 3000 to 3022 and 4000 to 4013, and remembers
 * the last-executed id in each group so both can be re-applied together. ExecBeauty passes every
 * change to the base class, then updates the slot that matches the id's thousand range.
 * ReloadBeauty applies the first slot and then the second through BeautyExecutor with the shared
 * fuRenderer. clone rebuilds the defaults, then overwrites the map and both slots.
 */
package com.weltanix.lib.beautybiz.model;

import java.util.HashMap;

import unnamed.BeautyExecutor;
import unnamed.BeautyFilter;

public class MakeupBeautyModel extends BeautyModelBase {

    /**
     * Starting values: 3001 to 3004 use DefaultHairProgress, 3005 to 3022 use DefaultProgress and
     * 4001 to 4013 use DefaultLightProgress, while 3000 and 4000 start at 0.
     */
    private static final int DefaultHairProgress = 50;
    private static final int DefaultProgress = 20;
    private static final int DefaultLightProgress = 50;

    public MakeupBeautyModel(long ticker, BeautyFilter fuRenderer)
    {
        Init(ticker, fuRenderer);

        // Each slot starts at the zero-valued base id of its own group.
        currentSubId = 3000;
        currentSubIdTwo = 4000;
        beautyList.put(3000, 0);
        beautyList.put(3001, DefaultHairProgress);
        beautyList.put(3002, DefaultHairProgress);
        beautyList.put(3003, DefaultHairProgress);
        beautyList.put(3004, DefaultHairProgress);
        beautyList.put(3005, DefaultProgress);
        beautyList.put(3006, DefaultProgress);
        beautyList.put(3007, DefaultProgress);
        beautyList.put(3008, DefaultProgress);
        beautyList.put(3009, DefaultProgress);
        beautyList.put(3010, DefaultProgress);
        beautyList.put(3011, DefaultProgress);
        beautyList.put(3012, DefaultProgress);
        beautyList.put(3013, DefaultProgress);
        beautyList.put(3014, DefaultProgress);
        beautyList.put(3015, DefaultProgress);
        beautyList.put(3016, DefaultProgress);
        beautyList.put(3017, DefaultProgress);
        beautyList.put(3018, DefaultProgress);
        beautyList.put(3019, DefaultProgress);
        beautyList.put(3020, DefaultProgress);
        beautyList.put(3021, DefaultProgress);
        beautyList.put(3022, DefaultProgress);
        beautyList.put(4000, 0);
        beautyList.put(4001, DefaultLightProgress);
        beautyList.put(4002, DefaultLightProgress);
        beautyList.put(4003, DefaultLightProgress);
        beautyList.put(4004, DefaultLightProgress);
        beautyList.put(4005, DefaultLightProgress);
        beautyList.put(4006, DefaultLightProgress);
        beautyList.put(4007, DefaultLightProgress);
        beautyList.put(4008, DefaultLightProgress);
        beautyList.put(4009, DefaultLightProgress);
        beautyList.put(4010, DefaultLightProgress);
        beautyList.put(4011, DefaultLightProgress);
        beautyList.put(4012, DefaultLightProgress);
        beautyList.put(4013, DefaultLightProgress);
    }

    @Override
    public void ExecBeauty(int subId, int progress)
    {
        super.ExecBeauty(subId, progress);

        // The id's range picks the slot: 3000 to 3999 goes to currentSubId and 4000 to 4999 to
        // currentSubIdTwo. Any other id, such as 5000, still reaches the base class but changes
        // neither slot. For example, ExecBeauty(4005, 70) leaves currentSubId at 3000 and sets
        // currentSubIdTwo to 4005.
        if(subId >= 3000 && subId < 4000)
        {
            currentSubId = subId;
        }
        else if(subId >= 4000 && subId < 5000)
        {
            currentSubIdTwo = subId;
        }
    }

    @Override
    public void ReloadBeauty()
    {
        // Each slot is checked on its own, so an unusable value in one does not stop the other.
        // The first group is always applied before the second.
        if(currentSubId > 0)
        {
            int beautyVal = getProgress(currentSubId);
            if(beautyVal >= 0)
                BeautyExecutor.instance().apply(fuRenderer, currentSubId, beautyVal);
        }
        if(currentSubIdTwo > 0)
        {
            int beautyVal = getProgress(currentSubIdTwo);
            if(beautyVal >= 0)
                BeautyExecutor.instance().apply(fuRenderer, currentSubIdTwo, beautyVal);
        }
    }

    @Override
    public BeautyModelBase clone()
    {
        // Both slots are copied after construction because the constructor resets them to 3000 and
        // 4000.
        BeautyModelBase clone = new MakeupBeautyModel(ticker, fuRenderer);
        // The shallow map copy is enough because Integer entries are immutable, so the two models'
        // values evolve independently.
        clone.beautyList = (HashMap<Integer, Integer>)beautyList.clone();
        clone.setCurrentSubId(currentSubId);
        clone.setCurrentSubIdTwo(currentSubIdTwo);
        return clone;
    }
}
