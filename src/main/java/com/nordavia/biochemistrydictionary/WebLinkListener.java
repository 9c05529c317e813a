/*
 * Click handler that opens a browser VIEW intent for a glossary page. The page path is the
 * manifest meta-data value "keyDic", a slash, then the term.
 */
package com.nordavia.biochemistrydictionary;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

public class WebLinkListener implements View.OnClickListener {
    public final TermActionHost owner;
    public final String term;

    public WebLinkListener(TermActionHost owner, String term) {
        this.owner = owner;
        this.term = term;
    }

    @Override
    public void onClick(View view) {
        String targetURL;
        ApplicationInfo app;
        try {
            // Flag 128 is PackageManager.GET_META_DATA; without it app.metaData is not filled in
            // and the "keyDic" lookup has nothing to read.
            app = this.owner.activity.getPackageManager().getApplicationInfo(this.owner.activity.getPackageName(), 128);
            targetURL = "https://glossary.example/" + app.metaData.getString("keyDic") + "/" + this.term;
            Intent browserIntent = new Intent("android.intent.action.VIEW");
            browserIntent.setData(Uri.parse(targetURL));
            this.owner.activity.startActivity(browserIntent);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package name is wrapped so the checked
            // NameNotFoundException surfaces as an unchecked one.
            throw new RuntimeException(e);
        }
    }
}
