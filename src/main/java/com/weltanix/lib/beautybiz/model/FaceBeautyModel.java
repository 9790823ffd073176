/*
 * Face setting group with ids 5001 to 5017; ids 5007, 5008, 5009, 5011, 5013, 5014 and 5015 start
 * at 50 and the rest at 0.
 */
package com.weltanix.lib.beautybiz.model;

import java.util.HashMap;

import unnamed.BeautyFilter;

public class FaceBeautyModel extends BeautyModelBase{

    public FaceBeautyModel(long ticker, BeautyFilter fuRenderer){
        Init(ticker,fuRenderer);

        currentSubId = -1;
        beautyList.put(5001,0);
        beautyList.put(5002,0);
        beautyList.put(5003,0);
        beautyList.put(5004,0);
        beautyList.put(5005,0);
        beautyList.put(5006,0);
        // These non-zero defaults are what IsHaveVipFunction compares against, so a value of 50
        // here counts as unchanged.
        beautyList.put(5007,50);
        beautyList.put(5008,50);
        beautyList.put(5009,50);
        beautyList.put(5010,0);
        beautyList.put(5011,50);
        beautyList.put(5012,0);
        beautyList.put(5013,50);
        beautyList.put(5014,50);
        beautyList.put(5015,50);
        beautyList.put(5016,0);
        beautyList.put(5017,0);
    }

    @Override
   public BeautyModelBase clone(){
        // Only the map and currentSubId are copied.
        FaceBeautyModel faceModel = new FaceBeautyModel(this.ticker,this.fuRenderer);
        faceModel.beautyList = (HashMap<Integer, Integer>) this.beautyList.clone();
        faceModel.setCurrentSubId(this.currentSubId);


        return faceModel;
    }

}
