/*
 * Finds the feedback form's three text inputs, its two buttons and the privacy link in the given
 * root, once, and keeps them in final fields.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nordavia.biochemistrydictionary.R;

/**
 * Views of activity_feedback, looked up in the inflated root.
 */
public class ActivityFeedbackBinding {
    public final View root;
    public final EditText nameInput, emailInput, messageInput;
    public final Button closeButton, sendButton;
    public final TextView privacyLink;

    /**
     * Each lookup takes its type from its field, so a view of another class under an id throws
     * ClassCastException, and a missing id leaves the field null.
     */
    public ActivityFeedbackBinding(View root) {
        this.root = root;
        this.nameInput = root.findViewById(R.id.name_input);
        this.emailInput = root.findViewById(R.id.email_input);
        this.messageInput = root.findViewById(R.id.message_input);
        this.closeButton = root.findViewById(R.id.close_button);
        this.sendButton = root.findViewById(R.id.send_button);
        this.privacyLink = root.findViewById(R.id.privacy_link);
    }
}
