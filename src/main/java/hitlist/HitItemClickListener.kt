/*
 * Callbacks a hit list raises for paging, scroll position, retry, and taps on a hit or its image.
 */
package hitlist

import android.view.View
import app.search.model.SearchResult

interface HitItemClickListener {
  fun onLoadMore()
  fun onPositionChanged(position: Int)
  fun onRetry()
  fun onItemClick(hit: SearchResult.Hit, position: Int)
  fun onImageClick(hit: SearchResult.Hit, view: View?, showOverflow: Boolean)
}
