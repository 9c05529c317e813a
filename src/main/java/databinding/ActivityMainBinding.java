/*
 * Finds the home screen's views in the given root: the two texts of the shown term, the favorite
 * icon, three term action buttons and three navigation buttons.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordavia.biochemistrydictionary.R;

/**
 * Views of activity_main, looked up in the inflated root.
 */
public class ActivityMainBinding {
    public final View root;
    public final TextView termName, termDetails;
    /**
     * An ImageView, so MainActivity can swap its picture with setImageResource.
     */
    public final ImageView favoriteButton;
    public final Button copyButton, shareButton, webButton, dictionaryButton, favoritesButton, menuButton;

    /**
     * A missing id leaves its field null, and MainActivity uses every one of these fields, either
     * in onCreate or when the term loads.
     */
    public ActivityMainBinding(View root) {
        this.root = root;
        this.termName = root.findViewById(R.id.term_name);
        this.termDetails = root.findViewById(R.id.term_details);
        this.favoriteButton = root.findViewById(R.id.favorite_button);
        this.copyButton = root.findViewById(R.id.copy_button);
        this.shareButton = root.findViewById(R.id.share_button);
        this.webButton = root.findViewById(R.id.web_button);
        this.dictionaryButton = root.findViewById(R.id.dictionary_button);
        this.favoritesButton = root.findViewById(R.id.favorites_button);
        this.menuButton = root.findViewById(R.id.menu_button);
    }
}
