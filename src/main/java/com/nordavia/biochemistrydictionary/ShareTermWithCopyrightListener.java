package com.nordavia.biochemistrydictionary;

import android.content.Intent;
import android.view.View;

public class ShareTermWithCopyrightListener implements View.OnClickListener {
    public final TermDetailHost owner;
    public final String term;

    public ShareTermWithCopyrightListener(TermDetailHost owner, String term) {
        this.owner = owner;
        this.term = term;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, this.owner.prefs);
        intent.putExtra(Intent.EXTRA_TEXT, this.owner.prefs +"\n\n"+ term +"\n\n"+ this.owner.activity.getString(R.string.copyright));

        this.owner.activity.startActivity(Intent.createChooser(intent, "Share Using"));
    }
}
