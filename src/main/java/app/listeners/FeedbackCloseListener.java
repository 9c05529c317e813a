/*
 * Click listener that closes the feedback screen by finishing its FeedbackActivity, so the user
 * returns to the screen beneath it in the back stack.
 */
package app.listeners;

import android.view.View;

import com.nordavia.biochemistrydictionary.FeedbackActivity;

public class FeedbackCloseListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackCloseListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
