/*
 * Applies one-tap beauty presets. Sub ids 1001–1007 each map to a preset bundle, and ExecBeauty
 * pushes that bundle into the filter, skin, face and makeup models taken from
 * BeautyModuleIds.instance's model set. Sub id 1000 means no preset: choosing it only sets the
 * onekey state to 0. The preset table is built lazily by InitDataList, and SubIsExistOnekey later
 * checks a single module value against the active preset.
 */
package com.weltanix.lib.beautybiz.model;

import java.util.HashMap;

import unnamed.BeautyModuleIds;
import unnamed.BeautyFilter;
import unnamed.AppConstants;
import unnamed.OnekeyData;

public class OnekeyBeautyModel extends BeautyModelBase {

    /**
     * Starting progress for presets 1001–1007; the no-preset entry 1000 starts at 0 instead.
     */
    private static final int DefaultProgress = 50;

    /**
     * Preset table keyed by sub id; it stays null until InitDataList runs, so every reader calls
     * InitDataList first.
     */
    protected HashMap<Integer,OnekeyData> onekeyBeautyDataList;
    /**
     * Starts with no preset selected (1000), and every preset's progress is set to
     * DefaultProgress.
     */
    public OnekeyBeautyModel(long ticker, BeautyFilter fuRenderer) {
        super();
        Init(ticker,fuRenderer);
        this.currentSubId = 1000;
        this.beautyList.put(1000,0);
        this.beautyList.put(1001,DefaultProgress);
        this.beautyList.put(1002,DefaultProgress);
        this.beautyList.put(1003,DefaultProgress);
        this.beautyList.put(1004,DefaultProgress);
        this.beautyList.put(1005,DefaultProgress);
        this.beautyList.put(1006,DefaultProgress);
        this.beautyList.put(1007,DefaultProgress);
    }

    /**
     * Builds the table only on the first call, so repeated calls from ExecBeauty and
     * SubIsExistOnekey reuse it. In each row, the 3xxx and 6xxx numbers are the ids that
     * SubIsExistOnekey's makeup and filter cases accept.
     */
    private void InitDataList(){
        AppConstants.log(AppConstants.TAG,"InitDataList start...");
        if(onekeyBeautyDataList == null){
            onekeyBeautyDataList = new HashMap<Integer, OnekeyData>();
            onekeyBeautyDataList.put(1001,new OnekeyData(70,70,60,70,90,90,30,10,80,3003,20,6001,70));
            onekeyBeautyDataList.put(1002,new OnekeyData(60,80,20,90,100,100,40,10,70,3019,70,6002,40));
            onekeyBeautyDataList.put(1003,new OnekeyData(40,20,85,70,80,60,30,10,90,3022,80,6006,50));
            onekeyBeautyDataList.put(1004,new OnekeyData(50,20,20,40,40,50,30,40,0,3014,60,6008,30));
            onekeyBeautyDataList.put(1005,new OnekeyData(20,20,20,40,70,50,10,10,10,3001,60,6003,50));
            onekeyBeautyDataList.put(1006,new OnekeyData(50,50,30,80,80,60,30,10,40,3010,50,6007,80));
            onekeyBeautyDataList.put(1007,new OnekeyData(50,30,20,90,90,30,20,10,50,3008,80,6005,60));
        }
    }

    @Override
    public void ExecBeauty(int subId, int value) {
        super.ExecBeauty(subId, value);
        // Must be stored before the lookup below, because the preset is fetched by currentSubId
        // and not by the parameter.
        this.currentSubId = subId;

        // Clearing the preset leaves filter, skin, face and makeup at whatever values they already
        // hold.
        if(subId==1000){
            BeautyModuleIds.instance.setOnekeyState(0);
            return;
        }

        // An id outside 1001–1007 gives a null row, so reading data.filterId throws; that
        // exception, like any other here, is printed and swallowed. Calls made before a failure
        // stay applied.
        try {
            FliterBeautyModel fliterModel = BeautyModuleIds.instance.getModelSet().fliterModel;
            BeautyModelBase skinBeautyModel = BeautyModuleIds.instance.getModelSet().skinBeautyModel;
            BeautyModelBase faceModel = BeautyModuleIds.instance.getModelSet().faceModel;
            MakeupBeautyModel makeupModel = BeautyModuleIds.instance.getModelSet().makeupModel;

            InitDataList();
            OnekeyData data = onekeyBeautyDataList.get(currentSubId);
            // Order applied: the filter, then eight skin values, then face 5012, then makeup.
            fliterModel.ExecBeauty(data.filterId,data.filterValue);
            skinBeautyModel.ExecBeauty(2001,data.skinValue2001);
            skinBeautyModel.ExecBeauty(2002,data.skinValue2002);
            skinBeautyModel.ExecBeauty(2003,data.skinValue2003);
            skinBeautyModel.ExecBeauty(2004,data.skinValue2004);
            skinBeautyModel.ExecBeauty(2005,data.skinValue2005);
            skinBeautyModel.ExecBeauty(2006,data.skinValue2006);
            skinBeautyModel.ExecBeauty(2007,data.skinValue2007);
            skinBeautyModel.ExecBeauty(2008,data.skinValue2008);
            faceModel.ExecBeauty(5012,data.faceValue5012);

            makeupModel.ExecBeauty(data.makeupId,data.makeupValue);

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Returns true only when a preset is active and the given module id and progress equal that
     * preset's value. For example, with currentSubId 1000, or with fuId 4000 (which hits default),
     * the result is false.
     */
    public boolean SubIsExistOnekey(int fuId, int progress) {

        InitDataList();

        // The containsKey test guarantees that data below is non-null.
        if(currentSubId<=1000 || !onekeyBeautyDataList.containsKey(currentSubId)){
            return false;
        }

        OnekeyData data = onekeyBeautyDataList.get(currentSubId);

        switch (fuId){
            case 2001:
                if(data.skinValue2001==progress){
                    return true;
                }
                break;
            case 2002:
                if(data.skinValue2002==progress){
                    return true;
                }
                break;
            case 2003:
                if(data.skinValue2003==progress){
                    return true;
                }
                break;
            case 2004:
                if(data.skinValue2004==progress){
                    return true;
                }
                break;
            case 2005:
                if(data.skinValue2005==progress){
                    return true;
                }
                break;
            case 2006:
                if(data.skinValue2006==progress){
                    return true;
                }
                break;
            case 2007:
                if(data.skinValue2007==progress){
                    return true;
                }
                break;
            case 2008:
                if(data.skinValue2008==progress){
                    return true;
                }
                break;
            case 5012:
                if(data.faceValue5012==progress){
                    return true;
                }
                break;

            // Each preset carries exactly one makeup id, so the same strength on a different
            // makeup id does not count as the preset.
            case 3001:
            case 3003:
            case 3008:
            case 3010:
            case 3014:
            case 3019:
            case 3022:
                if(data.makeupId==fuId &&data.makeupValue==progress) {
                    return true;
                }
                break;

            // Same rule as makeup: both the filter id and the value must match the preset's.
            case 6001:
            case 6002:
            case 6003:
            case 6005:
            case 6006:
            case 6007:
            case 6008:
                if(data.filterId==fuId &&data.filterValue==progress) {
                    return true;
                }
                break;


            default:
                break;
        }

        return false;
    }

    /**
     * The constructor re-runs Init and resets the defaults; the progress map and sub id are then
     * overwritten. The preset table is not copied, and the clone rebuilds it on first use.
     */
    @Override
    public BeautyModelBase clone() {
        OnekeyBeautyModel model = new OnekeyBeautyModel(ticker,fuRenderer);
        model.beautyList = (HashMap<Integer, Integer>) this.beautyList.clone();
        model.setCurrentSubId(currentSubId);
        return model;
    }
}
