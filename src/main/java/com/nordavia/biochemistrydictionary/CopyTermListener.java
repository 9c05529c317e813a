/*
 * Click handler that puts the term on the system clipboard as plain text labelled "Term", then
 * shows a short success toast through ToastHelper on the owner's activity.
 */
package com.nordavia.biochemistrydictionary;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import toast.ToastHelper;

public class CopyTermListener implements View.OnClickListener {
    public final TermActionHost owner;
    public final String term;

    public CopyTermListener(TermActionHost owner, String term) {
        this.owner = owner;
        this.term = term;
    }

    @Override
    public void onClick(View v) {
        ((ClipboardManager) this.owner.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Term", term));
        ToastHelper.show(this.owner.activity, "Copied!", Toast.LENGTH_SHORT, "SUCCESS");
    }
}
