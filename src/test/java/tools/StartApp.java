/*
 * Launches one Activity under Robolectric and dumps its state to standard output. The Activity is
 * named by -Dstart or found in the manifest. The intent is built from -Dextras, -Dprefs values are
 * written before the Activity exists, and the main looper is idled for -Dseconds. An exception
 * thrown during setup is held rather than rethrown, so the view tree, the latest showing dialog,
 * the app frame that failed and the next started Activity are still printed.
 */
package tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: starts the manifest's launcher Activity (or the one named by
 * -Dstart=...) under Robolectric and prints what shows: the views with their ids and texts, any
 * dialog, and the Activity it starts next. Not a test of its own: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start", "");
        if (name.isEmpty()) {
            // The path is relative, so the run must start from the module's root directory.
            String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
            // Matches the first activity tag that carries android:name and is followed, with only
            // whitespace between, by an intent-filter whose first element is the MAIN action
            // written exactly this way; a filter that starts with another element is not found.
            Matcher m = Pattern.compile("<activity[^>]*android:name=\"([^\"]+)\"[^>]*>\\s*<intent-filter>\\s*"
                    + "<action android:name=\"android.intent.action.MAIN\"").matcher(manifest);
            if (!m.find()) throw new IllegalStateException("no launcher Activity in the manifest");
            name = m.group(1);
        }
        // Class.forName needs a fully qualified name, so a manifest name starting with "." cannot
        // be loaded; asSubclass throws ClassCastException for a class that is not an Activity.
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        Intent intent = new Intent();
        String extras = System.getProperty("extras", "");
        // Pairs are split on commas, so no value can contain one; split("=", 2) keeps any later
        // '=' inside the value, and a pair without '=' throws ArrayIndexOutOfBoundsException on
        // kv[1].
        for (String pair : extras.isEmpty() ? new String[0] : extras.split(",")) {
            String[] kv = pair.split("=", 2);
            // true/false go in as booleans and digits ending in L (ticker=1700000000000L) as longs.
            if (kv[1].equals("true") || kv[1].equals("false")) intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
            else if (kv[1].matches("-?\\d+L")) intent.putExtra(kv[0], Long.parseLong(kv[1].substring(0, kv[1].length() - 1)));
            else intent.putExtra(kv[0], kv[1]);
        }
        // Preferences are committed before the Activity is built, so its onCreate already sees
        // them.
        storePrefs(System.getProperty("prefs", ""));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        // The instance is taken before setup so that it can still be printed if setup throws.
        Activity activity = controller.get();
        RuntimeException stop = null;
        try {
            controller.setup();
            // Long.getLong reads -Dseconds with a default of 3; idling the main looper that long
            // runs delayed posts, such as timers started in onCreate.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("seconds", 3)));
        } catch (RuntimeException e) {
            stop = e;
        }
        System.out.println("== Activity " + name);
        print(activity.getWindow().getDecorView(), "  ");
        // Only the most recent dialog is printed, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView(), "  ");
        }
        if (stop != null) {
            // Starts from the top frame and moves to the first frame outside the platform and
            // library packages. For example, an exception thrown inside android.widget.TextView
            // that was called from app code reports the app frame; if every frame is a library
            // frame, the top frame stays.
            StackTraceElement at = stop.getStackTrace()[0];
            for (StackTraceElement frame : stop.getStackTrace()) {
                if (!frame.getClassName().matches("(java|javax|jdk|sun|android|androidx|org\\.robolectric|com\\.android)\\..*")) {
                    at = frame;
                    break;
                }
            }
            System.out.println("== Stopped on " + stop + " at " + at);
        }
        // getNextStartedActivity returns the first intent the Activity started, or null when it
        // started none.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("== Next Activity: " + (next == null ? "none" : next.getComponent() + " " + next.getExtras()));
    }

    /**
     * -Dprefs=file/key=true|false,... stores boolean preferences first, e.g. the consent of an
     * earlier run. Any other value is refused, so no start writes a cached server answer.
     */
    public static void storePrefs(String prefs) {
        // For example, "consent/agreed=true" splits on the first '/' into file "consent" and then
        // on '=' into key "agreed" and value true; commit() writes synchronously, so the value is
        // stored before storePrefs returns.
        for (String entry : prefs.isEmpty() ? new String[0] : prefs.split(",")) {
            String[] fk = entry.split("/", 2), kv = fk[1].split("=", 2);
            if (!kv[1].equals("true") && !kv[1].equals("false")) {
                throw new IllegalArgumentException("-Dprefs takes only true/false values: " + entry);
            }
            org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences(fk[0], android.content.Context.MODE_PRIVATE)
                    .edit().putBoolean(kv[0], Boolean.parseBoolean(kv[1])).commit();
        }
    }

    /**
     * Both INVISIBLE and GONE views are skipped together with their whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids without a resource entry, such as generated ids, throw NotFoundException and
                // are printed in hex.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(Integer.toHexString(view.getId()));
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each level of children is indented two more spaces.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
