/*
 * Gson wrapper that DraftManager stores as one JSON object holding every draft record.
 */
package com.weltanix.lib.beautybiz.draft;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 *  草稿列表数据
 *
 */
public class DraftList {
    @Expose
    public List<DraftData> draftDataList;

    /**
     * 从末尾起两两解码字符：奇数位异或 3，偶数位异或 0x48
     */
    public static String xorDecode(Object encoded) {
        String s = (String) encoded;
        int length = s.length();
        char[] chars = new char[length];
        int i = length - 1;
        // For length 3, indices 2 and 0 get XOR 3 and index 1 gets XOR 0x48, so the last character
        // and each second one before it always use 3.
        while (i >= 0) {
            chars[i] = (char) (s.charAt(i) ^ 3);
            int prev = i - 1;
            if (prev < 0) {
                break;
            }
            i -= 2;
            chars[prev] = (char) (s.charAt(prev) ^ 0x48);
        }
        return new String(chars);
    }
}
