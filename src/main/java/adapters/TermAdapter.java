/*
 * Feeds a list view with one row per term in shown and narrows those rows as the user types.
 * TermFilter builds a new shown array from all on the filter's worker thread, then swaps it in and
 * refreshes the list on the UI thread. Since every pass starts from all, which is never changed,
 * deleting typed text brings hidden terms back.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the shown terms, one row of the given layout (a TextView) each. TermFilter narrows the
 * shown terms to those of all terms that contain the typed text.
 */
public class TermAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Replaced wholesale by publishResults; getCount, getItem and getView each index into the
     * current array.
     */
    public String[] shown;
    public final String[] all;
    public final int layout;

    public TermAdapter(Context context, String[] shown, String[] all, int layout) {
        this.context = context;
        this.shown = shown;
        this.all = all;
        this.layout = layout;
    }

    @Override
    public int getCount() {
        return shown.length;
    }

    @Override
    public Object getItem(int position) {
        return shown[position];
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in shown, so the same term gets a different id once filtering moves
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; a new one is inflated against parent without being attached,
        // and the layout's root must be a TextView or the cast throws.
        TextView row = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false));
        row.setText(shown[position]);
        return row;
    }

    public class TermFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Matching ignores case; empty text keeps every term.
            String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
            List<String> kept = new ArrayList<>();
            for (String term : all) {
                // Example: typing "ASE" keeps "Kinase" and "ATPase" but drops "ATP"; Locale.ROOT
                // makes the lowercasing the same on every device.
                if (term.toLowerCase(Locale.ROOT).contains(text)) {
                    kept.add(term);
                }
            }
            FilterResults results = new FilterResults();
            results.values = kept.toArray(new String[0]);
            results.count = kept.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            shown = (String[]) results.values;
            notifyDataSetChanged();
        }
    }
}
