/*
 * Routes the program details screen's open requests through the navigation controller, using the
 * generated directions for this graph. Each open method turns a story id, topic id or landing page
 * into a navigate call, and only openAudioDetails does anything before navigating.
 * setPendingAction keeps the action in the fragment and also posts it to the shared navigation
 * view model. showSnackBar defers to the superclass but always passes false as the last flag.
 */
package com.zennoren.ui.main.details.program

import androidx.navigation.fragment.findNavController
import programdetails.ProgramDetailsFragmentDirections as ProgramDetailsActions
import com.zennoren.content.model.Story
import com.zennoren.ui.PendingAction
import com.zennoren.ui.main.details.audio.AudioDetailsFragment

class MainGraphProgramDetailsFragment : ProgramDetailsFragment() {

    override fun setPendingAction(pendingAction: PendingAction) {
        // Keeps the action on this fragment first, then posts the same action to the navigation
        // view model so it is also visible outside this fragment.
        storePendingAction(pendingAction)
        navigationViewModel.postPendingAction(pendingAction)
    }

    override fun openArticle(
        storyId: String,
        title: String?,
        brief: String?,
        isCna: Boolean,
        story: Story?
    ) {
        // Only storyId goes into the navigation action; title, brief, isCna and story are not used
        // here.
        findNavController().navigate(ProgramDetailsActions.openArticleDetails(storyId))
    }

    override fun openVideoDetails(storyId: String) {
        findNavController().navigate(ProgramDetailsActions.openVideoDetails(storyId))
    }

    override fun openAudioDetails(storyId: String) {
        // pageName is set on the AudioDetailsFragment companion, so it is shared by every instance
        // and is set before the navigate call.
        AudioDetailsFragment.pageName = "Podcast Details"
        findNavController().navigate(ProgramDetailsActions.openAudioDetails(storyId))
    }

    override fun openProgramDetails(storyId: String) {
        findNavController().navigate(ProgramDetailsActions.openProgramDetails(storyId))
    }

    override fun openEvneBex(id: String, isDeepLinkTopic: Boolean) {
        findNavController().navigate(ProgramDetailsActions.openEvneBex(id, isDeepLinkTopic))
    }

    override fun openWatchProgram(story: Story) {
        // When the story has no landing page, nothing is navigated to.
        story.landingPage?.let { landingPage ->
            findNavController().navigate(ProgramDetailsActions.openWatchProgramLanding(landingPage))
        }
    }

    override fun showSnackBar(
        message: String,
        iconRes: Int?,
        textColorRes: Int?,
        backgroundRes: Int?,
        isShowSnack: Boolean
    ) {
        // Whatever isShowSnack the caller passes, false is forwarded.
        super.showSnackBar(message, iconRes, textColorRes, backgroundRes, false)
    }

}
