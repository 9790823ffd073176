/*
 * Builds a bottom popup listing the saved drafts and then the device's videos, below the VIP and
 * "mine" buttons. Each tap first dismisses the popup and then tells the ActionListener which entry
 * was picked. The rows are built once, in the constructor; the window to dim is only known after
 * show(anchor, window). Dimming to 0.6 happens in show, and the dismiss listener puts it back to
 * 1.0.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weltanix.lib.beautybiz.draft.DraftData;
import com.weltanix.lib.beautybiz.draft.DraftManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The editor's import menu: the saved drafts, the videos on the device (an entry's title is its
 * path), and the VIP and "mine" pages. The window behind is dimmed while it shows.
 */
public class ActionMenu extends PopupWindow {
    public final Context context;
    public final ActionListener listener;
    public final LinearLayout contentLayout;
    public Window window;

    public interface ActionListener {
        void onVipClick();

        void onDraftSelected(DraftData draftData);

        void onMineClick();

        void onConfigSelected(ConfigEntry item);
    }

    public ActionMenu(Context context, ActionListener listener) {
        // The last argument makes the popup focusable, so it takes input focus while shown.
        super(LayoutInflater.from(context).inflate(R.layout.layout_import_popwin, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        this.listener = listener;
        View root = getContentView();
        contentLayout = root.findViewById(R.id.ll_content);
        root.findViewById(R.id.tv_vip).setOnClickListener(v -> {
            dismiss();
            listener.onVipClick();
        });
        root.findViewById(R.id.tv_mine).setOnClickListener(v -> {
            dismiss();
            listener.onMineClick();
        });
        // A null draft list adds no rows, and an empty one adds none either; drafts always come
        // before the videos.
        List<DraftData> drafts = DraftManager.GetDraftDataList(context);
        if (drafts != null) {
            for (final DraftData draft : drafts) {
                // The row shows only the last path part, e.g. "/a/b/draft1.json" becomes
                // "draft1.json".
                addRow(new File(draft.filepath).getName(), v -> {
                    dismiss();
                    listener.onDraftSelected(draft);
                });
            }
        }
        // Video rows show each entry's summary (the display name); the title (the path) is what
        // the listener receives.
        for (final ConfigEntry entry : loadVideos()) {
            addRow(entry.summary, v -> {
                dismiss();
                listener.onConfigSelected(entry);
            });
        }
        // Every tap dismisses first, so the window's alpha is back to 1.0 before the listener
        // runs.
        setOnDismissListener(() -> dim(1.0f));
    }

    /**
     * The padding is in raw pixels, not dp.
     */
    private void addRow(String text, View.OnClickListener click) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setPadding(16, 16, 16, 16);
        row.setOnClickListener(click);
        contentLayout.addView(row);
    }

    /** The device's videos, newest first: title is the file path, summary its name. */
    private List<ConfigEntry> loadVideos() {
        List<ConfigEntry> entries = new ArrayList<>();
        String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};
        // try-with-resources closes the cursor, and a null cursor adds no entries; rows arrive
        // newest first by DATE_ADDED.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                ConfigEntry entry = new ConfigEntry();
                entry.title = cursor.getString(0);
                entry.summary = cursor.getString(1);
                // order is the row's position in that sort: 0 for the newest, 1 for the next, and
                // so on.
                entry.order = entries.size();
                entries.add(entry);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entries;
    }

    /**
     * Before show has stored a window this does nothing.
     */
    private void dim(float alpha) {
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    /**
     * The window must be stored before dim is called, or the dimming would be skipped.
     */
    public void show(View anchor, Window window) {
        this.window = window;
        dim(0.6f);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
