/*
 * Finds the menu screen's close, feedback and privacy buttons in the given root once; MenuActivity
 * sets a click listener on each.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import com.nordavia.biochemistrydictionary.R;

/**
 * Views of activity_menu, looked up in the inflated root.
 */
public class ActivityMenuBinding {
    public final View root;
    public final Button closeButton, feedbackButton, privacyButton;

    /**
     * A view of another class under any of these ids throws ClassCastException here.
     */
    public ActivityMenuBinding(View root) {
        this.root = root;
        this.closeButton = root.findViewById(R.id.close_button);
        this.feedbackButton = root.findViewById(R.id.feedback_button);
        this.privacyButton = root.findViewById(R.id.privacy_button);
    }
}
