/*
 * Declares one callback for a clicked query suggestion item.
 */
package com.zennoren.cna.screen.search.interfaces

import com.zennoren.cna.screen.search.entities.QuerySuggestionAlgoliaEntity

interface QuerySuggestionListener {
    fun querySuggestionClick(item: QuerySuggestionAlgoliaEntity)
}
