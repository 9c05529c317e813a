/*
 * Tests the term detail screen under Robolectric. Setup starts the local API server and saves five
 * terms in the "allterms" preferences, in the comma-and-space form the home screen writes. open()
 * builds the screen with only a term name and waits until its latest dialog closes, which the
 * tests take as the end of the load. setUrl redirects the meta-data endpoints for the term and its
 * related list, and goOffline removes the active network.
 */
package com.nordavia.biochemistrydictionary;

import static com.nordavia.biochemistrydictionary.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TermActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApi();
        // The Enzyme test relies on these names: its lowercase "protein" span opens "Protein", the
        // saved spelling.
        app.getSharedPreferences("allterms", Context.MODE_PRIVATE).edit()
                .putString("terms", "[Amino acid, Enzyme, Protein, Substrate, Coenzyme]").commit();
    }

    private TermActivity open(String term) {
        // Only "TERM_VALUE" is set, so the screen must work from the name alone, without a "TERM"
        // position.
        Intent intent = new Intent(app, TermActivity.class).putExtra("TERM_VALUE", term);
        TermActivity activity = Robolectric.buildActivity(TermActivity.class, intent).setup().get();
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private void setUrl(String key, String url) {
        // Robolectric's mutable package info exposes the manifest meta-data; a URL put here is
        // used by screens opened afterwards.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString(key, url);
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void detailsShowWithLinkedTerms() {
        // Asking for "enzyme" shows "Enzyme", so the shown name is not the raw extra.
        TermActivity activity = open("enzyme");
        assertEquals(View.GONE, activity.binding.shimmerViewContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.cardTerm.getVisibility());
        assertEquals("Enzyme", activity.binding.termName.getText().toString());
        assertEquals("Term #2", activity.binding.termId.getText().toString());
        assertEquals("Term #2", activity.binding.termIdTop.getText().toString());
        assertEquals("A biological catalyst that speeds up a chemical reaction without being used up.",
                activity.binding.termDetailsPri.getText().toString());
        Spanned rest = (Spanned) activity.binding.termDetailsSec.getText();
        assertTrue(rest.toString().startsWith("Most are a protein"));
        ClickableSpan[] links = rest.getSpans(0, rest.length(), ClickableSpan.class);
        // Three words in the rest are linked; the first link covers "protein".
        assertEquals(3, links.length);
        assertEquals("protein", rest.subSequence(rest.getSpanStart(links[0]), rest.getSpanEnd(links[0])).toString());

        // The span is clicked directly; online it launches the term, offline it shows an alert
        // dialog and launches nothing.
        links[0].onClick(activity.binding.termDetailsSec);
        assertEquals("Protein", shadowOf(activity).getNextStartedActivity().getStringExtra("TERM_VALUE"));
        goOffline();
        links[0].onClick(activity.binding.termDetailsSec);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void unknownTermOrFailedLoadLeavesCardAsItWas() {
        TermActivity activity = open("Nonsense");
        // An unknown term leaves the card visible with an empty name and keeps the screen open; a
        // broken term URL ends the same way.
        assertEquals(View.VISIBLE, activity.binding.cardTerm.getVisibility());
        assertEquals("", activity.binding.termName.getText().toString());
        assertFalse(activity.isFinishing());
        setUrl("keyTerm", "http://127.0.0.1:8765/none/");
        activity = open("Enzyme");
        assertEquals(View.VISIBLE, activity.binding.cardTerm.getVisibility());
        assertEquals("", activity.binding.termName.getText().toString());
    }

    @Test
    public void relatedTermsFillTheListAndOpenTerms() {
        TermActivity activity = open("ATP");
        RecyclerView related = activity.binding.recyclerRelated;
        // The related list fills after a separate request, so the wait needs both visibility and a
        // laid-out first row.
        idleUntil(() -> related.getVisibility() == View.VISIBLE && related.getChildCount() > 0);
        assertEquals(5, related.getAdapter().getItemCount());
        TextView name = related.getChildAt(0).findViewById(R.id.term_text);
        related.getChildAt(0).performClick();
        // Tapping a row sends that row's shown name as the term to open.
        assertEquals(name.getText().toString(), shadowOf(activity).getNextStartedActivity().getStringExtra("TERM_VALUE"));
        goOffline();
        related.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void relatedTermsReportEmptyAndFailedReplies() throws Exception {
        // The term endpoint asked for an unknown term serves as the reply that yields the "No fact
        // in this category!" toast.
        setUrl("keyRelated", "http://127.0.0.1:8765/api/term/Nonsense");
        open("ATP");
        idleUntil(() -> "No fact in this category!".equals(ShadowToast.getTextOfLatestToast()));
        setUrl("keyRelated", "http://127.0.0.1:8765/api/none");
        TermActivity activity = open("ATP");
        idleUntil(() -> "Something went wrong! Retry please.".equals(ShadowToast.getTextOfLatestToast()));
        // After a failure the related list is made INVISIBLE, keeping its space, rather than GONE.
        assertEquals(View.INVISIBLE, activity.binding.recyclerRelated.getVisibility());

        // Port 0 takes any free port; the reply is the two bytes "{}", a JSON object where an
        // array is expected, and the declared length 2 must match the bytes written.
        HttpServer notAnArray = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        notAnArray.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        notAnArray.start();
        // The latest toast already reads the same error text, so without a reset the wait below
        // would pass before the new request ends.
        ShadowToast.reset();
        setUrl("keyRelated", "http://127.0.0.1:" + notAnArray.getAddress().getPort() + "/");
        activity = open("ATP");
        idleUntil(() -> "Something went wrong! Retry please.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, activity.binding.recyclerRelated.getVisibility());
        notAnArray.stop(0);
    }

    @Test
    public void favoriteButtonsToggleTheTerm() {
        TermActivity activity = open("Enzyme");
        // favBtn and favoriteBtn toggle the same state; adding writes ["Enzyme"], and removing
        // leaves "[]" rather than a missing key.
        activity.binding.favBtn.performClick();
        assertEquals("[\"Enzyme\"]", app.getSharedPreferences("favorites", Context.MODE_PRIVATE).getString("favterms", null));
        assertEquals(R.drawable.icon_heart_filled, shadowOf(activity.binding.favBtnIcon.getDrawable()).getCreatedFromResId());
        assertEquals("Added to Favorites", activity.binding.favoriteBtnText.getText().toString());
        assertEquals("Added to favorites!", ShadowToast.getTextOfLatestToast());
        activity.binding.favoriteBtn.performClick();
        assertEquals("[]", app.getSharedPreferences("favorites", Context.MODE_PRIVATE).getString("favterms", null));
        assertEquals(R.drawable.icon_heart, shadowOf(activity.binding.favBtnIcon.getDrawable()).getCreatedFromResId());
        assertEquals("Add to Favorites", activity.binding.favoriteBtnText.getText().toString());
        assertEquals("Removed from favorites!", ShadowToast.getTextOfLatestToast());
        activity.binding.favoriteBtn.performClick();
        // The third tap re-adds Enzyme, and a fresh screen reads it back as a favorite.
        assertEquals("Added to Favorites", open("Enzyme").binding.favoriteBtnText.getText().toString());
        // A name holding "/" and "+" must round-trip through storage and lookup: it shows as a
        // favorite on reopening, and removing it from the first instance leaves only Enzyme.
        TermActivity slash = open("NADH/NAD+");
        slash.binding.favBtn.performClick();
        assertEquals("Added to Favorites", open("NADH/NAD+").binding.favoriteBtnText.getText().toString());
        slash.binding.favBtn.performClick();
        assertEquals("[\"Enzyme\"]", app.getSharedPreferences("favorites", Context.MODE_PRIVATE).getString("favterms", null));
    }

    @Test
    public void copyShareAndGlossaryUseTheDetails() {
        TermActivity activity = open("Substrate");
        String text = "Substrate\n\nThe molecule on which an enzyme acts";
        activity.binding.copyBtn.performClick();
        String clip = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(clip.startsWith(text));
        assertTrue(clip.endsWith("\n\n" + app.getString(R.string.copyright)));
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
        activity.binding.shareBtn.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Substrate", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(clip, share.getStringExtra(Intent.EXTRA_TEXT));
        activity.binding.cardDescription.performClick();
        // Unlike the home screen's web button, which kept "Amino acid" as shown, this link
        // lowercases the term.
        assertEquals("https://glossary.example/biochemistry/substrate", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void nativeAdShowsAndCloseFinishes() {
        TermActivity activity = open("ATP");
        // After loading, the native ad container's first child is a TextView reading "Ad".
        assertEquals("Ad", ((TextView) activity.binding.mynativeAd.getChildAt(0)).getText().toString());
        activity.binding.closeBtn.performClick();
        assertTrue(activity.isFinishing());
    }
}
