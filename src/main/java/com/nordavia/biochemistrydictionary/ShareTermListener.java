/*
 * Click handler that opens the system chooser to send plain text, with subject as the subject
 * extra and the texts joined into one body.
 */
package com.nordavia.biochemistrydictionary;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

public class ShareTermListener implements View.OnClickListener {
    public final TermActionHost owner;
    public final String subject;
    public final String[] texts;

    public ShareTermListener(TermActionHost owner, String subject, String[] texts) {
        this.owner = owner;
        this.subject = subject;
        this.texts = texts;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", this.subject);
        // The texts are shared as one text, a blank line apart.
        intent.putExtra("android.intent.extra.TEXT", TextUtils.join("\n\n", this.texts));

        // Wrapping the intent in createChooser shows the app picker on every share instead of
        // reusing a remembered default app.
        this.owner.activity.startActivity(Intent.createChooser(intent, "Share Using"));
    }
}
