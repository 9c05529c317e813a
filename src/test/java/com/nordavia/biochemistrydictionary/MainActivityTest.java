package com.nordavia.biochemistrydictionary;

import static com.nordavia.biochemistrydictionary.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        String stored = activity.getSharedPreferences("allterms", Context.MODE_PRIVATE).getString("terms", null);
        assertEquals("[Amino acid, Enzyme", stored.substring(0, 19));
    }

    private static void printTexts(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
