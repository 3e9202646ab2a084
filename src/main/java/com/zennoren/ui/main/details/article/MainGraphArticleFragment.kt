/*
 * Implements the article screen's navigation hooks for the main graph, turning each request into a
 * NavActions destination on this fragment's NavController. Author pages open in an in-app web view
 * whose host depends on the brand. Pending actions also go to the shared navigation view model,
 * and snack bars are always shown non-dismissible.
 */
package com.zennoren.ui.main.details.article

import androidx.navigation.fragment.findNavController
import com.zennoren.R
import com.zennoren.content.model.SectionMenu
import com.zennoren.ui.PendingAction
import com.zennoren.ui.main.tab.menu.listen.listing.program.Station
import app.navigation4.NavActions

class MainGraphArticleFragment : ArticleFragment() {

    override fun openProgramDetails(id: String) {
        findNavController().navigate(NavActions.toProgramDetails(id))
    }

    override fun openAuthorPage(authorId: String, brand: String) {
        // The brand picks the base URL resource, and any unmatched brand falls back to base_url.
        // For example, brand "cnalifestyle" with author "42" gives the lifestyle base URL followed
        // by "/node/42".
        val baseUrl = getString(
            when (brand) {
                "cnaluxury" -> R.string.luxury_base_url
                "cnalifestyle" -> R.string.lifestyle_base_url
                else -> R.string.base_url
            }
        )
        findNavController().navigate(NavActions.toInAppWebView("$baseUrl/node/$authorId"))
    }

    override fun setPendingAction(pendingAction: PendingAction) {
        super.setPendingAction(pendingAction)
        // The parent handles the action first, and then the action is also posted to the
        // navigation view model.
        navigationViewModel.postPendingAction(pendingAction)
    }

    override fun openSectionLanding(id: String) {
        // Only the id is known here, so the section menu is built with an empty second field.
        findNavController().navigate(NavActions.toSectionLanding(SectionMenu(id, "")))
    }

    override fun openArticleDetails(id: String) {
        findNavController().navigate(NavActions.toArticleDetails(id))
    }
    
    override fun openAudioDetails(id: String) {
        findNavController().navigate(NavActions.toAudioDetails(id))
    }

    override fun openEvneBex(id: String, isProgram: Boolean) {
        findNavController().navigate(NavActions.toEvneBex(id, isProgram))
    }

    override fun openProgramListing() {
        findNavController().navigate(NavActions.toProgramListing(Station.ALL))
    }

    override fun openPodcastListing() {
        findNavController().navigate(NavActions.toPodCastListing())
    }

    override fun openVideoDetails(id: String) {
        findNavController().navigate(NavActions.toVideoDetails(id))
    }

    override fun openCna938ProgramListing() {
        findNavController().navigate(NavActions.toProgramListing(Station.CNA938))
    }

    override fun openVodAllVideo() {
        findNavController().navigate(NavActions.toVodAllVideo())
    }

    override fun openVodListing() {
        findNavController().navigate(NavActions.toVodListing())
    }

    override fun showSnackBar(message: String, iconRes: Int?, bgColor: Int?, actionColor: Int?, dismissible: Boolean) {
        // The dismissible argument is ignored because false is always passed to the parent.
        super.showSnackBar(message, iconRes, bgColor, actionColor, false)
    }

}
