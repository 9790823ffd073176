/*
 * Effect group with one effect active at a time: the map holds ids 8000 to 8043 at 0, and
 * currentSubId names the active one, starting at 8000. ReloadBeauty replays only that id, always
 * with value 0, rather than the stored values.
 */
package com.weltanix.lib.beautybiz.model;

import java.util.HashMap;

import unnamed.BeautyExecutor;
import unnamed.BeautyFilter;

public class EffectBeautyModel extends BeautyModelBase{
    public EffectBeautyModel(long ticker, BeautyFilter fuRenderer){
        Init(ticker,fuRenderer);

        currentSubId = 8000;
        beautyList.put(8000,0);
        beautyList.put(8001,0);
        beautyList.put(8002,0);
        beautyList.put(8003,0);
        beautyList.put(8004,0);
        beautyList.put(8005,0);
        beautyList.put(8006,0);
        beautyList.put(8007,0);
        beautyList.put(8008,0);
        beautyList.put(8009,0);
        beautyList.put(8010,0);
        beautyList.put(8011,0);
        beautyList.put(8012,0);
        beautyList.put(8013,0);
        beautyList.put(8014,0);
        beautyList.put(8015,0);
        beautyList.put(8016,0);
        beautyList.put(8017,0);
        beautyList.put(8018,0);
        beautyList.put(8019,0);
        beautyList.put(8020,0);
        beautyList.put(8021,0);
        beautyList.put(8022,0);
        beautyList.put(8023,0);
        beautyList.put(8024,0);
        beautyList.put(8025,0);
        beautyList.put(8026,0);
        beautyList.put(8027,0);
        beautyList.put(8028,0);
        beautyList.put(8029,0);
        beautyList.put(8030,0);
        beautyList.put(8031,0);
        beautyList.put(8032,0);
        beautyList.put(8033,0);
        beautyList.put(8034,0);
        beautyList.put(8035,0);
        beautyList.put(8036,0);
        beautyList.put(8037,0);
        beautyList.put(8038,0);
        beautyList.put(8039,0);
        beautyList.put(8040,0);
        beautyList.put(8041,0);
        beautyList.put(8042,0);
        beautyList.put(8043,0);
    }

    @Override
    public BeautyModelBase clone(){
        EffectBeautyModel effectModel = new EffectBeautyModel(this.ticker,this.fuRenderer);
        // HashMap.clone copies the map itself, and Integer values cannot change, so the copy is
        // independent.
        effectModel.beautyList = (HashMap<Integer, Integer>) this.beautyList.clone();
        effectModel.setCurrentSubId(this.currentSubId);

        return effectModel;
    }

    @Override
    public void ReloadBeauty(){
        // A non-positive id means nothing is applied.
        if(currentSubId > 0){
            BeautyExecutor.instance().apply(fuRenderer,currentSubId,0);
        }
    }

    @Override
    public void ExecBeauty(int key, int value) {
        super.ExecBeauty(key,value);
        // Set even when super ignored the key, for example an id outside 8000 to 8043 or a null
        // filter; the next ReloadBeauty then passes that id to BeautyExecutor.
        currentSubId = key;
    }

}
