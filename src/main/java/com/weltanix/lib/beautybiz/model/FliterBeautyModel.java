/*
 * Holds one slider value per sub-item in the 6000 range and remembers which single sub-item was
 * last executed, so that sub-item can be re-applied later. The constructor calls Init and then
 * fills the inherited beautyList. ExecBeauty hands a change to the base class and records the id.
 * ReloadBeauty sends the recorded id and its stored value to BeautyExecutor, using the shared
 * fuRenderer. clone builds a fresh instance with the same ticker and renderer, then copies the map
 * and the selection into it.
 */
package com.weltanix.lib.beautybiz.model;

import java.util.HashMap;

import unnamed.BeautyExecutor;
import unnamed.BeautyFilter;

public class FliterBeautyModel extends BeautyModelBase {

    /**
     * Starting value for every sub-item from 6001 to 6055. Only 6000 starts at 0 instead.
     */
    private static final int DefaultProgress = 40;

    /**
     * Each new instance, clones included, starts from the same 56 entries: 6000 maps to 0 and 6001
     * through 6055 map to DefaultProgress, with 6000 selected.
     */
    public FliterBeautyModel(long ticker, BeautyFilter fuRenderer)
    {
        Init(ticker, fuRenderer);

        // 6000 is positive, so it passes the currentSubId > 0 check in ReloadBeauty even before
        // any ExecBeauty call.
        currentSubId = 6000;
        beautyList.put(6000, 0);

        beautyList.put(6001, DefaultProgress);
        beautyList.put(6002, DefaultProgress);
        beautyList.put(6003, DefaultProgress);
        beautyList.put(6004, DefaultProgress);
        beautyList.put(6005, DefaultProgress);
        beautyList.put(6006, DefaultProgress);
        beautyList.put(6007, DefaultProgress);
        beautyList.put(6008, DefaultProgress);
        beautyList.put(6009, DefaultProgress);
        beautyList.put(6010, DefaultProgress);
        beautyList.put(6011, DefaultProgress);
        beautyList.put(6012, DefaultProgress);
        beautyList.put(6013, DefaultProgress);
        beautyList.put(6014, DefaultProgress);
        beautyList.put(6015, DefaultProgress);
        beautyList.put(6016, DefaultProgress);
        beautyList.put(6017, DefaultProgress);
        beautyList.put(6018, DefaultProgress);
        beautyList.put(6019, DefaultProgress);
        beautyList.put(6020, DefaultProgress);
        beautyList.put(6021, DefaultProgress);
        beautyList.put(6022, DefaultProgress);
        beautyList.put(6023, DefaultProgress);
        beautyList.put(6024, DefaultProgress);
        beautyList.put(6025, DefaultProgress);
        beautyList.put(6026, DefaultProgress);
        beautyList.put(6027, DefaultProgress);
        beautyList.put(6028, DefaultProgress);
        beautyList.put(6029, DefaultProgress);
        beautyList.put(6030, DefaultProgress);
        beautyList.put(6031, DefaultProgress);
        beautyList.put(6032, DefaultProgress);
        beautyList.put(6033, DefaultProgress);
        beautyList.put(6034, DefaultProgress);
        beautyList.put(6035, DefaultProgress);
        beautyList.put(6036, DefaultProgress);
        beautyList.put(6037, DefaultProgress);
        beautyList.put(6038, DefaultProgress);
        beautyList.put(6039, DefaultProgress);
        beautyList.put(6040, DefaultProgress);
        beautyList.put(6041, DefaultProgress);
        beautyList.put(6042, DefaultProgress);
        beautyList.put(6043, DefaultProgress);
        beautyList.put(6044, DefaultProgress);
        beautyList.put(6045, DefaultProgress);
        beautyList.put(6046, DefaultProgress);
        beautyList.put(6047, DefaultProgress);
        beautyList.put(6048, DefaultProgress);
        beautyList.put(6049, DefaultProgress);
        beautyList.put(6050, DefaultProgress);
        beautyList.put(6051, DefaultProgress);
        beautyList.put(6052, DefaultProgress);
        beautyList.put(6053, DefaultProgress);
        beautyList.put(6054, DefaultProgress);
        beautyList.put(6055, DefaultProgress);
    }

    @Override
    public void ExecBeauty(int subId, int progress)
    {
        super.ExecBeauty(subId, progress);
        // Any id becomes the selection, with no range check, after the base class has handled it.
        // Only the latest id is kept, so ReloadBeauty replays one sub-item. For example,
        // ExecBeauty(6012, 75) followed by ReloadBeauty applies 6012 with whatever
        // getProgress(6012) returns.
        currentSubId = subId;
    }

    @Override
    public void ReloadBeauty()
    {
        // A zero or negative selection skips re-applying entirely.
        if(currentSubId > 0)
        {
            int beautyVal = getProgress(currentSubId);
            // A negative stored progress means there is nothing to apply, so BeautyExecutor is not
            // called.
            if(beautyVal >= 0)
                BeautyExecutor.instance().apply(fuRenderer, currentSubId, beautyVal);
        }
    }

    @Override
    public BeautyModelBase clone() {
        // The constructor resets the map to its defaults and the selection to 6000, so both are
        // overwritten below. ticker and fuRenderer are shared with the source rather than rebuilt.
        BeautyModelBase clone = new FliterBeautyModel(ticker, fuRenderer);
        // HashMap.clone is shallow, but Integer keys and values are immutable, so later puts on
        // either model leave the other unchanged. The cast is unchecked.
        clone.beautyList = (HashMap<Integer, Integer>)beautyList.clone();
        clone.setCurrentSubId(currentSubId);
        return clone;
    }
}
