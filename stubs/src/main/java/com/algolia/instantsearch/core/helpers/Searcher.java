// Stand-in for Algolia InstantSearch Android 1.x's com.algolia.instantsearch.core.helpers.Searcher
// (not served by the registries): it only names the index to search.
package com.algolia.instantsearch.core.helpers;

import com.algolia.search.saas.Index;

public class Searcher {
    private final Index index;

    private Searcher(Index index) {
        this.index = index;
    }

    public static Searcher create(String appId, String apiKey, String indexName, String variant) {
        return new Searcher(new Index(appId, indexName));
    }

    public Index getIndex() {
        return index;
    }

    /** Ends this searcher's requests (none are pending here). */
    public void destroy() {
    }

    /** Ends every searcher's requests. */
    public static void destroyAll() {
    }
}
