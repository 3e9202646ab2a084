package com.zennoren.ui.main.details.article

import androidx.navigation.fragment.findNavController
import com.zennoren.R
import com.zennoren.content.model.SectionMenu
import com.zennoren.ui.PendingAction
import com.zennoren.ui.main.tab.menu.listen.listing.program.Station
import app.display.MainGraphDirections

class MainGraphArticleFragment : ArticleFragment() {

    override fun openProgramDetails3(id: String) {
        findNavController().navigate(MainGraphDirections.openProgramDetails(id))
    }

    override fun openAuthorPage(authorId: String, brand: String) {
        // Any brand other than the two listed falls back to base_url. For example, author 42 opens
        // "<base_url>/node/42".
        val baseUrl = getString(
            when (brand) {
                "cnaluxury" -> R.string.luxury_base_url
                "cnalifestyle" -> R.string.lifestyle_base_url
                else -> R.string.base_url
            }
        )
        findNavController().navigate(MainGraphDirections.openInAppWebView("$baseUrl/node/$authorId"))
    }

    override fun performPendingAction(pendingAction: PendingAction) {
        // The action is both stored by this fragment and published to the shared navigation view
        // model.
        savePendingAction(pendingAction)
        navigationViewModel.setPendingAction(pendingAction)
    }

    override fun openSectionLanding3(id: String) {
        // Only the id is known here, so the second SectionMenu argument is passed empty.
        findNavController().navigate(MainGraphDirections.openSectionLanding(SectionMenu(id, "")))
    }

    override fun openArticleDetails3(id: String) {
        findNavController().navigate(MainGraphDirections.openArticleDetails(id))
    }
    
    override fun openAudioDetails3(id: String) {
        findNavController().navigate(MainGraphDirections.openAudioDetails(id))
    }

    override fun openEvneBex3(id: String, isDeepLinkTopic: Boolean) {
        findNavController().navigate(MainGraphDirections.openEvneBex(id, isDeepLinkTopic))
    }

    override fun openProgramListing2() {
        // Station.ALL lists every program, while openCna938Listing narrows the same destination to
        // CNA938.
        findNavController().navigate(MainGraphDirections.openProgramListing(Station.ALL))
    }

    override fun openPodCastListing2() {
        findNavController().navigate(MainGraphDirections.openPodCastListing())
    }

    override fun openVideoDetails3(id: String) {
        findNavController().navigate(MainGraphDirections.openVideoDetails(id))
    }

    override fun openCna938Listing() {
        findNavController().navigate(MainGraphDirections.openProgramListing(Station.CNA938))
    }

    override fun openVodAllVideos() {
        findNavController().navigate(MainGraphDirections.openVodAllVideo())
    }

    override fun openVodListing3() {
        findNavController().navigate(MainGraphDirections.openVodListing())
    }

    /**
     * The dismissible argument is ignored; snack bars from this fragment are never dismissible.
     */
    override fun showSnackBar(message: String, iconRes: Int?, bgColor: Int?, actionColor: Int?, dismissible: Boolean) {
        super.showSnackBar(message, iconRes, bgColor, actionColor, false)
    }

}
