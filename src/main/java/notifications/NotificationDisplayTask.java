/*
 * Wraps a message's title and text in a Runnable that shows them together in one long toast.
 */
package notifications;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a received push message's title and text in a toast.
 */
public class NotificationDisplayTask implements Runnable {
    public final Context context;
    public final String title;
    public final String message;

    public NotificationDisplayTask(Context context, String title, String message) {
        this.context = context;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        // Example: title "Update" and message "New terms" show "Update: New terms"; a null part
        // prints as "null".
        Toast.makeText(context, title + ": " + message, Toast.LENGTH_LONG).show();
    }
}
