/*
 * Bundles the seven setting groups of one ticker and shares one BeautyFilter among them. load and
 * save go through DraftManager's preferences file with the ticker in decimal as key, and the
 * filter must be set again after a load because it is not saved. ReloadBeauty replays every group
 * onto the filter, and IsHaveVipFunction checks whether the current settings use any item that
 * StringDecoder.isVipItem reports, compared against freshly built default groups.
 */
package com.weltanix.lib.beautybiz.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.weltanix.lib.beautybiz.draft.DraftManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AppConstants;
import unnamed.AppGlobals;
import unnamed.BeautyFilter;
import unnamed.FilterPreset;
import unnamed.PackageInfoUtils;
import unnamed.StringDecoder;

public class BeautyModelList {
    @Expose private long ticker;

    @Expose public FaceBeautyModel faceModel;

    @Expose public BodyBeautyModel bodyModel;

    @Expose public EffectBeautyModel effectModel;

    @Expose public FliterBeautyModel fliterModel;

    @Expose public MakeupBeautyModel makeupModel;

    @Expose public OnekeyBeautyModel onekeyModel;

    @Expose public SkinBeautyModel skinBeautyModel;

    @Expose private String name;

    private BeautyFilter fuRenderer;

    public BeautyModelList(long ticker, BeautyFilter fuRenderer) {
        this.ticker = ticker;
        this.fuRenderer = fuRenderer;
        this.name = "";

        faceModel = new FaceBeautyModel(ticker,fuRenderer);
        bodyModel= new BodyBeautyModel(ticker,fuRenderer);
        effectModel = new EffectBeautyModel(ticker,fuRenderer);
        fliterModel = new FliterBeautyModel(ticker,fuRenderer);
        makeupModel = new MakeupBeautyModel(ticker,fuRenderer);
        onekeyModel = new OnekeyBeautyModel(ticker,fuRenderer);
        skinBeautyModel = new SkinBeautyModel(ticker,fuRenderer);
    }

    public static BeautyModelList load(long ticker, BeautyFilter fuRenderer){
        // readObject returns null for a missing key, an empty value or unreadable JSON, and each
        // case falls back to fresh defaults.
        BeautyModelList model = (BeautyModelList) DraftManager.readObject(AppGlobals.getContext(), String.valueOf(ticker), BeautyModelList.class);
        if (model != null) {
            model.setFuRenderer(fuRenderer);
            return model;
        } else {
            return new BeautyModelList(ticker, fuRenderer);
        }
    }


    public BeautyModelList clone(){
        // The groups built by this constructor are replaced below by clones; ticker and filter are
        // shared, not copied.
        BeautyModelList beautyModelList = new BeautyModelList(ticker,fuRenderer);
        beautyModelList.setName(this.name);

        // For the body, effect and face groups the clone copies the map and currentSubId, while
        // currentSubIdTwo and isSave go back to -1 and false.
        beautyModelList.faceModel = (FaceBeautyModel)faceModel.clone();
        beautyModelList.bodyModel = (BodyBeautyModel)bodyModel.clone();
        beautyModelList.effectModel = (EffectBeautyModel)effectModel.clone();
        beautyModelList.fliterModel = (FliterBeautyModel)fliterModel.clone();
        beautyModelList.makeupModel = (MakeupBeautyModel)makeupModel.clone();
        beautyModelList.onekeyModel = (OnekeyBeautyModel)onekeyModel.clone();
        beautyModelList.skinBeautyModel = (SkinBeautyModel)skinBeautyModel.clone();

        return beautyModelList;
    }

    public void ReloadBeauty(){
        faceModel.ReloadBeauty();
        bodyModel.ReloadBeauty();
        effectModel.ReloadBeauty();
        fliterModel.ReloadBeauty();
        makeupModel.ReloadBeauty();
        onekeyModel.ReloadBeauty();
        skinBeautyModel.ReloadBeauty();
    }

    public void setFuRenderer(BeautyFilter fuRenderer) {
        this.fuRenderer = fuRenderer;

        faceModel.setFuRenderer(fuRenderer);
        bodyModel.setFuRenderer(fuRenderer);
        effectModel.setFuRenderer(fuRenderer);
        fliterModel.setFuRenderer(fuRenderer);
        makeupModel.setFuRenderer(fuRenderer);
        onekeyModel.setFuRenderer(fuRenderer);
        skinBeautyModel.setFuRenderer(fuRenderer);

    }

    public boolean save(){
        try {

            // The key matches the one load reads, so a save and then a load with the same ticker
            // bring back every @Expose field.
            DraftManager.saveObject(AppGlobals.getContext(), this, String.valueOf(ticker));

            return true;
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean IsHaveVipFunction(Context context){
        List<BeautyModelBase> beautyModelBases1 = new ArrayList<>();
        beautyModelBases1.add(faceModel);beautyModelBases1.add(bodyModel);
        beautyModelBases1.add(effectModel);
        beautyModelBases1.add(fliterModel);
        beautyModelBases1.add(makeupModel);
        beautyModelBases1.add(onekeyModel);
        beautyModelBases1.add(skinBeautyModel);

        // Default groups in the same order as the list above, so index i pairs each current group
        // with its defaults.
        List<BeautyModelBase> beautyModelBases2 = new ArrayList<>();
        beautyModelBases2.add(new FaceBeautyModel(0,null));
        beautyModelBases2.add(new BodyBeautyModel(0,null));
        beautyModelBases2.add(new EffectBeautyModel(0,null));
        beautyModelBases2.add(new FliterBeautyModel(0,null));
        beautyModelBases2.add(new MakeupBeautyModel(0,null));
        beautyModelBases2.add(new OnekeyBeautyModel(0,null));
        beautyModelBases2.add(new SkinBeautyModel(0,null));


        for(int i=0;i<beautyModelBases1.size();i++){
            int currentSubId = beautyModelBases1.get(i).getCurrentSubId();
            int currentSubIdTwo = beautyModelBases1.get(i).getCurrentSubIdTwo();

            Gson gson = new Gson();
            String k = gson.toJson(beautyModelBases1.get(i).beautyList);
            String tag = AppConstants.TAG;
            new StringBuilder().append(PackageInfoUtils.decode("")).append(k);
            String tag1 = AppConstants.TAG;
            new StringBuilder().append(FilterPreset.decode("")).append(currentSubId);

            // A group with a selected sub item is judged only by its two sub ids, and its map is
            // not checked; if neither id is a VIP item, the group counts as free. The effect group
            // starts with currentSubId 8000, so it takes this path unless that id is reset.
            if(currentSubId > 0 || currentSubIdTwo > 0){
                if(StringDecoder.isVipItem(context,currentSubId)){
                    String tag2 = AppConstants.TAG;
                    new StringBuilder().append(PackageInfoUtils.decode("")).append(currentSubId);
                    return true;
                }else if(StringDecoder.isVipItem(context,currentSubIdTwo)){
                    String tag2 = AppConstants.TAG;
                    new StringBuilder().append(FilterPreset.decode("")).append(currentSubId);
                    return true;
                }

            }else{
                Iterator iter = beautyModelBases1.get(i).beautyList.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    Integer key = (Integer) entry.getKey();
                    Integer val = (Integer) entry.getValue();

                    String tag2 = AppConstants.TAG;
                    new StringBuilder().append(PackageInfoUtils.decode("")).append(key.intValue());
                    String tag3 = AppConstants.TAG;
                    new StringBuilder().append(FilterPreset.decode("")).append(val.intValue());

                    if(!StringDecoder.isVipItem(context,key)){
                        continue;
                    }
                    BeautyModelBase bb = beautyModelBases2.get(i);
                    String tag4 = AppConstants.TAG;
                    new StringBuilder().append(PackageInfoUtils.decode("")).append(bb.beautyList);
                    // A VIP item counts only when its value differs from the default, and the
                    // default group must hold the same key or the unboxing throws. Example: if
                    // 5007 is a VIP item, face item 5007 at 70 against its default 50 returns true
                    // unless the one-key group covers it, while 5007 at 50 is skipped.
                    if(val.intValue() == bb.beautyList.get(key).intValue()) {
                        continue;
                    }

                    // 一键美颜中已有的子项不算
                    if(onekeyModel.SubIsExistOnekey(key,val)){
                        continue;
                    }

                    String tag5 = AppConstants.TAG;
                    new StringBuilder().append(FilterPreset.decode("")).append(key.intValue());
                    String tag6 = AppConstants.TAG;
                    new StringBuilder().append(PackageInfoUtils.decode("")).append(val.intValue());
                    return true;
                }
            }
        }
        // False only when no group has a VIP sub id or a changed VIP item.
        return false;
    }
}
