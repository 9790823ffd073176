package unnamed;

import com.weltanix.lib.beautybiz.draft.DraftManager;
import com.weltanix.lib.beautybiz.model.BeautyModelBase;
import com.weltanix.lib.beautybiz.model.BeautyModelList;

import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * The editing session of one video: the beauty models of its ticker, the value applied per beauty
 * id, and the saved steps. Each saved module is one step; undo and redo move between the saved
 * states and send them to the filter again. Closing a module drops its unsaved values.
 */
public class BeautyModuleIds {
    public static BeautyModuleIds instance;

    public final long ticker;
    public final String videoPath;
    public final BeautyFilter filter;
    public BeautyModelList modelSet;
    public int onekeyState;
    /** Saved states; steps.get(0) is the state the session opened with. */
    public final List<BeautyModelList> steps = new ArrayList<>();
    public final List<String> stepNames = new ArrayList<>();
    public int step;

    public BeautyModuleIds(long ticker, String videoPath, BeautyFilter filter) {
        this.ticker = ticker;
        this.videoPath = videoPath;
        this.filter = filter;
        modelSet = BeautyModelList.load(ticker, filter);
        steps.add(modelSet.clone());
        stepNames.add(null);
    }

    public static void init(long ticker, String videoPath, BeautyFilter filter) {
        instance = new BeautyModuleIds(ticker, videoPath, filter);
    }

    public BeautyModelList getModelSet() {
        return modelSet;
    }

    public long getTicker() {
        return ticker;
    }

    /** The model of a catalog tab (1 one-key ... 7 stickers). */
    public BeautyModelBase getModel(int moduleId) {
        switch (moduleId) {
            case 1:
                return modelSet.onekeyModel;
            case 2:
                return modelSet.skinBeautyModel;
            case 3:
                return modelSet.faceModel;
            case 4:
                return modelSet.makeupModel;
            case 5:
                return modelSet.fliterModel;
            case 6:
                return modelSet.bodyModel;
            case 7:
                return modelSet.effectModel;
            default:
                return null;
        }
    }

    /** The model that keeps a beauty id's value (1xxx one-key ... 8xxx stickers). */
    public BeautyModelBase getModelOf(int beautyId) {
        switch (beautyId / 1000) {
            case 1:
                return modelSet.onekeyModel;
            case 2:
                return modelSet.skinBeautyModel;
            case 3:
            case 4:
                return modelSet.makeupModel;
            case 5:
                return modelSet.faceModel;
            case 6:
                return modelSet.fliterModel;
            case 7:
                return modelSet.bodyModel;
            case 8:
                return modelSet.effectModel;
            default:
                return null;
        }
    }

    public int getSelectedId(int moduleId) {
        BeautyModelBase model = getModel(moduleId);
        return model == null ? -1 : model.getCurrentSubId();
    }

    public int getPrimaryId(int moduleId) {
        return getSelectedId(moduleId);
    }

    public int getSecondaryId(int moduleId) {
        BeautyModelBase model = getModel(moduleId);
        return model == null ? -1 : model.getCurrentSubIdTwo();
    }

    /** The value the session holds for a beauty id, 0 when no model keeps it. */
    public int getDefaultValue(int beautyId) {
        BeautyModelBase model = getModelOf(beautyId);
        int value = model == null ? -1 : model.getProgress(beautyId);
        return Math.max(value, 0);
    }

    public void applyValue(int beautyId, int value) {
        BeautyModelBase model = getModelOf(beautyId);
        if (model != null) {
            model.ExecBeauty(beautyId, value);
        }
    }

    public void setOnekeyState(int state) {
        onekeyState = state;
    }

    /** Keeps the module's values as a new step (dropping any steps undone before) and stores the draft. */
    public void saveModule(int moduleId) {
        BeautyModelBase model = getModel(moduleId);
        if (model != null) {
            model.setSaveStatus();
        }
        while (steps.size() > step + 1) {
            steps.remove(steps.size() - 1);
            stepNames.remove(stepNames.size() - 1);
        }
        steps.add(modelSet.clone());
        BeautyConfig category = CategoryCatalog.getInstance().findCategory(moduleId);
        stepNames.add(category == null ? null : category.name);
        step++;
        modelSet.save();
        new DraftManager().SaveDraft(ticker, videoPath, fileMd5(videoPath));
    }

    /** Drops the unsaved values: back to the current step's state. */
    public void deleteModule(int moduleId) {
        restore(step);
    }

    public boolean canPreStep() {
        return step > 0;
    }

    public boolean canNextStep() {
        return step < steps.size() - 1;
    }

    /** Undoes the last saved step and returns its name, or null when there is none. */
    public String previousStep() {
        if (!canPreStep()) {
            return null;
        }
        String name = stepNames.get(step);
        restore(step - 1);
        return name;
    }

    /** Redoes the next saved step and returns its name, or null when there is none. */
    public String nextStep() {
        if (!canNextStep()) {
            return null;
        }
        restore(step + 1);
        return stepNames.get(step);
    }

    private static String fileMd5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            return new BigInteger(1, digest.digest()).toString(16);
        } catch (Exception e) {
            return "";
        }
    }

    private void restore(int index) {
        step = index;
        modelSet = steps.get(index).clone();
        modelSet.setFuRenderer(filter);
        modelSet.ReloadBeauty();
        modelSet.save();
    }
}
