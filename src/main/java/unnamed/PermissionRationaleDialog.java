/*
 * Dialog telling the user that a named permission is needed and offering to open the app's system
 * settings page. onCreate inflates the layout, lets the back key cancel it but not taps outside
 * it, then wires the views. The text is built from permissionLabel, the agree button opens this
 * package's application details settings and dismisses, and the cancel button only dismisses.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class PermissionRationaleDialog extends Dialog {
    public Context context;
    public String permissionLabel;

    /**
     * Leaves context and permissionLabel unset; openAppSettings reads context, so the agree path
     * needs the two-argument constructor.
     */
    public PermissionRationaleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public PermissionRationaleDialog(Context context, String permissionLabel) {
        super(context, AppResources.Style.MyUsualDialog);
        this.context = context;
        this.permissionLabel = permissionLabel;
    }

    public final void initViews() {
        // Reads as "We need to obtain <label> to keep the app working properly; please go and
        // enable it."
        String str = StringAppendHelper.appendAll(new StringBuilder("我们需要获取"), this.permissionLabel, "，以保证软件正常使用，请前往开启。");
        ((TextView) findViewById(AppResources.Id.tv_content)).setText(str);
        findViewById(AppResources.Id.tv_agree).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                PermissionRationaleDialog.this.openAppSettings(view);
            }
        });
        findViewById(AppResources.Id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                PermissionRationaleDialog.this.dismiss();
            }
        });
    }

    public final void openAppSettings(View view) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A "package" URI carrying this app's package name selects its own details page.
        intent.setData(Uri.fromParts("package", this.context.getPackageName(), null));
        this.context.startActivity(intent);
        dismiss();
    }

    public final void onCancelClicked(View view) {
        dismiss();
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(AppResources.Layout.dialog_setpermission);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // Must follow setContentView, because findViewById searches the layout inflated there.
        initViews();
    }
}
