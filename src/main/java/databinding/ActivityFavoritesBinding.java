/*
 * Looks up the favorites screen's progress bar and list once, in the given root, so callers reach
 * them through final fields.
 */
package databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.nordavia.biochemistrydictionary.R;

/**
 * Views of activity_favorites, looked up in the inflated root.
 */
public class ActivityFavoritesBinding {
    public final View root;
    public final ProgressBar progressBar;
    public final ListView favoritesList;

    /**
     * findViewById gives null for an id the root lacks, and a view of another class throws
     * ClassCastException here.
     */
    public ActivityFavoritesBinding(View root) {
        this.root = root;
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.favoritesList = root.findViewById(R.id.favorites_list);
    }
}
