package com.nordavia.biochemistrydictionary;

import android.os.AsyncTask;

/**
 * Base of TermActivity's details task: the listeners it hands out reach the screen through
 * activity, and prefs is the term's value, used as share subject and copy prefix.
 */
public abstract class TermDetailHost extends AsyncTask<Void, Void, String> {
    public final TermActivity activity;
    public final String prefs;

    public TermDetailHost(TermActivity activity, String prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }
}
