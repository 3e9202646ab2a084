/*
 * Carries out the navigation requests of EvneBexFragment through the navigation controller, using
 * routes from NavActions: message center, search, settings, and sort/filter. Only the sort/filter
 * route takes an argument, the pending action. onCreateView reuses the base view and sets the
 * bottom padding of its root_view to zero, keeping the other three sides as they are.
 */
package com.zennoren.ui.main.topic_landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.navigation4.NavActions
import com.zennoren.R
import com.zennoren.ui.PendingAction

class MainGraphEvneBexFragment : EvneBexFragment() {
    override fun openMessageCenter() {
        val action = NavActions.toMessageCenter()
        findNavController().navigate(action)
    }

    override fun openSearch2() {
        val action = NavActions.toSearch()
        findNavController().navigate(action)
    }

    override fun openSettings2() {
        val action = NavActions.toSettings()
        findNavController().navigate(action)
    }

    /**
     * The pending action travels as the sort/filter route's argument.
     */
    override fun dispatchPendingAction(pendingAction: PendingAction) {
        val action = NavActions.toSortFilter(pendingAction)
        findNavController().navigate(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            // If no view with root_view exists, the padding is left as is and the base view is
            // still returned.
            findViewById<View>(R.id.root_view)?.also {
                it.setPadding(
                    /* left = */ it.paddingLeft,
                    /* top = */ it.paddingTop,
                    /* right = */ it.paddingRight,
                    /* bottom = */ 0
                )
            }
        }
    }
}
