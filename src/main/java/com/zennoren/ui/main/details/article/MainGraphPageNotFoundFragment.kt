/*
 * Page-not-found screen for the main graph. Pending actions are stored and relayed to the
 * navigation view model, the root view's bottom padding is cleared after inflation, and snack bars
 * are forced non-dismissible.
 */
package com.zennoren.ui.main.details.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.ui.PendingAction

class MainGraphPageNotFoundFragment : PageNotFoundFragment() {

    override fun setPendingAction(pendingAction: PendingAction) {
        // Stores the action directly instead of calling the parent's setPendingAction, then posts
        // it.
        pendingActionField = pendingAction
        navigationViewModel.postPendingAction(pendingAction)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.also { view ->
            view.findViewById<View>(R.id.root_view)?.also {
                it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, 0)
            }
        }
    }

    override fun showSnackBar(message: String, iconRes: Int?, bgColor: Int?, actionColor: Int?, dismissible: Boolean) {
        super.showSnackBar(message, iconRes, bgColor, actionColor, false)
    }

}
