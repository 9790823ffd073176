/*
 * Body setting group whose map holds ids 7001 to 7007, all starting at 0, so ExecBeauty accepts
 * only those ids.
 */
package com.weltanix.lib.beautybiz.model;

import java.util.HashMap;

import unnamed.BeautyFilter;

public class BodyBeautyModel extends BeautyModelBase{
    public BodyBeautyModel(long ticker, BeautyFilter fuRenderer){
        Init(ticker,fuRenderer);

        currentSubId = -1;
        beautyList.put(7001,0);
        beautyList.put(7002,0);
        beautyList.put(7003,0);
        beautyList.put(7004,0);
        beautyList.put(7005,0);
        beautyList.put(7006,0);
        beautyList.put(7007,0);
    }

    @Override
    public BeautyModelBase clone(){
        // Copies the map and currentSubId into a fresh group; currentSubIdTwo and isSave keep
        // their defaults.
        BodyBeautyModel bodyModel = new BodyBeautyModel(this.ticker,this.fuRenderer);
        bodyModel.beautyList = (HashMap<Integer, Integer>) this.beautyList.clone();
        bodyModel.setCurrentSubId(this.currentSubId);

        return bodyModel;
    }
}
