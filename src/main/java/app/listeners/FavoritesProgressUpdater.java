/*
 * Runnable that swaps the favorites screen from its loading state to its content by hiding the
 * progress bar and showing the list; it touches views, so it must run on the UI thread.
 */
package app.listeners;

import android.view.View;
import android.widget.ProgressBar;

import com.nordavia.biochemistrydictionary.FavoritesActivity;

public class FavoritesProgressUpdater implements Runnable {
    public final FavoritesActivity activity;

    public FavoritesProgressUpdater(FavoritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((ProgressBar) activity.binding.progressBar).setVisibility(View.GONE);
        activity.binding.favoritesList.setVisibility(View.VISIBLE);
    }
}
