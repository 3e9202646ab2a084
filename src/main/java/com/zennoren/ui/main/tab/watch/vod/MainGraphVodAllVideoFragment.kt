/*
 * Adapts VodAllVideoFragment to the main navigation graph. Video taps navigate by id through
 * VodListingNavigation, and snackbars are always passed up with isInternet forced to false. After
 * the parent builds the view, the bottom padding of root_view is cleared.
 */
package com.zennoren.ui.main.tab.watch.vod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import com.zennoren.R
import vod.VodListingNavigation

class MainGraphVodAllVideoFragment : VodAllVideoFragment() {

    override fun openVideoDetails(id: String) {
        findNavController().navigate(VodListingNavigation.openVideo(id))
    }

    override fun showSnackBar(
        message: String,
        textColor: Int?,
        backgroundColor: Int?,
        iconRes: Int?,
        isInternet: Boolean
    ) {
        super.showSnackBar(message, textColor, backgroundColor, iconRes, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.apply {
            findViewById<View?>(R.id.root_view)?.apply {
                // Only the bottom edge is zeroed, so other padding from the layout stays. If
                // root_view is not found, nothing changes.
                updatePadding(bottom = 0)
            }
        }
        return view
    }
}
