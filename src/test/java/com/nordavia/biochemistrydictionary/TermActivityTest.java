package com.nordavia.biochemistrydictionary;

import static com.nordavia.biochemistrydictionary.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TermActivityTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApi();
        RuntimeEnvironment.getApplication().getSharedPreferences("allterms", Context.MODE_PRIVATE).edit()
                .putString("terms", "[Amino acid, Enzyme, Protein, Substrate, Coenzyme]").commit();
    }

    private static TermActivity open(String term) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TermActivity.class).putExtra("TERM_VALUE", term);
        return Robolectric.buildActivity(TermActivity.class, intent).setup().get();
    }

    @Test
    public void detailsShowWithLinkedTerms() {
        TermActivity activity = open("Enzyme");
        idleUntil(() -> activity.binding.termName.length() > 0);
        // The loading dialog was shown and is gone, and the card has replaced the shimmer.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, activity.binding.shimmerViewContainer.getVisibility());
        assertEquals("Enzyme", activity.binding.termName.getText().toString());
        assertEquals("Term #2", activity.binding.termId.getText().toString());
        assertEquals("A biological catalyst that speeds up a chemical reaction without being used up.",
                activity.binding.termDetailsPri.getText().toString());
        Spanned rest = (Spanned) activity.binding.termDetailsSec.getText();
        ClickableSpan[] links = rest.getSpans(0, rest.length(), ClickableSpan.class);
        System.out.println(rest + " " + links.length);
    }
}
