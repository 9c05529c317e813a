/*
 * Holds the term screen's views exactly as the caller hands them in. Unlike the bindings that call
 * findViewById, it looks nothing up and checks nothing, so each field is simply the matching
 * argument. The views cover the title bar, the term card, the favorite, copy, share and close
 * controls, a related-terms list, a native ad template and a shimmer placeholder.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Views of activity_term, handed in by TermActivity in this order.
 */
public class ActivityTermBinding {
    /**
     * root is the screen's top view, and termTitle is a second ConstraintLayout kept in a field of
     * its own.
     */
    public final ConstraintLayout root, termTitle;
    public final LinearLayout cardDescription, cardTerm, closeBtn, copyBtn, favBtn, favoriteBtn, linearLayout, navBar,
            searchBtnLayout, shareBtn, termNameContainer, toolbarTitleLayout;
    public final ImageView favBtnIcon, favoriteBtnIcon, termIcon;
    public final TextView favoriteBtnText, termDetailsPri, termDetailsSec, termId, termIdTop, termName, toolbarTitle;
    public final TemplateView mynativeAd;
    public final RecyclerView recyclerRelated;
    public final ShimmerFrameLayout shimmerViewContainer;

    /**
     * After root, the parameters run in alphabetical order of their names. Many neighbouring
     * parameters share a type, so swapping two LinearLayout or TextView arguments still compiles
     * but binds the wrong views. Null arguments are stored as they are.
     */
    public ActivityTermBinding(ConstraintLayout root, LinearLayout cardDescription, LinearLayout cardTerm,
                               LinearLayout closeBtn, LinearLayout copyBtn, LinearLayout favBtn, ImageView favBtnIcon,
                               LinearLayout favoriteBtn, ImageView favoriteBtnIcon, TextView favoriteBtnText,
                               LinearLayout linearLayout, TemplateView mynativeAd, LinearLayout navBar,
                               RecyclerView recyclerRelated, LinearLayout searchBtnLayout, LinearLayout shareBtn,
                               ShimmerFrameLayout shimmerViewContainer, TextView termDetailsPri, TextView termDetailsSec,
                               ImageView termIcon, TextView termId, TextView termIdTop, TextView termName,
                               LinearLayout termNameContainer, ConstraintLayout termTitle, TextView toolbarTitle,
                               LinearLayout toolbarTitleLayout) {
        this.root = root;
        this.cardDescription = cardDescription;
        this.cardTerm = cardTerm;
        this.closeBtn = closeBtn;
        this.copyBtn = copyBtn;
        this.favBtn = favBtn;
        this.favBtnIcon = favBtnIcon;
        this.favoriteBtn = favoriteBtn;
        this.favoriteBtnIcon = favoriteBtnIcon;
        this.favoriteBtnText = favoriteBtnText;
        this.linearLayout = linearLayout;
        // The ad template comes in like any other view; this binding does not load or configure
        // it.
        this.mynativeAd = mynativeAd;
        this.navBar = navBar;
        this.recyclerRelated = recyclerRelated;
        this.searchBtnLayout = searchBtnLayout;
        this.shareBtn = shareBtn;
        this.shimmerViewContainer = shimmerViewContainer;
        this.termDetailsPri = termDetailsPri;
        this.termDetailsSec = termDetailsSec;
        this.termIcon = termIcon;
        this.termId = termId;
        this.termIdTop = termIdTop;
        this.termName = termName;
        this.termNameContainer = termNameContainer;
        this.termTitle = termTitle;
        this.toolbarTitle = toolbarTitle;
        this.toolbarTitleLayout = toolbarTitleLayout;
    }
}
