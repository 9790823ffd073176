/*
 * Static holder for an ApiClient built from a decoded constant and a draft store created from it.
 */
package unnamed;

import com.weltanix.lib.beautybiz.draft.DraftManager;
import com.weltanix.lib.netwokbiz.bean.UpgradeRequest;

public class DraftCache {
    public static final ApiClient apiClient = ApiClient.create(UpgradeRequest.decodeXorString(""));
    /**
     * Static initializers run in declaration order, so apiClient is ready before this call.
     */
    public static DraftStore<Object> draftStore = DraftCache.apiClient.createStore(DraftManager.xorDecode(""));
}
