package com.nordavia.biochemistrydictionary;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

/**
 * Base of the home screen's task: the listeners it hands out reach the screen through activity
 * and the favorites through prefs (the "favorites" file, the one TermActivity uses).
 */
public abstract class TermActionHost extends AsyncTask<Void, Void, String> {
    public final MainActivity activity;
    public final SharedPreferences prefs;

    public TermActionHost(MainActivity activity) {
        this.activity = activity;
        this.prefs = activity.getSharedPreferences("favorites", Context.MODE_PRIVATE);
    }
}
