package dialogs;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Tells the user that there is no internet connection. The dialog is built in show(), so the
 * helper can be created before the activity's onCreate.
 */
public class NetworkErrorDialog {
    public final Activity activity;

    public NetworkErrorDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle("No internet connection")
                .setMessage("Please check your connection and try again.")
                .setPositiveButton("OK", null)
                .show();
    }
}
