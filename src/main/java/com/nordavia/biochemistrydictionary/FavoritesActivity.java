/*
 * Lists the favorite terms kept in preferences and opens a term's screen when one is tapped. The
 * stored list is read on a new thread, and both results are posted back to the UI thread in that
 * order, so the adapter is set before the progress updater runs.
 */
package com.nordavia.biochemistrydictionary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;

import adapters.TermAdapter;
import app.listeners.FavoritesProgressUpdater;
import databinding.ActivityFavoritesBinding;

public class FavoritesActivity extends AppCompatActivity {
    public ActivityFavoritesBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityFavoritesBinding(getLayoutInflater().inflate(R.layout.activity_favorites, null, false));
        setContentView(binding.root);

        binding.favoritesList.setOnItemClickListener((adapterView, view, index, id) -> {
            Intent intent = new Intent(this, TermActivity.class);
            // TERM is the tapped position within this favorites list, and TERM_VALUE is the term
            // shown at that position.
            intent.putExtra("TERM", index);
            intent.putExtra("TERM_VALUE", (String) adapterView.getItemAtPosition(index));
            startActivity(intent);
        });

        // The stored list is read off the UI thread; the progress bar gives way to it once set.
        new Thread(() -> {
            String[] terms = readFavorites();
            // The same array is passed as both the shown list and the full list.
            runOnUiThread(() -> binding.favoritesList.setAdapter(new TermAdapter(this, terms, terms, R.layout.layout_list)));
            runOnUiThread(new FavoritesProgressUpdater(this));
        }).start();
    }

    // The terms kept under "favorites"/"favterms", a JSON array of strings.
    public String[] readFavorites() {
        try {
            // Nothing stored yet reads as "[]" and gives an empty list; malformed JSON falls into
            // the catch below and also gives an empty list.
            JSONArray favs = new JSONArray(getSharedPreferences("favorites", Context.MODE_PRIVATE).getString("favterms", "[]"));
            String[] terms = new String[favs.length()];
            for (int i = 0; i < terms.length; i++) {
                terms[i] = favs.getString(i);
            }
            return terms;
        } catch (JSONException e) {
            return new String[0];
        }
    }
}
