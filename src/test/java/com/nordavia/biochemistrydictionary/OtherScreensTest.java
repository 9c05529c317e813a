/*
 * Covers the favorites, menu, feedback and privacy screens reached from the home screen. Each test
 * starts the local API server and builds MainActivity; next() taps a button, takes the intent that
 * tap started, checks its target class and builds that screen from it, so calls can be chained
 * from screen to screen. favorites() and feedback() wrap the two common routes.
 */
package com.nordavia.biochemistrydictionary;

import static com.nordavia.biochemistrydictionary.AppTestSupport.idleUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApi();
        // These tests only use navigation buttons, so they do not wait for the home term to load.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static <T extends Activity> T next(Activity from, View button, Class<T> screen) {
        button.performClick();
        // Taking the intent removes it from the queue, so each call expects exactly one launch
        // from its tap.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private FavoritesActivity favorites() {
        FavoritesActivity fav = next(main, main.binding.favoritesButton, FavoritesActivity.class);
        // The list turns visible once favorites are loaded, and by then the progress bar must be
        // gone.
        idleUntil(() -> fav.binding.favoritesList.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fav.binding.progressBar.getVisibility());
        return fav;
    }

    private FeedbackActivity feedback() {
        MenuActivity menu = next(main, main.binding.menuButton, MenuActivity.class);
        return next(menu, menu.binding.feedbackButton, FeedbackActivity.class);
    }

    @Test
    public void favoritesListStoredTermsAndOpenOne() {
        assertEquals(0, favorites().binding.favoritesList.getAdapter().getCount());
        RuntimeEnvironment.getApplication().getSharedPreferences("favorites", Context.MODE_PRIVATE).edit()
                .putString("favterms", "[\"Enzyme\",\"ATP\"]").commit();
        FavoritesActivity fav = favorites();
        assertEquals(2, fav.binding.favoritesList.getAdapter().getCount());
        // Entries keep their stored order; tapping position 1 opens the term screen with position
        // 1 and "ATP".
        assertEquals("Enzyme", fav.binding.favoritesList.getAdapter().getItem(0));
        shadowOf(fav.binding.favoritesList).performItemClick(1);
        DictionaryActivityTest.assertOpened(fav, 1, "ATP");
    }

    @Test
    public void menuOpensFeedbackAndPrivacyAndCloses() {
        MenuActivity menu = next(main, main.binding.menuButton, MenuActivity.class);
        // The menu stays open after each launch, so both buttons are tapped from the same instance
        // before close finishes it.
        next(menu, menu.binding.feedbackButton, FeedbackActivity.class);
        next(menu, menu.binding.privacyButton, PrivacyActivity.class);
        menu.binding.closeButton.performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void feedbackErrorsSendNothing() {
        FeedbackActivity fb = feedback();
        fb.binding.sendButton.performClick();
        assertEquals("Enter your name", fb.binding.nameInput.getError().toString());
        fb.binding.nameInput.setText("Ann");
        fb.binding.emailInput.setText("ann@mail");
        fb.binding.sendButton.performClick();
        assertEquals("Invalid email", fb.binding.emailInput.getError().toString());
        fb.binding.emailInput.setText("ann@mail.example");
        fb.binding.sendButton.performClick();
        assertEquals("Enter your feedback", fb.binding.messageInput.getError().toString());
        // No mail intent is started while any field fails.
        assertNull(shadowOf(fb).getNextStartedActivity());
    }

    @Test
    public void feedbackSendsThroughChooserLinksPrivacyAndCloses() {
        FeedbackActivity fb = feedback();
        fb.binding.nameInput.setText("Ann");
        fb.binding.emailInput.setText("ann@mail.example");
        fb.binding.messageInput.setText("Nice");
        fb.binding.sendButton.performClick();
        Intent chooser = shadowOf(fb).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send mail using...", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(new String[] {"contact@mail.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback from BMI Calculator", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The message goes on its own line after "Message: ", and the fixed address is the only
        // recipient.
        assertEquals("Name: Ann\nEmail Address: ann@mail.example\nMessage: \nNice", send.getStringExtra(Intent.EXTRA_TEXT));
        next(fb, fb.binding.privacyLink, PrivacyActivity.class);
        fb.binding.closeButton.performClick();
        assertTrue(fb.isFinishing());
    }

    @Test
    public void privacyShowsPolicyAndCloses() {
        MenuActivity menu = next(main, main.binding.menuButton, MenuActivity.class);
        PrivacyActivity privacy = next(menu, menu.binding.privacyButton, PrivacyActivity.class);
        // The policy is read by view id and must equal the privacy_policy string resource, which
        // must not be empty.
        String text = ((TextView) privacy.findViewById(R.id.policy_text)).getText().toString();
        assertFalse(text.isEmpty());
        assertEquals(privacy.getString(R.string.privacy_policy), text);
        privacy.binding.closeButton.performClick();
        assertTrue(privacy.isFinishing());
    }
}
