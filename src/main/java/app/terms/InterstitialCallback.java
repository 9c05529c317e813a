/*
 * Extends g3.b_2 and only logs under tag "TAG": a() logs field k of its argument and b() logs a
 * fixed text.
 */
package app.terms;

import android.util.Log;

import x2.j_2;

public class InterstitialCallback extends g3.b_2 {

    public final TermAdapter adapter;

    public InterstitialCallback(TermAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void a(j_2 adError) {

        Log.i("TAG", adError.k);

    }

    @Override
    public void b(Object interstitialAd) {

        Log.i("TAG", "onAdLoaded");

    }

}
