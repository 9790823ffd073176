/*
 * Creates one shared ApiClient and registers on it a key typed to java.io.File; both names come
 * from helper decoding calls.
 */
package unnamed;

import com.weltanix.lib.beautybiz.draft.DraftList;
import com.solrolor.lib.bean.GetWxOtherfileRequest;

import java.io.File;

public class FileConstants {
    // ---------------- File
    public static final ApiClient KEY = ApiClient.create(GetWxOtherfileRequest.decodeXorString(""));
    public static ClientKey<Void> fileKey = KEY.registerClass(DraftList.xorDecode(""), File.class);
}
