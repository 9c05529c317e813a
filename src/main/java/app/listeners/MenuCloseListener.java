/*
 * Click listener that closes the menu screen by finishing its MenuActivity, which returns the user
 * to the previous screen.
 */
package app.listeners;

import android.view.View;

import com.nordavia.biochemistrydictionary.MenuActivity;

public class MenuCloseListener implements View.OnClickListener {
    public final MenuActivity activity;

    public MenuCloseListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
