// Stand-in for Algolia InstantSearch Android 1.x's SearchBoxViewModel (not served): it holds the
// search box.
package com.algolia.instantsearch.ui.viewmodels;

import com.algolia.instantsearch.ui.views.SearchBox;

public class SearchBoxViewModel {
    private final SearchBox searchBox;

    public SearchBoxViewModel(SearchBox searchBox) {
        this.searchBox = searchBox;
    }

    public SearchBox getSearchBox() {
        return searchBox;
    }
}
