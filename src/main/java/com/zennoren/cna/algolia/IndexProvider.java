package com.zennoren.cna.algolia;

import com.algolia.search.client.Index;

/**
 * The two Algolia indexes the TV search screens query: the news/video index and the query
 * suggestions index.
 */
public interface IndexProvider {
  Index getNewsIndex();

  Index getQueryIndex();
}
