/*
 * Runs the home screen: three buttons open the dictionary, favorites and menu screens, while
 * AllTermsTask fetches the term list over HTTP off the UI thread. Back on the UI thread, the task
 * stores every term's name under "allterms"/"terms" and shows the first term. It also sets that
 * term's favorite icon and wires its copy, share and web buttons to listeners given the task and
 * the term. If the fetch or the parse fails, a toast asks the user to retry and nothing else
 * changes.
 */
package com.nordavia.biochemistrydictionary;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {
    public ActivityMainBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityMainBinding(getLayoutInflater().inflate(R.layout.activity_main, null, false));
        setContentView(binding.root);

        binding.dictionaryButton.setOnClickListener(v -> startActivity(new Intent(this, DictionaryActivity.class)));
        binding.favoritesButton.setOnClickListener(v -> startActivity(new Intent(this, FavoritesActivity.class)));
        binding.menuButton.setOnClickListener(v -> startActivity(new Intent(this, MenuActivity.class)));

        // AsyncTask runs doInBackground on a worker thread and hands its string to onPostExecute
        // on the UI thread, where the views may be touched.
        new AllTermsTask(this).execute();
    }

    /**
     * Loads every term, stores their names for the other screens and shows the first one as the
     * word of the day.
     */
    public static class AllTermsTask extends TermActionHost {
        public AllTermsTask(MainActivity activity) {
            super(activity);
        }

        @Override
        public String doInBackground(Void... params) {
            try {
                // The URL parts come from the manifest's meta-data; if the meta-data is missing,
                // the exception is thrown inside the try and the task ends with null.
                Bundle bundle = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
                URL url = new URL(bundle.getString("keyTerm") + "?key=" + bundle.getString("keyAPI") + "&dic=" + bundle.getString("keyDic"));
                HttpURLConnection cn = (HttpURLConnection) url.openConnection();
                // getInputStream throws for an HTTP error status, which also ends with null.
                BufferedReader in = new BufferedReader(new InputStreamReader(cn.getInputStream()));
                StringBuilder result = new StringBuilder();
                String l;
                while ((l = in.readLine()) != null) {
                    // readLine strips line ends, so each line gets "\n" back and the body ends
                    // with one.
                    result.append(l).append("\n");
                }
                in.close();
                cn.disconnect();
                return result.toString();
            } catch (Exception e) {
                // Any failure hands null to onPostExecute.
                return null;
            }
        }

        @Override
        public void onPostExecute(String result) {
            JSONArray terms = null;
            try {
                terms = result == null ? null : new JSONArray(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A failed load keeps the stored term list as it was.
            if (terms == null || terms.length() == 0) {
                Toast.makeText(activity, "Something went wrong! Retry please.", Toast.LENGTH_SHORT).show();
                return;
            }
            // Stored as a list printed "[a, b]", the form DictionaryActivity and TermActivity read.
            List<String> names = new ArrayList<>();
            for (int i = 0; i < terms.length(); i++) {
                // Each element must be a JSON object; optString gives "" when the object has no
                // "term".
                names.add(terms.optJSONObject(i).optString("term"));
            }
            activity.getSharedPreferences("allterms", Context.MODE_PRIVATE).edit().putString("terms", names.toString()).apply();

            // Only the first element is shown, and its details are read only here.
            JSONObject first = terms.optJSONObject(0);
            String term = first.optString("term");
            String details = first.optString("details");
            activity.binding.termName.setText(term);
            activity.binding.termDetails.setText(details);
            // Looks for the quoted term in the raw stored JSON text; for example, "ATP" is found
            // in ["ATP","NAD"] but not in ["ATPase"].
            boolean favorite = prefs.getString("favterms", "[]").contains(JSONObject.quote(term));
            activity.binding.favoriteButton.setImageResource(favorite ? R.drawable.icon_heart_filled : R.drawable.icon_heart);
            // Each listener gets this task, which carries the activity and the favorites
            // preferences, plus the term; share also gets the term paired with its details.
            activity.binding.favoriteButton.setOnClickListener(new FavoriteToggleListener(this, term));
            activity.binding.copyButton.setOnClickListener(new CopyTermListener(this, term));
            activity.binding.shareButton.setOnClickListener(new ShareTermListener(this, term, new String[]{term, details}));
            activity.binding.webButton.setOnClickListener(new WebLinkListener(this, term));
        }
    }
}
