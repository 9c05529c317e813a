/*
 * Builds the dictionary screen by inflating the layout, collecting its views into a
 * DictionaryBinding and showing the stored term list through a TermAdapter on the list view. A
 * search button toggles between the toolbar title and a search field, and each accepted edit of
 * that field is passed to the adapter's TermFilter. Tapping a term opens TermActivity with its
 * position and text, but only while NetworkUtils reports a network. While interstitialAd holds a
 * loaded object, clicks are counted, and on the sixth the opening waits for that object's
 * callbacks, which also start loading a replacement.
 */
package com.nordavia.biochemistrydictionary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.regex.Pattern;

import adapters.TermAdapter;
import databinding.DictionaryBinding;
import dialogs.NetworkErrorDialog;
import network.NetworkUtils;

public class DictionaryActivity extends AppCompatActivity {
    public DictionaryBinding binding;
    /**
     * Stays null until the load callback's b stores an object, and is set back to null when
     * loading fails or once c fires after showing; the item click handler treats null as nothing
     * to show.
     */
    public g3.a_2 interstitialAd;
    public final NetworkErrorDialog networkErrorDialog = new NetworkErrorDialog(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary);

        // Initialize data binding
        View view = getLayoutInflater().inflate(R.layout.activity_dictionary, null, false);
        // Every lookup goes through requireView, so a layout lacking any of these IDs fails here,
        // with the resource name, instead of later on a null view.
        LinearLayout backBtn = (LinearLayout) requireView(view, R.id.back_btn);
        LinearLayout linearLayout = (LinearLayout) requireView(view, R.id.linearLayout);
        ListView listView = (ListView) requireView(view, R.id.listView);
        LinearLayout navBar = (LinearLayout) requireView(view, R.id.navBar);
        LinearLayout searchBtn = (LinearLayout) requireView(view, R.id.search_btn);
        ImageView searchBtnIcon = (ImageView) requireView(view, R.id.search_btn_icon);
        LinearLayout searchBtnLayout = (LinearLayout) requireView(view, R.id.search_btn_layout);
        LinearLayout searchContainer = (LinearLayout) requireView(view, R.id.search_container);
        EditText searchField = (EditText) requireView(view, R.id.search_field);
        LinearLayout searchLayout = (LinearLayout) requireView(view, R.id.search_layout);
        TextView toolbarTitle = (TextView) requireView(view, R.id.toolbar_title);
        LinearLayout toolbarTitleLayout = (LinearLayout) requireView(view, R.id.toolbar_title_layout);
        ConstraintLayout root = (ConstraintLayout) view;
        binding = new DictionaryBinding(root, backBtn, linearLayout, listView, navBar, searchBtn, searchBtnIcon,
                searchBtnLayout, searchContainer, searchField, searchLayout, toolbarTitle, toolbarTitleLayout);
        // Makes the tree whose views the binding holds the visible content, so listeners attached
        // through binding act on the views on screen.
        setContentView(root);
        binding.backBtn.setOnClickListener(v -> finish());

        util.ViewUtils.initializeAdsWithListener(this, initializationStatus -> {});
        // This one request object is reused for every later reload.
        x2.d_2 adRequest = new x2.d_2(new x2.d_2.a_2());
        // Callback a logs adError.k and leaves interstitialAd null; b casts and stores the
        // delivered object, which item clicks then check.
        g3.a_2.a(
                this,
                getString(R.string.admob_inter),
                adRequest,
                new g3.b_2() {
                    @Override
                    public void a(x2.j_2 adError) {
                        Log.i("TAG", adError.k);
                        interstitialAd = null;
                    }

                    @Override
                    public void b(Object ad) {
                        interstitialAd = (g3.a_2) ad;
                        Log.i("TAG", "onAdLoaded");
                    }
                });

        // Display all terms list
        String json = getSharedPreferences("allterms", Context.MODE_PRIVATE).getString("terms", "[]");
        // Brackets and double quotes are stripped, so a stored ["ATP", "DNA"] becomes ATP, DNA and
        // splits into two terms; terms must not themselves contain brackets, quotes or a comma
        // followed by a space.
        json = json.replaceAll("[\\[\\]\"]", "");
        // A stored "[]" leaves an empty string, which gives no terms.
        String[] terms = json.isEmpty() ? new String[0] : json.split(", ");
        TermAdapter adapter = new TermAdapter(this, terms, terms, R.layout.layout_list);
        ((ListView) binding.listView).setFastScrollEnabled(true);
        ((ListView) binding.listView).setFastScrollAlwaysVisible(true);
        ((ListView) binding.listView).setAdapter(adapter);
        
        // A one-element array so the anonymous listener can flip it; true means the next click
        // opens search and switches the icon to the close one.
        boolean[] isSearchOpen = {true};
        binding.searchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both layouts flip together, so exactly one of title and search is visible as
                    // long as they start in opposite states.
                    binding.toolbarTitleLayout.setVisibility((binding.toolbarTitleLayout.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
                    binding.searchLayout.setVisibility((binding.searchLayout.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
                    // Clearing fires the text watcher with an empty sequence, so closing the
                    // search also refilters the list with no query.
                    if (!binding.searchField.getText().toString().isEmpty()) {
						binding.searchField.getText().clear();
					}
                    binding.searchField.clearFocus();
                    // Hides the keyboard, which would otherwise stay open after the field is
                    // hidden.
                    InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.searchField.getWindowToken(), 0);
                    binding.searchBtnIcon.setImageResource(isSearchOpen[0] ? R.drawable.icon_close_alt : R.drawable.icon_search);
                    isSearchOpen[0] = !isSearchOpen[0];
                }
            });

        // Filter search term
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the inserted text of each edit is tested, not the whole field: typing "a"
                // or pasting "ATP" passes, while pasting "ATP-ase" or eleven characters at once is
                // dropped entirely; a deletion has an empty source, which matches.
                Pattern ps = Pattern.compile("^[a-zA-Z0-9]{0,10}$");
                if (!ps.matcher(source).matches()) {
                    return "";
                }
                // Returning null keeps the edit as typed, while the empty string above discards
                // it.
                return null;
            }
        };

        // Search term
        binding.searchField.setFilters(new InputFilter[] { filter });
        binding.searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // A new TermFilter is created on every change and given the full current text.
                    adapter.new TermFilter().filter(charSequence);
                }

                @Override
                public void afterTextChanged(Editable editable) {}
            });

        ((ListView) binding.listView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // Shared by all clicks on this listener; it advances only for clicks made while
                // online with a loaded object.
                public final int[] clickCount = new int[] { 0 };
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                    // Offline, only the error dialog appears; nothing opens and the count is
                    // unchanged.
                    if (NetworkUtils.isNetworkAvailable(DictionaryActivity.this)) {
                        if (interstitialAd != null) {
                            clickCount[0]++;
                            // Show an interstitial ad on every sixth click
                            if (clickCount[0] == 6) {
                                // On this path TermActivity is not opened here; it opens from
                                // callback a or b, while c only reloads.
                                interstitialAd.d(DictionaryActivity.this);
                                interstitialAd.b(new x2.i_2(0) {

                                        @Override
                                        public void c() {
                                            // Clears the shown object and starts a new load with
                                            // the same request, so a later sixth click can show
                                            // again.
                                            interstitialAd = null;
                                            g3.a_2.a(
                                                DictionaryActivity.this,
                                                getString(R.string.admob_inter),
                                                adRequest,
                                                new g3.b_2() {
                                                    @Override
                                                    public void a(x2.j_2 adError) {
                                                        Log.i("TAG", adError.k);
                                                        interstitialAd = null;
                                                    }

                                                    @Override
                                                    public void b(Object ad) {
                                                        interstitialAd = (g3.a_2) ad;
                                                        Log.i("TAG", "onAdLoaded");
                                                    }
                                                });
                                            Log.d("TAG", "The ad was shown.");
                                        }

                                        @Override
                                        public void a() {
                                            // Uses the index and adapter view captured from the
                                            // click, so the term opened is the one tapped before
                                            // the ad appeared.
                                            Intent intent = new Intent(DictionaryActivity.this, TermActivity.class);
                                            String term = (String) adapterView.getItemAtPosition(index);
                                            intent.putExtra("TERM", index);
                                            intent.putExtra("TERM_VALUE", term);
                                            startActivity(intent);
                                            Log.d("TAG", "The ad was dismissed.");
                                        }

                                        @Override
                                        public void b(x2.a_2 adError) {
                                            Intent intent = new Intent(DictionaryActivity.this, TermActivity.class);
                                            String term = (String) adapterView.getItemAtPosition(index);
                                            intent.putExtra("TERM", index);
                                            intent.putExtra("TERM_VALUE", term);
                                            startActivity(intent);
                                            Log.d("TAG", "The ad failed to show.");
                                        }
                                    });
                                // Runs right after the callbacks are registered, so counting
                                // restarts from zero for the next six clicks.
                                clickCount[0] = 0;
                            } else {
                                Intent intent = new Intent(DictionaryActivity.this, TermActivity.class);
								String term = (String) adapterView.getItemAtPosition(index);
								intent.putExtra("TERM", index);
								intent.putExtra("TERM_VALUE", term);
								startActivity(intent);
							}
						} else {
                            // With no loaded object, the term opens at once and the count does not
                            // advance.
                            Intent intent = new Intent(DictionaryActivity.this, TermActivity.class);
							String term = (String) adapterView.getItemAtPosition(index);
							intent.putExtra("TERM", index);
							intent.putExtra("TERM_VALUE", term);
							startActivity(intent);
						}
					} else {
						networkErrorDialog.show();
					}
                }
            });
    }

    // Looks up a child view of the inflated layout and fails if it is missing
    private static View requireView(View root, int id) {
        // Searches the whole subtree below root, so nested IDs are found too; the exception text
        // resolves the ID to its resource name.
        View found = util.ViewUtils.findDescendantById(root, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }
}
