/*
 * Click handler that toggles the term in a favorites list, kept as a JSON array string under the
 * "favterms" key of owner.prefs. It parses the stored list, then either appends the term or
 * rebuilds the array without it. The result is written back with apply, and the heart icon and
 * toast are switched to match the new state.
 */
package com.nordavia.biochemistrydictionary;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastHelper;

public class FavoriteToggleListener implements View.OnClickListener {
    public final TermActionHost owner;
    public final String term;

    public FavoriteToggleListener(TermActionHost owner, String term) {
        this.owner = owner;
        this.term = term;
    }

    @Override
    public void onClick(View v) {
        // When the key is missing, the default "[]" is returned, and it parses to an empty list,
        // so the first click adds the term.
        if (this.owner.prefs.getString("favterms", "[]") != null) {
            JSONArray favs = null;
            try {
                favs = new JSONArray(this.owner.prefs.getString("favterms", "[]"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Membership is tested on the serialized text with the term JSON-quoted, so "ATP" does
            // not match "ATPase". If the stored text is not valid JSON, favs stays null and
            // requireNonNull throws here.
            if (!Objects.requireNonNull(favs).toString().contains(JSONObject.quote(this.term))) {
                // put appends at the end, so favorites keep the order in which they were added.
                favs.put(this.term);
                SharedPreferences.Editor editor = this.owner.prefs.edit();
                editor.putString("favterms", favs.toString());
                // apply writes to disk in the background, but later reads of prefs in this process
                // see the new list at once.
                editor.apply();

                this.owner.activity.binding.favoriteButton.setImageResource(R.drawable.icon_heart_filled);

                ToastHelper.show(this.owner.activity, "Added to favorites!", Toast.LENGTH_SHORT, "SUCCESS");
            } else if (favs.toString().contains(JSONObject.quote(this.term))) {
                // Removal copies every entry except those equal to the term into a new array, so
                // if the term appears several times, every copy is removed.
                JSONArray copiedFavs = new JSONArray();
                for (int i = 0; i < favs.length(); i++) {
                    String str = null;
                    try {
                        str = favs.getString(i);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    if (!str.equals(this.term)) {
                        copiedFavs.put(str);
                    }
                }

                SharedPreferences.Editor editor2 = this.owner.prefs.edit();
                editor2.putString("favterms", copiedFavs.toString());
                editor2.apply();

                this.owner.activity.binding.favoriteButton.setImageResource(R.drawable.icon_heart);

                ToastHelper.show(this.owner.activity, "Removed from favorites!", Toast.LENGTH_SHORT, "ERROR");
            }
        } else {
            Toast.makeText(this.owner.activity, "Oh no! Empty Preferences!!", Toast.LENGTH_SHORT).show();
        }
    }
}
