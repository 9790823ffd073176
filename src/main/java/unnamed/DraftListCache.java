/*
 * Static holder for an ApiClient and a typed store created from it with String.class.
 */
package unnamed;

import com.weltanix.lib.beautybiz.draft.DraftList;
import com.weltanix.lib.netwokbiz.bean.UpgradeRequest;

public class DraftListCache {
    public static final ApiClient apiClient = ApiClient.create(UpgradeRequest.decodeXorString(""));
    /**
     * Depends on apiClient, which is declared and initialized earlier.
     */
    public static TypedStore<Object> draftListStore = DraftListCache.apiClient.createTypedStore(DraftList.xorDecode(""), String.class);
}
