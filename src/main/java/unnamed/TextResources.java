package unnamed;

import android.content.Context;

import com.weltanix.lib.beautybiz.draft.DraftData;
import com.weltanix.lib.beautybiz.draft.DraftManager;

import java.util.List;

/**
 * Looks up the saved drafts of a video. Its static decode is a hidden-string decoder the first
 * commit lacks: a stand-in that decodes nothing (returns its argument).
 */
public class TextResources {
    public Context context;
    public int mode;

    public static String decode(String s) {
        return s;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** True when a draft was saved for this video path. */
    public boolean hasDraft(String videoPath) {
        List<DraftData> drafts = DraftManager.GetDraftDataList(context);
        if (drafts != null) {
            for (DraftData draft : drafts) {
                if (videoPath != null && videoPath.equals(draft.filepath)) {
                    return true;
                }
            }
        }
        return false;
    }
}
