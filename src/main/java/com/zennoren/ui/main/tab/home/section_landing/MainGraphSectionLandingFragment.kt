/*
 * Turns section-landing hooks into navigation through NavActions destinations, and records pending
 * actions both locally and in the navigation view model.
 */
package com.zennoren.ui.main.tab.home.section_landing

import androidx.navigation.fragment.findNavController
import com.zennoren.ui.PendingAction
import app.navigation4.NavActions

/**
 * Routes settings, search and message-center actions through NavActions on this
 * fragment's own NavController.
 */
open class MainGraphSectionLandingFragment : SectionLandingFragment() {

    override fun openSettings2() {
        val directions = NavActions.toSettings()
        // findNavController() throws if this fragment is not hosted in a navigation graph, so
        // these calls need an attached, hosted fragment.
        findNavController().navigate(directions)
    }

    override fun openSearch2() {
        val directions = NavActions.toSearch()
        findNavController().navigate(directions)
    }

    override fun openMessageCenter() {
        val directions = NavActions.toMessageCenter()
        findNavController().navigate(directions)
    }
    override fun setPendingAction(pendingAction: PendingAction) {
        // The same action is kept here and posted onward; neither field is declared in this class.
        pendingActionField = pendingAction
        navigationViewModel.postPendingAction(pendingAction)
    }

}
