/*
 * Implements the player command interface by turning each command into a screen change rather than
 * playback. Ten of the fourteen commands navigate to an AppDirections destination on the
 * fragment's NavController, and the other four call the fragment's own open methods.
 */
package com.zennoren.ui

import androidx.navigation.fragment.findNavController
import navigation.AppDirections
import app.ui.PlayerCommands
import com.zennoren.ui.main.tab.menu.listen.listing.program.Station

class NavigationActions(private val fragment: BaseFragment) : PlayerCommands {
    /**
     * findNavController throws if the fragment is not hosted by a navigation host, and this holds
     * for every navigating command below.
     */
    override fun loadVideo(id: String) {
        fragment.findNavController()
            .navigate(AppDirections.openProgramDetails(id))
    }

    override fun play() {
        fragment.findNavController()
            .navigate(AppDirections.openVodListing())
    }

    /**
     * Opens the same program listing destination as release, but with Station.CNA938 instead of
     * Station.ALL.
     */
    override fun pause() {
        fragment.findNavController()
            .navigate(AppDirections.openProgramListing(Station.CNA938))
    }

    override fun cueVideo(id: String) {
        fragment.openLandingPage(id)
    }

    override fun mute() {
        fragment.openMainMenu()
    }

    /**
     * A null url is forwarded unchecked.
     */
    override fun setQuality(url: String?) {
        fragment.openUrl(url)
    }

    /**
     * Pairs the id with a fixed host string.
     */
    override fun setPlaybackRate(id: String) {
        fragment.openAuthorPage(id, "www.portal.example")
    }

    override fun setVolume(id: String) {
        fragment.findNavController()
            .navigate(AppDirections.openAudioDetails(id))
    }

    override fun unmute() {
        fragment.findNavController()
            .navigate(AppDirections.openVodAllVideo())
    }

    override fun loadPlaylist(id: String) {
        // The second argument to openEvneBex is always false here.
        fragment.findNavController().navigate(
            AppDirections.openEvneBex(id, false)
        )
    }

    override fun setCaptions(id: String) {
        fragment.findNavController()
            .navigate(AppDirections.openArticleDetails(id))
    }

    override fun setLanguage(id: String) {
        fragment.findNavController()
            .navigate(AppDirections.openVideoDetails(id))
    }

    override fun stop() {
        fragment.findNavController()
            .navigate(AppDirections.openPodCastListing())
    }

    override fun release() {
        fragment.findNavController()
            .navigate(AppDirections.openProgramListing(Station.ALL))
    }
}
