// Stand-in for Algolia InstantSearch Android 1.x's QuerySuggestionsContentProvider (not served by
// the registries): a search-suggestions provider whose rows are the hits of the subclass's index
// for the typed text (the last path segment or the first selection argument).
package com.algolia.instantsearch.core.helpers;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.algolia.search.saas.Index;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class QuerySuggestionsContentProvider extends ContentProvider {
    private Index index;

    protected abstract Index initIndex();

    protected abstract int getLimit();

    protected abstract boolean shouldReturnHighlightResult();

    @Override
    public boolean onCreate() {
        index = initIndex();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String text = selectionArgs != null && selectionArgs.length > 0 ? selectionArgs[0] : uri.getLastPathSegment();
        MatrixCursor cursor = new MatrixCursor(new String[]{BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1,
                SearchManager.SUGGEST_COLUMN_QUERY});
        if (text == null || text.isEmpty() || SearchManager.SUGGEST_URI_PATH_QUERY.equals(text)) return cursor;
        try {
            JSONArray hits = index.searchSync(text, getLimit()).optJSONArray("hits");
            for (int i = 0; hits != null && i < hits.length(); i++) {
                JSONObject hit = hits.getJSONObject(i);
                String query = hit.optString("query");
                JSONObject highlight = hit.optJSONObject("_highlightResult");
                String shown = shouldReturnHighlightResult() && highlight != null && highlight.optJSONObject("query") != null
                        ? highlight.getJSONObject("query").optString("value", query) : query;
                cursor.addRow(new Object[]{i, shown, query});
            }
        } catch (Exception e) {
            // no suggestions when the search fails
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return SearchManager.SUGGEST_MIME_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
