package com.nordavia.biochemistrydictionary;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import dialogs.NetworkErrorDialog;

import network.NetworkUtils;

/**
 * Clickable text span for a term. When the network is available, it opens TermActivity with the
 * term under both the TERM and TERM_VALUE extras; offline, it shows a NetworkErrorDialog instead.
 */
public class TermLinkSpan extends ClickableSpan {
    public final TermDetailHost owner;
    public final String term;

    public TermLinkSpan(TermDetailHost owner, String term) {
        this.owner = owner;
        this.term = term;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils.isNetworkAvailable(this.owner.activity)) {
            Intent intent = new Intent(this.owner.activity, TermActivity.class);
            intent.putExtra("TERM", this.term);
            intent.putExtra("TERM_VALUE", this.term);
            this.owner.activity.startActivity(intent);
            // Returning here keeps the error dialog from showing after the activity has been
            // started.
            return;
        }
        new NetworkErrorDialog(this.owner.activity).show();
    }
}
