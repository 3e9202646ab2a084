/*
 * Supplies query suggestions from a separate suggestions index, returning at most five entries
 * with highlighting included.
 */
package com.zennoren.app.ui.main.search;

import com.algolia.instantsearch.core.helpers.QuerySuggestionsContentProvider;
import com.algolia.instantsearch.core.helpers.Searcher;
import com.algolia.search.saas.Index;

public class QSContentProvider extends QuerySuggestionsContentProvider {

  @Override
  protected Index initIndex() {

    // Only the searcher's index is returned; the searcher itself is not kept.
    final Searcher searcher = Searcher.create("YOUR_ALGOLIA_APP_ID",
        "YOUR_ALGOLIA_SEARCH_API_KEY",
        "cna-qs-EZrqV5Hx", "suggestions");

    return searcher.getIndex();
  }

  @Override
  protected int getLimit() {
    return 5;
  }

  @Override
  protected boolean shouldReturnHighlightResult() {
    return true;
  }
}
