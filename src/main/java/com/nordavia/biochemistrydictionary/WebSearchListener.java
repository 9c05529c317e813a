/*
 * Click handler that opens a browser VIEW intent for the term's glossary page. The page path is
 * built from the manifest meta-data value "keyDic" and the term.
 */
package com.nordavia.biochemistrydictionary;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

public class WebSearchListener implements View.OnClickListener {
    public final TermDetailHost owner;
    public final String term;

    public WebSearchListener(TermDetailHost owner, String term) {
        this.owner = owner;
        this.term = term;
    }

    @Override
    public void onClick(View v) {
        String url;
        ApplicationInfo app;
        try {
            // Flag 128 is PackageManager.GET_META_DATA, which is needed for app.metaData to hold
            // "keyDic".
            app = this.owner.activity.getPackageManager().getApplicationInfo(this.owner.activity.getPackageName(), 128);
            url = "https://glossary.example/" + app.metaData.getString("keyDic") + "/" + this.term;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            this.owner.activity.startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
