/*
 * Callbacks for a news hit; newsSelectedView defaults to doing nothing, so overriding it is
 * optional.
 */
package com.zennoren.cna.screen.search.interfaces

import android.view.View
import com.zennoren.cna.screen.search.entities.NewsAlgoliaEntity

interface SearchNewsItemClickListener {
    fun searchNewsItemClicked(data: NewsAlgoliaEntity)
    fun newsSelectedView(view: View) {}
}
