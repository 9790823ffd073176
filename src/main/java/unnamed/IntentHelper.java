/*
 * Inspects Intents for the host package and either leaves them alone (RESULT_PASS) or returns
 * RESULT_REDIRECTED, often after editing the intent in place. redirectIntent checks action, type,
 * scheme and component against decoded constants and then picks one edit. It may move the first
 * clip item's URI to a FileProvider URI through grantClipUri, add the package name or a token as
 * extras, send chooser intents to ChooserActionActivity with the launch arguments, or replace the
 * data with a package-specific URI. rewriteFileUri separately swaps a URI extra for a file URI
 * from NativeManager's redirected path. Both can* methods return false.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.welnovia.lib.component.NativeManager;
import com.welnovia.lib.component.stub.ChooserActionActivity;

import java.io.File;

public class IntentHelper {
    /**
     * Passed to addFlags in grantClipUri; 2 is the platform value of
     * Intent.FLAG_GRANT_WRITE_URI_PERMISSION.
     */
    public static final int FLAG_WRITE = 2;
    public static final String EXTRA_PREFIX = "";
    public static final String SCHEME_PREFIX = "";
    /**
     * redirectIntent returns only RESULT_PASS or RESULT_REDIRECTED.
     */
    public static final int RESULT_PASS = 1;
    public static final int RESULT_REDIRECTED = 3;

    /**
     * from is only compared with the host package name; scheme, data, permission and username are
     * only copied into extras on the chooser branch.
     */
    public static int redirectIntent(
            Intent println,
            Context context2,
            String from,
            int scheme,
            Bundle data,
            String permission,
            int username) {
        String packageName = context2.getPackageName();
        // The else side runs when the action matches the first constant, or matches the second
        // with a matching type; such an intent is redirected, unedited, only when from is another
        // package.
        if (
                !IntentStrings.get("")
                        .equals(println.getAction())
                        && (!ExtraStrings.get("")
                        .equals(println.getAction())
                        || !IntentStrings.get("")
                        .equals(println.getType()))) {
            // The else side needs one of two actions plus a scheme equal to the constant; such an
            // intent is redirected, unedited, only when from is the host package itself.
            if (
                    !ExtraStrings.get("")
                            .equals(println.getAction())
                            && !IntentStrings.get("")
                            .equals(println.getAction())
                            || !"".equals(println.getScheme())) {
                // These actions return RESULT_REDIRECTED even when grantClipUri matched nothing or
                // failed, because it catches its own exceptions.
                if (
                        ExtraStrings.get("")
                                .equals(println.getAction())
                                || IntentStrings.get("")
                                .equals(println.getAction())
                                || ExtraStrings.get("")
                                .equals(println.getAction())) {
                    grantClipUri(println, context2);
                    return RESULT_REDIRECTED;
                }
                if (IntentStrings.get("")
                        .equals(println.getAction())
                        || ExtraStrings.get("")
                        .equals(println.getAction())) {
                    // If putting the extra fails, the result falls back to RESULT_PASS instead of
                    // throwing.
                    try {
                        println.putExtra(IntentStrings.get(""),
                                packageName);
                        return RESULT_REDIRECTED;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return RESULT_PASS;
                    }
                }
                // On legacy devices only a matching explicit component is redirected; a null
                // component throws NullPointerException, which is caught, and the result is
                // RESULT_PASS.
                if (DeviceChecks.isLegacyDevice()) {
                    try {
                        if (
                                ExtraStrings.get("")
                                        .equals(println.getComponent().getClassName())) {
                            println.putExtra(
                                    IntentStrings.get(""),
                                    AppContext.getInstance()
                                            .getToken());
                            println.putExtra(
                                    ExtraStrings.get(""),
                                    packageName);
                            return RESULT_REDIRECTED;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else {
                    // Chooser intents are sent to the stub activity with the four launch arguments
                    // added as extras.
                    if (ChooserActionActivity.isChooserAction(println)) {
                        println.setComponent(new ComponentName(
                                context2,
                                ChooserActionActivity.class));
                        println.putExtra("", scheme);
                        println.putExtra("", data);
                        println.putExtra("", permission);
                        println.putExtra("", username);
                        return RESULT_REDIRECTED;
                    }
                    // Null checks come first, so intents without a scheme, data or action skip
                    // this rewrite instead of throwing.
                    if (
                            println.getScheme() != null
                                    && println.getScheme().equals("")
                                    && println.getData() != null
                                    && println.getAction() != null
                                    && println.getAction()
                                    .startsWith(
                                            IntentStrings.get(""))) {
                        // The new data is a constant prefix followed by the host package name.
                        println.setData(Uri.parse(ExtraStrings.get("") + packageName));
                        return RESULT_REDIRECTED;
                    }
                }
            } else if (packageName.equals(from)) {
                return RESULT_REDIRECTED;
            }
        } else if (!packageName.equals(from)) {
            return RESULT_REDIRECTED;
        }

        // Every branch that edits nothing and does not return earlier ends here, including a
        // failed legacy component match.
        return RESULT_PASS;
    }

    /**
     * Neither argument is read.
     */
    public static boolean canHandleClip(Intent println, Context context) {
        return false;
    }

    public static boolean canHandleIntent(Intent dir, Context context) {
        return false;
    }

    /**
     * All exceptions are caught: a missing clip, a null URI, a path without the marker (indexOf
     * gives -1, so substring throws) or a FileProvider rejection leaves the intent unchanged,
     * because every edit comes after those steps.
     */
    public static void grantClipUri(Intent dest, Context context) {
        try {
            if (
                    IntentStrings.get("")
                            .equals(dest.getAction())) {
                ClipData clipData = dest.getClipData();
                String path =
                        clipData.getItemAt(0).getUri().getPath();
                // The search starts at index 1, so a marker at position 0 is skipped; the kept
                // suffix starts with the marker and is appended to the external storage root.
                String shard =
                        path.substring(
                                path.indexOf(
                                        ExtraStrings.get(""), 1));
                String file =
                        Environment.getExternalStorageDirectory().getAbsolutePath()
                                + shard;
                Uri fileUri =
                        FileProvider.getUriForFile(
                                context,
                                context.getPackageName() + IntentStrings.get(""),
                                new File(file));
                // Only the first clip item carries over and any others are dropped; the original
                // description is kept.
                ClipData.Item item = new ClipData.Item(fileUri);
                ClipData push =
                        new ClipData(clipData.getDescription(), item);
                dest.setClipData(push);
                dest.putExtra(
                        ExtraStrings.get(""),
                        fileUri);
                // Lets the receiver write through the new URI.
                dest.addFlags(FLAG_WRITE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void rewriteFileUri(Intent src) {
        Uri uri = src.getParcelableExtra(IntentStrings.get(""));
        // Only URIs whose scheme equals the constant are mapped; a null redirected path leaves the
        // intent as it is, otherwise a file URI goes under a second extra key.
        if (uri != null && "".equals(uri.getScheme())) {
            String filePath = NativeManager.getRedirectedPath(uri.getPath());
            if (filePath == null) {
                return;
            }
            Uri fileUri = Uri.fromFile(new File(filePath));
            src.putExtra(ExtraStrings.get(""), fileUri);
        }
    }
}
