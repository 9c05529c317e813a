/*
 * Click listener on the feedback screen that opens PrivacyActivity with an explicit intent. The
 * feedback activity is not finished, so closing the privacy screen brings the user back to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.nordavia.biochemistrydictionary.FeedbackActivity;
import com.nordavia.biochemistrydictionary.PrivacyActivity;

public class PrivacyOpenListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public PrivacyOpenListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PrivacyActivity.class);
        activity.startActivity(intent);
    }
}
