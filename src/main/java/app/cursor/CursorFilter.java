/*
 * Fetches search suggestions for the typed constraint off the UI thread and hands the resulting
 * cursor to the adapter it was built with. Android's Filter calls performFiltering on a worker
 * thread and publishResults on the UI thread, so the cursor travels between them inside
 * FilterResults. The client is cast to both SuggestionsAdapter and CursorAdapter, so it must be
 * both; the empty interface alone would fail with ClassCastException.
 */
package app.cursor;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.SuggestionsAdapter;

public class CursorFilter extends Filter {

    public CursorFilterClient client;

    public interface CursorFilterClient {
    }

    public CursorFilter(CursorFilterClient client) {
        this.client = client;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return ((SuggestionsAdapter) client).convertToString((Cursor) resultValue);
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        SuggestionsAdapter adapter = (SuggestionsAdapter) client;
        // A null constraint is queried as the empty string.
        String query = constraint == null ? "" : constraint.toString();
        Cursor cursor = null;
        // Only query while the search view is actually shown
        if (adapter.mSearchView.getVisibility() == View.VISIBLE
                && adapter.mSearchView.getWindowVisibility() == View.VISIBLE) {
            try {
                cursor = adapter.getSearchManagerSuggestions(adapter.mSearchable, query, 50);
                if (cursor != null) {
                    // Run the query on this background thread
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                // A failing suggestions query is reported as zero results instead of escaping the
                // worker thread.
                cursor = null;
            }
        }
        // A hidden search view or a failed query both end here with count 0 and null values.
        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        Cursor oldCursor = ((CursorAdapter) client).cursor;

        // Null results keep whatever cursor is showing, and the cursor already in use is never
        // passed back to changeCursor.
        if (results.values != null && results.values != oldCursor) {
            ((SuggestionsAdapter) client).changeCursor((Cursor) results.values);
        }
    }
}
