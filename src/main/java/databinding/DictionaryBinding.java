/*
 * Holds the dictionary screen's views as the caller passes them: the toolbar with its back and
 * search controls, the search field and the term list. Nothing is looked up or checked here.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_dictionary, handed in by DictionaryActivity in this order.
 */
public class DictionaryBinding {
    public final ConstraintLayout root;
    public final LinearLayout backBtn, linearLayout, navBar, searchBtn, searchBtnLayout, searchContainer, searchLayout, toolbarTitleLayout;
    public final ListView listView;
    public final ImageView searchBtnIcon;
    public final EditText searchField;
    public final TextView toolbarTitle;

    /**
     * After root, the parameters are in alphabetical order of their names. Eight of them are
     * LinearLayouts, so misordered arguments still compile yet bind the wrong views. Nulls are
     * kept as given.
     */
    public DictionaryBinding(ConstraintLayout root, LinearLayout backBtn, LinearLayout linearLayout, ListView listView,
                             LinearLayout navBar, LinearLayout searchBtn, ImageView searchBtnIcon, LinearLayout searchBtnLayout,
                             LinearLayout searchContainer, EditText searchField, LinearLayout searchLayout, TextView toolbarTitle,
                             LinearLayout toolbarTitleLayout) {
        this.root = root;
        this.backBtn = backBtn;
        this.linearLayout = linearLayout;
        this.listView = listView;
        this.navBar = navBar;
        this.searchBtn = searchBtn;
        this.searchBtnIcon = searchBtnIcon;
        this.searchBtnLayout = searchBtnLayout;
        this.searchContainer = searchContainer;
        this.searchField = searchField;
        this.searchLayout = searchLayout;
        this.toolbarTitle = toolbarTitle;
        this.toolbarTitleLayout = toolbarTitleLayout;
    }
}
