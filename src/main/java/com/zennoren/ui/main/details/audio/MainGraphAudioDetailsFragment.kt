/*
 * Makes the audio-details screen open related content through section routes built by
 * SectionNavDestinationFactory, with each navigation hook handing its route to
 * findNavController(). A pending action is kept in the fragment and also posted to
 * navigationViewModel. Snackbars inherit the base behaviour except that the action button is
 * dropped.
 */
package com.zennoren.ui.main.details.audio

import androidx.navigation.fragment.findNavController
import app.navigation.SectionNavDestinationFactory
import com.zennoren.content.model.Story
import com.zennoren.ui.PendingAction

class MainGraphAudioDetailsFragment : AudioDetailsFragment() {

    /**
     * The action is stored on the fragment first and then posted to navigationViewModel, so both
     * places hold the same action.
     */
    override fun setPendingAction(pendingAction: PendingAction) {
        storePendingAction(pendingAction)
        navigationViewModel.postPendingAction(pendingAction)
    }

    override fun showSnackBar(
        message: String,
        actionResText: Int?,
        icon: Int?,
        colorId: Int?,
        showAction: Boolean
    ) {
        // The action button is never shown on this screen
        super.showSnackBar(message, actionResText, icon, colorId, false)
    }

    override fun openEvneBex(id: String, fromPelvaTo: Boolean) {
        val action = SectionNavDestinationFactory.toEvneBexSectionRoute(id, fromPelvaTo)
        findNavController().navigate(action)
    }

    /**
     * Only storyId reaches the route; landingId, pageType, fromPelvaTo and story are ignored on
     * this screen.
     */
    override fun openArticle(
        storyId: String,
        landingId: String?,
        pageType: String?,
        fromPelvaTo: Boolean,
        story: Story?,
    ) {
        val action = SectionNavDestinationFactory.toArticleDetailsSectionRoute(storyId)
        findNavController().navigate(action)
    }

    override fun openAudioDetails(storyId: String) {
        // Of the navigation overrides shown here, only this one updates the screen name before
        // navigating.
        setScreenName("Audio Details")
        val action = SectionNavDestinationFactory.toAudioDetailsSectionRoute(storyId)
        findNavController().navigate(action)
    }

    override fun openProgramDetails(storyId: String) {
        val action = SectionNavDestinationFactory.toProgramDetailsSectionRoute(storyId)
        findNavController().navigate(action)
    }

    override fun openVideoDetails(storyId: String) {
        val action = SectionNavDestinationFactory.toVideoDetailsSectionRoute(storyId)
        findNavController().navigate(action)
    }

    override fun openWatchProgram(story: Story) {
        // A story without a landingPage is silently ignored, so no navigation happens.
        story.landingPage?.let { landingPage ->
            val action = SectionNavDestinationFactory.toWatchProgramLandingSectionRoute(landingPage)
            findNavController().navigate(action)
        }
    }
}
