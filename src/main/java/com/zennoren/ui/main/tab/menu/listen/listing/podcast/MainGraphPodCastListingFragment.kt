/*
 * Adapts the podcast listing to the main graph by opening audio details through the navigation
 * controller and clearing the root view's bottom padding after the parent builds the view.
 */
package com.zennoren.ui.main.tab.menu.listen.listing.podcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import com.zennoren.R
import app.navigation4.NavActions

class MainGraphPodCastListingFragment : PodCastListingFragment() {

    override fun navigateToDetails(id: String) {
        // The id goes unchanged into the NavActions route, and findNavController needs the
        // fragment hosted in a navigation host.
        findNavController().navigate(NavActions.toAudioDetails(id))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the parent returns null or the layout has no root_view, the padding step is skipped,
        // and only bottom padding becomes zero.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        (view?.findViewById<View>(R.id.root_view))?.updatePadding(bottom = 0)
        return view
    }

    // The snack bar shown from the main graph is never dismissible.
    override fun showSnackBar(
        message: String,
        actionRes: Int?,
        colorRes: Int?,
        durationRes: Int?,
        dismissible: Boolean
    ) =
        super.showSnackBar(message, actionRes, colorRes, durationRes, false)
}
