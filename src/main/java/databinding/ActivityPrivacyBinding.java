package databinding;

import android.view.View;
import android.widget.Button;

import com.nordavia.biochemistrydictionary.R;

/**
 * Views of activity_privacy, looked up in the inflated root.
 */
public class ActivityPrivacyBinding {
    public final View root;
    public final Button closeButton;

    public ActivityPrivacyBinding(View root) {
        this.root = root;
        this.closeButton = root.findViewById(R.id.close_button);
    }
}
