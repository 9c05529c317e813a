/*
 * Exercises the home screen under Robolectric against the local API server. Each test builds
 * MainActivity and, through home(), waits until the loaded term name shows before acting. Tests
 * cover the shown term and the full term list saved in the "allterms" preferences, the favorite
 * heart backed by a JSON array in "favorites", the copy, share and web buttons, the navigation
 * buttons, and failed loads that toast and keep the saved list.
 */
package com.nordavia.biochemistrydictionary;

import static com.nordavia.biochemistrydictionary.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApi();
    }

    // The README's start command: launches the launcher and prints what the home screen shows.
    @Test
    public void startShowsHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> activity.binding.termName.length() > 0);
        printTexts(activity.binding.root);
        assertEquals("Amino acid", activity.binding.termName.getText().toString());
        assertTrue(activity.binding.termDetails.getText().toString().startsWith("An organic molecule with an amino group"));
        String stored = activity.getSharedPreferences("allterms", Context.MODE_PRIVATE).getString("terms", null);
        // The list is saved as comma-and-space text without quotes: "[Amino acid, Enzyme" is
        // exactly its first 19 characters.
        assertEquals("[Amino acid, Enzyme", stored.substring(0, 19));
    }

    private static MainActivity home() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> a.binding.termName.length() > 0);
        return a;
    }

    private static int icon(MainActivity a) {
        // getCreatedFromResId tells which drawable resource the button holds, so icon checks
        // compare resource ids.
        return shadowOf(a.binding.favoriteButton.getDrawable()).getCreatedFromResId();
    }

    // A quoted match: "Amino acids" is not "Amino acid"; removal keeps the other entries.
    @Test
    public void heartTogglesFavorite() {
        SharedPreferences fav = RuntimeEnvironment.getApplication().getSharedPreferences("favorites", Context.MODE_PRIVATE);
        // commit writes synchronously, so the activity built next reads the seeded favorite at
        // start.
        fav.edit().putString("favterms", "[\"Amino acids\"]").commit();
        MainActivity a = home();
        assertEquals(R.drawable.icon_heart, icon(a));
        a.binding.favoriteButton.performClick();
        // The term is appended after existing entries, and the array is written without spaces.
        assertEquals("[\"Amino acids\",\"Amino acid\"]", fav.getString("favterms", null));
        assertEquals(R.drawable.icon_heart_filled, icon(a));
        assertEquals("Added to favorites!", ShadowToast.getTextOfLatestToast());
        // A fresh activity shows the filled heart, so the state comes from preferences, not from
        // the first instance.
        MainActivity b = home();
        assertEquals(R.drawable.icon_heart_filled, icon(b));
        b.binding.favoriteButton.performClick();
        assertEquals("[\"Amino acids\"]", fav.getString("favterms", null));
        assertEquals(R.drawable.icon_heart, icon(b));
        assertEquals("Removed from favorites!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyShareAndWebPage() {
        MainActivity a = home();
        ShadowActivity sa = shadowOf(a);
        a.binding.copyButton.performClick();
        ClipData clip = ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertEquals("Term", clip.getDescription().getLabel());
        // Only the term name is copied, under the clip label "Term".
        assertEquals("Amino acid", clip.getItemAt(0).getText());
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
        a.binding.shareButton.performClick();
        Intent chooser = sa.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser whose wrapped ACTION_SEND carries the name as subject,
        // and the name, a blank line and the details as text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Amino acid", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Amino acid\n\n" + a.binding.termDetails.getText(), send.getStringExtra(Intent.EXTRA_TEXT));
        a.binding.webButton.performClick();
        Intent view = sa.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://glossary.example/biochemistry/Amino acid", view.getDataString());
    }

    @Test
    public void buttonsOpenScreens() {
        MainActivity a = home();
        Button[] buttons = {a.binding.dictionaryButton, a.binding.favoritesButton, a.binding.menuButton};
        Class<?>[] screens = {DictionaryActivity.class, FavoritesActivity.class, MenuActivity.class};
        // The two arrays pair by index, so each button must sit at the same position as its
        // screen.
        for (int i = 0; i < 3; i++) {
            assertTrue(buttons[i].getText().length() > 0);
            buttons[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // A 404 and an empty reply both toast and keep the stored list.
    @Test
    public void failedLoadKeepsStoredList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences all = app.getSharedPreferences("allterms", Context.MODE_PRIVATE);
        all.edit().putString("terms", "[Old]").commit();
        // Robolectric's mutable package info exposes the manifest meta-data, so changing "keyTerm"
        // here redirects the term request of each activity built afterwards.
        Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        String[] keys = {"http://127.0.0.1:8765/api/none/", "http://127.0.0.1:8765/api/term/none"};
        for (int i = 0; i < 2; i++) {
            meta.putString("keyTerm", keys[i]);
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Toasts pile up across loop passes, so each pass waits for its own toast, the first
            // or the second; n is copied to a final local for the lambda.
            int n = i + 1;
            idleUntil(() -> ShadowToast.shownToastCount() == n);
            assertEquals("Something went wrong! Retry please.", ShadowToast.getTextOfLatestToast());
            // The name stays empty and the seeded "[Old]" list is left as it was.
            assertEquals("", a.binding.termName.getText().toString());
            assertEquals("[Old]", all.getString("terms", null));
        }
    }

    /**
     * Walks the view tree depth first and prints the text of each TextView, buttons included;
     * other leaf views print nothing.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
