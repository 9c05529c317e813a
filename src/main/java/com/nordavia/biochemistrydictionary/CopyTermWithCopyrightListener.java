package com.nordavia.biochemistrydictionary;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import toast.ToastHelper;

public class CopyTermWithCopyrightListener implements View.OnClickListener {
    public final TermDetailHost owner;
    public final String term;

    public CopyTermWithCopyrightListener(TermDetailHost owner, String term) {
        this.owner = owner;
        this.term = term;
    }

    @Override
    public void onClick(View v) {
        ((ClipboardManager) this.owner.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Term:",this.owner.prefs +"\n\n"+ term +"\n\n"+ this.owner.activity.getString(R.string.copyright)));
        ToastHelper.show(this.owner.activity, "Copied!", Toast.LENGTH_SHORT, "SUCCESS");
    }
}
