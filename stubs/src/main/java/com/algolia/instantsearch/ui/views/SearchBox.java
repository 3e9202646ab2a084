// Stand-in for Algolia InstantSearch Android 1.x's SearchBox (not served): the search field, a
// SearchView that keeps its query.
package com.algolia.instantsearch.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SearchView;

public class SearchBox extends SearchView {
    public SearchBox(Context context) {
        super(context);
    }

    public SearchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
