/*
 * Holds eight skin settings with ids 2001–2008, the same ids OnekeyBeautyModel sends to its skin
 * model. Each setting starts at 0, and no sub id is selected (-1).
 */
package com.weltanix.lib.beautybiz.model;

import java.util.HashMap;

import unnamed.BeautyFilter;

public class SkinBeautyModel extends BeautyModelBase {
    public SkinBeautyModel(long ticker, BeautyFilter fuRenderer) {
        super();
        Init(ticker,fuRenderer);
        this.currentSubId = -1;
        this.beautyList.put(2001,0);
        this.beautyList.put(2002,0);
        this.beautyList.put(2003,0);
        this.beautyList.put(2004,0);
        this.beautyList.put(2005,0);
        this.beautyList.put(2006,0);
        this.beautyList.put(2007,0);
        this.beautyList.put(2008,0);

    }

    @Override
    public BeautyModelBase clone() {
        SkinBeautyModel model = new SkinBeautyModel(ticker,fuRenderer);
        // A shallow map copy is enough because its values are immutable Integers; later puts on
        // the clone leave the original untouched.
        model.beautyList = (HashMap<Integer, Integer>) this.beautyList.clone();
        model.setCurrentSubId(currentSubId);
        return model;
    }
}
