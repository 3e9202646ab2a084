/*
 * Runnable that sets the given view to GONE, so the view also takes no layout space.
 */
package com.zennoren.ui.branded.today

import android.view.View

class HideViewRunnable(private val view: View) : Runnable {
    override fun run() {
        view.visibility = View.GONE
    }
}
