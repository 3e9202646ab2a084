package com.zennoren.ui.main.tab.menu.listen.listing

import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import app.feed.items.ArticleOptionsPopup
import com.zennoren.R
import com.zennoren.content.model.PagingInfo
import com.zennoren.ui.main.tab.BaseTabFragment

/**
 * Base of the searchable listing pages pushed over the tabs (the VOD listings): the page's own binding type is
 * chosen by [createViewBinding], its top bar by [createBinding]; ads and other resources are released in
 * [releaseResources] before the view goes; a listing's "more" menu uses the story options popup.
 */
abstract class BaseListenListingFragment : BaseTabFragment<ViewBinding>(backButtonShown = true) {

    /** The page's top bar. */
    open fun createBinding(): ViewBinding? = null

    override fun getToolbarBinding(): ViewBinding? = createBinding()

    /** The ad correlator of the page's ads. */
    val brand: String get() = correlator

    /** The share and bookmark menu of a listing's row. */
    val itemActionListener: ArticleOptionsPopup get() = bookmarkPopup

    /** Frees what the page's rows hold (ads) while its view still stands. */
    open fun releaseResources() {}

    override fun onDestroyView() {
        releaseResources()
        super.onDestroyView()
    }

    /** A failed load: the retry prompt; closing it goes back to the tabs when [showWithNavigation]. */
    fun showErrorWithRetry(throwable: Throwable?, showWithNavigation: Boolean, retry: () -> Unit) =
        onError(throwable, showWithNavigation, retry)

    /** A deep link meant for this page opens in the in-app web view. */
    fun openWebViewFragment(url: String?) = openUrlInWebView(url)

    /** "Showing 1 - 16 of 40": the rows of the shown page among all. */
    fun formatShowingCount(pagingInfo: PagingInfo): String {
        val first = if (pagingInfo.itemCount == 0) 0 else pagingInfo.currentPage * pagingInfo.itemPerPage + 1
        val last = if (pagingInfo.itemCount == 0) 0 else first + pagingInfo.itemCount - 1
        return getString(R.string.listing_showing_count, first, last, pagingInfo.totalItems)
    }

    /** The empty listing's message, naming the search words when there are some. */
    fun formatNoResultsMessage(query: String): String =
        if (query.isBlank()) getString(R.string.listing_no_results) else getString(R.string.listing_no_results_for, query)

    /** A short message at the page's foot, in the given colours where given. */
    open fun showSnackBar(message: String, textColor: Int?, backgroundColor: Int?, iconRes: Int?, isInternet: Boolean) {
        val snackbar = Snackbar.make(view ?: return, message, Snackbar.LENGTH_SHORT)
        textColor?.let { snackbar.setTextColor(it) }
        backgroundColor?.let { snackbar.setBackgroundTint(it) }
        snackbar.show()
    }
}
