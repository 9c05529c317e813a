/*
 * Click listener that closes the privacy screen by finishing its PrivacyActivity, which returns
 * the user to the screen that opened it.
 */
package app.listeners;

import android.view.View;

import com.nordavia.biochemistrydictionary.PrivacyActivity;

public class PrivacyCloseListener implements View.OnClickListener {
    public final PrivacyActivity activity;

    public PrivacyCloseListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
