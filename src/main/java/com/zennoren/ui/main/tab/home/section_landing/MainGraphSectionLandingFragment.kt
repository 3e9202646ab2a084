package com.zennoren.ui.main.tab.home.section_landing

import androidx.navigation.fragment.findNavController
import com.zennoren.ui.PendingAction
import decoration.SectionLandingDirections

/**
 * Routes settings, search and message-center actions through SectionLandingDirections on this
 * fragment's own NavController.
 */
class MainGraphSectionLandingFragment : SectionLandingFragment() {

    override fun openSettings2() {
        val directions = SectionLandingDirections.openSettings()
        findNavController().navigate(directions)
    }

    override fun openSearch2() {
        val directions = SectionLandingDirections.openSearch()
        findNavController().navigate(directions)
    }

    override fun openMessageCenter() {
        val directions = SectionLandingDirections.openMessageCenterFragment()
        findNavController().navigate(directions)
    }
    override fun setPendingAction(pendingAction: PendingAction) {
        // Stored on the fragment and also passed to navigationViewModel, so both hold the same
        // pending action.
        pendingActionField = pendingAction
        navigationViewModel.setPendingAction(pendingAction)
    }

}
