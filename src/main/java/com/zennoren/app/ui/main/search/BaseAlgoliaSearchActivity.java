/*
 * Base for Algolia search screens that owns four searchers and a search box with its view model,
 * and feeds query text from intents into the box. onCreate clears existing searchers and creates
 * the four anew. onDestroy destroys those four before the superclass shuts down. Subclasses call
 * initWithLayout once their layout is set; setQueryFromIntent writes into the box that call finds.
 */
package com.zennoren.app.ui.main.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;

import com.algolia.instantsearch.core.helpers.Searcher;
import com.algolia.instantsearch.ui.viewmodels.SearchBoxViewModel;
import com.algolia.instantsearch.ui.views.SearchBox;
import com.zennoren.app.R;
import com.zennoren.app.ui.main.listen.BaseActivityWithAudio;

public abstract class BaseAlgoliaSearchActivity extends BaseActivityWithAudio {
  static final String EXTRA_QUERY = "query";

  protected SearchBox searchBox;

  protected SearchBoxViewModel searchBoxViewModel;

  protected Searcher searcherAllArticles;

  protected Searcher searcherArticles;

  protected Searcher searcherArticleVideos;

  protected Searcher searcherArticlePodcast;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    // Registered searchers are cleared first, so none from an earlier instance of the screen stay
    // alive next to these.
    Searcher.destroyAll();
    // All four searchers share the same credentials and index argument and differ only in the last
    // argument.
    searcherAllArticles =
        Searcher.create("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_SEARCH_API_KEY",
            "cna-EZrqV5Hx", "allarticles");

    searcherArticles =
        Searcher.create("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_SEARCH_API_KEY",
            "cna-EZrqV5Hx", "articles");

    searcherArticleVideos =
        Searcher.create("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_SEARCH_API_KEY",
            "cna-EZrqV5Hx", "videos");

    searcherArticlePodcast =
        Searcher.create("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_SEARCH_API_KEY",
            "cna-EZrqV5Hx", "podcasts");

  }

  protected void initWithLayout() {
    // The null check makes repeat calls harmless: the box is looked up and wrapped only the first
    // time.
    if (this.searchBoxViewModel == null) {
      this.searchBox = findViewById(R.id.searchBox);
      this.searchBoxViewModel = new SearchBoxViewModel(searchBox);
    }
  }


  @Override
  protected void onDestroy() {
    searcherAllArticles.destroy();
    searcherArticles.destroy();
    searcherArticleVideos.destroy();
    searcherArticlePodcast.destroy();

    super.onDestroy();
  }

  protected void setQueryFromIntent(Intent routedIntent) {
    // An explicit query extra wins; the intent data string is used only when the extra is absent
    // and the box exists.
    boolean hasApplicationQuery = routedIntent.hasExtra(EXTRA_QUERY);
    if (hasApplicationQuery) {
      String applicationQuery = routedIntent.getStringExtra(EXTRA_QUERY);
      // The second argument submits the query, which happens only when the extra held a non-null
      // string.
      searchBox.setQuery(applicationQuery, applicationQuery != null);
    } else if (this.searchBox != null) {
      if (routedIntent.getData() != null && !TextUtils.isEmpty(routedIntent.getData().toString())) {
        String queryFromSystem = routedIntent.getData().toString();
        this.searchBox.setQuery(queryFromSystem, queryFromSystem != null);
      }
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Only ACTION_SEARCH intents replace the query.
    if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
      this.setQueryFromIntent(intent);
    }
  }

}
