/*
 * Drives the dictionary list screen under Robolectric. Setup starts the local API server, waits
 * until the home screen shows a term, taps its dictionary button and builds the dictionary screen
 * from the intent that tap started. Tests cover the listed terms, search and filtering, taps that
 * open the term screen, the offline dialog and the interstitial ad.
 */
package com.nordavia.biochemistrydictionary;

import static com.nordavia.biochemistrydictionary.AppTestSupport.idleUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DictionaryActivityTest {
    private DictionaryActivity activity;
    /**
     * The tests keep reading this one adapter after filtering, so they rely on the list updating
     * its contents in place rather than getting a new adapter.
     */
    private ListAdapter adapter;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApi();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening the dictionary only after the home term shows keeps the test from racing the
        // home screen's background load.
        idleUntil(() -> main.binding.termName.length() > 0);
        main.binding.dictionaryButton.performClick();
        activity = Robolectric.buildActivity(DictionaryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        adapter = activity.binding.listView.getAdapter();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks exactly one
     * launch; the -1 default makes a missing position extra fail.
     */
    static void assertOpened(Activity from, int position, String term) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(TermActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(position, intent.getIntExtra("TERM", -1));
        assertEquals(term, intent.getStringExtra("TERM_VALUE"));
    }

    private void click(int position) {
        shadowOf(activity.binding.listView).performItemClick(position);
    }

    @Test
    public void listsAllStoredTermsAndBackFinishes() {
        assertEquals(13, adapter.getCount());
        assertEquals("Amino acid", adapter.getItem(0));
        assertEquals("Lipid", adapter.getItem(12));
        assertTrue(activity.binding.listView.isFastScrollEnabled());
        activity.binding.backBtn.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchButtonSwapsBarsAndIconAndClearsField() {
        activity.binding.searchBtn.performClick();
        assertEquals(View.GONE, activity.binding.toolbarTitleLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.searchLayout.getVisibility());
        assertEquals(R.drawable.icon_close_alt, shadowOf(activity.binding.searchBtnIcon.getDrawable()).getCreatedFromResId());
        activity.binding.searchField.setText("zym");
        idleUntil(() -> adapter.getCount() == 2);
        activity.binding.searchBtn.performClick();
        assertEquals(View.VISIBLE, activity.binding.toolbarTitleLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.searchLayout.getVisibility());
        assertEquals(R.drawable.icon_search, shadowOf(activity.binding.searchBtnIcon.getDrawable()).getCreatedFromResId());
        assertEquals("", activity.binding.searchField.getText().toString());
        idleUntil(() -> adapter.getCount() == 13);
    }

    @Test
    public void typingFiltersIgnoringCaseAndDropsBadChunks() {
        // Mixed-case "ZyM" still matches "Enzyme" and "Coenzyme", which both contain "zym", and
        // the two keep their list order.
        activity.binding.searchField.setText("ZyM");
        idleUntil(() -> adapter.getCount() == 2);
        assertEquals("Enzyme", adapter.getItem(0));
        assertEquals("Coenzyme", adapter.getItem(1));
        click(1);
        // The position sent is 1 within the filtered list, not Coenzyme's index in the full list.
        assertOpened(activity, 1, "Coenzyme");
        activity.binding.searchField.append(" ");
        activity.binding.searchField.append("abcdefghijk");
        // A lone space and an eleven-letter chunk both leave the text unchanged while a single
        // letter is taken, so some appended chunks are refused whole rather than trimmed.
        assertEquals("ZyM", activity.binding.searchField.getText().toString());
        activity.binding.searchField.append("e");
        assertEquals("ZyMe", activity.binding.searchField.getText().toString());
        activity.binding.searchField.getText().clear();
        idleUntil(() -> adapter.getCount() == 13);
    }

    @Test
    public void tapOpensTermOrOfflineShowsOnlyDialog() {
        click(1);
        assertOpened(activity, 1, "Enzyme");
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the tap shows an alert dialog and starts nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(2);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void everySixthCountedTapShowsAdThenOpensTerm() {
        g3.a_2 ad = activity.interstitialAd;
        assertNotNull(ad);
        // With no ad set, the three taps below open terms directly and do not advance the tap
        // count; were they counted, the ad would come on the loop's third tap, not its sixth.
        activity.interstitialAd = null;
        for (int i = 0; i < 3; i++) {
            click(i);
            assertOpened(activity, i, (String) adapter.getItem(i));
        }
        activity.interstitialAd = ad;
        for (int n = 1; n <= 12; n++) {
            click(n);
            if (n % 6 == 0) {
                // On the 6th and 12th taps nothing opens at once; idling the main looper lets the
                // ad flow finish, after which an ad is present again and the term opens with the
                // same position.
                assertNull(shadowOf(activity).getNextStartedActivity());
                shadowOf(Looper.getMainLooper()).idle();
                assertNotNull(activity.interstitialAd);
            }
            assertOpened(activity, n, (String) adapter.getItem(n));
        }
    }
}
