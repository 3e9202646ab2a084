/*
 * Shows the program listing inside the main navigation graph and opens a program by navigating to
 * player directions built from its id.
 */
package com.zennoren.ui.main.tab.menu.listen.listing.program

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.zennoren.R
import ui.args.PlayerArgsFactory

class MainGraphProgramListingFragment : ProgramListingFragment() {

    override fun openProgramDetails(id: String) {
        val directions = PlayerArgsFactory.fromTitle(id)
        findNavController().navigate(directions)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null view from the parent is passed on as is; otherwise the root_view child, when
        // present, loses only its bottom padding.
        val view = super.onCreateView(inflater, container, savedInstanceState) ?: return null
        // Drop the bottom padding of the root view.
        view.findViewById<View>(R.id.root_view)?.let {
            it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, 0)
        }
        return view
    }

    override fun showSnackBar(
        message: String,
        actionTextRes: Int?,
        iconRes: Int?,
        colorRes: Int?,
        withBottomOffset: Boolean
    ) {
        // The caller's withBottomOffset is ignored, so snack bars on this screen are always shown
        // without the bottom offset.
        super.showSnackBar(message, actionTextRes, iconRes, colorRes, false)
    }

}
