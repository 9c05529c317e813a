package dialog;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A loading dialog that the user cannot cancel; the owner dismisses it through the dialog field.
 */
public class LoadingDialogHelper {
    public final ProgressDialog dialog;

    public LoadingDialogHelper(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }
}
