/*
 * Base for one group of beauty settings: beautyList maps an item id to its value, and each change
 * is pushed to the filter through BeautyExecutor. Subclass constructors must call Init first,
 * because it creates the map they then seed with their ids. Only @Expose fields are saved, so
 * fuRenderer stays null after loading until setFuRenderer is called.
 */
package com.weltanix.lib.beautybiz.model;

import com.google.gson.annotations.Expose;

import java.util.HashMap;
import java.util.Map;

import unnamed.BeautyExecutor;
import unnamed.BeautyFilter;

/**
 *
 * Represent an function module
 *
 */
public abstract class BeautyModelBase {
    @Expose
    protected boolean isSave = false;

    @Expose
    protected HashMap<Integer,Integer> beautyList;

    @Expose
    protected long ticker;

    @Expose
    protected int currentSubId;

    @Expose
    protected int currentSubIdTwo;


    protected BeautyFilter fuRenderer;

    public void Init(long ticker, BeautyFilter fuRenderer) {
        this.ticker = ticker;
        this.fuRenderer = fuRenderer;
        currentSubId = -1;
        currentSubIdTwo = -1;
        isSave = false;
        beautyList = new HashMap<>();
    }

    @Override
    abstract public BeautyModelBase clone();

    public void ReloadBeauty(){
        if(fuRenderer != null) {
            // HashMap iteration, so items are applied in no fixed order.
            for (Map.Entry<Integer,Integer> entry : beautyList.entrySet()) {
                BeautyExecutor.instance().apply(fuRenderer,entry.getKey(),entry.getValue());
            }
        }
    }

    public void ExecBeauty(int key, int value) {
        // Only ids seeded by the subclass are accepted; an unknown or non-positive key is ignored
        // without notice.
        if(fuRenderer != null && key > 0 && beautyList.containsKey(key)) {
            beautyList.remove(key);
            beautyList.put(key, value);
            BeautyExecutor.instance().apply(fuRenderer,key,value);
        }
    }

    public void setSaveStatus() { isSave = true; }

    public void setCurrentSubId(int currentSubId) {
        this.currentSubId = currentSubId;
    }

    public void setCurrentSubIdTwo(int currentSubIdTwo) {
        this.currentSubIdTwo = currentSubIdTwo;
    }

    public void setFuRenderer(BeautyFilter fuRenderer) {
        this.fuRenderer = fuRenderer;
    }

    public int getProgress(int root){
        // Returns -1 for an id the map does not hold.
        if(beautyList.containsKey(root)){
            return beautyList.get(root);
        }

        return -1;
    }

    public int getCurrentSubId() {
        return currentSubId;
    }

    public int getCurrentSubIdTwo() {
        return currentSubIdTwo;
    }

    public boolean getIsSave() {
        return isSave;
    }
}
