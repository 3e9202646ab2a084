/*
 * Immutable paging snapshot: items shown, whether more can load, and the next page.
 */
package app.feed.items

data class FiniteViewMoreState(
    val displayedCount: Int,
    val canLoadMore: Boolean,
    val nextPage: Int,
)
