// Stand-in for androidx.appcompat.app.AlertDialog (appcompat library): a framework AlertDialog,
// which MaterialAlertDialogBuilder.create() returns.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }
}
