/*
 * Persists draft records and other model objects as JSON strings in one SharedPreferences file
 * named by FILENAME, using a Gson limited to @Expose fields. The draft list lives under one key,
 * while BeautyModelList calls readObject and saveObject with its ticker in decimal as key, so both
 * share the same file. GetDraft and SaveDraft read the whole list, change it in memory and write
 * all of it back.
 */
package com.weltanix.lib.beautybiz.draft;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppGlobals;
import unnamed.PrefsStore;

/**
 *
 * 草稿管理类
 *
 */
public class DraftManager {
    /**
     * Key of the draft list inside the preferences file; the numeric ticker keys written by
     * BeautyModelList cannot equal it.
     */
    private static final String DraftData="draftdata";

    private static final String FILENAME = "draft_data_save";

    public static List<DraftData> GetDraftDataList(Context context) {
        try {
            // When readObject returns null, reading draftDataList throws NullPointerException and
            // the catch turns that into a null result, so callers see null both for no data and
            // for bad data.
            DraftList configModel = DraftList.class.cast(readObject(context, DraftData, DraftList.class));
            if(configModel.draftDataList != null) return configModel.draftDataList;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 保存操作
     */
    public static void SaveDraftDataList(Context context, List<DraftData> configModel) {
        DraftList draftList = new DraftList();
        draftList.draftDataList = configModel;
        saveObject(context,draftList,DraftData);
    }


    /**
     * Writes an empty list instead of removing the key, so later reads return an empty list rather
     * than null.
     */
    public static void cleanAllDraft(){
        List<DraftData> list = new ArrayList<>();
        SaveDraftDataList(AppGlobals.getContext(),list);
    }

    public static Object readObject(Context context,String strKey,Class classofT) {
            try{
                SharedPreferences sp = PrefsStore.getPreferences(context, FILENAME);
                if (sp.contains(strKey)) {
                        String objectVal = sp.getString(strKey, "");
                        // An empty stored string is treated like a missing key; malformed JSON
                        // makes fromJson throw, and the catch also returns null.
                        if(TextUtils.isEmpty(objectVal)) return  null;

                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        return gson.fromJson(objectVal, classofT);
                   }

            }catch(Exception e) {
             e.printStackTrace();
           }

         return null;
    }

    public static void saveObject(Context context,Object param,String strKey) {
            try {
               SharedPreferences.Editor sp = PrefsStore.getPreferences(context, FILENAME).edit();
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                String strJson = gson.toJson(param);
                sp.putString(strKey, strJson);
                // commit writes synchronously on the calling thread; a failure is only printed and
                // never reaches the caller.
                sp.commit();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

     }

    /**
     * 获取草稿
     */
    public long GetDraft(long ticker,String filepath,String filemd5) {
        List<DraftData> list = GetDraftDataList(AppGlobals.getContext());
        if(list != null){
            for (DraftData draft : list){
                // The first record matching both path and checksum wins, and a null filepath
                // argument throws. Example: GetDraft(5, p, m) returns the stored ticker if a
                // record holds p and m, else 5.
                if(filepath.equals(draft.filepath)
                        && filemd5.equals(draft.filemd5)){
                    ticker = draft.ticker;
                    break;
                }
            }
        }

        return ticker;
    }

    /**
     * 保存草稿
     */
    public void SaveDraft(long ticker,String filepath,String filemd5)  {
        List<DraftData> list = GetDraftDataList(AppGlobals.getContext());
        boolean isHaveTheSame = false;
        if(list != null){
            for (DraftData draft : list){
                // No break, so every record with this ticker gets the new updatetime, and its path
                // and checksum stay as stored.
                if(ticker == draft.ticker){
                    draft.updatetime = System.currentTimeMillis();
                    isHaveTheSame = true;
                }
            }

            if(isHaveTheSame){
                SaveDraftDataList(AppGlobals.appContext,list);
                return;
            }
        }

        if(list == null)
            list = new ArrayList<>();

        DraftData data = new DraftData();
        data.ticker = ticker;
        // A new record starts with its ticker value as its updatetime.
        data.updatetime = ticker;
        data.filepath = filepath;
        data.filemd5 = filemd5;
        list.add(data);
        SaveDraftDataList(AppGlobals.appContext, list);
    }

    /**
     * 从末尾起两两解码字符：奇数位异或 0x69，偶数位异或 0x57
     */
    public static String xorDecode(Object encoded) {
        String s = (String) encoded;
        int length = s.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0) {
            // Same scheme as DraftList.xorDecode, but the last character and each second one
            // before it use 0x69 and the rest use 0x57.
            chars[i] = (char) (s.charAt(i) ^ 0x69);
            int prev = i - 1;
            if (prev < 0) {
                break;
            }
            i -= 2;
            chars[prev] = (char) (s.charAt(prev) ^ 0x57);
        }
        return new String(chars);
    }
}
