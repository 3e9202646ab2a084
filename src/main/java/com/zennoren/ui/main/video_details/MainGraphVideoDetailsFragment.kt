/*
 * Extends VideoDetailsFragment to drop the bottom padding of the root_view child after the parent
 * builds its view, and to show snackbars without a dismiss action.
 */
package com.zennoren.ui.main.video_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R

class MainGraphVideoDetailsFragment : VideoDetailsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        // Adjust root padding
        rootView?.findViewById<View>(R.id.root_view)?.apply {
            // Left, top and right padding are kept; if root_view is not found, nothing changes.
            setPadding(paddingLeft, paddingTop, paddingRight, 0)
        }

        return rootView
    }

    /**
     * The caller's withDismissAction is ignored and false is passed on every time.
     */
    override fun showSnackBar(
        message: String,
        icon: Int?,
        textColor: Int?,
        backgroundColor: Int?,
        withDismissAction: Boolean
    ) = super.showSnackBar(
        message,
        icon,
        textColor,
        backgroundColor,
        false
    )
}
