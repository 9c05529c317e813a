/*
 * Shows one dictionary term, named by the intent extra TERM_VALUE, along with its details, related
 * terms, ads and a favorite toggle. onCreate binds the layout and starts the ad loads. It then
 * starts RelatedTermsTask, which fills the shared relatedTerms list through parseTerms and hands
 * it to a TermAdapter. It also starts a local details task that fetches the term from URLs built
 * out of manifest meta-data, fills the text views, and links known terms inside the details.
 * Favorites are a JSON array of term strings kept under "favterms" in the "favorites" preferences,
 * and both favorite buttons read and rewrite it.
 */
package com.nordavia.biochemistrydictionary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.common.internal.Preconditions;

import d3.b2_2;
import d3.c0_2;
import d3.c2_2;
import d3.l3_2;
import d3.l_2;
import d3.m_2;
import d3.p2_2;
import d3.q2_2;
import d3.z_2;

import e4.bw;
import e4.e30;
import e4.jn;
import e4.l30;
import e4.no;
import e4.on;
import e4.oy;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

import databinding.ActivityTermBinding;
import dialog.LoadingDialogHelper;
import app.terms.Term;
import app.terms.TermAdapter;
import toast.ToastHelper;
import touch.ButtonTouchListener;
import ads.adview.p_2;
import util.ViewUtils;

public class TermActivity extends AppCompatActivity {
    /**
     * Assigned once in onCreate, only after every view has been found; the listeners and the
     * details task all reach the views through it.
     */
    public ActivityTermBinding binding;
    /**
     * Set in onCreate before RelatedTermsTask starts, because the task's onPreExecute and
     * onPostExecute use it directly.
     */
    public RecyclerView relatedRecycler;
    /**
     * Null until parseTerms parses a JSON array, then replaced by a fresh list on each successful
     * parse. It is written on the background thread and read in onPostExecute.
     */
    public List<Term> relatedTerms;
    public static final int DEFAULT_INDEX = 0;
    @SuppressLint({"SetTextI18n", "MissingPermission"})

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before any inflation or setContentView, as the activity lifecycle requires.
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and not attached, so root is the tree that is checked below and
        // then passed to setContentView.
        View root = layoutInflater.inflate(R.layout.activity_term, null, false);
        // Reassigned before each lookup, so when a lookup fails it still holds that view's id for
        // the error message.
        int missingId;
        // Bind every view of the layout; the first missing one aborts with its resource name
        bind:
        {
            // Any null lookup breaks out of this inner block and falls through to the throw. Only
            // a complete set reaches the break bind that skips it.
            lookup:
            {
                missingId = R.id.card_description;
                // Searches root's subtree by id. The cast assumes the view type used in the
                // layout, and a different type throws ClassCastException rather than the message
                // below.
                LinearLayout cardDescription = (LinearLayout) ViewUtils.findDescendantById(root, missingId);
                if (cardDescription == null) break lookup;
                missingId = R.id.card_term;
                LinearLayout cardTerm = (LinearLayout) ViewUtils.findDescendantById(root, missingId);
                if (cardTerm == null) break lookup;
                missingId = R.id.close_btn;
                LinearLayout closeBtn = (LinearLayout) ViewUtils.findDescendantById(root, missingId);
                if (closeBtn == null) break lookup;
                missingId = R.id.copy_btn;
                LinearLayout copyBtn = (LinearLayout) ViewUtils.findDescendantById(root, missingId);
                if (copyBtn == null) break lookup;
                missingId = R.id.fav_btn;
                LinearLayout favBtn = (LinearLayout) ViewUtils.findDescendantById(root, missingId);
                if (favBtn == null) break lookup;
                missingId = R.id.fav_btn_icon;
                ImageView favBtnIcon = (ImageView) ViewUtils.findDescendantById(root, missingId);
                if (favBtnIcon == null) break lookup;
                missingId = R.id.favorite_btn;
                LinearLayout favoriteBtn = (LinearLayout) ViewUtils.findDescendantById(root, missingId);
                if (favoriteBtn == null) break lookup;
                missingId = R.id.favorite_btn_icon;
                ImageView favoriteBtnIcon = (ImageView) ViewUtils.findDescendantById(root, missingId);
                if (favoriteBtnIcon == null) break lookup;
                missingId = R.id.favorite_btn_text;
                TextView favoriteBtnText = (TextView) ViewUtils.findDescendantById(root, missingId);
                if (favoriteBtnText == null) break lookup;
                missingId = R.id.linearLayout;
                LinearLayout linearLayout = (LinearLayout) ViewUtils.findDescendantById(root, missingId);
                if (linearLayout == null) break lookup;
                missingId = R.id.mynativeAd;
                TemplateView mynativeAd = (TemplateView) ViewUtils.findDescendantById(root, missingId);
                if (mynativeAd == null) break lookup;
                missingId = R.id.navBar;
                LinearLayout navBar = (LinearLayout) ViewUtils.findDescendantById(root, missingId);
                if (navBar == null) break lookup;
                missingId = R.id.recycler_related;
                RecyclerView recyclerRelated = (RecyclerView) ViewUtils.findDescendantById(root, missingId);
                if (recyclerRelated == null) break lookup;
                missingId = R.id.search_btn_layout;
                LinearLayout searchBtnLayout = (LinearLayout) ViewUtils.findDescendantById(root, missingId);
                if (searchBtnLayout == null) break lookup;
                missingId = R.id.share_btn;
                LinearLayout shareBtn = (LinearLayout) ViewUtils.findDescendantById(root, missingId);
                if (shareBtn == null) break lookup;
                missingId = R.id.shimmer_view_container;
                ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) ViewUtils.findDescendantById(root, missingId);
                if (shimmerViewContainer == null) break lookup;
                missingId = R.id.term_details_pri;
                TextView termDetailsPri = (TextView) ViewUtils.findDescendantById(root, missingId);
                if (termDetailsPri == null) break lookup;
                missingId = R.id.term_details_sec;
                TextView termDetailsSec = (TextView) ViewUtils.findDescendantById(root, missingId);
                if (termDetailsSec == null) break lookup;
                missingId = R.id.term_icon;
                ImageView termIcon = (ImageView) ViewUtils.findDescendantById(root, missingId);
                if (termIcon == null) break lookup;
                missingId = R.id.term_id;
                TextView termId = (TextView) ViewUtils.findDescendantById(root, missingId);
                if (termId == null) break lookup;
                missingId = R.id.term_id_top;
                TextView termIdTop = (TextView) ViewUtils.findDescendantById(root, missingId);
                if (termIdTop == null) break lookup;
                missingId = R.id.term_name;
                TextView termName = (TextView) ViewUtils.findDescendantById(root, missingId);
                if (termName == null) break lookup;
                missingId = R.id.term_name_container;
                LinearLayout termNameContainer = (LinearLayout) ViewUtils.findDescendantById(root, missingId);
                if (termNameContainer == null) break lookup;
                missingId = R.id.term_title;
                ConstraintLayout termTitle = (ConstraintLayout) ViewUtils.findDescendantById(root, missingId);
                if (termTitle == null) break lookup;
                missingId = R.id.toolbar_title;
                TextView toolbarTitle = (TextView) ViewUtils.findDescendantById(root, missingId);
                if (toolbarTitle == null) break lookup;
                missingId = R.id.toolbar_title_layout;
                LinearLayout toolbarTitleLayout = (LinearLayout) ViewUtils.findDescendantById(root, missingId);
                if (toolbarTitleLayout == null) break lookup;

                // Arguments are positional, so their order must match the ActivityTermBinding
                // constructor; root itself is cast to ConstraintLayout.
                binding = new ActivityTermBinding((ConstraintLayout) root, cardDescription, cardTerm,
                        closeBtn, copyBtn, favBtn, favBtnIcon,
                        favoriteBtn, favoriteBtnIcon, favoriteBtnText, linearLayout, mynativeAd,
                        navBar, recyclerRelated, searchBtnLayout, shareBtn,
                        shimmerViewContainer, termDetailsPri, termDetailsSec, termIcon, termId,
                        termIdTop, termName, termNameContainer, termTitle,
                        toolbarTitle, toolbarTitleLayout);
                // Leaves the outer block and skips the throw on the success path.
                break bind;
            }
            // For example, a layout without term_icon fails here with "Missing required view with
            // ID: " followed by the full package:id/term_icon resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        // Reached only when all views were found, so the activity never shows a partly bound
        // layout.
        setContentView(root);

        binding.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to whatever launched it.
                finish();
            }
        });

        ViewUtils.initializeAds(this);


        // The native ad unit id comes from string resources, and the builder is created for this
        // activity and that unit.
        String adUnitId = getString(R.string.admob_native);
        Preconditions.checkNotNull(this, "context cannot be null");
        d3.j_2 client = l_2.f.b;
        bw adapterCreator = new bw();
        c0_2 builder = (c0_2) new d3.g_2(client, this, adUnitId, adapterCreator).d(this, false);


        // Called with a loaded native ad; it is shown in the layout's TemplateView with default
        // styles.
        k3.b_2.c_2 nativeAdListener = new k3.b_2.c_2() {
            @Override
            public void a(k3.b_2 nativeAd) {
                h2.a_2 styles = new h2.a_2();


                // Same view as binding.mynativeAd, since root was set as the content view.
                TemplateView template = findViewById(R.id.mynativeAd);
                template.setStyles(styles);
                template.setNativeAd(nativeAd);
            }
        };
        // The listener is registered before the builder is turned into a loader, so the loader is
        // built with it.
        try {
            builder.e2(new oy(nativeAdListener));
        } catch (RemoteException e) {
            l30.h("Failed to add google native ad listener", e);
        }


        x2.c_2 adLoader;


        // If building fails, the catch still assigns adLoader from a fresh q2_2 listener, so the
        // load code below always has a loader.
        try {
            z_2 loader = builder.a();
            adLoader = new x2.c_2(this, loader, l3_2.a);
        } catch (RemoteException e) {
            l30.e("Failed to build AdLoader.", e);
            q2_2 adListener = new q2_2();
            p2_2 builder1 = new p2_2(adListener);
            adLoader = new x2.c_2(this, builder1, l3_2.a);
        }



        // Request builder; the fixed string added next goes into its d list before c2_2 copies the
        // builder into the request.
        final b2_2 aBuilder = new b2_2();

        aBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        c2_2 build = new c2_2(aBuilder);
        on.c(adLoader.b);
        // When both runtime flags read true, the load is handed to the e30.b executor and break
        // loadAd skips the direct call. Otherwise the load runs right here.
        loadAd:
        {
            if ((Boolean) no.c.i()) {
                jn flag = on.T7;
                if ((Boolean) m_2.d.c.a(flag)) {
                    e30.b.execute(new p_2(adLoader, build));
                    break loadAd;
                }
            }
            try {
                // A RemoteException is only logged, and the screen carries on without the native
                // ad.
                adLoader.c.n3(adLoader.a.a(adLoader.b, build));
            } catch (RemoteException e) {
                l30.e("Failed to load ad.", e);
            }
        }


        // The initialization status is not used; the callback body is empty.
        ViewUtils.initializeAdsWithListener(this, new b3.c_2() {
            @Override
            public void a(b3.b_2 initializationStatus) {
            }
        });

// Create a request for an interstitial ad
        x2.d_2.a_2 requestBuilder = new x2.d_2.a_2();
        // Interstitial request built from a default builder, with no extra options set.
        x2.d_2 adRequest = new x2.d_2(requestBuilder);
        // Loads the interstitial for the admob_inter unit; both callbacks below only write to the
        // log.
        g3.a_2.a(this,
                getString(R.string.admob_inter),
                adRequest, new g3.b_2() {
                    @Override
                    public void a(x2.j_2 loadAdError) {

                        Log.i("TAG", loadAdError.k);
                    }

                    @Override
                    public void b(Object interstitialAd) {

                        Log.i("TAG", "onAdLoaded");
                    }
                });

        // The launching intent must carry extras, because getExtras returns null otherwise.
        // String.valueOf turns an absent TERM_VALUE into the text "null".
        Bundle bundle = getIntent().getExtras();
        final String termValue = String.valueOf(bundle.getString("TERM_VALUE"));

        // Read later by the details task, which takes the list of known terms from its "terms"
        // key.
        SharedPreferences allTermsPrefs = getSharedPreferences("allterms", Context.MODE_PRIVATE);

        // Any exception while setting up the related list, such as missing meta-data, ends in the
        // toast below and leaves the recycler invisible.
        try {
            relatedRecycler = findViewById(R.id.recycler_related);
            relatedRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            // Stays hidden until RelatedTermsTask has a non-empty list to show.
            relatedRecycler.setVisibility(View.INVISIBLE);
            relatedRecycler.setNestedScrollingEnabled(false);

            // Base URL for related terms, read from the manifest meta-data key keyRelated. The
            // task appends the API key and dictionary parameters to it.
            String relatedRandomUrl = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("keyRelated");
            new RelatedTermsTask().execute(new String(relatedRandomUrl));

        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong! Retry please.", Toast.LENGTH_LONG).show();
        }


        // Key "favterms" holds the favorites as JSON array text, for example ["ATP","NADH"].
        SharedPreferences sharedPreferences = getSharedPreferences("favorites", Context.MODE_PRIVATE);
        JSONArray termsArray = null;
        try {
            // The default "[]" parses to an empty array when nothing has been saved yet.
            termsArray = new JSONArray(sharedPreferences.getString("favterms", "[]"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Membership is a text test on the serialized array: the term quoted and escaped as JSON
        // must appear in it. The same test decides add versus remove in both click listeners, so
        // the three places must stay alike.
        if (termsArray != null && termsArray.toString().contains(JSONObject.quote(termValue))) {

            // For example, with stored text ["ATP"] and termValue ATP, the quoted "ATP" is found,
            // so the filled heart and the "Added to Favorites" state are shown.
            binding.favoriteBtn.setBackgroundResource(R.drawable.button_bg);
            binding.favoriteBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.favorite)));
            binding.favoriteBtnText.setText("Added to Favorites");
            binding.favoriteBtnIcon.setVisibility(View.GONE);
            binding.favBtnIcon.setImageResource(R.drawable.icon_heart_filled);
        } else {

            // Not a favorite: neutral tint and the outline heart; the favoriteBtn icon is visible
            // again.
            binding.favoriteBtn.setBackgroundResource(R.drawable.button_bg);
            binding.favoriteBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.textColor)));
            binding.favoriteBtnText.setText("Add to Favorites");
            binding.favoriteBtnIcon.setVisibility(View.VISIBLE);
            binding.favBtnIcon.setImageResource(R.drawable.icon_heart);
        }



        // Toggles this term: it is added when the stored text lacks the quoted term, and removed
        // otherwise. It updates the look of both favorite buttons.
        binding.favBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sharedPreferences.getString("favterms", "[]") != null) {
                    JSONArray termarray = null;
                    // Check if termValue exists in favorite terms list
                    try {
                        termarray = new JSONArray(sharedPreferences.getString("favterms", "[]"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // requireNonNull throws if the stored text could not be parsed as a JSON
                    // array.
                    if (!Objects.requireNonNull(termarray).toString().contains(JSONObject.quote(termValue))) {
                        // Add termValue to favorite terms list
                        termarray.put(termValue);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("favterms", termarray.toString());
                        // apply writes to disk in the background, but the in-memory preferences
                        // change at once, so the next click reads the new list.
                        editor.apply();

                        binding.favoriteBtn.setBackgroundResource(R.drawable.button_bg);
                        binding.favoriteBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.favorite)));
                        binding.favoriteBtnText.setText("Added to Favorites");
                        binding.favoriteBtnIcon.setVisibility(View.GONE);
                        binding.favBtnIcon.setImageResource(R.drawable.icon_heart_filled);
                        ToastHelper.show(TermActivity.this,
                                "Added to favorites!",
                                0, "SUCCESS");
                    } else {
                        // Remove termValue from favorite terms list
                        if (termarray.toString().contains(JSONObject.quote(termValue))) {
                            JSONArray newTermarray = new JSONArray();
                            // Rebuilds the array without every entry equal to termValue. For
                            // example, removing ATP from ["ATP","NADH","ATP"] leaves ["NADH"].
                            for (int i = 0; i < termarray.length(); i++) {
                                String value = null;
                                try {
                                    value = termarray.getString(i);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Exact, case-sensitive comparison, unlike the text test that
                                // chose this branch.
                                if (!value.equals(termValue)) {
                                    newTermarray.put(value);
                                }
                            }
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("favterms", newTermarray.toString());
                            editor.apply();

                            binding.favoriteBtn.setBackgroundResource(R.drawable.button_bg);
                            binding.favoriteBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.textColor)));
                            binding.favoriteBtnText.setText("Add to Favorites");
                            binding.favoriteBtnText.setTextColor(getResources().getColor(R.color.white));
                            binding.favoriteBtnIcon.setVisibility(View.VISIBLE);
                            binding.favBtnIcon.setImageResource(R.drawable.icon_heart);
                            ToastHelper.show(TermActivity.this,
                                    "Removed from favorites!",
                                    0, "ERROR");
                        }
                    }
                } else {
                    Toast.makeText(TermActivity.this, "Oh no! Empty Preferences!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Set onClickListener to the Favorite button
        binding.favoriteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.favoriteBtn.setBackgroundResource(R.drawable.button_bg);
                binding.favoriteBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.favorite)));
                binding.favoriteBtnText.setText("Added to Favorites");
                binding.favoriteBtnIcon.setVisibility(View.GONE);
                binding.favBtnIcon.setImageResource(R.drawable.icon_heart_filled);
                if (sharedPreferences.getString("favterms", "[]") != null) {
                    JSONArray termarray = null;

                    try {
                        termarray = new JSONArray(sharedPreferences.getString("favterms", "[]"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The add branch changes no views, because the favored look was already set
                    // above.
                    if (!Objects.requireNonNull(termarray).toString().contains(JSONObject.quote(termValue))) {

                        termarray.put(termValue);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("favterms", termarray.toString());
                        editor.apply();
                        ToastHelper.show(TermActivity.this,
                                "Added to favorites!",
                                0, "SUCCESS");
                    } else {

                        // Entries are compared exactly, as in the favBtn listener, so the list
                        // left behind is the same for either button.
                        if (termarray.toString().contains(JSONObject.quote(termValue))) {
                            JSONArray newTermarray = new JSONArray();
                            for (int i = 0; i < termarray.length(); i++) {
                                String value = null;
                                try {
                                    value = termarray.getString(i);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (!value.equals(termValue)) {
                                    newTermarray.put(value);
                                }
                            }
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("favterms", newTermarray.toString());
                            editor.apply();

                            binding.favoriteBtn.setBackgroundResource(R.drawable.button_bg);
                            binding.favoriteBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.textColor)));
                            binding.favoriteBtnText.setText("Add to Favorites");
                            binding.favoriteBtnText.setTextColor(getResources().getColor(R.color.white));
                            binding.favoriteBtnIcon.setVisibility(View.VISIBLE);
                            binding.favBtnIcon.setImageResource(R.drawable.icon_heart);
                            ToastHelper.show(TermActivity.this,
                                    "Removed from favorites!",
                                    0, "ERROR");
                        }
                    }
                } else {
                    Toast.makeText(TermActivity.this, "Oh no! Empty Preferences!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The touch listeners are registered in addition to the click listeners, with 0.85f and
        // 0.95f passed to ButtonTouchListener.
        binding.favBtn.setOnTouchListener(new ButtonTouchListener(0.85f));
        binding.favoriteBtn.setOnTouchListener(new ButtonTouchListener(0.95f));



        // A local class, so it can use termValue and allTermsPrefs from onCreate. TermDetailHost
        // gets this activity and the term.
        class BackgroundTaskTermDetails extends TermDetailHost {

            BackgroundTaskTermDetails() {
                super(TermActivity.this, termValue);
            }

            /**
             * One loading dialog per task: shown in onPreExecute and dismissed in onPostExecute.
             */
            public final LoadingDialogHelper pd = new LoadingDialogHelper(TermActivity.this);



            @Override
            public void onPreExecute() {
                super.onPreExecute();

                pd.show();


                // The term card is hidden and the shimmer placeholder is shown while loading;
                // onPostExecute reverses both.
                binding.cardTerm.setVisibility(View.GONE);
                binding.shimmerViewContainer.setVisibility(View.VISIBLE);

            }

            @Override
            public String doInBackground(Void[] params) {

                // Runs off the UI thread. Any exception, from missing meta-data to network or
                // parse errors, returns null.
                try {
                    String keyTerm, keyAPI, keyDic;
                    Bundle bundle = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;

                    keyTerm = bundle.getString("keyTerm");
                    keyAPI = bundle.getString("keyAPI");
                    keyDic = bundle.getString("keyDic");

                    // termValue goes into the URL percent-encoded, directly after keyTerm.
                    String key = keyTerm + URLEncoder.encode(termValue, "UTF-8").replace("+", "%20") + "?key=" + keyAPI + "&dic=" + keyDic;
                    // For example, "amino acid" encodes to "amino+acid", which becomes
                    // "amino%20acid". A literal plus in a term is already %2B, so the replace only
                    // affects spaces.
                    URL oracle = new URL(key);
                    HttpURLConnection cn = (HttpURLConnection) oracle.openConnection();
                    StringBuilder result = new StringBuilder();
                    // getInputStream throws for HTTP error statuses, which lands in the catch and
                    // returns null.
                    BufferedReader in = new BufferedReader(new InputStreamReader(cn.getInputStream()));
                    String l;
                    while ((l = in.readLine()) != null) {
                        // Each line is followed by a newline, so line breaks inside the reply
                        // survive; trim drops the last one.
                        result.append(l).append("\n");
                    }
                    in.close();
                    cn.disconnect();
                    return result.toString().trim();
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public void onPostExecute(String result) {
                // The loading state is cleared before the null check, so a failed fetch still
                // shows the card, with its text fields left as they were.
                pd.dialog.dismiss();
                binding.cardTerm.setVisibility(View.VISIBLE);
                binding.shimmerViewContainer.setVisibility(View.GONE);

                super.onPostExecute(result);
                String tid, term, details, slug;
                JSONArray jsonArray;
                JSONObject jsonObject;

                if (result == null) {
                    return;
                }
                try {
                    jsonArray = new JSONArray(result);
                    // Only the first element is used. An empty array or a missing key throws
                    // JSONException, and the catch below leaves the views unfilled.
                    jsonObject = jsonArray.getJSONObject(0);
                    tid = jsonObject.getString("tid");
                    term = jsonObject.getString("term");
                    details = jsonObject.getString("details");
                    slug = jsonObject.getString("slug");

                    // Taps on the description card are handled by WebSearchListener, which gets
                    // the slug.
                    binding.cardDescription.setOnClickListener(new WebSearchListener(this, slug));

                    // Splits at the first line break into at most two parts. For "A\r\nB" the \r
                    // alternative matches first, giving "A" and "\nB".
                    String[] detailsArray = details.split("\r|\n|\r\n", 2);

                    // Jsoup parsing turns the name into plain text, with tags stripped and
                    // entities decoded.
                    binding.termName.setText(Jsoup.parse(term).text());
                    binding.termDetailsPri.setText(detailsArray.length > 0 ? detailsArray[0] : "");
                    binding.termId.setText(Jsoup.parse(getString(R.string.ui_term_id_word) + tid).text());
                    binding.termIdTop.setText(Jsoup.parse(getString(R.string.ui_term_id_word) + tid).text());
                    // Removes the first run of line breaks at the start or the end of the second
                    // part. Continuing the example, "\nB" becomes "B"; when both ends have breaks,
                    // only the leading run goes.
                    String formattedText = detailsArray.length > 1 ? detailsArray[1].replaceFirst("(^[\\r\\n]+|[\\r\\n]+$)", "") : "";


                    // The preference holds the list as bracketed text. For example, "[ATP, NADH]"
                    // loses its brackets and splits on ", " into ATP and NADH.
                    String keywords = allTermsPrefs.getString("terms","[]");
                    keywords = keywords.replaceAll("[\\[\\]]", "");

                    String[] termList = keywords.split(", ");

                    String detailText = formattedText;
                    SpannableString highlightedText = new SpannableString(detailText);

                    // Link the first occurrence of each known term in the details
                    for (String keyword : termList) {
                        // Pattern.quote keeps regex characters in a term literal. With word
                        // boundaries and case folding, ATP matches "atp" but not the start of
                        // "ATPase".
                        Pattern pattern = Pattern.compile("\\b" + Pattern.quote(keyword) + "\\b", Pattern.CASE_INSENSITIVE);
                        Matcher matcher = pattern.matcher(detailText);
                        // Only the first match of each keyword gets a span; spans from different
                        // keywords may overlap.
                        if (matcher.find()) {
                            int start = matcher.start();
                            int end = matcher.end();
                            // The span carries the keyword as listed, not the matched text, so the
                            // list's casing is what it receives.
                            TermLinkSpan linkSpan = new TermLinkSpan(this, keyword);
                            highlightedText.setSpan(linkSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }

                    binding.termDetailsSec.setText(highlightedText);
                    // Needed for the text view to pass taps on to the clickable spans in its text.
                    binding.termDetailsSec.setMovementMethod(LinkMovementMethod.getInstance());

                    // Copy and share get the full unsplit details. These listeners are set only
                    // after a successful parse.
                    binding.copyBtn.setOnClickListener(new CopyTermWithCopyrightListener(this, details));
                    binding.shareBtn.setOnClickListener(new ShareTermWithCopyrightListener(this, details));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }
        // Started last, after all the bindings and listeners it relies on are in place.
        new BackgroundTaskTermDetails().execute();
    }

    /**
     * Fetches the related terms for the URL given as params[0]. Its result is 1 when relatedTerms
     * was filled and 0 on any failure.
     */
    public class RelatedTermsTask extends AsyncTask<String, Void, Integer> {
        @Override

        public void onPreExecute() {
            // Keeps the list hidden while loading; onCreate has already hidden it as well.
            relatedRecycler.setVisibility(View.INVISIBLE);
        }

        @Override

        public void onPostExecute(Integer i) {
            // i is never null, since doInBackground always returns the boxed int flag.
            switch (i) {
                case 1: {
                    // A flag of 1 guarantees that relatedTerms is non-null; an empty reply array
                    // lands in the else branch.
                    if (!relatedTerms.isEmpty()) {
                        TermAdapter adapter = new TermAdapter(TermActivity.this, relatedTerms);
                        relatedRecycler.setAdapter(adapter);
                        relatedRecycler.setHasFixedSize(false);
                        // Keeps up to 20 off-screen item views before they are recycled.
                        relatedRecycler.setItemViewCacheSize(20);
                        relatedRecycler.setDrawingCacheEnabled(true);
                        relatedRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                        relatedRecycler.setVisibility(View.VISIBLE);
                    } else
                        Toast.makeText(TermActivity.this, "No fact in this category!", Toast.LENGTH_SHORT).show();

                    break;
                }
                default: {
                    // Reached for a non-200 status, any exception, or a reply that is not a JSON
                    // array.
                    Toast.makeText(TermActivity.this, "Something went wrong! Retry please.", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }


        @Override
        public Integer doInBackground(String... params) {
            // Stays 0 unless the 200 branch parses the reply.
            int flag = 0;
            try {
                String keyAPI, keyDic;
                Bundle bundle = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;

                keyAPI = bundle.getString("keyAPI");
                keyDic = bundle.getString("keyDic");

                // For example, the keyRelated base followed by "?key=" plus keyAPI and "&dic="
                // plus keyDic.
                URL oracle = new URL(params[0] + "?key=" + keyAPI + "&dic=" + keyDic);
                HttpURLConnection cn = (HttpURLConnection) oracle.openConnection();
                BufferedReader in;

                // Only status 200 reads the body; any other status goes straight to disconnect
                // with flag still 0.
                switch (cn.getResponseCode()) {
                    case 200: {
                        in = new BufferedReader(new InputStreamReader(cn.getInputStream()));
                        StringBuilder builder = new StringBuilder();
                        String l;
                        while ((l = in.readLine()) != null) {
                            // Lines are joined without separators, which keeps valid JSON intact,
                            // since JSON strings cannot contain raw line breaks.
                            builder.append(l);
                        }
                        in.close();

                        // Runs on the background thread and writes this activity's relatedTerms
                        // before onPostExecute reads it.
                        parseTerms(TermActivity.this, builder.toString());
                        // A reply that is not a JSON array leaves relatedTerms null and flag at 0.
                        flag = relatedTerms != null ? 1 : 0;
                    }
                }
                cn.disconnect();
            } catch (Exception e) {
                // Every failure, from meta-data to network to reading, is logged here and leaves
                // the flag at 0.
                Log.d("TermsJSON", e.getLocalizedMessage());
            }

            return flag;
        }
    }


    /**
     * Converts a JSON array of term objects into activity.relatedTerms. Text that is not a JSON
     * array leaves the field as it was, which is null on the first call.
     */
    public static void parseTerms(TermActivity activity, String jsonString) {

        JSONArray jsonArray;
        JSONObject object;

        try {
            jsonArray = new JSONArray(jsonString);

            Term term;
            // The new list is assigned only after the array has parsed. Inside the loop only the
            // opt methods run, and they throw no JSONException.
            activity.relatedTerms = new ArrayList<>();
            for (int j = 0; j < jsonArray.length(); j++) {

                object = jsonArray.optJSONObject(j);
                term = new Term();

                // optString returns an empty string when a key is absent, so missing fields never
                // stop the loop.
                String tid = object.optString("tid");
                term.termId = tid;

                String name = object.optString("term");
                term.value = name;

                // The "about" field is stored in about.
                String meaning = object.optString("about");
                term.about = meaning;

                String info = object.optString("details");
                term.details = info;

                String slug = object.optString("slug");

                // Terms keep the order of the reply array.
                activity.relatedTerms.add(term);
            }
        } catch (JSONException e) {
            // Only the array constructor can throw here; the error is printed and relatedTerms is
            // left untouched.
            e.printStackTrace();
        }

    }
}
