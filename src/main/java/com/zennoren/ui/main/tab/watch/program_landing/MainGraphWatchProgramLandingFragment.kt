package com.zennoren.ui.main.tab.watch.program_landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R

class MainGraphWatchProgramLandingFragment : WatchProgramLandingFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the parent returns no view, nothing is padded and null is passed on.
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            findViewById<View>(R.id.root_view)?.apply {
                // in the main graph the root view has no bottom padding
                setPadding(paddingLeft, paddingTop, paddingRight, 0)
            }
        }
    }

    /**
     * Whatever showAction the caller passes, false is forwarded, so the caller's action flag has
     * no effect here.
     */
    override fun showSnackBar(
        message: String,
        textColor: Int?,
        backgroundColor: Int?,
        actionColor: Int?,
        showAction: Boolean
    ) {
        // in the main graph, the snack bar never shows an action
        super.showSnackBar(message, textColor, backgroundColor, actionColor, false)
    }

}
