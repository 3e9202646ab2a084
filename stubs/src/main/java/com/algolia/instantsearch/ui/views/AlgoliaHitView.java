// Stand-in for Algolia InstantSearch Android 1.x's AlgoliaHitView (not served): a view that shows
// an attribute of a search hit.
package com.algolia.instantsearch.ui.views;

import org.json.JSONObject;

public interface AlgoliaHitView {
    void onUpdateView(JSONObject result);
}
