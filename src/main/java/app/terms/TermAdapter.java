/*
 * RecyclerView adapter that shows a list of Term objects, one recycle_item_term row each. Binding
 * a row renders the term's value as HTML and puts its first character in the icon text. It
 * attaches a TermClickListener that shares this adapter's context, and it starts ad setup and an
 * ad load with callbacks that hold the adapter.
 */
package app.terms;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordavia.biochemistrydictionary.R;

import util.ViewUtils;

import java.util.List;

public class TermAdapter extends RecyclerView.Adapter
{

    public static class TermViewHolder extends RecyclerView.ViewHolder
    {
        public TextView termText, termIcon;

        public TermViewHolder(View itemView) {
            super(itemView);
            // The item layout must contain term_text and term_icon_text, or binding fails on the
            // missing view.
            termText = itemView.findViewById(R.id.term_text);
            termIcon = itemView.findViewById(R.id.term_icon_text);
            ImageView favorite_icon = itemView.findViewById(R.id.favorite_icon);
        }

    }

    public final Context context;
    /**
     * May be null, which counts as an empty list.
     */
    public List<Term> terms;

    public TermAdapter(Context context, List<Term> terms) {
        this.terms = terms;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so onBindViewHolder is never called.
        return terms != null ? terms.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The item layout's layout_ attributes are applied against the RecyclerView.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.recycle_item_term, parent, false);

        return new TermViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only ever creates TermViewHolder.
        TermViewHolder vh = (TermViewHolder) holder;
        final Term term = terms.get(position);

        ViewUtils.initializeAdsWithListener(this.context, new NoOpCallback(this));

        // Requests an interstitial ad each time a row is bound.
        x2.d_2.a_2 builder = new x2.d_2.a_2();
        // Built from a builder with no settings applied.
        x2.d_2 adRequest = new x2.d_2(builder);

        // The id passed is read from a string resource on each bind.
        g3.a_2.a(context, context.getResources().getString(R.string.admob_inter), adRequest, new InterstitialCallback(this));

        vh.itemView.setOnClickListener(new TermClickListener(this, term));

        // Markup in value is rendered as styled text.
        vh.termText.setText(Html.fromHtml(term.value));
        // Needs a non-empty value: "Enzyme" gives "E", an empty string throws. The character comes
        // from the raw string, so a value starting with "<b>" shows "<".
        vh.termIcon.setText(String.valueOf(term.value.charAt(0)));

    }

}
