/*
 * Handles a tap on a term row. If the network is available, it opens TermActivity with the term's
 * four fields as string extras; otherwise it shows NetworkErrorDialog.
 */
package app.terms;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nordavia.biochemistrydictionary.TermActivity;

import dialogs.NetworkErrorDialog;

import network.NetworkUtils;

public class TermClickListener implements View.OnClickListener {

    public final TermAdapter adapter;
    public final Term term;

    public TermClickListener(TermAdapter termAdapter, Term term) {
        this.adapter = termAdapter;
        this.term = term;
    }

    @Override
    public void onClick(View v) {

        // Checked at tap time, not at bind time. The dialog branch casts the adapter's context to
        // Activity, so that context must be an Activity.
        if (NetworkUtils.isNetworkAvailable(adapter.context)) {

            Intent intent = new Intent(v.getContext(), TermActivity.class);
            // The receiving activity must read these exact key names.
            intent.putExtra("TERM_ID", term.termId);
            intent.putExtra("TERM_VALUE", term.value);
            intent.putExtra("TERM_ABOUT", term.about);
            intent.putExtra("TERM_DETAILS", term.details);

            // The Intent is built from the view's context but started from the adapter's context.
            adapter.context.startActivity(intent);

        } else
            new NetworkErrorDialog((Activity) adapter.context).show();

    }

}
